package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.LiveReplyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The chat of a live class, one "nickname：text" line per message (the live-room chat row, text
 * only).
 */
public class LiveReplyAdapter extends BaseQuickAdapter<LiveReplyBean, BaseViewHolder> {

    public LiveReplyAdapter(List<LiveReplyBean> data) {
        super(R.layout.item_live_chat_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveReplyBean item) {
        helper.getView(R.id.iv_chat_message).setVisibility(View.GONE);
        helper.setText(R.id.tv_message_content, item.getNickName() + "：" + item.getContent());
    }
}

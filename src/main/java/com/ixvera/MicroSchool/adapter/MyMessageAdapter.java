/*
 * Binds each system message to a row with its type name, time, an unread dot and its content. The
 * content is passed through EaseSmileUtils.getSmiledText before display.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageHomeBean.SystemNewBean.DataBean, BaseViewHolder> {

    public MyMessageAdapter(List<MyMessageHomeBean.SystemNewBean.DataBean> data) {
        super(R.layout.item_my_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageHomeBean.SystemNewBean.DataBean item) {
        View view = helper.getView(R.id.view_new);
        TextView tvMegContent = helper.getView(R.id.tv_msg_content);
        // The dot shows only while is_read is 0; any other value hides it.
        if (item.getIs_read() == 0) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_msg_type, item.getType_name());
        helper.setText(R.id.tv_msg_time, item.getCreate_time());
        // Null or empty content removes the text view instead of leaving a blank line. Visibility
        // is set both ways because a recycled row keeps the previous message's state.
        if (TextUtils.isEmpty(item.getContent())) {
            tvMegContent.setVisibility(View.GONE);
        } else {
            tvMegContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_msg_content, EaseSmileUtils.getSmiledText(getContext(),item.getContent()));
        }
    }
}

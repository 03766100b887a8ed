/*
 * Inflates item_see_reply for each string, but convert does nothing, so each row shows its layout
 * unchanged and the string is ignored.
 */
package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 查看回复
 */
public class SeeReplyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SeeReplyAdapter(List<String> list) {
        super(R.layout.item_see_reply, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }
}

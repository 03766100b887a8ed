package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.ShareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The platforms a post can be shared to: icon and name (the category cell).
 */
public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_course_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareBean item) {
        helper.setImageResource(R.id.iv_icon, item.getResourceId());
        helper.setText(R.id.tv_course_name, item.getName());
    }
}

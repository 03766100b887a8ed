/*
 * Shows each CourseCategoryBean as an item_course_category cell with its name and a thumbnail
 * loaded through GlideUtils.loadImage; it is built without data, so cells appear only once the
 * base adapter is given a list.
 */
package com.ixvera.MicroSchool.adapter;

import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CourseCategoryAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {
    public CourseCategoryAdapter() {
        super(R.layout.item_course_category);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean item) {
        ImageView iv_icon = helper.getView(R.id.iv_icon);
        helper.setText(R.id.tv_course_name, item.getName());
        GlideUtils.loadImage(getContext(), item.getThumb(), iv_icon);
    }
}

package com.ixvera.MicroSchool.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.GradeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The ten grades in a row: each cell fills its bar by the progress made in it, and a reached
 * grade's name is shown highlighted.
 */
public class GradeAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {

    public GradeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        ProgressBar pbGrade = helper.getView(R.id.pb_grade);
        pbGrade.setProgress(item.getProgress());
        TextView tvName = helper.getView(R.id.tv_grade_name);
        tvName.setText(item.getContent());
        tvName.setTextColor(getContext().getResources().getColor(item.isLevel() ? R.color.color_83b928 : R.color.color_999999));
    }
}

/*
 * Binds items whose picture is a drawable resource id, not a URL, together with a title and a line
 * of description. No click handling is set up here.
 */
package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TeacherAndCourseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The home page's teacher and course entries: picture, title and a line of description.
 */
public class TeacherAndCourseAdapter extends BaseQuickAdapter<TeacherAndCourseBean, BaseViewHolder> {

    public TeacherAndCourseAdapter() {
        super(R.layout.item_teacher_and_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherAndCourseBean item) {
        helper.setImageResource(R.id.iv_teacher_course, item.getResId());
        helper.setText(R.id.tv_teacher_course_title, item.getTitle());
        helper.setText(R.id.tv_teacher_course_desc, item.getDesc());
    }
}

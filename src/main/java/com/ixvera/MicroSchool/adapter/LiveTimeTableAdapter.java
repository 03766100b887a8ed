package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The lessons of a course: "第N讲", the title, and for a live or class course (a recorded course
 * has no live state) whether the lesson is yet to start (status 0), can be watched back (1) or is
 * live now (2).
 */
public class LiveTimeTableAdapter extends BaseQuickAdapter<CourseDetailsBean.SectionBean, BaseViewHolder> {

    /** The course type: "1" live, "2" recorded, "3" class. */
    private String type = "";

    public LiveTimeTableAdapter(List<CourseDetailsBean.SectionBean> data) {
        super(R.layout.item_live_timetable, data);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.SectionBean item) {
        helper.setText(R.id.tv_section_order, "第" + (helper.getAdapterPosition() + 1) + "讲");
        helper.setText(R.id.tv_section_title, item.getTitle());
        String status;
        if (item.getStatus() == 1) {
            status = "回放";
        } else if (item.getStatus() == 2) {
            status = "直播中";
        } else {
            status = "未开始";
        }
        helper.setText(R.id.tv_section_status, status);
        helper.setGone(R.id.tv_section_status, "2".equals(type));
    }
}

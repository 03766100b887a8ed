/*
 * Lays the caller's categories out four to a row and handles the adapter's item callback. On a
 * pick it rewrites the selected flag of every item in the adapter's list so that only the tapped
 * one is set. It then redraws, tells the listener from setClickListener (if any) and dismisses.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ChooseCourseAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;

import java.util.List;

/**
 * Drop-down of course categories as the caller built them; a pick marks that chip, reports it
 * and closes the drop-down.
 */
public class ChooseCoursePop extends BasePopup implements ChooseCourseAdapter.OnItemClickListener {
    @BindView(R.id.rlv_course)
    RecyclerView rlvCourse;

    private ChooseCourseAdapter chooseCourseAdapter;
    private ChooseCoursePopClickListener clickListener;

    public ChooseCoursePop(Activity activity, List<CourseCategoryBean> courseList) {
        super(activity, 1);
        // rlvCourse is used right after super, so the views must already be bound by then.
        rlvCourse.setLayoutManager(new GridLayoutManager(activity, 4));
        chooseCourseAdapter = new ChooseCourseAdapter(courseList);
        chooseCourseAdapter.setOnItemClickListener(this);
        rlvCourse.setAdapter(chooseCourseAdapter);
    }

    public void setClickListener(ChooseCoursePopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(int position) {
        List<CourseCategoryBean> data = chooseCourseAdapter.getData();
        // Single selection: with three items and position 1, the flags become false, true, false,
        // and earlier picks are cleared in the same pass.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == position);
        }
        chooseCourseAdapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.courseItemClickListener(data.get(position), position);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_choose_course;
    }

    public interface ChooseCoursePopClickListener {
        void courseItemClickListener(CourseCategoryBean bean, int position);
    }
}

/*
 * Shows one level of categories three to a row. setCourseLists swaps a new list into the same
 * adapter, so one popup can serve successive levels. A pick clears every other item's selected
 * flag, redraws, reports the item and position, and dismisses. The all-categories row reports
 * courseSet instead, and both paths dismiss even when no listener is set.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.CourseLevelAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;

import java.util.List;

/**
 * Drop-down of one category level: a pick marks that chip, reports it and closes; "all
 * categories" reports courseSet and closes.
 */
public class CourseLevelPop extends BasePopup implements CourseLevelAdapter.OnItemClickListener {
    @BindView(R.id.rlv_course)
    RecyclerView rlvCourse;

    private CourseLevelAdapter courseLevelAdapter;
    private CourseTypePopClickListener clickListener;

    public CourseLevelPop(Activity activity, List<CourseCategoryBean> courseList) {
        super(activity, 1);
        rlvCourse.setLayoutManager(new GridLayoutManager(activity, 3));
        courseLevelAdapter = new CourseLevelAdapter(courseList);
        courseLevelAdapter.setOnItemClickListener(this);
        rlvCourse.setAdapter(courseLevelAdapter);
    }

    public void setClickListener(CourseTypePopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Later picks index into the list given here, since onItemClick reads the adapter's current
     * data.
     */
    public void setCourseLists(List<CourseCategoryBean> courseList) {
        courseLevelAdapter.setNewInstance(courseList);
    }

    @Override
    public void onItemClick(int position) {
        List<CourseCategoryBean> data = courseLevelAdapter.getData();
        // For position 2 of five items only the third is marked; the loop also clears a flag left
        // from an earlier pick.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == position);
        }
        courseLevelAdapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.courseItemClickListener(data.get(position), position);
        }
        dismiss();
    }

    @OnClick(R.id.tv_all_category)
    public void onViewClicked(View view) {
        // Unlike a pick, this changes no selected flag.
        if (clickListener != null) {
            clickListener.courseSet();
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_course_level;
    }

    public interface CourseTypePopClickListener {
        void courseItemClickListener(CourseCategoryBean bean, int position);

        void courseSet();
    }
}

/*
 * Lays the caller's categories out four to a row and handles the adapter's item callback. The
 * tapped item becomes the only one marked selected in the adapter's list, and the grid is redrawn.
 * The listener from setClickListener then gets the item and its position, and the popup dismisses.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.QuestionTypeAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;

import java.util.List;

/**
 * Bottom sheet of course categories to file a question or course under; a pick marks that chip,
 * reports it and closes the sheet.
 */
public class QuestionTypPop extends BasePopup implements QuestionTypeAdapter.OnItemClickListener {
    @BindView(R.id.rlv_course)
    RecyclerView rlvCourse;

    private QuestionTypeAdapter questionTypeAdapter;
    /**
     * This listener type is nested in this class and is separate from ChooseCoursePop's listener
     * of the same name, so callers must implement this one.
     */
    private ChooseCoursePopClickListener clickListener;

    public QuestionTypPop(Activity activity, List<CourseCategoryBean> courseList) {
        super(activity, 1);
        rlvCourse.setLayoutManager(new GridLayoutManager(activity, 4));
        questionTypeAdapter = new QuestionTypeAdapter(courseList);
        questionTypeAdapter.setOnItemClickListener(this);
        rlvCourse.setAdapter(questionTypeAdapter);
    }

    public void setClickListener(ChooseCoursePopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemClick(int position) {
        List<CourseCategoryBean> data = questionTypeAdapter.getData();
        // With four items and position 3, only the last flag is true; the popup dismisses even
        // without a listener.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelect(i == position);
        }
        questionTypeAdapter.notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.courseItemClickListener(data.get(position), position);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_question_type;
    }

    public interface ChooseCoursePopClickListener {
        void courseItemClickListener(CourseCategoryBean bean, int pos);
    }
}

/*
 * Declares a StatusContract pair for a paged course list, following and course categories, with a
 * View callback for each result.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.TeacherCourseListBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface TeacherCourseListContract {

    interface View extends StatusContract.View {
        void getTeachCourseListSuccess(TeacherCourseListBean courseList);

        void onFollowSuccess();

        void getCourseSuccess(List<CourseCategoryBean> categoryList);
    }

    interface TeacherCourseListPresenter extends StatusContract.Presenter<View> {

        /**
         * page, pageSize and id are all passed as strings.
         */
        void getTeacherCourseList(String page, String pageSize, String id);

        void onFollow(String id);

        /**
         * The second argument is named only s and is passed as a string.
         */
        void getCourse(String grade, String s);
    }
}

/*
 * All-courses contract: the presenter loads paged course lists by category, loads the category
 * list and follows users, and View has one success callback for each request.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

/**
 * 全部课程
 */
public interface CourseContract {


    interface CoursePresenter extends StatusContract.Presenter<View> {

        /**
         * Argument order is pageNum, pageSize, categoryId, flag; HomeFragmentContract's
         * getCourseList puts categoryId first, so the calls are not interchangeable.
         */
        void getCourseList(String pageNum, String pageSize, String categoryId, String flag);

        void getCourse(String favour, String flag);

        void onFollow(String userId);
    }

    interface View extends StatusContract.View {
        void getCourseListsSuccess(CourseListBean data);

        void getCourseSuccess(List<CourseCategoryBean> datas);

        void onFollowSuccess();
    }


}

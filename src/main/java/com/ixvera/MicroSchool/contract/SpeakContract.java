/*
 * Declares a StatusContract pair for a filtered list, course categories and following, with a View
 * callback for each result.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface SpeakContract {

    interface View extends StatusContract.View {

        void getSpeakListSuccess(SpeakListBean speakList);

        void getCourseSuccess(List<CourseCategoryBean> categoryList);

        void onFollowSuccess();
    }

    interface SpeakPresenter extends StatusContract.Presenter<View> {

        /**
         * Filters by page, course id, free-text content and status, all passed as strings.
         */
        void getSpeakList(String page,String courseId,String content,String status);

        /**
         * The second argument is named only s and, like grade, is a string.
         */
        void getCourse(String grade, String s);

        void onFollow(String id);
    }

}

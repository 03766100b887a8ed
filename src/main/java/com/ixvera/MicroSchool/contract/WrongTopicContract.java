/*
 * Declares a StatusContract pair for wrong topics: course categories, a paged and filtered wrong
 * list, submitting a reason and deleting an entry. The View has a callback for each.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.WrongBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface WrongTopicContract {

    interface View extends StatusContract.View {
        void getCourseCateSuccess(List<CourseCategoryBean> categoryList);

        void getWrongListsSuccess(WrongBean wrongList);

        void submitResonSuccess();

        void deleteWrongSuccess();
    }

    interface WrongTopicPresenter extends StatusContract.Presenter<View> {
        void getCourseCate(String studentId, String courseCategoryId);

        /**
         * Takes six strings: page, pageSize, type, course id, id and video id.
         */
        void getWrongLists(String page, String pageSize, String type, String courseId,String id,String videoId);

        /**
         * Both the reason type and wrongId are strings; the matching View callback is spelled
         * submitResonSuccess.
         */
        void submitReason(String type, String wrongId);

        void deleteWrong(String wrongId);
    }
}

/*
 * Invitation-message contract: the presenter pages the list, marks a message read, follows a user,
 * and agrees to or cancels a course by classroomId. Listing, following, agreeing and cancelling
 * each have a success callback, but marking read does not.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.InvitationAnswerListBean;
import com.ixvera.base.contract.StatusContract;

public interface InvitationAnswerContract {

    interface Presenter extends StatusContract.Presenter<View> {

        void getInvitationAnswerList(String pageNum, String pageSize);

        void onMessageRead(String sourceId);

        void onFollow(String userId);

        /**
         * Agreeing needs the userId as well as the classroomId, while cannelCourse needs only the
         * classroomId.
         */
        void agreeCourse(String userId, String classroomId);

        void cannelCourse(String classroomId);
    }

    interface View extends StatusContract.View {

        void getInvationAnswerListSuccess(InvitationAnswerListBean data);

        void onFollowSuccess();

        void agreeCourseSuccess();

        void cannelCourseSuccess();
    }


}

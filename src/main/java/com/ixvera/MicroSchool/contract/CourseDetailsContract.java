/*
 * Course-detail contract: the presenter collects a classroom, reads its sign-up details, requests
 * an audition, shares to a friend and pages the user's friend list. The view gets a bean for
 * sign-up, audition, friend list and course details, and bare success signals for collecting and
 * sharing.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AuditionBean;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.SignUpBean;
import com.ixvera.base.contract.StatusContract;

/**
 * 课程详情
 */
public interface CourseDetailsContract {

    interface CourseDetailsPresenter extends StatusContract.Presenter<View> {

        void onCollect(String classroomId, String userId);

        void getSignUp(String classroomId);

        void audition(String classroomId);

        void shareFriend(String account, String content, String nickname);

        /**
         * pageSize is an int while pageNum is a String, matching AnswerDetailsContract's method of
         * the same name.
         */
        void getMyFriedLists(String pageNum, int pageSize);
    }

    interface View extends StatusContract.View {
        void getSignUpDetailsSuccess(SignUpBean data);

        /**
         * Failure arrives with a String payload rather than as a bare signal.
         */
        void getSignDetailsFail(String data);

        void getMyFriendListsSuccess(MyFriendBean data);

        void onCollectSuccess();

        void auditionSuccess(AuditionBean data);

        void getCourseDetailsSuccess(CourseDetailsBean data);

        void shareFriendSuccess();
    }

}

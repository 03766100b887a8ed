/*
 * Declares a question list screen. It pages its own questions, friends and teachers by user id,
 * deletes a question, invites a user to a subject, and follows a user.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyQuestionBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.StatusContract;

public interface MyQuestionContract {
    interface View extends StatusContract.View{
        void getMyQuestionListSuccess(MyQuestionBean data);

        void getFriendSuccess(FriendListBean data);

        void getTeachListSuccess(TeacherListBean data);

        /**
         * The teacher list and delete requests are the only ones here with failure callbacks.
         */
        void getTeachListFail();

        void deleteMyQuestionSuccess();

        void deleteMyQuestionFail();

        void questionInvitationSuccess();

        void onFollowSuccess();

    }
    interface MyQuestionPresenter extends StatusContract.Presenter<View>{
        void getMyQuestionList(String userId,String pageNum,String pageSize);

        /**
         * The order here is pageSize then pageNum, whereas getMyQuestionList takes pageNum then
         * pageSize. All are Strings, so a swap compiles silently.
         */
        void getFriendList(String userId,String pageSize,String pageNum);

        void getTeachList(String userId,String pageSize,String pageNum);

        void deleteMyQuestion(String questionId);

        void questionInvitation(String subjectId,String userId);

        void onFollow(String beUserId);

    }
}

/*
 * Declares a question detail screen. It covers answers, friend and teacher lists, friend pages,
 * invitations, praising an answer, sharing to a friend and following.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AnswerListBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.QuestionDetailBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.StatusContract;

public interface QuestionDetailContract {
    interface View extends StatusContract.View{

        void getAnswerListsSuccess(AnswerListBean data);

        void getQuesDetailSuccess(QuestionDetailBean data);

        void getFriendSuccess(FriendListBean data);

        void getMyFriendListsSuccess(MyFriendBean data);

        void getTeachListSuccess(TeacherListBean data);

        void getTeachListFail();

        void questionInvitationSuccess();

        void onPraiseSuccess();

        void shareFriendSuccess();

        void onFollowSuccess();
    }
    interface QuesDetailPresenter extends StatusContract.Presenter<View>{
        /**
         * The order here is pageSize then pageNum. getFriendList and getTeachList below take
         * pageNum then pageSize, the reverse of their MyQuestionContract versions.
         */
        void getAnswerLists(String userId,String questionId,String pageSize,String pageNum);

        void getFriendList(String userId,String pageNum,String pageSize);

        void getTeachList(String userId,String pageNum,String pageSize);

        /**
         * Takes an int page number and no page size, unlike the String paging of its neighbours.
         */
        void getMyFriedLists(String userId,int pageNum);

        void questionInvitation(String subjectId,String userId);

        /**
         * Takes answer id, user id and question id in that order, all as Strings, so a misordered
         * call still compiles.
         */
        void onPraise(String answerId,String userId,String questionId);

        void shareFriend(String subjectId,String userId,String type);

        void onFollow(String beUserId);
    }
}

/*
 * Declares what an answer-detail screen and its presenter exchange: loading the answer, replying,
 * praising, collecting, sharing, rewarding, following, inviting a teacher and fetching friend and
 * teacher lists. Most presenter requests have a matching success callback on View. Reply, reward
 * and teacher-list requests also have fail callbacks, so the screen can react to either outcome.
 * Results mostly arrive as single beans, while gifts come as a List<GiftBean>.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.AnswerDetailBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

/**
 * 问题回答详情
 */
public interface AnswerDetailsContract {

    interface View extends StatusContract.View {

        void getAnswerDetailSuccess(AnswerDetailBean data);

        void shareFriendSuccess();

        void onReplySuccess();

        void onReplyFail();

        void onPraiseSuccess();

        void onCollectSuccess();

        void onShareSuccess(String shareUrl);

        void onRewardSuccess();

        void onRewardFail();

        void getFriendSuccess(FriendListBean data);

        void getTeachListSuccess(TeacherListBean data);

        void getTeachListFail();

        void onFollowSuccess();

        void getMyFriendListsSuccess(MyFriendBean data);

        void getGiftSuccess(List<GiftBean> data);

        void questionInvitationSuccess();
    }

    interface Presenter extends StatusContract.Presenter<View> {

        void getAnswerDetail(String answerId);

        void shareFriend(String account, String content, String nickname);

        /**
         * Content comes first here, unlike AllCommentContract's onReply, which starts with userId;
         * the two are not interchangeable.
         */
        void onReply(String content, String sourceId, String userId, String replyId);

        void onPraise(String type, String sourceId, String userId);

        void onCollect(String userId, String answerId);

        /**
         * Takes no arguments; the share link comes back as the String passed to onShareSuccess.
         */
        void onShareUrl();

        /**
         * The reward amount is passed as text, not as a numeric type.
         */
        void onReward(String answerId, String rewardMoney);

        void getFriendList(String nickname, String pageNum, String pageSize);

        void getTeachList(String nickname, String pageNum, String pageSize);

        void onFollow(String userId);

        /**
         * Unlike the other list requests in this contract, pageSize is an int while pageNum stays
         * a String.
         */
        void getMyFriedLists(String pageNum, int pageSize);

        void questionInvitation(String teacherId, String pageNum);
    }

}

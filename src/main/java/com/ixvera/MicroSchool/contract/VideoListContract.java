/*
 * Declares a StatusContract pair for a paged video list and the actions on a video: follow,
 * collect, list friends, share to a friend and reward. The View has matching callbacks, and it
 * also has a gift list callback that has no request in this Presenter.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.VideoBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface VideoListContract {

    interface View extends StatusContract.View {

        void getVideoListSuccess(VideoBean videoListBean);

        void onFollowSuccess();

        void onCollectSuccess();

        /**
         * Receives a peopleId string with the friend bean; getMyFriedLists takes a peopeleId
         * string and an int position.
         */
        void getMyFriendListsSuccess(MyFriendBean friendListBean,String peopleId);

        void shareFriendSuccess();

        void onRewardSuccess();

        void onRewardFail();

        void getGiftSuccess(List<GiftBean> giftList);
    }

    interface Presenter extends StatusContract.Presenter<View> {

        void getVideoList(String currentPage, String pageSize, String id, String userId);

        void onFollow(String id);

        void onCollect(String id);

        /**
         * position is the only int argument in this Presenter.
         */
        void getMyFriedLists(String id,int position,String peopeleId);

        void shareFriend(String id,String peopleId,String describe);

        /**
         * rewardMoney is a string; onRewardSuccess and onRewardFail are this request's View
         * callbacks.
         */
        void onReward(String id,String rewardMoney);
    }
}

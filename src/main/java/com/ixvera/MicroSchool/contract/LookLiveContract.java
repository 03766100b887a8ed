/*
 * Builds on StatusContract. Requests take a live id, a user id, or a gift id with a live id and a
 * count, and only the details request has a failure callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.base.contract.StatusContract;

import java.util.List;

public interface LookLiveContract {
    interface View extends StatusContract.View{
        void getOpenLiveDetailsSuccess(LookLiveBean data);

        void getOpenLiveDetailsFailed();

        void onFollowSuccess();

        void getGiftSuccess(List<GiftBean> data);

        void sendGiftSuccess(int type);
    }
    interface Presenter extends StatusContract.Presenter<View>{
        void getOpenLiveDetails(String liveId);

        void onFollow(String userId);

        /**
         * num is an int count while both ids are Strings, and sendGiftSuccess likewise receives an
         * int.
         */
        void sendGift(String giftId,String liveId,int num);
    }
}

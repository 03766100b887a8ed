/*
 * getMyFriedLists takes a nickname filter with an int flag and pageSize and answers with a
 * FindFriendBean page, while onFollow reports through onFollowSuccess.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.FindFriendBean;
import com.ixvera.base.contract.StatusContract;

/**
 * 寻找好友
 */
public interface FindFriendContract {

    interface Presenter extends StatusContract.Presenter<View> {
        void getMyFriedLists(String nickname, int flag, int pageSize);

        void onFollow(String userId);
    }

    interface View extends StatusContract.View {
        void getMyFriendListsSuccess(FindFriendBean data);

        void onFollowSuccess();
    }

}

/*
 * Pages a user's friends with an int page number and size, and follows a user by id. Its callbacks
 * cover success only.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.base.contract.StatusContract;

public interface MyFriendContract {
    interface View extends StatusContract.View{
        void getMyFriendListsSuccess(MyFriendBean data);

        void onFollowSuccess();
    }
    interface MyFriendPresenter extends StatusContract.Presenter<View>{
        void getMyFriedLists(String userId,int pageNum,int pageSize);

        void onFollow(String userId);
    }
}

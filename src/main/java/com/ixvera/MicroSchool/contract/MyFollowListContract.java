/*
 * Pages the users that a user id follows with an int page number and size. onFollow takes the
 * followed user's id, named beUserId.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyFollowBean;
import com.ixvera.base.contract.StatusContract;

public interface MyFollowListContract {
    interface View extends StatusContract.View{
        void getMyFollowListsSuccess(MyFollowBean data);

        void onFollowSuccess();
    }
    interface Presenter extends StatusContract.Presenter<View>{
        void getMyFollowLists(String userId,int pageNum,int pageSize);

        void onFollow(String beUserId);
    }
}

/*
 * Pages a user's fans with an int page number and size, and follows a user by id. Both callbacks
 * report success only.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.MyFansBean;
import com.ixvera.base.contract.StatusContract;

public interface MyFansContract {
    interface View extends StatusContract.View{
        void getMyFansListsSuccess(MyFansBean data);

        void onFollowSuccess();
    }
    interface Presenter extends StatusContract.Presenter<View>{
        void getMyFansLists(String userId,int pageNum,int pageSize);

        void onFollow(String userId);
    }
}

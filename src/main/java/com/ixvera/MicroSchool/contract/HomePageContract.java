/*
 * getHomePage loads a HomePageBean for the given userId, onFollow follows a user, and each request
 * has one success callback.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.base.contract.StatusContract;

/**
 * 首页
 */
public interface HomePageContract {

    interface Presenter extends StatusContract.Presenter<View> {

        void getHomePage(String userId);

        void onFollow(String userId);
    }

    interface View extends StatusContract.View {

        void getHomePageSuccess(HomePageBean data);

        void onFollowSuccess();
    }

}

/*
 * getPersonInfo takes no arguments. The View receives either a HomePageBean on success or a
 * failure callback with no arguments.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.base.contract.BasicsMVPContract;

public interface MineContract {
    interface View extends BasicsMVPContract.View{
        void getPersonInfoSuccess(HomePageBean data);

        void getPersonInfoFail();
    }
    interface MinePresenter extends BasicsMVPContract.Presenter<View>{
        void getPersonInfo();
    }
}

/*
 * View and RechargePresenter are empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface RechargeContract {
    interface View extends BasicsMVPContract.View{

    }
    interface RechargePresenter extends BasicsMVPContract.Presenter<View>{

    }
}

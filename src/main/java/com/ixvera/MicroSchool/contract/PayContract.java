/*
 * View and PayPresenter are empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface PayContract {
    interface View extends BasicsMVPContract.View{

    }
    interface PayPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

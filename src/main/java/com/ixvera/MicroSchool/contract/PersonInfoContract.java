/*
 * View and PersonInfoPresenter are empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface PersonInfoContract {
    interface View extends BasicsMVPContract.View{

    }
    interface PersonInfoPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

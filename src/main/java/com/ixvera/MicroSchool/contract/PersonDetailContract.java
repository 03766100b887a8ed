/*
 * View and PersonDetailPresenter are both empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface PersonDetailContract {
    interface View extends BasicsMVPContract.View{

    }
    interface  PersonDetailPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

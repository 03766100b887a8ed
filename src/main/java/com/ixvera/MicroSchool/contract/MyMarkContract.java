/*
 * View and MyMarkPresenter are empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface MyMarkContract {
    interface View extends BasicsMVPContract.View{

    }
    interface MyMarkPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

/*
 * View and MyPublishPresenter are empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface MyPublishContract {
    interface View extends BasicsMVPContract.View{

    }
    interface MyPublishPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

/*
 * View and PublishPresenter are empty, adding nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface PublishContract {
    interface View extends BasicsMVPContract.View{

    }
    interface PublishPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

/*
 * View and MsgPresenter are empty, declaring nothing beyond BasicsMVPContract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface MsgContract {
    interface View extends BasicsMVPContract.View{

    }
    interface MsgPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

/*
 * View and MakeTopPresenter are empty, adding nothing beyond BasicsMVPContract's declarations.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface MakeTopContract {
    interface View extends BasicsMVPContract.View{

    }
    interface  MakeTopPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

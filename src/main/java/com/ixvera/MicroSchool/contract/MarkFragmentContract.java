/*
 * View and MarkFragmentPresenter are both empty, adding nothing beyond BasicsMVPContract's
 * declarations.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface MarkFragmentContract {
    interface View extends BasicsMVPContract.View{

    }
    interface MarkFragmentPresenter extends BasicsMVPContract.Presenter<View>{

    }
}

/*
 * Empty pairing: neither type adds members, and the presenter's type parameter is tied to this
 * View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface CommendContract {

    interface CommendPresenter extends BasicsMVPContract.Presenter<View> {

    }


    interface View extends BasicsMVPContract.View {

    }


}

/*
 * Empty pairing; the presenter is typed to this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface HomeMarkContract {
    interface HomeMarkPresenter extends BasicsMVPContract.Presenter<View> {

    }


    interface View extends BasicsMVPContract.View {
    }
}

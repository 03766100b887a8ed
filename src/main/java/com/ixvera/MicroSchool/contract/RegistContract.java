/*
 * Declares an empty view and presenter pair whose type parameter ties the presenter to RegistView.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface RegistContract {
    interface RegistView extends BasicsMVPContract.View {

    }

    interface RegistPresenter extends BasicsMVPContract.Presenter<RegistView> {

    }
}

/*
 * Declares an empty View and SelectJobPresenter pair that adds nothing to the basic MVP contract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface SelecetJonContract {

    interface View extends BasicsMVPContract.View {

    }

    interface SelectJobPresenter extends BasicsMVPContract.Presenter<View> {

    }
}

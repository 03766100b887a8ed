/*
 * Neither interface adds members; the presenter is parameterised on this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface DecratorFragmentContract {

    interface DecoratorFragPresenter extends BasicsMVPContract.Presenter<View> {

    }


    interface View extends BasicsMVPContract.View {

    }


}

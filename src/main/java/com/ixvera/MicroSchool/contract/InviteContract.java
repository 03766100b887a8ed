/*
 * Empty pairing that only binds the presenter's type parameter to this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 邀请
 */
public interface InviteContract {

    interface InvitePresenter extends BasicsMVPContract.Presenter<View> {

    }


    interface View extends BasicsMVPContract.View {

    }


}

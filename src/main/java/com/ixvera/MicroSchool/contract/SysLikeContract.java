/*
 * Declares an empty View and MsgLikePresenter pair with no members beyond the basic MVP contract.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

public interface SysLikeContract {
    interface View extends BasicsMVPContract.View {
    }

    interface MsgLikePresenter extends BasicsMVPContract.Presenter<View> {
    }
}

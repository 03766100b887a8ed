/*
 * Declares a StatusContract pair with one cash-out request. takeCashSuccess takes a TakeCashBean,
 * while applyTakeCashSuccess takes nothing.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.MicroSchool.bean.TakeCashBean;
import com.ixvera.base.contract.StatusContract;

public interface TakeCashContract {

    interface View extends StatusContract.View {
        void takeCashSuccess(TakeCashBean takeCash);

        void applyTakeCashSuccess();
    }

    interface Presenter extends StatusContract.Presenter<View> {
        /**
         * The cash type is an int, while the amount is a string.
         */
        void applyTakeCash(int takeCashType, String cash);
    }
}

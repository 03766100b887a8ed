/*
 * No members beyond the base MVP types; the presenter is typed to this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 通用
 */
public interface CurrencyContract {

    interface Presenter extends BasicsMVPContract.Presenter<View> {

    }

    interface View extends BasicsMVPContract.View {

    }


}

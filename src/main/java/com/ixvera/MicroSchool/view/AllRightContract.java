/*
 * Pairs a View and a Presenter interface on the base MVP contract types, adding no methods; the
 * Presenter is typed to this View.
 */
package com.ixvera.MicroSchool.view;

import com.ixvera.base.contract.BasicsMVPContract;

public interface AllRightContract {
    interface View extends BasicsMVPContract.View{
    }

    interface Presenter extends BasicsMVPContract.Presenter<View>{
    }
}

/*
 * Neither interface adds members; the presenter is parameterised on this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 实例详情
 */
public interface ExampleDetailContract {

    interface ExampleDetailPresenter extends BasicsMVPContract.Presenter<View> {

    }


    interface View extends BasicsMVPContract.View {

    }


}

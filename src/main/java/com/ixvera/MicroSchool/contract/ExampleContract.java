/*
 * Empty pairing that only binds the presenter's type parameter to this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 示例新增界面
 */
public interface ExampleContract {

    interface ExamplePresenter extends BasicsMVPContract.Presenter<View> {

    }


    interface View extends BasicsMVPContract.View {

    }


}

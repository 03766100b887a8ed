/*
 * Empty pairing that only binds the presenter's type parameter to this View.
 */
package com.ixvera.MicroSchool.contract;

import com.ixvera.base.contract.BasicsMVPContract;

/**
 * 启动导航页
 */
public interface GuideContract {


    interface GuidePresenter extends BasicsMVPContract.Presenter<View> {

    }

    interface View extends BasicsMVPContract.View {
    }


}

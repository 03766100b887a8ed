/*
 * Binds the LiveContract view to the base presenter; it makes no requests and adds no state of its
 * own.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.contract.LiveContract;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class LivePresenter extends BasicsMVPPresenter<LiveContract.View> implements LiveContract.Presenter {
    public LivePresenter(BasicsActivity context) {
        super(context);
    }
}

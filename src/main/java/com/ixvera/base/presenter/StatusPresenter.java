package com.ixvera.base.presenter;

import com.ixvera.base.contract.StatusContract;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * Presenter of a status screen; getData loads what the screen shows.
 */
public abstract class StatusPresenter<V extends StatusContract.View> extends BasicsMVPPresenter<V> implements StatusContract.Presenter<V> {

    public StatusPresenter(BasicsActivity context) {
        super(context);
    }
}

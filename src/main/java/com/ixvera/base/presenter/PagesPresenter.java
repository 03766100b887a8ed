package com.ixvera.base.presenter;

import com.ixvera.base.contract.PagesContract;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * Presenter of a paged list; getItemList loads one page.
 */
public abstract class PagesPresenter<V extends PagesContract.View> extends BasicsMVPPresenter<V> implements PagesContract.Presenter<V> {

    public PagesPresenter(BasicsActivity context) {
        super(context);
    }
}

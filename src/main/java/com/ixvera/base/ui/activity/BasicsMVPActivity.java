package com.ixvera.base.ui.activity;

import com.ixvera.base.contract.BasicsMVPContract;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * A screen with a presenter: the presenter is created and given this view after the views are
 * bound and before initView, so it is ready when onCreate returns. initPresenter may return null.
 */
public abstract class BasicsMVPActivity<P extends BasicsMVPContract.Presenter> extends BasicsActivity implements BasicsMVPContract.View {

    protected P presenter;

    protected abstract P initPresenter();

    @SuppressWarnings("unchecked")
    @Override
    void onViewsBound() {
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(this, msg);
    }
}

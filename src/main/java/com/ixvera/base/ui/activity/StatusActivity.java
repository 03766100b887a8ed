package com.ixvera.base.ui.activity;

import com.ixvera.base.contract.BasicsMVPContract;
import com.ixvera.base.contract.StatusContract;

import ezy.ui.layout.LoadingLayout;

/**
 * A screen whose content sits in a LoadingLayout: it starts in the loading state, and the
 * presenter or the screen switches it to content, empty or error.
 */
public abstract class StatusActivity<P extends BasicsMVPContract.Presenter> extends BasicsMVPActivity<P> implements StatusContract.View {

    public abstract LoadingLayout getMultiplesStatusView();

    @Override
    void onViewsBound() {
        super.onViewsBound();
        showViewLoading();
    }

    @Override
    public void showViewLoading() {
        LoadingLayout layout = getMultiplesStatusView();
        if (layout != null) layout.showLoading();
    }

    @Override
    public void showViewEmpty() {
        LoadingLayout layout = getMultiplesStatusView();
        if (layout != null) layout.showEmpty();
    }

    @Override
    public void showViewError() {
        LoadingLayout layout = getMultiplesStatusView();
        if (layout != null) layout.showError();
    }

    @Override
    public void showViewContent() {
        LoadingLayout layout = getMultiplesStatusView();
        if (layout != null) layout.showContent();
    }
}

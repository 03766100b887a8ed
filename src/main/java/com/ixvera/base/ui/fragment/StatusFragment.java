package com.ixvera.base.ui.fragment;

import com.ixvera.base.contract.BasicsMVPContract;
import com.ixvera.base.contract.StatusContract;

import ezy.ui.layout.LoadingLayout;

/**
 * A page whose content sits in a LoadingLayout and starts in the loading state. onViewPause and
 * onViewResume tell when the page stops or starts being seen: on visibility-hint changes once the
 * view exists, and on pause/resume while it is the visible page.
 */
public abstract class StatusFragment<P extends BasicsMVPContract.Presenter> extends BasicsMVPFragment<P> implements StatusContract.View {

    public abstract LoadingLayout getMultiplesStatusView();

    @Override
    void onViewsBound() {
        showViewLoading();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            return;
        }
        if (isVisibleToUser) {
            onViewResume();
        } else {
            onViewPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onViewResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onViewPause();
        }
    }

    protected void onViewPause() {
    }

    protected void onViewResume() {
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

package com.ixvera.base.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.base.contract.BasicsMVPContract;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * A page with a presenter, hosted by a BasicsActivity. context is that activity and stays null
 * until the fragment is attached. The view is inflated and bound, then the presenter is created
 * and given this view, then init runs.
 */
public abstract class BasicsMVPFragment<P extends BasicsMVPContract.Presenter> extends Fragment implements BasicsMVPContract.View {

    protected BasicsActivity context;
    protected P presenter;

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = (BasicsActivity) getActivity();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, root);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewsBound();
        init();
    }

    /** Runs after the presenter exists and before init. */
    void onViewsBound() {
    }

    @Override
    public void showToast(String msg) {
        if (context != null) {
            ToastUtils.show(context, msg);
        }
    }
}

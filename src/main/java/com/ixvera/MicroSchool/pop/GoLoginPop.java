/*
 * Confirmation with cancel and login buttons that share one handler. The handler always dismisses
 * first, then calls toLogin only for the login button and only if a listener was set through
 * setOnItemClickListener.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Tells a logged-out user to log in; the login button dismisses and calls toLogin.
 */
public class GoLoginPop extends BasePopup {
    private onItemClickListener onItemClickListener;

    public GoLoginPop(Activity activity) {
        super(activity, 2);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        dismiss();
        // Cancel, or a missing listener, ends with the popup closed and nothing else done.
        if (view.getId() == R.id.tv_sure && onItemClickListener != null) {
            onItemClickListener.toLogin();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_go_login;
    }

    public interface onItemClickListener {
        void toLogin();
    }
}

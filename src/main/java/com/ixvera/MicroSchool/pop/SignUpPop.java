/*
 * Shows a title set by the caller through setTitle and closes on its single button. There is no
 * listener, so the caller learns nothing of the tap.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Notice after a teacher claims a course; its button dismisses.
 */
public class SignUpPop extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public SignUpPop(Activity activity) {
        super(activity, 2);
    }

    /**
     * Needs the binding to have filled tvTitle first.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sign_up;
    }
}

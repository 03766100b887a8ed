/*
 * The caller sets the text with setTitle and a callback with setOnSureOnClick. The button closes
 * the popup before calling back, so the callback runs with the popup already dismissed. Without a
 * callback, the tap only closes it.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Notice with the caller's text; sure dismisses and, when a listener is set, calls onSure.
 */
public class SurePublishPop extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnSureOnClick onSureOnClick;

    public SurePublishPop(Activity activity) {
        super(activity, 2);
    }

    /**
     * Works only while tvTitle is bound; before binding or after unbind the field is null.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnSureOnClick(OnSureOnClick onSureOnClick) {
        this.onSureOnClick = onSureOnClick;
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        dismiss();
        if (onSureOnClick != null) {
            onSureOnClick.onSure();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sure_publish;
    }

    public interface OnSureOnClick {
        void onSure();
    }
}

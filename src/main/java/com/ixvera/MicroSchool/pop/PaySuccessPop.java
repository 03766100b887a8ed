/*
 * Shows a single-button notice. setContent writes the caller's text into the bound content view,
 * and the button dismisses before calling the listener, if one is set.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Payment success notice with the caller's text; its button dismisses and calls onClick.
 */
public class PaySuccessPop extends BasePopup {
    @BindView(R.id.tv_content)
    TextView tvContent;

    private onClickListener onClickListener;

    public PaySuccessPop(Activity activity) {
        super(activity, 2);
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Writes straight to the bound view, so it works only once the views are bound, and the popup
     * keeps no copy of the text.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onClick();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_pay_success;
    }

    public interface onClickListener {
        void onClick();
    }
}

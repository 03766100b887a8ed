/*
 * A two-button confirm popup: setOnContext fills in the message, and either button closes the
 * popup. The listener is called only for the confirm button and only when one was set, so cancel
 * never reaches it.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Confirms leaving a screen with the caller's message; sure dismisses and calls onSureSignOut.
 */
public class SignOutPop extends BasePopup {
    @BindView(R.id.tv_content)
    TextView tvContent;

    private onItemClickListener onItemClickListener;

    public SignOutPop(Activity activity) {
        super(activity, 2);
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * tvContent is assigned only by the view binding, so this must run after binding and before
     * unbind; otherwise it hits a null field.
     */
    public void setOnContext(String message) {
        tvContent.setText(message);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure && onItemClickListener != null) {
            onItemClickListener.onSureSignOut();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_sign_out;
    }

    public interface onItemClickListener {
        void onSureSignOut();
    }
}

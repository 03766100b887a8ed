package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Consent dialog shown before first use: the two agreement links ask the caller for the texts,
 * agree calls submit and disagree calls cancel; the caller dismisses.
 */
public class WornPopup extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private OnWornCallback onWornCallback;

    public WornPopup(Activity activity, OnWornCallback onWornCallback) {
        super(activity, 2);
        this.onWornCallback = onWornCallback;
    }

    /**
     * An empty title keeps the layout's own.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_privacy_agreement, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                onWornCallback.getAgreement("user_agreement");
                break;
            case R.id.tv_privacy_agreement:
                onWornCallback.getAgreement("privacy_agreement");
                break;
            case R.id.tv_cancel:
                onWornCallback.cancel();
                break;
            case R.id.tv_sure:
                onWornCallback.submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_worn;
    }

    public interface OnWornCallback {
        void submit();

        void cancel();

        void getAgreement(String type);
    }
}

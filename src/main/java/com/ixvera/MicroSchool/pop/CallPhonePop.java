/*
 * Asks the user to confirm a phone call. It shows the given number, and the confirm text opens the
 * system dialer with that number filled in; cancel only closes the popup.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class CallPhonePop extends BasePopup {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private Activity mActivity;
    private String mPhoneNumber;

    public CallPhonePop(Activity activity,String mPhoneNumber) {

        super(activity, 2);
        mActivity = activity;
        this.mPhoneNumber = mPhoneNumber;
        // The views are bound inside super(activity, 2), so tvPhone can already be used here.
        tvPhone.setText(mPhoneNumber);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure: //拨打电话
                // ACTION_DIAL only fills in the dialer; the user still places the call. The popup
                // is dismissed once the dialer has started.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNumber));
                mActivity.startActivity(intent);
                dismiss();
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_call_phone;
    }
}

/*
 * Three-choice picker in a popup 80% of the screen width. Tapping an option row checks that row's
 * radio button and unchecks the other two, and the cancel text closes the popup.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class ChageWorkStatePop extends BasePopup {

    @BindView(R.id.rbt_none)
    RadioButton rbtNone;
    @BindView(R.id.ll_none)
    LinearLayout llNone;
    @BindView(R.id.rbt_wait)
    RadioButton rbtWait;
    @BindView(R.id.ll_wait)
    LinearLayout llWait;
    @BindView(R.id.rbt_working)
    RadioButton rbtWorking;
    @BindView(R.id.ll_working)
    LinearLayout llWorking;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * No option is preset here; the radio buttons start in whatever checked state the layout gives
     * them.
     */
    public ChageWorkStatePop(Activity mActivity) {

        super(mActivity, 2);
    }


    /**
     * The click handlers sit on the rows, not on the radio buttons. The code therefore sets all
     * three checked states itself, so exactly one option is checked after any row tap.
     */
    @OnClick({R.id.ll_none, R.id.ll_wait, R.id.ll_working, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_none:
                rbtNone.setChecked(true);
                rbtWait.setChecked(false);
                rbtWorking.setChecked(false);
                break;
            case R.id.ll_wait:
                rbtNone.setChecked(false);
                rbtWait.setChecked(true);
                rbtWorking.setChecked(false);
                break;
            case R.id.ll_working:
                rbtNone.setChecked(false);
                rbtWait.setChecked(false);
                rbtWorking.setChecked(true);
                break;
            // Dismissing also restores the host window's opacity through BasePopup.dismiss.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_change_work;
    }
}

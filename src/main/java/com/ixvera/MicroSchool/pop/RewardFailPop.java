/*
 * Both buttons close the popup first. Only the confirm button then opens PayActvity from the
 * activity given to the constructor; cancel does nothing more.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;

/**
 * Shown when a tip fails; "recharge" opens the 同币 recharge screen.
 */
public class RewardFailPop extends BasePopup {
    private Activity activity;

    public RewardFailPop(Activity activity) {
        super(activity, 2);
        // Kept so the click handler has an Activity from which to open the recharge screen.
        this.activity = activity;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure) {
            MyApplication.openActivity(activity, PayActvity.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_reward_fail;
    }
}

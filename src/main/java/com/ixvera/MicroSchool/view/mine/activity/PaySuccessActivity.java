/*
 * Shows the payment-success screen: getLayoutId gives BasicsActivity the activity_pay_success
 * layout, onCreate binds views after super.onCreate, and initView sets the title and a white
 * status bar colour.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;

public class PaySuccessActivity extends BasicsActivity {


    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }


    @Override
    public void initView() {
        initTitle("支付");
        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }
}

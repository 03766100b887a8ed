/*
 * Shows a cash-out review screen with a white status bar and no interactive behaviour. The layout
 * comes from getLayoutId, and onCreate binds ButterKnife after the base class setup.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;

public class CashOutExamineActivity extends BasicsActivity {


    private int type = 1;

    @Override
    public void initView() {
        initTitle("提现审核");

        StatusBarUtils.setStatusBarColor(this, R.color.color_FFFFFF);
    }


    /**
     * The empty id list wires no view to this handler, so clicks never reach its empty switch.
     */
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_cash_out_examine;
    }


}

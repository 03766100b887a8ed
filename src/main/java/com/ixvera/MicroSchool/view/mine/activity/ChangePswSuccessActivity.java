/*
 * Shows the password-change success screen and sends the user to the login page, either on a tap
 * of the login text or when a countdown ends. initView posts the first delayed message. Each
 * message lowers second, updates the countdown text and reposts itself until second reaches zero,
 * and then LoginActivity starts with a cleared task. onDestroy removes pending messages so the
 * loop stops with the screen.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.view.login.LoginActivity;
import com.ixvera.base.ui.activity.BasicsActivity;

public class ChangePswSuccessActivity extends BasicsActivity {


    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    /**
     * Countdown value. Starting at 5, the text reads 4s, 3s, 2s, 1s and 0s, and the message after
     * the 0s one opens the login page, about six seconds after initView.
     */
    private int second = 5;

    // Counts down once per second, then opens the login page
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                if (second==0){
                    Intent intent = new Intent(ChangePswSuccessActivity.this, LoginActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops every activity in the current task,
                    // so Back from the login page cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK   |  Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }else {
                    second--;
                    tvCountDown.setText(second+"s后自动跳转登录页面");
                    handler.sendEmptyMessageDelayed(0, 1000);

                }


            }
        }


    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued what==0 messages so no countdown tick runs against a destroyed activity.
        handler.removeMessages(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        initTitle("修改密码");
        handler.sendEmptyMessageDelayed(0, 1000);

    }


    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.tv_login){
            Intent intent=new Intent(ChangePswSuccessActivity.this,LoginActivity.class);
            // Uses the same flags as the countdown path, so tapping early gives the same cleared
            // back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK   |  Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw_success;
    }
}

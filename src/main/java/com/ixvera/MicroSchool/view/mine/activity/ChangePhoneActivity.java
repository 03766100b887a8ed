/*
 * Lets a signed-in user change their phone number in two steps: request a verification code for
 * the new number, then confirm with that code. initView parses the stored user JSON to get the
 * token, user id and current mobile number, and shows the number. Both buttons first check that
 * the new number is non-empty and then that its format is valid. Confirm also requires a code.
 * getCodeSuccess starts the countdown on the get-code button, and onDestroy cancels its timer.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.ChangePhoneContract;
import com.ixvera.MicroSchool.presenter.ChangePhonePresenter;
import com.ixvera.MicroSchool.utils.PhoneAndPwdUtil;
import com.ixvera.MicroSchool.utils.TimerUtil;
import com.ixvera.base.bean.UserBean;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BasicsMVPActivity<ChangePhoneContract.ChangePhonePresenter> implements ChangePhoneContract.View {


    @BindView(R.id.edt_new_phone)
    EditText edtNewPhone;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.tv_change_get_verification_code)
    TextView tvChangeGetVerificationCode;
    @BindView(R.id.tv_change_phone_sure)
    Button tvChangePhoneSure;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;

    private TimerUtil timerUtil;
    /**
     * Read from SP_TOKEN in initView but then replaced by the user token inside the stored user
     * info, which is the value changePhone sends.
     */
    private String token = "";
    private String userString = "";
    private String userPhone = "";
    private String userId = "";
    /**
     * Same instance initPresenter returns; both click paths call it directly.
     */
    private ChangePhoneContract.ChangePhonePresenter phonePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The countdown drives the get-code text view and starts only in getCodeSuccess.
        timerUtil = new TimerUtil(tvChangeGetVerificationCode, this);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.change_phone));

        token = (String) SPUtils.getInstance().get(context, "SP_TOKEN", "");
        userString = (String) SPUtils.getInstance().get(context, "SP_USERINFO", "");
        // Requires SP_USERINFO to hold a UserBean whose userinfo is present, since both are used
        // without a null check.
        final UserBean userBean = GsonUtils.getInstance().fromJson(userString, UserBean.class);
        UserBean.UserinfoBean userinfoBean = userBean.getUserinfo();
        token = userinfoBean.getUser_token();
        // The id is turned into a string for the code request.
        userId = userinfoBean.getId() + "";
        userPhone = userinfoBean.getMobile();

        tvChangePhone.setText("当前手机号：" + userPhone);
    }

    @Override
    protected ChangePhoneContract.ChangePhonePresenter initPresenter() {
        phonePresenter = new ChangePhonePresenter(context, this);
        return phonePresenter;
    }


    @OnClick({R.id.tv_change_get_verification_code, R.id.tv_change_phone_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_get_verification_code://获取验证码

                // Emptiness is checked before format, so an empty field gets the enter-number
                // message rather than the wrong-format one.
                if (StringUtils.isEmpty(edtNewPhone.getText().toString())) {
                    ToastUtils.show(context, "请输入手机号");
                    return;
                }

                if (!PhoneAndPwdUtil.isRightPhone(edtNewPhone.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入正确的手机号");
                    return;
                }

                // Passes request type "4" and the user id. The countdown waits for the presenter
                // to report success through getCodeSuccess.
                phonePresenter.getVerificationCode(edtNewPhone.getText().toString(), "4", userId);

                break;
            case R.id.tv_change_phone_sure://确认修改手机号


                if (StringUtils.isEmpty(edtNewPhone.getText().toString())) {
                    ToastUtils.show(context, "请输入手机号");
                    return;
                }

                if (!PhoneAndPwdUtil.isRightPhone(edtNewPhone.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, "请输入正确的手机号");
                    return;
                }

                // The code is only checked for being non-empty; its length or content is not
                // checked here.
                if (TextUtils.isEmpty(edtVerificationCode.getText().toString())) {
                    ToastUtils.show(ChangePhoneActivity.this, "验证码不能为空");
                    return;
                }

                // Sends the token from the stored user info, the new number, the code and a fixed
                // "2".
                phonePresenter.changePhone(token, edtNewPhone.getText().toString(), edtVerificationCode.getText().toString(), "2");

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against timerUtil or its timer being null. Cancelling stops the countdown from
        // running after the screen is destroyed.
        if (timerUtil != null) {
            if (timerUtil.timer != null) {
                timerUtil.timer.cancel();
                timerUtil.timer = null;
            }
        }
    }

    @Override
    public void changePhoneSuccess() {
        // Only shows a toast; the displayed current number and the stored user info are not
        // updated here.
        ToastUtils.show(context, "修改手机号成功");
    }

    @Override
    public void getCodeSuccess() {
        timerUtil.timers();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }
}

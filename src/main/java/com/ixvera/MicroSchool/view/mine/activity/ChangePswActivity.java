/*
 * Changes the user's password, then signs them out. initView reads the token from SP_TOKEN and
 * masks all three inputs. On confirm, the old, new and repeated passwords are each checked with
 * PhoneAndPwdUtil.isLetterDigit, then the two new ones must be equal, before presenter.changePwd
 * is called. changePwdSuccess clears the stored user and opens the login screen in a fresh task.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.ChangePwdContract;
import com.ixvera.MicroSchool.presenter.ChangePwdPresenter;
import com.ixvera.MicroSchool.utils.PhoneAndPwdUtil;
import com.ixvera.MicroSchool.view.login.LoginActivity;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.SPUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 修改密码
 */
public class ChangePswActivity extends BasicsMVPActivity<ChangePwdContract.ChangePwdPresenter> implements ChangePwdContract.View {


    @BindView(R.id.edt_old_psw)
    EditText edtOldPsw;
    @BindView(R.id.edt_new_psw)
    EditText edtNewPsw;
    @BindView(R.id.edt_argin_new_psw)
    EditText edtArginNewPsw;
    @BindView(R.id.tv_change_psw_sure)
    Button tvChangePswSure;

    private boolean isWatchPwd = false;
    private ChangePwdPresenter changePwdPresenter;
    private String token;

    @Override
    protected ChangePwdContract.ChangePwdPresenter initPresenter() {
        changePwdPresenter = new ChangePwdPresenter(context, this);
        return changePwdPresenter;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.change_psw));

        // Defaults to an empty string when no token is stored.
        token = (String) SPUtils.getInstance().get(context, "SP_TOKEN", "");

        // Masks input in all three fields.
        edtOldPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtArginNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @OnClick({R.id.tv_change_psw_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_psw_sure:

                // Checks run in order: old format, new format, repeat format, then equality. The
                // first failure shows its toast and returns.
                String oldPsw = edtOldPsw.getText().toString();
                String newPsw = edtNewPsw.getText().toString();
                String againNewPsw = edtArginNewPsw.getText().toString();

                // 原密码
                if (!PhoneAndPwdUtil.isLetterDigit(oldPsw)){
                    ToastUtils.show(ChangePswActivity.this, "原密码为6到14位的数字和字母");
                    return;
                }

                // 新密码
                if (!PhoneAndPwdUtil.isLetterDigit(newPsw)){
                    ToastUtils.show(ChangePswActivity.this, "新密码为6到14位的数字和字母");
                    return;
                }

                // 确认新密码
                if (!PhoneAndPwdUtil.isLetterDigit(againNewPsw)){
                    ToastUtils.show(ChangePswActivity.this, "确认新密码为6到14位的数字和字母");
                    return;
                }

                // Example: "abc123" and "abc124" both pass the format checks but fail here.
                if (!newPsw.equals(againNewPsw)) {
                    ToastUtils.show(ChangePswActivity.this, "两次新密码不相同");
                    return;
                }

                // Both the new password and its repeat are sent.
                presenter.changePwd(token, oldPsw, newPsw, againNewPsw);


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void changePwdSuccess() {
        ToastUtils.show(context, "修改密码成功");
        // Clears the stored id, name and user data before leaving, so the login screen starts
        // signed out.
        MyApplication.mPreferenceProvider.setUId("");
        MyApplication.mPreferenceProvider.setUserName("");
        UserUtil.clearUser(context);

        Intent intent = new Intent(ChangePswActivity.this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes the task's existing activities, so Back cannot return
        // to signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_psw;
    }


}

/*
 * This is the password-reset screen. The code button checks the phone number and requests a code
 * of type "2", and the countdown on that button starts only once getCodeSuccess reports the
 * request accepted. toLogin checks the phone, the code and both password fields, then calls
 * forgetPwd. On success the screen opens the main screen and returns result 1003. The eye icons
 * switch each password field between hidden and visible, and the agreement links use agreeType to
 * open the right text.
 */
package com.ixvera.MicroSchool.view.login;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MainActivity;
import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.bean.CodeBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.LoginContract;
import com.ixvera.MicroSchool.presenter.LoginPresenter;
import com.ixvera.MicroSchool.utils.PhoneAndPwdUtil;
import com.ixvera.MicroSchool.utils.TimerUtil;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.List;

/**
 * 登录--忘记密码
 */
public class ForgetPswActivity extends BasicsMVPActivity<LoginContract.LoginPresenter> implements LoginContract.View {

  @BindView(R.id.edt_account)
  EditText edtAccount;
  @BindView(R.id.edt_verification)
  EditText edtVerification;
  @BindView(R.id.tv_get_verification)
  TextView tvGetVerification;
  @BindView(R.id.edt_pwd)
  EditText edtPwd;
  @BindView(R.id.iv_show)
  ImageView ivShow;
  @BindView(R.id.edt_again_pwd)
  EditText edtAgainPwd;
  @BindView(R.id.iv_again_show)
  ImageView ivAgainShow;
  @BindView(R.id.tv_forget_user)
  TextView tvForgetUser;
  @BindView(R.id.tv_forget_privacy)
  TextView tvForgetPrivacy;


  /**
   * Created in initView around the code button. getCodeSuccess depends on it.
   */
  private TimerUtil timerUtil;
  private String agreeType = "";

  @Override
  protected LoginPresenter initPresenter() {
    return new LoginPresenter(context);
  }

  @OnClick({R.id.iv_again_show, R.id.tv_to_login, R.id.iv_show, R.id.tv_forget_privacy, R.id.tv_forget_user, R.id.tv_get_verification})
  public void onViewClicked(View view) {
    switch (view.getId()) {
//      显示
      case R.id.iv_again_show:
        setEditHintOrShow(edtAgainPwd, ivAgainShow);
        break;

//        登录
      case R.id.tv_to_login:
        toLogin();
        break;
//        显示
      case R.id.iv_show:
        setEditHintOrShow(edtPwd, ivShow);
        break;
//        隐私协议
      case R.id.tv_forget_privacy:
        agreeType = "privacy_agreement";
        presenter.getAgreement();
        break;
//        用户协议
      case R.id.tv_forget_user:
        agreeType = "user_agreement";
        presenter.getAgreement();
        break;
//        获取验证码
      case R.id.tv_get_verification:
        // The code is requested only for a non-empty phone number that passes isRightPhone.
        if (StringUtils.isEmpty(edtAccount.getText().toString())) {
          ToastUtils.show(context, "请输入手机号");
          return;
        }
        if (!PhoneAndPwdUtil.isRightPhone(edtAccount.getText().toString())) {
          ToastUtils.show(context, "请输入正确的手机号");
          return;
        }
        // 2：忘记密码
        presenter.getVerificationCode(edtAccount.getText().toString(), "2");
        break;
    }
  }

  @Override
  public void initView() {
    // The countdown starts only from getCodeSuccess, so a failed request leaves it unstarted.
    timerUtil = new TimerUtil(tvGetVerification, context);

    //保密输入
    edtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    edtAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the @BindView fields and the @OnClick handler to this activity's views.
    ButterKnife.bind(this);
  }

  @Override
  public void toLoginSuccess() {
    // Opens the main screen, then closes this one with result 1003.
    MyApplication.openActivity(context, MainActivity.class);
    setResult(1003);
    finish();

  }

  @Override
  public void getCodeSuccess(CodeBean msg) {
    timerUtil.timers();
  }

  @Override
  public void getCourseCateSuccess(List<CourseCategoryBean> courseCategoryBean) {

  }

  @Override
  public void registerSuccess() {

  }

  @Override
  public void getAgreementSuccess(AgreementBean agreementBean) {
    String agreeContent = "";
    if ("user_agreement".equals(agreeType)) {
      agreeContent = agreementBean.getUser_agreement();
    } else if ("privacy_agreement".equals(agreeType)) {
      agreeContent = agreementBean.getPrivacy_agreement();
    }
    Bundle bundle = new Bundle();
    bundle.putString("agreeType", agreeType);
    bundle.putString("agreeContent", agreeContent);
    MyApplication.openActivity(context, UserAgreeActivity.class, bundle);
  }

  /**
   * The checks run in order: phone empty, phone format, code empty, password format, passwords
   * match. The first check that fails shows its toast and returns. There is no separate check for
   * an empty password, so isLetterDigit alone decides that case.
   */
  private void toLogin() {
    String phone = edtAccount.getText().toString();
    String pwd = edtPwd.getText().toString();
    String againPwd = edtAgainPwd.getText().toString();
    String Verification = edtVerification.getText().toString();
    if (StringUtils.isEmpty(phone)) {
      ToastUtils.show(context, "请输入手机号");
      return;
    }
    if (!PhoneAndPwdUtil.isRightPhone(phone)) {
      ToastUtils.show(context, "请输入正确的手机号");
      return;
    }
    if (StringUtils.isEmpty(Verification)) {
      ToastUtils.show(context, "请输入验证码");
      return;
    }
    if (!PhoneAndPwdUtil.isLetterDigit(pwd)) {
      ToastUtils.show(context, "请输入数字和字母6~12位密码");
      return;
    }

    // The two fields are compared only after the first one passes the format check.
    if (!pwd.equals(againPwd)) {
      ToastUtils.show(context, "两次输入密码不一致");
      return;
    }

    // The arguments go in the order phone, password, code, which differs from the order the fields
    // are read.
    presenter.forgetPwd(phone, pwd, Verification);
  }

  private void setEditHintOrShow(EditText editText, ImageView imageView) {
    // Compares against the HideReturns instance. Any other method counts as hidden, so the first
    // tap after initView shows the text.
    if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
      editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
      imageView.setImageResource(R.mipmap.icon_psw_close);
    } else {
      editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
      imageView.setImageResource(R.mipmap.icon_login_show);
    }
    // Moves the cursor to the end of the text after the display change.
    editText.setSelection(editText.getText().toString().length());
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_forget_psw;
  }
}

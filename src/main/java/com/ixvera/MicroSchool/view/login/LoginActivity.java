/*
 * Runs a screen that holds a login form and a registration form in one layout and switches between
 * them with two title tabs. Every bound click goes through onViewClicked. That method hides the
 * keyboard, checks the input locally and passes requests to the presenter; the View callbacks
 * below then handle the results. Two pieces of shared state connect the steps. getCodeSuccess
 * stores the verification code that toNext later compares against what the user typed. agreeType
 * records which agreement link was tapped, so getAgreementSuccess picks the matching text. A
 * successful login, or a 1003 result from BaseInfoActivity, sets result 1002, opens MainActivity
 * and finishes.
 */
package com.ixvera.MicroSchool.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.List;

/**
 * 登录页面
 */
public class LoginActivity extends BasicsMVPActivity<LoginContract.LoginPresenter> implements LoginContract.View {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.view_login)
    View viewLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.view_register)
    View viewRegister;
    @BindView(R.id.llyt_login_content)
    LinearLayout llytLoginContent;
    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.edt_login_pwd)
    EditText edtLoginPwd;
    @BindView(R.id.iv_login_show)
    ImageView ivLoginShow;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_to_next)
    TextView tvToNext;
    @BindView(R.id.tv_login_user)
    TextView tvLoginUser;
    @BindView(R.id.tv_login_privacy)
    TextView tvLoginPrivacy;
    @BindView(R.id.llyt_register_content)
    LinearLayout llytRegisterContent;
    @BindView(R.id.edt_register_account)
    EditText edtRegisterAccount;
    @BindView(R.id.edt_register_pwd)
    EditText edtRegisterPwd;
    @BindView(R.id.iv_register_show)
    ImageView ivRegisterShow;
    @BindView(R.id.edt_register_again_pwd)
    EditText edtRegisterAgainPwd;
    @BindView(R.id.iv_register_again_show)
    ImageView ivRegisterAgainShow;
    @BindView(R.id.edt_register_verification)
    EditText edtRegisterVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.edt_invitation)
    EditText edtInvitation;
    @BindView(R.id.tv_to_login)
    TextView tvToLogin;
    @BindView(R.id.tv_register_user)
    TextView tvRegisterUser;
    @BindView(R.id.tv_register_privacy)
    TextView tvRegisterPrivacy;

    private String TAG = "LoginActivity";

    /**
     * Created in initView around tvGetVerification and started each time a code request succeeds.
     */
    private TimerUtil timerUtil;
    /**
     * Code received in getCodeSuccess; it stays 0 until a code arrives, so until then toNext
     * accepts only the typed text "0".
     */
    private int getCode ;
    /**
     * Empty until an agreement link is tapped; getAgreementSuccess passes empty content for any
     * value other than the two agreement types.
     */
    private String agreeType = "";


    @Override
    protected LoginContract.LoginPresenter initPresenter() {
        return new LoginPresenter(context);
    }

    @OnClick({R.id.iv_back, R.id.iv_login_show, R.id.iv_register_again_show, R.id.iv_register_show, R.id.llyt_login_title
            , R.id.llyt_register_title, R.id.tv_forget_pwd, R.id.tv_get_verification, R.id.tv_to_login, R.id.tv_to_next
            , R.id.tv_login_user, R.id.tv_login_privacy, R.id.tv_register_user, R.id.tv_register_privacy})
    public void onViewClicked(View view) {
        // Hides the keyboard before any branch runs, including the back button that finishes the
        // activity.
        SoftInputUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_login_show:  //登录密码是否显示
                setEditHintOrShow(edtLoginPwd,ivLoginShow);
                break;
            case R.id.iv_register_again_show: //注册确认密码是否显示
                setEditHintOrShow(edtRegisterAgainPwd,ivRegisterAgainShow);
                break;
            case R.id.iv_register_show: //注册密码是否显示
                setEditHintOrShow(edtRegisterPwd,ivRegisterShow);
                break;
            // The two title cases mirror each other: the chosen tab gets bold 20sp text and a
            // visible underline view, while the other tab gets plain 16sp text and its underline
            // is hidden.
            case R.id.llyt_login_title: //切换登录界面
                llytLoginContent.setVisibility(View.VISIBLE);
                llytRegisterContent.setVisibility(View.GONE);
                tvLogin.getPaint().setFakeBoldText(true);
                tvLogin.setTextSize(20);
                tvLogin.setText("登陆");
                viewLogin.setVisibility(View.VISIBLE);
                tvRegister.getPaint().setFakeBoldText(false);
                tvRegister.setTextSize(16);
                tvRegister.setText("注册");
                viewRegister.setVisibility(View.GONE);
                break;
            case R.id.llyt_register_title: //切换注册界面
                llytLoginContent.setVisibility(View.GONE);
                llytRegisterContent.setVisibility(View.VISIBLE);
                tvLogin.getPaint().setFakeBoldText(false);
                tvLogin.setTextSize(16);
                tvLogin.setText("登陆");
                viewLogin.setVisibility(View.GONE);
                tvRegister.getPaint().setFakeBoldText(true);
                tvRegister.setTextSize(20);
                tvRegister.setText("注册");
                viewRegister.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_forget_pwd: //忘记密码
                // Opens with request code 1000; onActivityResult acts only on 1003, so this
                // screen's result is not handled there.
                MyApplication.openActivityForResult(context, ForgetPswActivity.class, 1000);
                break;
            // The code request reads the registration account field, not the login field; it stops
            // at the first failed check with a toast.
            case R.id.tv_get_verification:  //获取验证码
                if (StringUtils.isEmpty(edtRegisterAccount.getText().toString())) {
                    ToastUtils.show(context, "请输入手机号");
                    return;
                }
                if (!PhoneAndPwdUtil.isRightPhone(edtRegisterAccount.getText().toString())) {
                    ToastUtils.show(this, "请输入正确的手机号");
                    return;
                }
                presenter.getVerificationCode(edtRegisterAccount.getText().toString(), "1");
                break;
            case R.id.tv_to_login:  //登录
                toLogin();
                break;
            case R.id.tv_to_next:  //下一步
                toNext();
                break;
            // The login and registration links share this branch; agreeType must be set before the
            // request so the success callback knows which text to show.
            case R.id.tv_login_user:   //用户协议
            case R.id.tv_register_user:
                agreeType = "user_agreement";
                presenter.getAgreement();
                break;
            case R.id.tv_login_privacy:  //隐私政策
            case R.id.tv_register_privacy:
                agreeType = "privacy_agreement";
                presenter.getAgreement();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // All three password fields start masked, so the first tap on a show icon reveals the
        // text.
        timerUtil = new TimerUtil(tvGetVerification, context);
        edtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtRegisterAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtRegisterPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);

        if (grantResult.length > 0 && grantResult[0] == getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", "com.ixvera.MicroSchool")) {
            ToastUtils.show(context, "申请了本地手机号权限");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler; the layout must already be in
        // place for the views to be found.
        ButterKnife.bind(this);
    }

    /**
     * 设置密码可见和不可见
     */
    private void setEditHintOrShow(EditText etEdit,ImageView imgView) {
        // Compares identity with the shared instance. Any other transformation, including the
        // masked one set in initView, counts as hidden, so each tap alternates between masked and
        // plain text and swaps the icon to match.
        if (etEdit.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()){
            etEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgView.setImageResource(R.mipmap.icon_psw_close);
        }else {
            etEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgView.setImageResource(R.mipmap.icon_login_show);
        }
        // Moves the cursor to the end of the current text after the display changes.
        etEdit.setSelection(etEdit.getText().toString().length());
    }


    /**
     * 登录
     */
    private void toLogin(){
        // The checks run in this order: empty phone, phone format, then password rule. The first
        // failure shows a toast and stops without calling the presenter.
        String phone = edtLoginAccount.getText().toString();
        String pwd = edtLoginPwd.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }
        if (!PhoneAndPwdUtil.isRightPhone(phone)) {
            ToastUtils.show(context, "请输入正确的手机号");
            return;
        }
        if (!PhoneAndPwdUtil.isLetterDigit(pwd)) {
            ToastUtils.show(context, "请输入数字和字母6~12位密码");
            return;
        }
        presenter.toLogin(phone,pwd);
    }

    /**
     * 下一步验证
     */
    private void toNext(){
        // The checks run in this order: phone, verification code, password rule, password match.
        // The invitation code is not checked and may be empty.
        String phone = edtRegisterAccount.getText().toString();
        String pwd = edtRegisterPwd.getText().toString();
        String agaPwd = edtRegisterAgainPwd.getText().toString();
        String code = edtRegisterVerification.getText().toString();
        String inviteNum = edtInvitation.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "请输入手机号");
            return;
        }
        if (!PhoneAndPwdUtil.isRightPhone(phone)) {
            ToastUtils.show(context, "请输入正确的手机号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(context, "请输入验证码");
            return;
        }
        // The stored int is compared as text; for example, a stored code of 4821 must be typed
        // exactly as "4821".
        if (!code.equals(String.valueOf(getCode))) {
            ToastUtils.show(context, "请输入验证码");
            return;
        }
        if (!PhoneAndPwdUtil.isLetterDigit(pwd)) {
            ToastUtils.show(context, "请输入数字和字母6~12位密码");
            return;
        }
        if (!pwd.equals(agaPwd)) {
            ToastUtils.show(context, "两次输入密码不一致");
            return;
        }
        // Passes the checked values on under request code 1003, the code that onActivityResult
        // watches for.
        Bundle bundle = new Bundle();
        bundle.putString("phone",phone);
        bundle.putString("pwd",pwd);
        bundle.putString("code",code);
        bundle.putString("invitation_code",inviteNum);
        MyApplication.openActivityForResult(context, BaseInfoActivity.class,bundle,1003);

    }

    /**
     * No action is taken here when registration succeeds.
     */
    @Override
    public void registerSuccess() {

    }

    @Override
    public void toLoginSuccess() {
        // Result 1002 tells the activity that opened this screen that login finished before it is
        // closed.
        setResult(1002);
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    @Override
    public void getCodeSuccess(CodeBean codeBean) {
        // Starts the countdown on the code button, then saves the code for toNext to compare.
        timerUtil.timers();
        LogUtils.e("code","code是啥 ");
        getCode = codeBean.getCode();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1003; any other pair, such as the 1000
        // request, is ignored.
        if (requestCode == 1003 && resultCode == 1003) {
            setResult(1002);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }
    }

    /**
     * 获取协议成功
     */
    @Override
    public void getAgreementSuccess(AgreementBean agreementBean) {
        // Stays empty if agreeType matches neither known value.
        String content ="";
        if ("user_agreement".equals(agreeType)) {
            content = agreementBean.getUser_agreement();
        }else if ("privacy_agreement".equals(agreeType)) {
            content = agreementBean.getPrivacy_agreement();
        }

        Bundle bundle = new Bundle();
        bundle.putString("agreeType",agreeType);
        bundle.putString("agreeContent",content);
        MyApplication.openActivity(context, UserAgreeActivity.class,bundle);
    }

    /**
     * Course categories are not used on this screen, so the callback does nothing.
     */
    @Override
    public void getCourseCateSuccess(List<CourseCategoryBean> list) {

    }
}

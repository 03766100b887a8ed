/*
 * Handles sign-in flows: verification codes, registration, code login, password reset, the
 * agreement text and course categories. register, toLogin and forgetPwd share one success path.
 * setBeanData copies the user id and name into MyApplication.mPreferenceProvider, then the whole
 * UserBean is saved as JSON under SP_USERINFO and its token under SP_TOKEN through SPUtils, and
 * only then is the view notified. Because the view callback comes last, a screen reacting to it
 * can read the stored session. Each request is bound to the lifecycle provider, and no error
 * callback is overridden, so failures use the observer's default handling.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.bean.CodeBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.LoginContract;
import com.ixvera.base.bean.UserBean;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.base.utils.SPUtils;

import java.util.List;

public class LoginPresenter extends BasicsMVPPresenter<LoginContract.View> implements LoginContract.LoginPresenter {


    private Api apiService;

    public LoginPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getVerificationCode(String phone, String type) {
        // The third argument is the fixed string "1" on every call; the CodeBean from the server
        // goes straight to the view.
        apiService.getVerificationCode(phone, type, "1")
                .flatMap(new RxBasicsFunc1<BasicsResponse<CodeBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<CodeBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<CodeBean> data) {
                        view.getCodeSuccess(data.getData());
                    }
                });
    }

    @Override
    public void register(String phone, String pwd, String email, String record, String code, String address, String gender, String country, String invitation, String certificate, String validations, String userName, String breed) {
        // All thirteen values go to the endpoint in the order received, so this order must match
        // the parameter order of Api.register.
        apiService.register(phone, pwd, email, record, code, address, gender, country, invitation, certificate, validations, userName, breed)
                .flatMap(new RxBasicsFunc1<BasicsResponse<UserBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UserBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<UserBean> data) {
                        // The bean and its userinfo must be non-null; otherwise setBeanData or the
                        // token read throws NullPointerException before anything is stored.
                        UserBean userBean = data.getData();
                        setBeanData(userBean);
                        String token = userBean.getUserinfo().getUser_token();
                        // The full bean is stored as JSON and the token separately, both before
                        // registerSuccess, so the view can rely on a stored session.
                        SPUtils.getInstance().put(context, "SP_USERINFO", GsonUtils.getInstance().toJson(userBean));
                        SPUtils.getInstance().put(context, "SP_TOKEN", token);
                        view.registerSuccess();
                    }
                });
    }

    @Override
    public void toLogin(String phone, String code) {
        // The phone and code are the only credentials sent; success stores the session exactly as
        // register does.
        apiService.toLogin(phone, code)
                .flatMap(new RxBasicsFunc1<BasicsResponse<UserBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UserBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<UserBean> data) {
                        UserBean userBean = data.getData();
                        setBeanData(userBean);
                        String token = userBean.getUserinfo().getUser_token();
                        SPUtils.getInstance().put(context, "SP_USERINFO", GsonUtils.getInstance().toJson(userBean));
                        SPUtils.getInstance().put(context, "SP_TOKEN", token);
                        view.toLoginSuccess();
                    }
                });
    }


    /**
     * Concatenating with "" turns each value into a String; a null user name is stored as the text
     * "null".
     */
    private void setBeanData(UserBean userBean) {
        MyApplication.mPreferenceProvider.setUId(userBean.getUserinfo().getId() + "");
        MyApplication.mPreferenceProvider.setUserName(userBean.getUserinfo().getUser_name() + "");
    }

    @Override
    public void getAgreement() {
        apiService.getAgreement()
                .flatMap(new RxBasicsFunc1<BasicsResponse<AgreementBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<AgreementBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<AgreementBean> data) {
                        AgreementBean agreementData = data.getData();
                        view.getAgreementSuccess(agreementData);
                    }
                });
    }

    @Override
    public void forgetPwd(String phone, String code, String password) {
        // A successful reset returns a UserBean and signs the user in, so the view is told through
        // toLoginSuccess rather than a separate reset callback.
        apiService.forgetPwd(phone, code, password)
                .flatMap(new RxBasicsFunc1<BasicsResponse<UserBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UserBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<UserBean> data) {
                        UserBean userBean = data.getData();
                        setBeanData(userBean);
                        String token = userBean.getUserinfo().getUser_token();
                        SPUtils.getInstance().put(context, "SP_USERINFO", GsonUtils.getInstance().toJson(userBean));
                        SPUtils.getInstance().put(context, "SP_TOKEN", token);
                        view.toLoginSuccess();
                    }
                });
    }

    @Override
    public void getCourseCate(String pId, String level) {
        // The third argument is always null here, while pId and level pass through unchanged.
        apiService.getCourseCate(pId, level, null)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<CourseCategoryBean>>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> data) {
                        List<CourseCategoryBean> cateBean = data.getData();
                        view.getCourseCateSuccess(cateBean);
                    }
                });
    }
}

/*
 * Drives a course sign-up screen: it loads sign-up details, confirms payment and follows users.
 * courseId, set through setCourseId, is shared state read by getData and by the sign-up step in
 * surePay, so it must be set before either runs. surePay confirms the payment and then signs up
 * for the course, while surePayNew only confirms the payment. Both report toSignUpSuccess.
 */
package com.ixvera.MicroSchool.presenter;

import android.util.Log;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.SignDetailsBean;
import com.ixvera.MicroSchool.bean.SignUpBean;
import com.ixvera.MicroSchool.contract.SignUpContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.google.gson.Gson;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class SignUpPresenter extends StatusPresenter<SignUpContract.View> implements SignUpContract.Presenter {
    private Api apiService;
    /**
     * Stays empty until setCourseId is called; requests made before then send an empty course id.
     */
    private String courseId="";

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public SignUpPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void toSignUp(String code) {

    }

    @Override
    public void getSignUpDetails(String code) {

    }

    @Override
    public void surePay(String orderNo) {
        // The sign-up request starts only after the payment response has passed RxBasicsFunc1. A
        // failure in the payment step means the sign-up request is never made.
        apiService.surePay(orderNo).flatMap(new RxBasicsFunc1()).flatMap(new Function<BasicsResponse<Object>, ObservableSource<BasicsResponse<SignUpBean>>>() {
            @Override
            public ObservableSource<BasicsResponse<SignUpBean>> apply(BasicsResponse<Object> objectBasicsResponse) throws Exception {
                return apiService.signUp(courseId).flatMap(new RxBasicsFunc1());
            }
        }).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse<SignUpBean>>(context,true) {
            @Override
            protected void success(BasicsResponse<SignUpBean> data) {
                view.toSignUpSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void surePayNew(String orderNo) {
        // Confirms the payment only, with no sign-up request, yet reports the same toSignUpSuccess
        // as surePay.
        apiService.surePay(orderNo).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
            @Override
            protected void success(BasicsResponse data) {
                view.toSignUpSuccess();
            }
        });
    }

    @Override
    public void onFollow(String userId) {
        apiService.onFollow(userId).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
            @Override
            protected void success(BasicsResponse data) {
                view.onFollowSuccess();
            }
        });
    }

    @Override
    public void getData() {
        // Loads the details for the stored courseId.
        apiService.getSignUpDetails(courseId).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse<SignDetailsBean>>(context, true) {
            @Override
            protected void success(BasicsResponse<SignDetailsBean> data) {
                // Logs the details as JSON using Gson before updating the view.
                Log.e("zhefu_response", new Gson().toJson(data.getData()));
                // Switches the status view to its content state before the details are bound.
                view.showViewContent();
                view.getSignUpDetailsSuccess(data.getData());
            }

            @Override
            protected void error(int code, String msg) {
                // The error code is passed on to the view unchanged.
                view.getSignDetailsFail(code);
            }
        });
    }
}

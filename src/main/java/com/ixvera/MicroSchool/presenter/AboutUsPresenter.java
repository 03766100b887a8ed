/*
 * Loads the agreement data for an about-us screen and hands it to the view. The constructor builds
 * the Api client from the activity. getData sends one request and passes the reply through
 * RxBasicsFunc1. The stream is then bound to the presenter's lifecycle provider and delivered
 * through RxSchedulersHelper.toMain, and the observer switches the view to its content or error
 * state.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.contract.AboutUsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class AboutUsPresenter extends StatusPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {

    private final Api api;

    public AboutUsPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        api.getAgreement()
                .flatMap(new RxBasicsFunc1<AgreementBean>())
                .compose(getLifecycleProvider().<BasicsResponse<AgreementBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AgreementBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<AgreementBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<AgreementBean> data) {
                        // The content state is set before the AgreementBean is passed on, so the
                        // view leaves its loading or error state first.
                        view.showViewContent();
                        view.getAboutUsSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // The observer's default error handling runs first, then the view is moved
                        // to its error state.
                        super.error(code, msg);
                        view.showViewError();
                    }
                });
    }

    /**
     * Sends no request; the agreement is loaded only through getData.
     */
    @Override
    public void getAboutUs() {

    }
}

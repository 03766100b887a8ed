/*
 * Loads the agreement text for a status screen: getData requests it through the Api made in the
 * constructor, binds the stream to the activity lifecycle and passes the AgreementBean to the
 * view. On success the view switches to its content state before it receives the data, and on
 * error it switches to its error state.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.contract.LawContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class LawPresenter extends StatusPresenter<LawContract.View> implements LawContract.Presenter {
    /**
     * Final Retrofit proxy, assigned once in the constructor.
     */
    private final Api api;
    public LawPresenter(BasicsActivity context) {
        super(context);
        api= RetrofitFactory.getInstance(context).create(Api.class);
    }

    /**
     * The status-screen load is where the agreement is actually requested, so reloading the screen
     * means calling getData again.
     */
    @Override
    public void getData() {
        api.getAgreement()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<AgreementBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AgreementBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AgreementBean>>() {
                    @Override
                    protected void success(BasicsResponse<AgreementBean> data) {
                        view.showViewContent();
                        view.getAgreementSuccess(data.getData());
                    }

                    // super.error runs first, keeping the base observer's error handling, and then
                    // the view is switched to its error state.
                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getAgreement() {

    }
}

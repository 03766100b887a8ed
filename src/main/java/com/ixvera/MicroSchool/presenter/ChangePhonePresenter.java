/*
 * Changes the account's phone number and requests verification codes through ChangePhoneApi.
 * Results go to the view object passed to the constructor and kept in changeView, not to the base
 * class's view field, so that object must be supplied. Each request is checked, bound to the
 * lifecycle and scheduled before the dialog observer reports back.
 */
package com.ixvera.MicroSchool.presenter;

import android.util.Log;

import com.ixvera.MicroSchool.api.ChangePhoneApi;
import com.ixvera.MicroSchool.contract.ChangePhoneContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class ChangePhonePresenter extends BasicsMVPPresenter<ChangePhoneContract.View> implements ChangePhoneContract.ChangePhonePresenter {

    /**
     * Callback target for both requests; set once in the constructor.
     */
    private ChangePhoneContract.View changeView;
    private ChangePhoneApi apiService;

    public ChangePhonePresenter(BasicsActivity context, ChangePhoneContract.View changeView) {
        super(context);
        this.changeView = changeView;
        apiService = RetrofitFactory.getInstance(context).create(ChangePhoneApi.class);
    }


    @Override
    public void changePhone(String mobile, String code, String password, String ticket) {
        // Mobile, code, password and ticket are forwarded in this order; only success is handled
        // here.
        apiService.changePhone(mobile, code, password, ticket)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                            changeView.changePhoneSuccess();
                    }
                });
    }

    @Override
    public void getVerificationCode(String mobile, String flagCode, String type) {
        // The mobile number and type come from the caller, with two fixed strings sent between
        // them.
        apiService.getVerificationCode(mobile, "4", "1", type)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        // Logs the whole response before telling the view a code was sent.
                        Log.e("szy-success", "value=" + data);
                        changeView.getCodeSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the observer's normal error handling still
                        // happens; the added line only logs the throwable.
                        super.onError(e);
                        Log.e("szy-success", "value=" + e);

                    }
                });
    }
}

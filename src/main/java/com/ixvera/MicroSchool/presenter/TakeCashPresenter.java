/*
 * Requests withdrawal information and submits withdrawal applications for a TakeCashContract.View.
 * Both calls build an Rx chain on the Api: the raw response is flatMapped through RxBasicsFunc1,
 * bound to the lifecycle provider so the subscription ends with the screen, passed through
 * RxSchedulersHelper.toMain(), and then handed to an observer that updates the view. getData
 * drives the page state, switching it to content or error. applyTakeCash leaves the page state
 * alone on failure and only reports the message.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.TakeCashBean;
import com.ixvera.MicroSchool.contract.TakeCashContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 提现申请
 */
public class TakeCashPresenter extends StatusPresenter<TakeCashContract.View> implements TakeCashContract.Presenter {


    /**
     * Retrofit proxy created once in the constructor and reused by both requests.
     */
    private final Api api;

    public TakeCashPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        api.takeCash()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TakeCashBean>>() {

                    @Override
                    protected void success(BasicsResponse<TakeCashBean> t) {
                        view.showViewContent();
                        // Content is shown before the data is delivered, so the view's handler
                        // runs with the content layout already visible.
                        view.takeCashSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // A failed load switches the whole page to its error state instead of
                        // showing a message.
                        view.showViewError();
                    }
                });
    }

    @Override
    public void applyTakeCash(int price, String payMethod) {
        api.applyTakeCash(price,payMethod)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.showViewContent();
                        view.applyTakeCashSuccess();
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Failure leaves the page state unchanged and only shows the server
                        // message as a toast.
                        view.showToast(msg);
                    }
                });
    }
}

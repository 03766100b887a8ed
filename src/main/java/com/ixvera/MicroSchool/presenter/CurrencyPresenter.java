/*
 * Loads currency data and follows users for MyCurrencyContract.View. getData sends the stored type
 * with the other four filters empty, while getCurrency forwards all five filters from the caller
 * and does not change the stored type. Both loads use RxBasicsObserver and show the content view
 * before delivering data; follow uses RxDialogObserver built with the context and true. All three
 * requests run the RxBasicsFunc1, lifecycle and RxSchedulersHelper.toMain chain.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.contract.MyCurrencyContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class CurrencyPresenter extends StatusPresenter<MyCurrencyContract.View> implements MyCurrencyContract.Presenter {
    private Api mineApi;
    /**
     * Type filter for getData; it is empty until setType runs, and is then sent as "".
     */
    private String type = "";

    public CurrencyPresenter(BasicsActivity activity) {
        super(activity);
        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getData() {
        // status, level, keyword and create_time are all sent as empty strings here.
        mineApi.getCurrency(type, "", "", "", "")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CurrencyBean>>() {
                    @Override
                    protected void success(BasicsResponse<CurrencyBean> o) {
                        view.showViewContent();
                        view.getCurrencySuccess(o.getData());
                    }

                });
    }

    @Override
    public void getCurrency(String type, String status, String level, String keyword, String create_time) {
        mineApi.getCurrency(type, status, level, keyword, create_time)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CurrencyBean>>() {
                    @Override
                    protected void success(BasicsResponse<CurrencyBean> o) {
                        view.showViewContent();
                        view.getCurrencySuccess(o.getData());
                    }

                });
    }

    @Override
    public void onFollow(String userId) {
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    // Only success is overridden; onFollowSuccess carries no data from the
                    // response.
                    @Override
                    protected void success(BasicsResponse o) {
                        view.onFollowSuccess();
                    }
                });
    }


}

/*
 * Loads the profile data for the mine view. The constructor builds an Api client from the
 * activity's RetrofitFactory instance. getPersonInfo then sends one home page request, passes the
 * reply through RxBasicsFunc1, binds the subscription to the activity lifecycle, applies toMain,
 * and hands either the unwrapped data or a failure to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.MicroSchool.contract.MineContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class MinePresenter extends BasicsMVPPresenter<MineContract.View> implements MineContract.MinePresenter {
    private Api mineApi;

    public MinePresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getPersonInfo() {
        // The home page endpoint is called with an empty string argument, and data.getData()
        // reaches the view as it is.
        mineApi.getHomePage("")
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<HomePageBean>>() {
                    @Override
                    protected void success(BasicsResponse<HomePageBean> data) {
                        view.getPersonInfoSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Runs the base observer's error handling first, then tells the view the
                        // load failed and shows msg as a toast.
                        super.error(code, msg);
                        view.getPersonInfoFail();
                        view.showToast(msg);
                    }
                });
    }
}

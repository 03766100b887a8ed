/*
 * Fetches contact information through the Api and hands either the returned data or a failure
 * signal to ContactUsContract.View. The chain flat-maps through RxBasicsFunc1, binds to the
 * lifecycle, applies RxSchedulersHelper.toMain and subscribes with a RxDialogObserver built with
 * the context and true.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.ContactUsBean;
import com.ixvera.MicroSchool.contract.ContactUsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class ContactUsPresenter extends BasicsMVPPresenter<ContactUsContract.View> implements ContactUsContract.Presenter {
    Api mineApi;

    public ContactUsPresenter(BasicsActivity activity) {
        super(activity);
        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    /**
     * 联系我们
     */
    @Override
    public void getContactUs() {
        mineApi.onContactUs()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<ContactUsBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<ContactUsBean> o) {
                        view.getContactUsSuccess(o.getData());
                    }
                    @Override
                    protected void error(int code, String msg) {
                        view.getContactUsFail();
                    }
                });
    }


}

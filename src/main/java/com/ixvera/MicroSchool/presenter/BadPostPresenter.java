/*
 * Submits the four values passed to sendBadPost to the server and tells the view once the request
 * succeeds. The constructor builds the Api service once from the activity. Each call then runs a
 * single request through the response check, the lifecycle binding and the scheduler helper before
 * the dialog observer reports back.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.BadPostContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class BadPostPresenter extends BasicsMVPPresenter<BadPostContract.View> implements BadPostContract.Presenter {
    private Api apiService;

    public BadPostPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendBadPost(String id, String content, String image, String type) {
        // The four arguments go to the service in the same order. Only success is overridden here,
        // so failures are left to RxDialogObserver's own handling.
        apiService.sendBadPost(id, content, image, type)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.sendBadPostSuccess();
                    }
                });
    }
}

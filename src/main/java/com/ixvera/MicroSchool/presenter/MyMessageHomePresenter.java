/*
 * Loads the message home list and marks messages as read for the message screen. getData requests
 * index "0" with page size "20" and switches the view to its error state on failure.
 * getMessageHomeList sends page size "20" with the caller's pageIndex and has no error override.
 * Both list calls show the content and pass the unwrapped bean to the same view method.
 * onMessageRead goes through RxDialogObserver and reports only success.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.MicroSchool.contract.MyMessageHomeContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class MyMessageHomePresenter extends StatusPresenter<MyMessageHomeContract.View> implements MyMessageHomeContract.Presenter {
    Api mineApi;
    public MyMessageHomePresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // First page: page size "20", index "0".
        mineApi.getMyMessagesHome( "20", "0")
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyMessageHomeBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyMessageHomeBean> data) {
                        view.showViewContent();
                        view.getMessageHomeListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getMessageHomeList(String pageSize, String pageIndex) {
        // Unlike getData, this call has no error override, so a failure does not switch the view
        // to its error state here and goes to RxBasicsObserver's default handling.
        mineApi.getMyMessagesHome( "20", pageIndex)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyMessageHomeBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyMessageHomeBean> data) {
                        view.showViewContent();
                        view.getMessageHomeListSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onMessageRead(String messageId) {
        // Marks one message as read; the view hears only about success, and failures are left to
        // RxDialogObserver.
        mineApi.onMessageRead(messageId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onMessageReadSuccess();
                    }
                });
    }
}

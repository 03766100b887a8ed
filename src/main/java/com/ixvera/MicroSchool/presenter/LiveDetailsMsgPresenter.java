/*
 * Handles a teacher's sign action and following for a live-details message screen, each through
 * one Api call whose result goes to a view callback. teacherSign reports failure to the view along
 * with the server message, while onFollow leaves failures to the observer's default error
 * handling.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.LiveDetailsMsgContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class LiveDetailsMsgPresenter extends BasicsMVPPresenter<LiveDetailsMsgContract.View> implements LiveDetailsMsgContract.Presenter {


    /**
     * Package-private, unlike the private apiService field of the sibling presenters; created once
     * in the constructor.
     */
    Api mineApi;

    public LiveDetailsMsgPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void teacherSign(String id) {
        mineApi.teacherSign(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.teacherSignSuccess();
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Replaces the default error handling entirely, so the view receives the
                        // message through teacherSignFail and decides how to show it.
                        view.teacherSignFail(msg);
                    }
                });
    }

    @Override
    public void onFollow(String id) {
        mineApi.onFollow(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }
}

/*
 * Backs the "invitations to us" screen. Each of the four methods sends one request through the Api
 * made in the constructor, passes the reply through RxBasicsFunc1 and binds the stream to the
 * activity lifecycle. getData and getInvitationUsList load the same list in pages of "20", showing
 * the content before delivering the bean to the view. onFollow uses an RxDialogObserver built from
 * the context, and onMessageRead sends its request without telling the view anything.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.InvitationUsListBean;
import com.ixvera.MicroSchool.contract.InvitationUsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class InvitationUsPresenter extends StatusPresenter<InvitationUsContract.View> implements InvitationUsContract.Presenter {
    /**
     * Retrofit proxy for Api, created once in the constructor and reused by all four requests.
     */
    private Api mineApi;

    public InvitationUsPresenter(BasicsActivity activity) {
        super(activity);
        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);

    }

    /**
     * Initial load with the page always "0", so a refresh after paging returns to the first page.
     */
    @Override
    public void getData() {
        mineApi.getInvitaUsList("20", "0")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<InvitationUsListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<InvitationUsListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<InvitationUsListBean>>() {
                    @Override
                    protected void success(BasicsResponse<InvitationUsListBean> data) {
                        // Content is revealed before the list is passed on, on every success
                        // including an empty list.
                        view.showViewContent();
                        view.getInvationUsListSuccess(data.getData());
                    }
                });

    }

    /**
     * Later pages use the same endpoint and page size as getData; only the page string changes.
     */
    @Override
    public void getInvitationUsList(String pageSize, String page) {
        mineApi.getInvitaUsList("20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<InvitationUsListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<InvitationUsListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<InvitationUsListBean>>() {
                    @Override
                    protected void success(BasicsResponse<InvitationUsListBean> data) {
                        view.showViewContent();
                        view.getInvationUsListSuccess(data.getData());
                    }
                });


    }

    /**
     * Follows userId and reports success through onFollowSuccess; the lifecycle binding drops the
     * reply if the screen has closed.
     */
    @Override
    public void onFollow(String userId) {
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });

    }

    /**
     * The reply is discarded: the empty success handler means the view never learns whether the
     * read mark was stored.
     */
    @Override
    public void onMessageRead(String members) {
        mineApi.onMessageRead(members)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>() {
                    @Override
                    protected void success(BasicsResponse data) {
                    }
                });
    }
}

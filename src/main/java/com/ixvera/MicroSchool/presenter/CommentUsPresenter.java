/*
 * Loads a list through the shared Api, follows a user and marks a message read, reporting results
 * to a CommentUsContract.View. Each request builds one Rx chain: the Api observable is flat-mapped
 * through RxBasicsFunc1, bound to the screen lifecycle, switched with RxSchedulersHelper.toMain,
 * then subscribed by an observer whose success callback drives the view. List loads use
 * RxBasicsObserver, while follow uses RxDialogObserver built with the context and true.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CommentUsListBean;
import com.ixvera.MicroSchool.contract.CommentUsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class CommentUsPresenter extends StatusPresenter<CommentUsContract.View> implements CommentUsContract.Presenter {
    private Api mineApi;

    public CommentUsPresenter(BasicsActivity activity) {
        super(activity);
        // The Api proxy is created once per presenter from the activity-scoped RetrofitFactory
        // instance and reused by every request below.
        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    @Override
    public void getData() {
        // First-load request with the fixed arguments "20" and "0"; on success showViewContent
        // runs before the list is handed over, so the content view is shown whatever the list
        // holds.
        mineApi.getCommentUsList("20", "0")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CommentUsListBean>>() {
                    @Override
                    protected void success(BasicsResponse<CommentUsListBean> o) {
                        view.showViewContent();
                        view.getCommentUsListSuccess(o.getData());
                    }

                });
    }

    @Override
    public void getCommentUsList(String type, String page) {
        // Same chain as getData except the caller's page replaces "0"; the first argument stays
        // the fixed "20".
        mineApi.getCommentUsList("20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CommentUsListBean>>() {
                    @Override
                    protected void success(BasicsResponse<CommentUsListBean> o) {
                        view.showViewContent();
                        view.getCommentUsListSuccess(o.getData());
                    }

                });
    }

    /**
     * 关注
     */
    @Override
    public void onFollow(String userId) {
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse o) {
                        view.onFollowSuccess();
                    }
                });
    }


    /**
     * 确认消息已读
     */
    @Override
    public void onMessageRead(String data) {
        mineApi.onMessageRead(data)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>() {
                    @Override
                    protected void success(BasicsResponse o) {
                    }
                });
    }
}

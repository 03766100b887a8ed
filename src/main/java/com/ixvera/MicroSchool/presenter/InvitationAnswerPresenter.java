/*
 * Backs the invitation-answer screen. Each of the six methods sends one request through the Api
 * made in the constructor, passes the reply through RxBasicsFunc1, binds the stream to the
 * activity lifecycle, and reports success to the view. getData and getInvitationAnswerList load
 * the same list with a page size of "20", and both reveal the content before they hand the list
 * over. onFollow, agreeCourse and cannelCourse subscribe with an RxDialogObserver built from the
 * context, while onMessageRead sends its request and discards the reply.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.InvitationAnswerListBean;
import com.ixvera.MicroSchool.contract.InvitationAnswerContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class InvitationAnswerPresenter extends StatusPresenter<InvitationAnswerContract.View> implements InvitationAnswerContract.Presenter {
    /**
     * Retrofit service proxy created once in the constructor and shared by every request in this
     * presenter.
     */
    private Api mineApi;

    public InvitationAnswerPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);

    }

    /**
     * Entry load for the status screen. The page is always "0", so calling it again restarts from
     * the first page no matter how far the user has paged.
     */
    @Override
    public void getData() {
        // The lifecycle binding ends the subscription with the activity, so a reply that arrives
        // after the screen is gone never reaches the view.
        mineApi.getInvitaAnswerList("20", "0")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<InvitationAnswerListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<InvitationAnswerListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<InvitationAnswerListBean>>() {
                    @Override
                    protected void success(BasicsResponse<InvitationAnswerListBean> data) {
                        // showViewContent runs before the list is delivered, on every successful
                        // reply, including one whose list is empty.
                        view.showViewContent();
                        view.getInvationAnswerListSuccess(data.getData());
                    }
                });

    }

    /**
     * Paging counterpart of getData: the page string goes to the server unchanged, with the same
     * page size and the same view callbacks.
     */
    @Override
    public void getInvitationAnswerList(String pageSize, String page) {
        mineApi.getInvitaAnswerList("20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<InvitationAnswerListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<InvitationAnswerListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<InvitationAnswerListBean>>() {
                    @Override
                    protected void success(BasicsResponse<InvitationAnswerListBean> data) {
                        view.showViewContent();
                        view.getInvationAnswerListSuccess(data.getData());
                    }
                });

    }

    /**
     * Fire-and-forget: the success handler is empty, so the view is never told the outcome of
     * marking these members' messages as read.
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

    /**
     * Follows userId; the view hears only of success, through onFollowSuccess.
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
     * members and recommended are forwarded as given, and agreeCourseSuccess fires only once the
     * reply has passed through RxBasicsFunc1.
     */
    @Override
    public void agreeCourse(String members, String recommended) {
        mineApi.agreeCourse(members, recommended)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.agreeCourseSuccess();
                    }
                });

    }

    /**
     * Same shape as agreeCourse but takes only members, and the view is notified through
     * cannelCourseSuccess.
     */
    @Override
    public void cannelCourse(String members) {
        mineApi.cannelCourse(members)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.cannelCourseSuccess();
                    }
                });
    }
}

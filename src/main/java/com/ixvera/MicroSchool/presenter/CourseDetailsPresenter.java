/*
 * Drives a course detail screen: loading the course, collecting it, listing friends, fetching an
 * audition, sharing to a friend and signing up, each reported to CourseDetailsContract.View. The
 * detail load reads the id field, so setId must run before getData; the other requests take their
 * ids as arguments. Every request uses the same chain of RxBasicsFunc1 flat-map, lifecycle binding
 * and RxSchedulersHelper.toMain. Only getData uses RxBasicsObserver and calls showViewContent; the
 * user actions use RxDialogObserver built with the context and true.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AuditionBean;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.SignUpBean;
import com.ixvera.MicroSchool.contract.CourseDetailsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class CourseDetailsPresenter extends StatusPresenter<CourseDetailsContract.View> implements CourseDetailsContract.CourseDetailsPresenter {
    Api mineApi;

    /**
     * Course id for getData; it starts as the empty string, so a getData before setId sends "" to
     * getCourseDetails.
     */
    private String id = "";

    public CourseDetailsPresenter(BasicsActivity activity) {
        super(activity);
        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void getData() {
        // On success showViewContent is called before the data is handed over, so the content view
        // appears first.
        mineApi.getCourseDetails(id)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CourseDetailsBean>>() {
                    @Override
                    protected void success(BasicsResponse<CourseDetailsBean> o) {
                        view.showViewContent();
                        view.getCourseDetailsSuccess(o.getData());
                    }

                });
    }

    /**
     * 课程收藏
     */
    @Override
    public void onCollect(String id, String type) {
        // The id parameter shadows the id field, so collecting uses whatever id the caller passes
        // and the field stays unchanged; type is forwarded as given.
        mineApi.onCollect(id, type)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse o) {
                        view.onCollectSuccess();
                    }
                });
    }

    /**
     * 获取我的好友列表
     */
    @Override
    public void getMyFriedLists(String id, int page) {
        // The second argument is always the empty string; page stays an int here while the other
        // arguments are strings.
        mineApi.getMyFriendList(id, "", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<MyFriendBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<MyFriendBean> o) {
                        view.getMyFriendListsSuccess(o.getData());
                    }

                    // Friend list errors surface only as a toast of the server message; no failure
                    // callback reaches the view.
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }

    /**
     * 获取试听
     */
    @Override
    public void audition(String id) {
        mineApi.audition(id)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<AuditionBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<AuditionBean> o) {
                        view.auditionSuccess(o.getData());
                    }

                    // Same error handling as the friend list: a toast of msg and no separate
                    // failure callback.
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }

    /**
     * 分享
     */
    @Override
    public void shareFriend(String id, String friendId, String message) {
        mineApi.shareFriends(id, friendId, message)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    // success ignores the response body; the view only learns that sharing
                    // succeeded.
                    @Override
                    protected void success(BasicsResponse o) {
                        view.shareFriendSuccess();
                    }
                });
    }

    /**
     * 报名
     */
    @Override
    public void getSignUp(String id) {
        mineApi.signUp(id)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<SignUpBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<SignUpBean> o) {
                        view.getSignUpDetailsSuccess(o.getData());
                    }

                    // Sign-up failure both toasts msg and passes the same msg to
                    // getSignDetailsFail, so the view receives the message once as a toast and
                    // once as an argument.
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                        view.getSignDetailsFail(msg);
                    }
                });

    }
}

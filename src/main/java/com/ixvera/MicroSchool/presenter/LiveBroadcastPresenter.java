/*
 * Drives the live-broadcast setup screen with three independent requests through the Api made in
 * the constructor: opening a live session, loading course categories and fetching a video
 * signature. Each stream passes through RxBasicsFunc1, is bound to the activity lifecycle,
 * subscribes with an RxDialogObserver built from the context, and hands its decoded bean to a
 * matching success callback on the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.OpenLiveCreateBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.contract.LiveBroadcastContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.io.File;
import java.util.List;

public class LiveBroadcastPresenter extends BasicsMVPPresenter<LiveBroadcastContract.View> implements LiveBroadcastContract.Presenter{
    /**
     * Retrofit proxy shared by all three requests.
     */
    private Api apiService;

    public LiveBroadcastPresenter(BasicsActivity context) {
        super(context);
        apiService= RetrofitFactory.getInstance(context).create(Api.class);
    }


    /**
     * title, cover and id are forwarded in that order, and the created-session bean goes to
     * openLiveSuccess.
     */
    @Override
    public void openLive(String title, String cover,String id) {
        apiService.openLive(title,cover,id)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<OpenLiveCreateBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<OpenLiveCreateBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<OpenLiveCreateBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<OpenLiveCreateBean> data) {

                        view.openLiveSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getCourse(String status, String categoryId) {
        // Same category request as the course-launch presenters, with the third argument always
        // null.
        apiService.getCourseCate(status,categoryId,null)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<List<CourseCategoryBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<CourseCategoryBean>>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> data) {

                        view.getCourseSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getVidoSign(List<File> files) {
        // The signature request takes no arguments; the returned SignBean goes straight to
        // getVideoSignSuccess.
        apiService.getVideoSign()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<SignBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<SignBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<SignBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<SignBean> data) {

                        view.getVideoSignSuccess(data.getData());
                    }
                });
    }
}

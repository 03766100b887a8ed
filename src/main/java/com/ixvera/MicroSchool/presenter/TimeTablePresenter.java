/*
 * Loads live timetable details and enters a live course for a TimeTableContract.View. Both
 * requests pass through RxBasicsFunc1, lifecycle binding and RxSchedulersHelper.toMain(). They are
 * observed by RxDialogObserver, which forwards the result to the view on success. On failure each
 * one first runs RxDialogObserver's own error handling through super.error and then shows the
 * message as a toast. As a BasicsMVPPresenter subclass, it changes no page state.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.IntoLiveCourseBean;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.MicroSchool.contract.TimeTableContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 直播课表
 */
public class TimeTablePresenter extends BasicsMVPPresenter<TimeTableContract.View> implements TimeTableContract.Presenter {


    /**
     * Retrofit proxy created once in the constructor and used by both requests.
     */
    private Api apiService;

    public TimeTablePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getTimeTableContract(String scheduleId,String message) {
        // scheduleId and message are forwarded unchanged, and the detail bean goes to
        // getTimeTableSuccess.
        apiService.getTimeTableDetails(scheduleId,message)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<TimeTableBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<TimeTableBean> t) {
                        view.getTimeTableSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // The base handling runs before the toast, so RxDialogObserver's own error
                        // behaviour still takes place.
                        super.error(code, msg);
                        view.showToast(msg);
                    }
                });
    }

    /**
     * 进入直播课
     */
    @Override
    public void intoLiveCourse(String courseId) {
        // Only the course id is sent.
        apiService.intoLiveCourse(courseId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<IntoLiveCourseBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<IntoLiveCourseBean> t) {
                        // The returned IntoLiveCourseBean is passed unchanged to
                        // intoLiveCourseSuccess.
                        view.intoLiveCourseSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        // The same message reaches the user after the base handler, as in
                        // getTimeTableContract.
                        view.showToast(msg);
                    }
                });
    }
}

/*
 * Submits a new class course or edits an existing one, passing the form strings unchanged to the
 * Api and handing the returned string to CreatClassCourseContract.View. Both requests share one
 * chain: RxBasicsFunc1 flat-map, lifecycle binding, RxSchedulersHelper.toMain and a
 * RxDialogObserver built with the context and true. Neither overrides error, so failures take the
 * observer's default path.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.CreatClassCourseContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class CreatClassCoursePresenter extends BasicsMVPPresenter<CreatClassCourseContract.View> implements CreatClassCourseContract.Presenter {

    private Api apiService;

    public CreatClassCoursePresenter(BasicsActivity activity) {
        super(activity);

        apiService = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    @Override
    public void sendClassCourse(String date, String time, String quiz, String relaceCourseId, String begin,
                                String end, String ext1, String ext2, String courses, String teachers,
                                String all_days, String last_classes) {
        // Arguments go through in the order they arrive; since every value is a String, swapping
        // two still compiles, so this list must stay in step with the Api method's parameter
        // order.
        apiService.creatClassCourse(date, time, quiz, relaceCourseId, begin, end, ext1, ext2,
                courses, teachers, all_days, last_classes)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<String>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<String> o) {
                        view.sendClassCourseSuccess(o.getData());
                    }
                });
    }

    /**
     * 编辑
     */
    @Override
    public void editClassCourse(String id, String date, String time, String quiz, String relaceCourseId, String begin,
                                String end, String ext1, String ext2, String courses, String teachers,
                                String all_days, String last_classes, String course_begin_time) {
        // Edit calls Api.editLiveCourse with id first and course_begin_time last, fourteen strings
        // in all. Only position ties each value to its parameter, so changes here must match that
        // Api signature.
        apiService.editLiveCourse(id,date, time, quiz, relaceCourseId, begin, end, ext1, ext2,
                courses, teachers, all_days, last_classes, course_begin_time)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<String>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<String> o) {
                        // The response's data string is passed straight to editClassCourseSuccess.
                        view.editClassCourseSuccess(o.getData());
                    }
                });
    }

}

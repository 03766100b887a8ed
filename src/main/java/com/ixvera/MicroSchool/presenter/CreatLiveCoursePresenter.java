/*
 * Creates or edits a live course by forwarding form strings to the Api and passing the returned
 * string to CreatLiveCourseContract.View. Each of the two requests runs the RxBasicsFunc1
 * flat-map, lifecycle binding and RxSchedulersHelper.toMain, then subscribes with a
 * RxDialogObserver built with the context and true. Only success is overridden in either request.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.CreatLiveCourseContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class CreatLiveCoursePresenter extends BasicsMVPPresenter<CreatLiveCourseContract.View> implements CreatLiveCourseContract.Presenter {

    private Api apiService;

    public CreatLiveCoursePresenter(BasicsActivity activity) {
        super(activity);

        apiService = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    @Override
    public void sendLiveCourse(String start_time, String end_time, String share_price, String my_price, String look_price,
                               String class_begin_time, String class_every_start_time, String video_time, String descript, String important_note, String videos) {
        // Eleven strings go to creatLiveCourse in arrival order; because all are Strings, a
        // reordered argument compiles silently, so keep this list aligned with the Api method.
        apiService.creatLiveCourse(start_time, end_time, share_price, my_price, look_price,
                class_begin_time, class_every_start_time, video_time, descript, important_note, videos)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<String>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<String> o) {
                        view.sendLiveCourseSuccess(o.getData());
                    }
                });
    }

    /**
     * 编辑
     */
    @Override
    public void editLiveCourse(String relace_course_id, String start_time, String end_time, String share_price, String my_price, String look_price,
                               String class_begin_time, String class_every_start_time, String video_time, String descript, String important_note, String videos, String live_start_time, String live_end_time) {
        // Editing adds relace_course_id in front and live_start_time and live_end_time at the end,
        // fourteen strings in all, the same count the class course edit passes to this Api method.
        apiService.editLiveCourse(relace_course_id, start_time, end_time, share_price, my_price, look_price,
                class_begin_time, class_every_start_time, video_time, descript, important_note, videos, live_start_time,
                live_end_time)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<String>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<String> o) {
                        // The returned data string goes to editLiveCourseSuccess unchanged.
                        view.editLiveCourseSuccess(o.getData());
                    }
                });
    }

}

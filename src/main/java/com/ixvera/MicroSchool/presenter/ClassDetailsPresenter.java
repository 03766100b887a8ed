/*
 * Drives a course detail screen: loads a course's details and its teacher sign list, and sends
 * follow, refuse and agree actions. getData chains the two loads on the course id stored by setId,
 * so setId must be called first. The details reach the view first and the list arrives in the
 * final subscriber. The loads use the plain RxBasicsObserver and switch the status view between
 * content and error, while the three actions use the dialog observer and report only success.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.TeacherSignListBean;
import com.ixvera.MicroSchool.contract.ClassDetailsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.util.List;

public class ClassDetailsPresenter extends StatusPresenter<ClassDetailsContract.View> implements ClassDetailsContract.Presenter {

    private final Api api;
    /**
     * Course id used by getData. It is empty until setId is called, so calling getData first
     * requests details for an empty id.
     */
    private String id = "";

    public ClassDetailsPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void getData() {
        // The details response is run through RxBasicsFunc1, so a refused request goes to error
        // and the sign list is not requested.
        api.getCourseDetails(id).flatMap(new RxBasicsFunc1<CourseDetailsBean>()).flatMap(new Function<BasicsResponse<CourseDetailsBean>, ObservableSource<BasicsResponse<List<TeacherSignListBean>>>>() {
            @Override
            public ObservableSource<BasicsResponse<List<TeacherSignListBean>>> apply(BasicsResponse<CourseDetailsBean> data) throws Exception {
                // This runs inside flatMap, before toMain, so the call is posted to the main
                // thread; the view gets the details before the content state is shown.
                AndroidSchedulers.mainThread().scheduleDirect(() -> view.getClassDetailsSuccess(data.getData()));
                // Uses the same stored id as the detail request, so both results describe one
                // course.
                return api.getTeacherSignList(id);
            }
        })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<TeacherSignListBean>>>() {
                    @Override
                    protected void success(BasicsResponse<List<TeacherSignListBean>> data) {
                        // Content is shown only after the second request succeeds. If the sign
                        // list fails, error shows the error state even though the details were
                        // already delivered.
                        view.showViewContent();
                        view.getTeacherSignSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        LogUtils.e("错误", "  error mas   " + msg + "    code  " + code);
                        // A failure in either request ends here, since both run in one stream. The
                        // code and message are only logged.
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getTeacherSignList(String id) {

    }

    /**
     * Loads the details alone for the id given as the argument, not the stored field, and shows
     * content before delivering the bean.
     */
    @Override
    public void getClassDetails(String id) {
        api.getCourseDetails(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse<CourseDetailsBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CourseDetailsBean>>() {
                    @Override
                    protected void success(BasicsResponse<CourseDetailsBean> data) {
                        view.showViewContent();
                        view.getClassDetailsSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        LogUtils.e("错误", "  error mas   " + msg + "    code  " + code);
                        view.showViewError();
                    }
                });
    }

    @Override
    public void onFollow(String id) {
        // The id argument is sent as is; the view hears only about success.
        api.onFollow(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

    @Override
    public void refuseTeacher(String id, String teacherId) {
        // Takes the course id and the teacher's id. refuseTeacher and agreeTeacher differ only in
        // endpoint and in which view callback fires.
        api.refuseTeacher(id, teacherId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.refuseTeacherSuccess();
                    }
                });
    }

    @Override
    public void agreeTeacher(String id, String teacherId) {
        // Same argument order as refuseTeacher: course id first, then teacher id.
        api.agreeTeacher(id, teacherId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.agreeTeacherSuccess();
                    }
                });
    }
}

/*
 * Loads a teacher's course list for a category, and handles following and course-category lookups,
 * for a TeacherCourseListContract.View. getData loads the first page using the cateId field, which
 * needs setCateId beforehand, and switches the page between content and error.
 * getTeacherCourseList loads further pages and only switches to the error state on failure.
 * onFollow and getCourse use RxDialogObserver and override only success, so their failures go to
 * that observer's own handling. Every request passes through RxBasicsFunc1, lifecycle binding and
 * RxSchedulersHelper.toMain().
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.TeacherCourseListBean;
import com.ixvera.MicroSchool.contract.TeacherCourseListContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

import java.util.List;

/**
 * 教师课程列表
 */
public class TeacherCourseListPresenter extends StatusPresenter<TeacherCourseListContract.View>implements TeacherCourseListContract.TeacherCourseListPresenter {
    private Api api;
    /**
     * Category used by getData. It stays empty until setCateId is called, so an early getData
     * sends an empty category.
     */
    private String cateId="";

    public TeacherCourseListPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    public void getData() {
        // First page: page "0" with a page size of "20".
        api.getTeacherCourseList(cateId,"0","20")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherCourseListBean> t) {
                        // Logs a fixed message only; the response contents are not logged.
                        LogUtils.e("获取成功", "   data  " );
                        view.showViewContent();
                        view.getTeachCourseListSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }


    @Override
    public void getTeacherCourseList(String cateId, String pageSize, String page) {
        // The Api takes page before pageSize, the reverse of this method's parameter order.
        // getData's call with "0" then "20" uses the same page-then-size order.
        api.getTeacherCourseList(cateId,page,pageSize)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherCourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherCourseListBean> t) {
                        // Only delivers the data. showViewContent is left to the first load in
                        // getData.
                        view.getTeachCourseListSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }

    @Override
    public void onFollow(String userId) {
        // Logs the userId before the follow request is sent.
        LogUtils.e("关注的userId   teacher"," userId  "+userId);
        api.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        // The response body is ignored; the view is only told that the follow
                        // succeeded.
                        view.onFollowSuccess();
                    }
                });
    }

    @Override
    public void getCourse(String cateId, String courseId) {
        // The third Api argument is passed as null, and the category list goes to
        // getCourseSuccess.
        api.getCourseCate(cateId,courseId,null)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> t) {
                        view.getCourseSuccess(t.getData());
                    }
                });
    }
}

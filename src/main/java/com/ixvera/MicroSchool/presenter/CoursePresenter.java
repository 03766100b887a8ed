/*
 * Loads course lists and course categories and follows users for a course screen, reporting to
 * CourseContract.View. Filters for the first load are held in type, cateId and title and set
 * through the setters before getData runs; getCourseList instead takes every filter as an argument
 * and leaves the fields untouched. List loads use RxBasicsObserver and call showViewContent before
 * the data, while categories and follow use RxDialogObserver built with the context and true.
 * Every request shares the RxBasicsFunc1, lifecycle and RxSchedulersHelper.toMain chain.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.contract.CourseContract;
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

public class CoursePresenter extends StatusPresenter<CourseContract.View> implements CourseContract.CoursePresenter {
    Api mineApi;
    /**
     * Filter values read by getData; all start as the empty string, so an unset filter is sent as
     * "".
     */
    private String type = "";
    private String cateId = "";
    private String title = "";

    public CoursePresenter(BasicsActivity activity) {
        super(activity);
        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    public void getData() {
        // Sends the stored type and cateId, a fixed "0" in the position where getCourseList sends
        // its page, a fixed "20", and the stored title as the last argument.
        mineApi.getCourseLists(type, cateId, "0", "20", title)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<CourseListBean> o) {
                        view.showViewContent();
                        view.getCourseListsSuccess(o.getData());
                    }

                });
    }

    @Override
    public void getCourse(String level, String pic) {
        // The third argument is always null; only level and pic come from the caller, and only
        // success is overridden.
        mineApi.getCourseCate(level, pic, null)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> o) {
                        view.getCourseSuccess(o.getData());
                    }

                });
    }

    @Override
    public void onFollow(String userId) {
        // Logs the userId before the follow request is sent.
        LogUtils.e("关注的userId ", " userId  " + userId);
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse o) {
                        view.onFollowSuccess();
                    }
                });
    }

    /**
     * 课程首页列表
     */
    @Override
    public void getCourseList(String level, String category, String page, String keyword) {
        // Page and keyword come from the caller; the fourth argument stays the fixed "20", as in
        // getData.
        mineApi.getCourseLists(level, category, page, "20", keyword)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CourseListBean>>() {
                    @Override
                    protected void success(BasicsResponse<CourseListBean> o) {
                        view.showViewContent();
                        view.getCourseListsSuccess(o.getData());
                    }

                });
    }
}

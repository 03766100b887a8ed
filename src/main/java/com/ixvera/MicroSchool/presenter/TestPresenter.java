/*
 * Fetches test questions, a share link and course categories for a TestContract.View. Unlike the
 * list presenters it extends BasicsMVPPresenter, and none of its callbacks switch the view between
 * content and error states. Each request uses RxDialogObserver and overrides only success, leaving
 * failures to that observer. Requests go through RxBasicsFunc1, lifecycle binding and
 * RxSchedulersHelper.toMain().
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.QuestionBean;
import com.ixvera.MicroSchool.contract.TestContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

public class TestPresenter extends BasicsMVPPresenter<TestContract.View> implements TestContract.TestPresenter {
    /**
     * Retrofit proxy created in the constructor and shared by all three requests.
     */
    private Api testApi;
    /**
     * Four strings, each starting empty and written only by its own setter. The request methods
     * take their values as arguments instead.
     */
    private String ids="",token="",cateid="",type="";

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setType(String type) {
        this.type = type;
    }


    public TestPresenter(BasicsActivity context) {
        super(context);
        testApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getTestData(String cateId, String type,String page) {
        // The arguments are forwarded unchanged, and the question list reaches getTestDataSuccess.
        testApi.getTestData(cateId,type,page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<QuestionBean>>>(context,true) {

                    @Override
                    protected void success(BasicsResponse<List<QuestionBean>> t) {
                        view.getTestDataSuccess(t.getData());
                    }
                });
    }

    /**
     * 获取分享链接
     */
    @Override
    public void onShareUrl() {
        testApi.getShareUrl()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        // The payload is cast to String, so any other payload type throws
                        // ClassCastException inside this callback.
                        view.onShareSuccess((String)data.getData());
                    }
                });
    }

    @Override
    public void getCourseCate(String cateId, String courseId) {
        // The third Api argument is null, as in TeacherCourseListPresenter.getCourse.
        testApi.getCourseCate(cateId,courseId,null)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context,true) {

                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> t) {
                        view.getCourseCateSuccess(t.getData());
                    }
                });
    }
}

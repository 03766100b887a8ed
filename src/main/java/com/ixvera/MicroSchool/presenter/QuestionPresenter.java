/*
 * Supplies data for the question-and-answer home screen: the question list, course categories for
 * filtering, and follow actions. The type, cateId and title fields hold the current filter, and
 * getData uses them to load the first page. getQuestionLists takes its filter as arguments
 * instead, so it can page without changing the stored state. Each request passes through
 * RxBasicsFunc1, lifecycle binding and RxSchedulersHelper.toMain before the observer calls back
 * the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.QuestionListBean;
import com.ixvera.MicroSchool.contract.QuestionContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

/**
 * 描述：问答首页
 */
public class QuestionPresenter extends StatusPresenter<QuestionContract.View> implements QuestionContract.QuestionPresenter {

    /**
     * Filter state read only by getData. All three default to empty strings, which are sent as-is
     * when no setter was called.
     */
    private String type = "";
    private String cateId = "";
    private String title = "";
    Api mineApi;


    /**
     * title has a setter but no getter; only getData reads it.
     */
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

    public QuestionPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getQuestionLists(String type, String cateId, String page, String size, String title) {
        // Uses the arguments rather than the stored fields, so a caller paging through results
        // must pass the same type, cateId and title each time.
        mineApi.getQuestionLists(type, cateId, page, "20", title)
                .flatMap(new RxBasicsFunc1<QuestionListBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<QuestionListBean>>() {
                    @Override
                    protected void success(BasicsResponse<QuestionListBean> data) {
                        view.getQuestionSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getData() {
        // Always loads page "0" with size "20" from the stored filter. On success it switches the
        // status view to content before delivering the list.
        mineApi.getQuestionLists(type, cateId, "0", "20", title)
                .flatMap(new RxBasicsFunc1<QuestionListBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<QuestionListBean>>() {
                    @Override
                    protected void success(BasicsResponse<QuestionListBean> data) {
                        view.showViewContent();
                        view.getQuestionSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getCourse(String type, String parentId) {
        // The same category request as the video publishing screen: the third argument is null,
        // and the unwrapped List<CourseCategoryBean> goes to the view.
        mineApi.getCourseCate(type, parentId, null)
                .flatMap(new RxBasicsFunc1<List<CourseCategoryBean>>())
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
    public void onFollow(String userId) {
        // Success only triggers the view's follow callback; the response body is not read.
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

}

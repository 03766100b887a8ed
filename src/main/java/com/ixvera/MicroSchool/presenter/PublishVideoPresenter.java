/*
 * Loads course categories for the course-video editing screen. getCourse calls the Api and passes
 * the response through RxBasicsFunc1, then binds the subscription to the lifecycle provider. It
 * switches delivery with RxSchedulersHelper.toMain and hands the category list to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.PublishVideoContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

/**
 * 描述：课程视频编辑
 */
public class PublishVideoPresenter extends BasicsMVPPresenter<PublishVideoContract.View> implements PublishVideoContract.Presenter {
    /**
     * Retrofit-built Api proxy, created once in the constructor from the activity's
     * RetrofitFactory instance and reused by the request below.
     */
    private Api mineApi;

    public PublishVideoPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getCourse(String type, String parentId) {
        // The third getCourseCate argument is always null here; only type and parentId come from
        // the caller. On success the view receives the unwrapped data list, not the BasicsResponse
        // wrapper.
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
}

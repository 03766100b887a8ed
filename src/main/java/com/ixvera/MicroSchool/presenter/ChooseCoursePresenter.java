/*
 * Loads one page of course categories of a given type and hands the list to the view. The
 * constructor creates the Api service once from the activity; getCourse is the only request, and
 * only its success is handled here.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.ChooseCourseContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

public class ChooseCoursePresenter extends BasicsMVPPresenter<ChooseCourseContract.View> implements ChooseCourseContract.ChooseCoursePresenter {

    private Api apiService;


    public ChooseCoursePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getCourse(String page, String type) {
        // Page and type are forwarded as strings with a null third argument. The category list
        // from the response goes to the view as received.
        apiService.getCourseCate(page, type,null)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<CourseCategoryBean>>>()) //响应码处理
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> data) {
                        view.getCourseSuccess(data.getData());
                    }
                });
    }
}

/*
 * Changes the user's preferred province and loads course categories for choosing it. Both methods
 * go through the shared Api service with the same response check, lifecycle binding and scheduler
 * steps. Each reports only success to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.EditUserBean;
import com.ixvera.MicroSchool.contract.ChangeLikeContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

public class ChangeLikePresenter extends BasicsMVPPresenter<ChangeLikeContract.View> implements ChangeLikeContract.Presenter {

    Api mineApi;

    public ChangeLikePresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void changeLike(String provinceId, String provinceName) {
        // Reuses the general user-info endpoint with nine positional arguments. The province id is
        // the first and the province name the seventh, and every other field is sent as an empty
        // string. The returned EditUserBean is not passed on.
        mineApi.changeUserInfo(provinceId,"","","","","",provinceName,"","")
                .flatMap(new RxBasicsFunc1<BasicsResponse<EditUserBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EditUserBean>>(context,true) {

                    @Override
                    protected void success(BasicsResponse<EditUserBean> data) {
                        view.changeLikeSuccess();
                    }
                });
    }

    @Override
    public void getCourse() {
        // Sends an empty page and type with a null third argument, whereas ChooseCoursePresenter
        // passes the caller's page and type to the same endpoint. The resulting category list is
        // handed to the view as received.
        mineApi.getCourseCate("", "",null)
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

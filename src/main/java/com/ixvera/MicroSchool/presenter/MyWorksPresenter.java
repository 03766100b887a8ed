/*
 * Fetches and deletes works for a MyWorksContract view, either the current user's or another
 * person's. getData requests the first page from the userId and type held in fields, so setUserId
 * and setType must run first. getWorksList takes all four values from its caller for refreshes and
 * paging. Each request runs through RxBasicsFunc1, the lifecycle binding and
 * RxSchedulersHelper.toMain before an RxBasicsObserver updates the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.contract.MyWorksContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

/**
 * 我的高兴点作品 和 xx 的作品
 * 作品
 */
public class MyWorksPresenter extends StatusPresenter<MyWorksContract.View>
        implements MyWorksContract.MyWorksPresenter {

    /**
     * Retrofit proxy built once from the activity's RetrofitFactory instance and reused by all
     * three requests.
     */
    Api mineApi;

    public MyWorksPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context)
                .create(Api.class);
    }


    /**
     * Both userId and type start empty and are sent as empty strings if their setters are never
     * called.
     */
    private String userId = "";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private String type = "";

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getData() {

        // First page: page size "20" and page "0", with the stored userId and type.
        mineApi
                .getMyWorksList(userId, "20", "0", type)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyWorksListBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyWorksListBean> data) {
                        LogUtils.e("获取成功", "   data  ");
                        // On success the view goes to its content state before it gets the list;
                        // any failure switches it to the error state.
                        view.showViewContent();
                        view.getWorksListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.showViewError();
                    }
                });

    }

    /**
     * 获取 我的 or 某个人 作品：
     */
    @Override
    public void getWorksList(String userId, String pageSize, String page, String type) {
        // The pageSize parameter is sent as given.
        mineApi
                .getMyWorksList(userId, pageSize, page, type)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyWorksListBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyWorksListBean> data) {
                        LogUtils.e("获取成功", "   data  ");
                        view.showViewContent();
                        view.getWorksListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.showViewError();
                    }
                });
    }


    /**
     * 删除 作品
     */
    @Override
    public void deleteWorks(String worksId, String type) {
        // Deletion carries no list payload. Success returns the view to its content state and
        // signals deleteSuccess, while failure only toasts the server message and leaves the
        // content or error state as it was.
        mineApi
                .deleteMyWorks(worksId, type)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>() {
                    @Override
                    protected void success(BasicsResponse data) {

                        view.showViewContent();
                        view.deleteSuccess();
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.showToast(errorMsg);
                    }
                });
    }


}

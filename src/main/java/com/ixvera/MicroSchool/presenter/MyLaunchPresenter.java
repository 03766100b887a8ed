/*
 * Loads and deletes the user's launched items for the launch list screen. getData uses the userId
 * field set by setUserId, with page size "20" and index "0". getMyLaunchList uses its own userId
 * argument. Both list calls share one success path, which shows the content and passes the
 * unwrapped bean to the view, and both switch to the error state on failure. deleteMyLaunch goes
 * through RxDialogObserver and tells the view only when the delete succeeds.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyLaunchBean;
import com.ixvera.MicroSchool.contract.MyLaunchContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class MyLaunchPresenter extends StatusPresenter<MyLaunchContract.View> implements MyLaunchContract.MyLaunchPresenter {

    Api mineApi;
    /**
     * Empty until setUserId runs; only getData reads it.
     */
    private String userId = "";

    public MyLaunchPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void getData() {
        // Initial load for the stored userId: page size "20", index "0".
        mineApi.getMyLaunchList(userId, "20", "0")
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyLaunchBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyLaunchBean> data) {
                        view.showViewContent();
                        view.getMyLaunchListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }


    @Override
    public void getMyLaunchList(String userId, String pageSize, String pageIndex) {


        // Sends the userId argument, not the field, with "20" as the second value.
        mineApi.getMyLaunchList(userId, "20", pageSize)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyLaunchBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyLaunchBean> data) {
                        view.showViewContent();
                        view.getMyLaunchListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }

    @Override
    public void deleteMyLaunch(String laundId) {
        // The second argument is the constant "3", sent with every delete.
        mineApi.deleteMyLaunch(laundId, "3")
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.deleteMyQuestionSuccess();
                    }

                    // Empty override: it replaces RxDialogObserver's error handling, so a failed
                    // delete neither changes the view nor shows msg.
                    @Override
                    protected void error(int code, String msg) {
                    }
                });
    }
}

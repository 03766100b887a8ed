/*
 * Drives the collection list screen. It loads pages of collected items filtered by type, deletes
 * an item, and follows an id, each through the same chain of RxBasicsFunc1, lifecycle binding and
 * toMain before the view is called. getData reads userId and type from fields, so setUserId and
 * setType must run first; otherwise the request goes out with the empty-string defaults.
 * getCollectList takes the user id and type as arguments instead. On success, showViewContent runs
 * before the data is delivered, and list failures switch the view to its error state.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyCollectListBean;
import com.ixvera.MicroSchool.contract.MyCollectionContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

public class MyCollectListPresenter extends StatusPresenter<MyCollectionContract.View> implements MyCollectionContract.MyCollectPresenter {
    Api mineApi;
    /**
     * Stays empty until setUserId is called; getData sends whatever value is stored at call time.
     */
    private String userId = "";
    private String type = "";

    public MyCollectListPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getData() {
        // First-page load: page size "20", index "0", and the stored userId and type.
        mineApi.getMyCollectList(userId, "20", "0", type)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyCollectListBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyCollectListBean> data) {

                        // Logs on every successful load, before the view is updated.
                        LogUtils.e("获取成功","   data  ");
                        view.showViewContent();
                        view.getCollectListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Load failures only switch the view to its error state; neither code nor
                        // msg is shown.
                        view.showViewError();
                    }
                });
    }

    @Override
    public void onFollow(String id) {
        // RxDialogObserver is built with the activity and true, and only success is overridden, so
        // failures are left to that observer's own handling.
        mineApi.onFollow(id)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }


    @Override
    public void getCollectList(String userId, String pageSize, String pageIndex, String type) {
        // Uses the userId and type arguments, not the fields set by setUserId and setType, and
        // sends "20" as the page size with the caller's pageIndex.
        mineApi.getMyCollectList(userId, "20", pageIndex, type)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyCollectListBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyCollectListBean> data) {

                        LogUtils.e("获取成功","   data  ");
                        view.showViewContent();
                        view.getCollectListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }

    @Override
    public void deleteCollect(String id, String type) {
        mineApi.deleteMyCollect(id,type)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>() {
                    @Override
                    protected void success(BasicsResponse data) {
                        // Restores the content state, then reports the delete; a failed delete
                        // only toasts msg and leaves the view state unchanged.
                        view.showViewContent();
                        view.deleteSuccess();
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }
}

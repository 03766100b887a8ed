/*
 * Loads the user's order list for an OrderContract view and toggles following a user. getData uses
 * the status and title fields, which setStatus and setTitle fill beforehand, while getOrderList
 * takes every filter from its caller. Both switch the view to content and pass the OrderListBean
 * to the same callback. Neither list request overrides error, so failures are left to
 * RxBasicsObserver and the view state is not changed here.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.OrderListBean;
import com.ixvera.MicroSchool.contract.OrderContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

public class OrderPresenter extends StatusPresenter<OrderContract.View> implements OrderContract.OrderPresenter {

    Api mineApi;

    public OrderPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context)
                .create(Api.class);
    }

    /**
     * Both are empty by default and are sent as empty strings until their setters run; only
     * getData reads them.
     */
    private String status = "";
    private String title = "";

    public void setTitle(String title) {
        this.title = title;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public void getData() {
        // Sends "0" and "20" in the second and third positions, the slots getOrderList fills with
        // totalPage and currentPage.
        mineApi
                .getOrderList(status, "0", "20", title)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<OrderListBean>>() {
                    @Override
                    protected void success(BasicsResponse<OrderListBean> data) {
                        view.showViewContent();
                        view.getOrderListSuccess(data.getData());

                    }
                });
    }


    /**
     * 关注 or 取消关注
     *
     * @param userId
     */
    @Override
    public void onFollow(String userId) {
        LogUtils.e("关注的userId ", " userId  " + userId);
        // Success only notifies the view. With no error override, failures go to
        // RxDialogObserver's own handling.
        mineApi
                .onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {

                        view.onFollowSuccess();
                    }
                });
    }

    /**
     * 获取 我的订单列表
     *
     * @param status
     * @param totalPage
     * @param currentPage
     */
    @Override
    public void getOrderList(String status, String totalPage, String currentPage, String name) {
        // Arguments are forwarded in the order received, with name in the slot getData fills with
        // title.
        mineApi.getOrderList(status, totalPage, currentPage, name)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<OrderListBean>>() {
                    @Override
                    protected void success(BasicsResponse<OrderListBean> data) {
                        view.showViewContent();
                        view.getOrderListSuccess(data.getData());
                    }
                });

    }
}

/*
 * Drives a live-broadcast screen through the Api proxy built in the constructor. It loads a
 * broadcast's details, fetches a share link, fetches the data needed before closing, and closes
 * the broadcast. Each call is bound to the lifecycle provider, passed through
 * RxSchedulersHelper.toMain and watched by an RxDialogObserver, and results go to
 * OpenLiveContract.View callbacks. Between calls the presenter keeps no state beyond the Api proxy
 * and the activity context.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.OpenLiveContract;
import com.ixvera.MicroSchool.view.live.bean.CloseLiveBean;
import com.ixvera.MicroSchool.view.live.bean.LiveDetailBean;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.ToastUtils;

public class OpenLivePresenter extends BasicsMVPPresenter<OpenLiveContract.View> implements OpenLiveContract.Presenter {

    /**
     * Final, created once in the constructor and shared by all four requests.
     */
    private final Api api;

    public OpenLivePresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    /**
     * 直播详情
     *
     * @param liveId
     */
    @Override
    public void getOpenLiveDetails(String liveId) {
        // Unlike the other requests here, the details response skips the RxBasicsFunc1 flatMap and
        // goes straight to the lifecycle and scheduler steps. Its observer is built with only the
        // context.
        api.getLiveDetails2(liveId)
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<LiveDetailBean.DataBean>>(context) {
                    @Override
                    protected void success(BasicsResponse<LiveDetailBean.DataBean> data) {
                        view.getOpenLiveDetailsSuccess2(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        // The base error handling runs first. The message is then toasted with the
                        // presenter's context, qualified with OpenLivePresenter.this so that no
                        // same-named member of the anonymous observer can be picked.
                        super.error(errorCode, errorMsg);
                        ToastUtils.show(OpenLivePresenter.this.context, errorMsg);
                    }
                });
    }

    /**
     * 微信分享下载页面地址
     */
    @Override
    public void onShareUrl() {
        api
                .getShareUrl()
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        // The response is raw-typed, so its payload is cast to String here; a
                        // payload of any other type would throw ClassCastException inside this
                        // callback.
                        view.onShareSuccess((String) data.getData());
                    }
                });
    }

    /**
     * 获取关闭直播间所需要的知识点
     *
     * @param liveId
     */
    @Override
    public void getCloseInformation(String liveId) {
        // Returns the same CloseLiveBean type as closeLive but fetches it without closing. Errors
        // call the base handler and then show the message through the view.
        api.getCloseInformation(liveId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<CloseLiveBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<CloseLiveBean> data) {
                        view.getLiveInformationSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        super.error(errorCode, errorMsg);
                        view.showToast(errorMsg);
                    }
                });
    }

    /**
     * 关闭（直播）
     *
     * @param liveId
     */
    @Override
    public void closeLive(String liveId) {
        // The close result arrives as a CloseLiveBean handed to closeLiveSuccess. Failures take
        // the same base-handler-then-toast path as getCloseInformation.
        api
                .closeOpenLive(liveId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<CloseLiveBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<CloseLiveBean> data) {
                        view.closeLiveSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        super.error(errorCode, errorMsg);
                        view.showToast(errorMsg);
                    }
                });
    }
}

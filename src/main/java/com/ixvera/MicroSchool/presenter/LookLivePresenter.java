/*
 * Backs the watch-live screen: loading live details, sending gifts, following and fetching the
 * gift list. It extends StatusPresenter, and the two gift methods switch the screen between
 * content and error states through showViewContent and showViewError. The detail and follow
 * requests use RxDialogObserver with the context, while the gift requests use RxBasicsObserver,
 * which takes none. Each stream is bound to the lifecycle provider, so it ends at the matching
 * lifecycle event.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.MicroSchool.contract.LookLiveContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.xuexiang.xutil.tip.ToastUtils;

import java.util.List;

public class LookLivePresenter extends StatusPresenter<LookLiveContract.View> implements LookLiveContract.Presenter {


    private Api apiService;

    public LookLivePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getOpenLiveDetails(String meetingId) {
        // meetingId is sent to the same getLiveDetails endpoint that LiveCoursePresenter calls
        // with a class live id.
        apiService.getLiveDetails(meetingId)
                .flatMap(new RxBasicsFunc1<BasicsResponse<LookLiveBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<LookLiveBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<LookLiveBean> data) {
                        view.getOpenLiveDetailsSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Runs the default error handling, shows the message, then calls
                        // getOpenLiveDetailsFailed so the view learns that no details arrived.
                        super.error(code, msg);
                        view.showToast(msg);
                        view.getOpenLiveDetailsFailed();
                    }
                });
    }

    @Override
    public void sendGift(String liveId, String giftId, int position) {
        // position is never sent to the server; the observer captures it and hands it back
        // unchanged through sendGiftSuccess, tying the reply to the item the caller chose.
        apiService.liveSendGift(liveId, giftId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>() {

                    @Override
                    protected void success(BasicsResponse data) {
                        view.sendGiftSuccess(position);
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // A failed gift switches the screen to its error state and shows the
                        // message through ToastUtils rather than through the view.
                        view.showViewError();
                        ToastUtils.toast(msg);
                    }
                });
    }

    @Override
    public void onFollow(String liveId) {
        apiService.onFollow(liveId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

    @Override
    public void getData() {

        // On success the content state is shown before the list is passed on, and any error only
        // switches to the error state without showing a message.
        apiService.getGiftList()
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<GiftBean>>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<List<GiftBean>>>() {

                    @Override
                    protected void success(BasicsResponse<List<GiftBean>> data) {
                        LogUtils.e("获取成功", "   data  ");
                        view.showViewContent();
                        view.getGiftSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }
}

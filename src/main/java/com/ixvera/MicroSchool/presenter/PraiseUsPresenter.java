/*
 * Loads the likes the user has received for a PraiseUsContract view, follows users from that list
 * and marks messages read. getData and getPraiseUsList both request pages of "20": getData always
 * asks for page "0" and getPraiseUsList for the caller's page. Both restore the content state and
 * pass the PraiseUsListBean to the same callback. No request here overrides error, so failures are
 * left to the base observers.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.PraiseUsListBean;
import com.ixvera.MicroSchool.contract.PraiseUsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class PraiseUsPresenter extends StatusPresenter<PraiseUsContract.View> implements PraiseUsContract.Presenter {

    /**
     * Retrofit proxy built once in the constructor and shared by all four requests.
     */
    private Api mineApi;

    public PraiseUsPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context)
                .create(Api.class);
    }

    @Override
    public void getData() {

        // First page: size "20", page "0". The argument order, size then page, matches
        // getPraiseUsList below.
        mineApi
                .getPraiseUsList("20", "0")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PraiseUsListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PraiseUsListBean> data) {
                        view.showViewContent();
                        view.getPraiseUsListSuccess(data.getData());
                    }

                });

    }

    /**
     * 刷新 点赞数据
     */
    @Override
    public void getPraiseUsList(String type, String page) {
        // The type argument is not sent; only page varies between calls.
        mineApi
                .getPraiseUsList("20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<PraiseUsListBean>>() {
                    @Override
                    protected void success(BasicsResponse<PraiseUsListBean> data) {
                        view.showViewContent();
                        view.getPraiseUsListSuccess(data.getData());
                    }

                });

    }

    /**
     * 关注
     *
     * @param userId
     */
    @Override
    public void onFollow(String userId) {
        // Success carries no payload to the view; only the fact of success is reported.
        mineApi
                .onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse response) {

                        view.onFollowSuccess();
                    }
                });
    }

    /**
     * 置为已读
     *
     * @param messageId
     */
    @Override
    public void onMessageRead(String messageId) {
        // The empty success body means marking a message read gives the view no callback; the
        // request is sent and its result discarded.
        mineApi
                .onMessageRead(messageId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>() {
                    @Override
                    protected void success(BasicsResponse response) {
                    }
                });
    }
}

/*
 * Loads pages of an answer list, follows users and sends read notices for messages on one screen.
 * getData requests the first page with size "20" and offset "0". getAnswerUsList requests any
 * offset with the same size and reports through the same view method, so the view gets every page
 * through getAnswerUsListSuccess. Each request runs the Api call through RxBasicsFunc1, lifecycle
 * binding and RxSchedulersHelper.toMain before its observer.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AnswerUsListBean;
import com.ixvera.MicroSchool.contract.AnswerUsContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class AnswerUsPresenter extends StatusPresenter<AnswerUsContract.View> implements AnswerUsContract.Presenter {

    private Api mineApi;

    public AnswerUsPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // Arguments are size then offset: "20" items starting at offset "0".
        mineApi.getAnswerUsList("20","0")
                .flatMap(new RxBasicsFunc1<AnswerUsListBean>())
                .compose(this.<BasicsResponse<AnswerUsListBean>>getLifecycleProvider().<BasicsResponse<AnswerUsListBean>> bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AnswerUsListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AnswerUsListBean>>(){

                    @Override
                    protected void success(BasicsResponse<AnswerUsListBean> data) {
                        view.showViewContent();
                        view.getAnswerUsListSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getAnswerUsList(String id, String offset) {
        // The id argument is not sent; only the offset changes between calls, and the size stays
        // "20".
        mineApi.getAnswerUsList("20",offset)
                .flatMap(new RxBasicsFunc1<AnswerUsListBean>())
                .compose(this.<BasicsResponse<AnswerUsListBean>>getLifecycleProvider().<BasicsResponse<AnswerUsListBean>> bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AnswerUsListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AnswerUsListBean>>(){

                    @Override
                    protected void success(BasicsResponse<AnswerUsListBean> data) {
                        // showViewContent is called for every page, exactly as in getData.
                        view.showViewContent();
                        view.getAnswerUsListSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onFollow(String uid) {
        // Follow request for uid; success calls onFollowSuccess and failures use
        // RxDialogObserver's default handling.
        mineApi.onFollow(uid)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse> bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true){
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }


                });
    }

    @Override
    public void onMessageRead(String rtcId) {
        // Sends rtcId to onMessageRead as a background call with no dialog observer.
        mineApi.onMessageRead(rtcId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse> bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse>(){

                    // Left empty: the view is never notified, and failures get only
                    // RxBasicsObserver's default handling.
                    @Override
                    protected void success(BasicsResponse data) {

                    }


                });
    }

}

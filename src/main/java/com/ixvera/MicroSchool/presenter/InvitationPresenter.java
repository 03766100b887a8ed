/*
 * Fetches one page of teachers or friends for the invitation screen through the Api made in the
 * constructor, 20 items per request. Both calls are bound to the activity lifecycle, hand the
 * decoded list bean to the view on success, and route failures to getTeachListFail.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.InvitationContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class InvitationPresenter extends BasicsMVPPresenter<InvitationContract.View> implements InvitationContract.InvitationPresenter {
    /**
     * Package-private Retrofit proxy, built once per presenter and used by both list requests.
     */
    Api mineApi;

    public InvitationPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);

    }

    /**
     * type and page reach getTeacherList with the fixed size "20" in the middle position.
     */
    @Override
    public void getTeachList(String type, String keyWord, String page) {
        mineApi.getTeacherList(type, "20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<TeacherListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<TeacherListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherListBean> data) {

                        view.getTeachListSuccess(data.getData());
                    }

                    // Overrides the observer's error path so that any code or message ends in
                    // getTeachListFail, and the view can leave its loading state.
                    @Override
                    protected void error(int code, String msg) {
                        view.getTeachListFail();
                    }
                });


    }

    /**
     * Friend list for the same screen; the success callback is getFriendSuccess rather than the
     * teacher callback.
     */
    @Override
    public void getFriendList(String type, String keyWord, String page) {
        // getFriendList takes page before the size "20", the reverse of getTeacherList's order, so
        // swapping these arguments would request the wrong page.
        mineApi.getFriendList(type, page, "20")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<FriendListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<FriendListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<FriendListBean>>() {
                    @Override
                    protected void success(BasicsResponse<FriendListBean> data) {
                        view.getFriendSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.getTeachListFail();
                    }
                });

    }
}

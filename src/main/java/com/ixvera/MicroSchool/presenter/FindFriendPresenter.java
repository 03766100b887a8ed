/*
 * Loads recommended users in pages of 20 and follows a user through the Api service. getData asks
 * for page 0 with an empty user id, and getMyFriedLists asks for any page and user. Both pass the
 * result to getMyFriendListsSuccess, so the view handles a first load and a later page the same
 * way. List errors are not overridden and fall to RxBasicsObserver's default handling.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.FindFriendBean;
import com.ixvera.MicroSchool.contract.FindFriendContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * @description:推荐的用户
 */
public class FindFriendPresenter extends StatusPresenter<FindFriendContract.View> implements FindFriendContract.Presenter {

    private  Api dao;

    public FindFriendPresenter(BasicsActivity context) {
        super(context);
        // Each presenter creates its own Api proxy from the shared factory.
        dao = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        dao.findFriend("", 20,0)
                .flatMap(new RxBasicsFunc1<FindFriendBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<FindFriendBean>>() {
                    @Override
                    protected void success(BasicsResponse<FindFriendBean> response) {
                        view.showViewContent();
                        view.getMyFriendListsSuccess(response.getData());
                    }
                });
    }

    @Override
    public void getMyFriedLists(String userid,int cid,int page) {
        // cid is not sent; only userid and page vary, and the page size stays fixed at 20.
        dao.findFriend(userid,20,page)
                .flatMap(new RxBasicsFunc1<FindFriendBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<FindFriendBean>>() {
                    @Override
                    protected void success(BasicsResponse<FindFriendBean> response) {
                        view.showViewContent();
                        view.getMyFriendListsSuccess(response.getData());
                    }
                });

    }


    @Override
    public void onFollow(String userId) {
        // Raw RxBasicsFunc1 because the response body is never read. Only a successful reply
        // triggers onFollowSuccess, and failures are left to the dialog observer.
        dao.onFollow(userId)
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
}

/*
 * Loads the friend list page by page and follows a user for the friend screen. getData fetches
 * page 0 with an empty search string, and getMyFriedLists sends the caller's search text and page
 * index. Both pass page size as the string "20" and share one success path, which shows the
 * content and hands the unwrapped bean to the view. Neither list request overrides error, so
 * failures are left to RxBasicsObserver's default handling. onFollow only reports success.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.contract.MyFriendContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class MyFriendPresenter extends StatusPresenter<MyFriendContract.View> implements MyFriendContract.MyFriendPresenter {
    private String nickName = "";
    private boolean showDialog = false;
    private Api dao;

    public MyFriendPresenter(BasicsActivity context) {
        super(context);
        dao = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getMyFriedLists(String searchContent, final int pageSize, int pageIndex) {
        // Page size goes out as the string "20" while pageIndex stays an int, matching the
        // getMyFriendList signature.
        dao.getMyFriendList(searchContent,"20",pageIndex).flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyFriendBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyFriendBean> data) {

                        view.showViewContent();
                        view.getMyFriendListsSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onFollow(String id) {
        // Follow request; RxDialogObserver gets the activity and true, and only success is handled
        // here.
        dao.onFollow(id)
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
    public void getData() {
        // Initial load: empty search text, page size "20", page index 0.
        dao.getMyFriendList("","20",0).flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyFriendBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyFriendBean> data) {

                        view.showViewContent();
                        view.getMyFriendListsSuccess(data.getData());
                    }
                });
    }
}

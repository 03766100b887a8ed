/*
 * Loads the list of followed users page by page and follows a user for the follow list screen.
 * getData requests page 0 with an empty search string. getMyFollowLists passes the caller's search
 * text and page index, and both requests use page size 20. Each successful list reply shows the
 * content and hands the unwrapped bean to the view. No list request overrides error, so failures
 * go to RxBasicsObserver's default handling, and onFollow reports only success.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyFollowBean;
import com.ixvera.MicroSchool.contract.MyFollowListContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class MyFollowListPresenter extends StatusPresenter<MyFollowListContract.View> implements MyFollowListContract.Presenter {
    /**
     * Api client, created once in the constructor from the activity's RetrofitFactory instance and
     * shared by all three requests.
     */
    private Api dao;

    public MyFollowListPresenter(BasicsActivity context) {
        super(context);
        dao = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getMyFollowLists(String searchContent,final int pageSize, int pageIndex) {
        // Sends the caller's search text and pageIndex with a page size of 20.
        dao.myFollow(searchContent,20,pageIndex).flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyFollowBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyFollowBean> data) {
                        view.showViewContent();
                        view.getMyFollowListsSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onFollow(String id) {
        // Follow request through RxDialogObserver(context, true); only success reaches the view.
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
        // Initial load: empty search text, page size 20, page index 0.
        dao.myFollow("",20,0).flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyFollowBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyFollowBean> data) {
                        view.showViewContent();
                        view.getMyFollowListsSuccess(data.getData());
                    }
                });
    }
}

/*
 * Loads the fans list page by page and follows a user for the fans screen. getData fetches the
 * first page with an empty search string, while getMyFansLists passes the caller's search text and
 * page index. Both send page size 20 and share the same success path, which shows the content and
 * hands the bean to the view. Neither list request overrides error, so failures go to
 * RxBasicsObserver's default handling and the view state is not changed here. onFollow runs on its
 * own and only reports success.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyFansBean;
import com.ixvera.MicroSchool.contract.MyFansContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class MyFansPresenter extends StatusPresenter<MyFansContract.View> implements MyFansContract.Presenter{
    private Api mineApi;
    public MyFansPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getMyFansLists(String searchContent, final int pageSize, int pageIndex) {
        // Sends 20 as the page size together with the caller's searchContent and pageIndex.
        mineApi.myFansList(searchContent,20,pageIndex).flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyFansBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyFansBean> data) {
                        view.showViewContent();
                        view.getMyFansListsSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onFollow(String id) {
        // Follow request; the dialog observer gets the activity and true, and only success is
        // overridden.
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
    public void getData() {
        // Initial load: empty search text, page size 20, page index 0.
        mineApi.myFansList("",20,0).flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyFansBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyFansBean> data) {
                        view.showViewContent();
                        view.getMyFansListsSuccess(data.getData());
                    }
                });
    }
}

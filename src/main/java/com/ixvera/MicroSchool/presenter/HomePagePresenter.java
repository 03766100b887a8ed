/*
 * Loads one user's home page and follows users through the Api. getData reads the userId field, so
 * setUserId has to run first; otherwise the request goes out with an empty id. Failures of either
 * request go to the base handler first. A failed page load then calls showViewError, and a failed
 * follow shows a toast.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.MicroSchool.contract.HomePageContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class HomePagePresenter extends StatusPresenter<HomePageContract.View> implements HomePageContract.Presenter {

    private final Api api;
    /**
     * Empty until setUserId is called; it is the only input to getData.
     */
    private String userId = "";

    public HomePagePresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // Plain observer, so the page load shows no dialog and relies on the status layout
        // instead.
        api.getHomePage(userId).flatMap(new RxBasicsFunc1<HomePageBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<HomePageBean>>() {
                    @Override
                    protected void success(BasicsResponse<HomePageBean> response) {
                        view.showViewContent();
                        view.getHomePageSuccess(response.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getHomePage(String userId) {
    }

    @Override
    public void onFollow(String userId) {
        api.onFollow(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {

                    @Override
                    protected void success(BasicsResponse data) {
                            view.onFollowSuccess();
                    }

                    // super.error runs before the toast, so the dialog observer's default handling
                    // is kept.
                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        view.showToast(msg);
                    }
                });

    }

    /**
     * Stores the id that the next getData request sends.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

}

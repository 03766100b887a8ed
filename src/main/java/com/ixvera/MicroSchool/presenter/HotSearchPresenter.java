/*
 * Fetches the list of hot search terms from the Api and passes the strings to the view. It extends
 * BasicsMVPPresenter and makes no status-layout calls, so results and failures reach the user only
 * through the dialog observer, view callbacks and toasts.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.HotSearchContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

/**
 * 热搜
 */
public class HotSearchPresenter extends BasicsMVPPresenter<HotSearchContract.View>
        implements HotSearchContract.Presenter {

    private final Api api;

    public HotSearchPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getHotSearch() {
        // The server data is a plain list of strings and goes to getHotSearchSuccess unchanged.
        api.hotSearch().flatMap(new RxBasicsFunc1<List<String>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<String>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<String>> response) {
                        view.getHotSearchSuccess(response.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // The base handler runs first, then the message is shown as a toast; the
                        // view gets no other error callback.
                        super.error(code, msg);
                        view.showToast(msg);
                    }
                });
    }
}

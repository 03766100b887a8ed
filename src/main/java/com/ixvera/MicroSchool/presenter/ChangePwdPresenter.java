/*
 * Changes the account password through ChangePwdApi and notifies the view passed to the
 * constructor when the request succeeds. As in the phone-change flow, the callback goes to the
 * stored changeView rather than the base class's view, and only success is handled.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.ChangePwdApi;
import com.ixvera.MicroSchool.contract.ChangePwdContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class ChangePwdPresenter extends BasicsMVPPresenter<ChangePwdContract.View> implements ChangePwdContract.ChangePwdPresenter {

    private ChangePwdContract.View changeView;
    private ChangePwdApi apiService;

    public ChangePwdPresenter(BasicsActivity context, ChangePwdContract.View changeView) {
        super(context);
        this.changeView = changeView;
        apiService = RetrofitFactory.getInstance(context).create(ChangePwdApi.class);
    }

    @Override
    public void changePwd(String mobile, String code, String password, String ticket) {
        // Mobile, code, password and ticket are forwarded unchanged and in this order. The
        // response body is not read; changePwdSuccess only signals that success was reached.
        apiService.changePwd(mobile, code, password, ticket)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        changeView.changePwdSuccess();
                    }
                });
    }
}

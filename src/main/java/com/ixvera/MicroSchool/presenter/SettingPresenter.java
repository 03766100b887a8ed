/*
 * Fetches app information for the settings screen. getAppMessages issues the request through the
 * Api built in the constructor, binds it to the activity lifecycle, composes it with
 * RxSchedulersHelper.toMain(), and passes the resulting UpdateAppBean to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.UpdateAppBean;
import com.ixvera.MicroSchool.contract.SettingContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class SettingPresenter extends BasicsMVPPresenter<SettingContract.Veiw> implements SettingContract.SettingPresenter {
    private Api apiService;

    public SettingPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getAppMessages() {
        // Only success is overridden, so a failed request is handled entirely by
        // RxDialogObserver's default error path.
        apiService.getAppMessage().flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UpdateAppBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<UpdateAppBean> data) {
                        view.getAppMessagesSuccess(data.getData());
                    }
                });
    }
}

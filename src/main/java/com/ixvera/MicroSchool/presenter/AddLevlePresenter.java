/*
 * Fetches a single string for an add-level screen and passes it to the view. The constructor
 * builds the Api client from the activity. getContent issues the request, runs the reply through
 * RxBasicsFunc1, binds it to the lifecycle provider and delivers it through
 * RxSchedulersHelper.toMain, then hands the string to view.getContent.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.AddLevelContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class AddLevlePresenter extends BasicsMVPPresenter<AddLevelContract.View> implements AddLevelContract.AddLevelPresenter {

    private Api apiService;

    public AddLevlePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getContent() {
        apiService.getAddLevel()
                .flatMap(new RxBasicsFunc1<String>())
                .compose(this.<BasicsResponse<String>>getLifecycleProvider().<BasicsResponse<String>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<String>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<String>>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse<String> data) {
                        // Only the success path is overridden, so a failure is left to
                        // RxDialogObserver's own error handling and the view gets no call.
                        view.getContent(data.getData());
                    }
                });
    }
}

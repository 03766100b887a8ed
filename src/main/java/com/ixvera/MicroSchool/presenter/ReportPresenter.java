/*
 * Submits a report. sendReport forwards targetId, type, content and reason to the Api in that
 * order and runs the response through RxBasicsFunc1, lifecycle binding and
 * RxSchedulersHelper.toMain. The view is told when it succeeds.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.contract.ReportContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 描述：举报
 */
public class ReportPresenter  extends BasicsMVPPresenter<ReportContract.View> implements ReportContract.Presenter {

    /**
     * Api proxy created in the constructor; sendReport relies on it being set there.
     */
    Api api;

    public ReportPresenter(BasicsActivity context) {

        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendReport(String targetId, String type, String content, String reason) {
        api.sendReport(targetId,type,content,reason)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        // The response body is not used; the view only learns that the report
                        // succeeded.
                        view.sendReportSuccess();
                    }
                });

    }

}

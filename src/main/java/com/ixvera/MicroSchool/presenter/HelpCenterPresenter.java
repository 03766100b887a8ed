/*
 * Fetches the help center content from the Api in two ways that differ only in how results and
 * failures show. getData uses a plain observer and switches the status layout to content or to its
 * error state. getHelpCenter uses a dialog observer and fills the view without calling
 * showViewContent. Both end in showViewError on failure, after the base handler has run.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.HelpCenterBean;
import com.ixvera.MicroSchool.contract.HelpContentContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 帮助中心presenter
 */
public class HelpCenterPresenter extends StatusPresenter<HelpContentContract.View> implements HelpContentContract.Presenter {

    private final Api api;
    private String id = "", pid = "", type = "";

    public HelpCenterPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        api.getHelpCenter().flatMap(new RxBasicsFunc1<HelpCenterBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<HelpCenterBean>>() {
                    @Override
                    protected void success(BasicsResponse<HelpCenterBean> response) {
                        view.showViewContent();
                        view.getHelpCenterSuccess(response.getData());

                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Calls the base handler first so its default error behaviour still runs,
                        // then switches the status layout to the error view.
                        super.error(code, msg);
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getHelpCenter() {
        api.getHelpCenter().flatMap(new RxBasicsFunc1<HelpCenterBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<HelpCenterBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<HelpCenterBean> response) {
                        view.getHelpCenterSuccess(response.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Failure ends in showViewError here too, after the dialog observer's own
                        // handling.
                        super.error(code, msg);
                        view.showViewError();
                    }
                });
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

}

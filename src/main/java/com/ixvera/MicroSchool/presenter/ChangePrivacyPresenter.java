/*
 * Loads and updates the user's privacy settings, each as ten string fields sent positionally to
 * the Api service. getPrivacy returns a ChangePrivacyBean to the view, while changePrivacy only
 * reports that the update went through. Both share one failure callback, getPrivacyFail, so the
 * view receives the same signal whether loading or saving failed.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.ChangePrivacyBean;
import com.ixvera.MicroSchool.contract.ChangePrivacyContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class ChangePrivacyPresenter extends BasicsMVPPresenter<ChangePrivacyContract.View> implements ChangePrivacyContract.Presenter {

    Api mineApi;

    public ChangePrivacyPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getPrivacy(String id, String collet, String fans, String fans_list,
                           String follow,  String follow_list, String hide_position,
                           String is_show, String like, String position) {
        // Arguments are matched strictly by position. Swapping two of these strings would send one
        // setting in another's slot with no compile error.
        mineApi.getPrivacy(id,collet,fans,fans_list,follow,follow_list,hide_position,is_show,like,position)
                .flatMap(new RxBasicsFunc1<BasicsResponse<ChangePrivacyBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<ChangePrivacyBean>>(context,true) {

                    @Override
                    protected void success(BasicsResponse<ChangePrivacyBean> data) {
                        view.getPrivacySuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Overriding error replaces the observer's default failure handling, so
                        // the view alone decides how to show the problem. The code and message are
                        // not passed on.
                        view.getPrivacyFail();
                    }
                });
    }

    @Override
    public void changePrivacy(String id, String collet, String fans,
                              String fansList, String follow,  String followList,
                              String hide_list, String is_show, String like,
                              String position) {
        // Same ten-field order as getPrivacy, with the caller's hide_list in the slot where
        // getPrivacy sends hide_position.
        mineApi.changePrivacy(id,collet,fans,fansList,follow,followList,hide_list,is_show,like,position)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {

                    @Override
                    protected void success(BasicsResponse data) {
                        view.changePrivacySuccess();
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.getPrivacyFail();
                    }
                });
    }
}

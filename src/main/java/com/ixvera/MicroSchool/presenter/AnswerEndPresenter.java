/*
 * Loads an AnswerEndBean for the string held in array and hands it to the view. The caller stores
 * that parameter with setArray before calling getData. getData sends it to getAnswerEnd, passes
 * the reply through RxBasicsFunc1, binds it to the lifecycle provider and delivers it through
 * RxSchedulersHelper.toMain, then shows the content and the result.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AnswerEndBean;
import com.ixvera.MicroSchool.contract.AnswerEndContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

public class AnswerEndPresenter extends StatusPresenter<AnswerEndContract.View> implements AnswerEndContract.AnswerEndPresenter {

    Api mineApi;

    public String getArray() {
        return array;
    }

    public void setArray(String array) {
        this.array = array;
    }

    /**
     * Has no default value: if setArray is never called, getData passes null to getAnswerEnd.
     */
    private String array;

    public AnswerEndPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }


    @Override
    public void getData() {

        mineApi.getAnswerEnd(array)
                .flatMap(new RxBasicsFunc1<AnswerEndBean>())
                .compose(this.<BasicsResponse<AnswerEndBean>>getLifecycleProvider().<BasicsResponse<AnswerEndBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AnswerEndBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AnswerEndBean>>(){

                    // Only success is overridden, so a failure is left to RxBasicsObserver's
                    // default handling and the view state does not change here.
                    @Override
                    protected void success(BasicsResponse<AnswerEndBean> data) {
                        view.showViewContent();
                        view.getAnswerResultSuccess(data.getData());
                    }
                });
    }

}

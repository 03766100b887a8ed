/*
 * Loads the grade screen in two requests made one after the other: first the score content, then
 * the grade for the stored userId. The second request starts only after the first reply has passed
 * through RxBasicsFunc1. The score content reaches the view through a main-thread post before the
 * grade arrives. setUserId must run before getData, or myGrade is called with the empty-string
 * default. If the first request errors, the second flatMap never runs and the error state is
 * shown.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.MyGradeBean;
import com.ixvera.MicroSchool.contract.MyGradeContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

public class MyGradePresenter extends StatusPresenter<MyGradeContract.View> implements MyGradeContract.Presenter {
    Api dao;
    /**
     * Read by getData when the grade request is built; it stays "" until setUserId is called.
     */
    private String userId = "";

    public MyGradePresenter(BasicsActivity context) {
        super(context);
        dao = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public void getData() {
        // The score content reply is unwrapped by RxBasicsFunc1 before the second flatMap reads
        // it.
        dao.scoreContent().flatMap(new RxBasicsFunc1())
                .flatMap(new Function<BasicsResponse<String>, ObservableSource<BasicsResponse<MyGradeBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<MyGradeBean>> apply(BasicsResponse<String> data) throws Exception {
                        // This runs inside flatMap, before the toMain step further down the
                        // chain, so the view call is posted to the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getScoreContentSuccess(data.getData()));
                        // The grade request's Observable replaces the first reply in the stream,
                        // so success receives the myGrade response and not the score content.
                        return dao.myGrade(userId);
                    }
                }).compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyGradeBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyGradeBean> data) {
                        view.showViewContent();
                        view.getMyGradeSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // A failure in either request ends the chain here and switches the view to
                        // its error state.
                        view.showViewError();
                    }
                });
    }
}

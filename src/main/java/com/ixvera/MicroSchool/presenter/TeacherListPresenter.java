/*
 * Loads a paged list of teachers and follows a teacher for a TeacherListContract.View. getData
 * fetches page "0" with an empty course id and title, and moves the view to its content or error
 * state. getTeachList fetches a given page for a course id and only switches to the error state on
 * failure. onFollow uses RxDialogObserver and overrides only success, leaving failures to that
 * observer. Each request passes through RxBasicsFunc1, lifecycle binding and
 * RxSchedulersHelper.toMain().
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.TeacherListContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

public class TeacherListPresenter extends StatusPresenter<TeacherListContract.View> implements TeacherListContract.Presenter{
    private Api api;

    public TeacherListPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getTeachList(String courseId, String title,String page) {
        // courseId and page are forwarded unchanged, and the second Api argument is an empty
        // string.
        api.getTeacherList(courseId,"",page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherListBean> t) {
                        // Delivers the page without calling showViewContent, so it relies on
                        // getData having shown the content first.
                        view.getTeachListSuccess(t.getData());
                    }
                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getData() {
        // Initial load: empty course id, empty title and page "0".
        api.getTeacherList("","","0")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherListBean> t) {
                        LogUtils.e("获取成功", "   data  " );
                        // Content is shown before the list is delivered, as in the other
                        // presenters' first loads.
                        view.showViewContent();
                        view.getTeachListSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }

    @Override
    public void onFollow(String userId) {
        // The follow request is sent with only the userId, and the response body is ignored on
        // success.
        api.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }
}

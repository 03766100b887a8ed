/*
 * Drives a live-course room screen: following, listing downloadable files, loading live details,
 * answering a question and leaving the room. Each method calls one endpoint of the shared Api
 * service, passes the response through RxBasicsFunc1, and binds the stream to the lifecycle
 * provider so that it ends at the matching lifecycle event. The payload then goes to a matching
 * view callback. The methods share no state beyond apiService, so they can be called in any order.
 * Apart from onFollow, each error handler first runs the observer's own handling through
 * super.error and then shows the server message as a toast.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AnswerResultBean;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.MicroSchool.contract.LiveCourseContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

public class LiveCoursePresenter extends BasicsMVPPresenter<LiveCourseContract.View> implements LiveCourseContract.Presenter {


    /**
     * Retrofit implementation of Api, built once in the constructor from the factory instance for
     * this activity context and used by every request.
     */
    private Api apiService;

    public LiveCoursePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void onFollow(String id) {
        // Only success is overridden here, so a failed follow goes through the observer's default
        // error handling alone.
        apiService.onFollow(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

    @Override
    public void getFileList(String liveId) {
        // The list of DownLoadFileBean from the server is handed to the view unchanged.
        apiService.getFileLists(liveId)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<DownLoadFileBean>>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<DownLoadFileBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<DownLoadFileBean>> data) {
                        view.getFileListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void getLiveDetails(String classLiveId) {
        // This is the same endpoint LookLivePresenter.getOpenLiveDetails calls; here a failure
        // only produces the default handling and a toast.
        apiService.getLiveDetails(classLiveId)
                .flatMap(new RxBasicsFunc1<BasicsResponse<LookLiveBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<LookLiveBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<LookLiveBean> data) {
                        view.getLiveDetails(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void answerQuestion(String liveId, String answer) {
        apiService.answerQuestion(liveId, answer)
                .flatMap(new RxBasicsFunc1<BasicsResponse<AnswerResultBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<AnswerResultBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<AnswerResultBean> data) {
                        view.answerQuestionSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // answerQuestionFail is called before the toast, so the view hears of the
                        // failure even though no AnswerResultBean arrives.
                        super.error(code, msg);
                        view.answerQuestionFail();
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void exitRoom(String liveId) {
        // exitRoomSuccess fires only once the server accepts the exit; on error the view gets the
        // toast and never exitRoomSuccess.
        apiService.exitRoom(liveId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.exitRoomSuccess();
                    }

                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        view.showToast(msg);
                    }
                });
    }
}

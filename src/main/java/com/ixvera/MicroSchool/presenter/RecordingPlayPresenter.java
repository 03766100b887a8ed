/*
 * Backs the recorded-video playback screen with two requests: following a user and fetching the
 * downloadable files for a recording id. Both use the Api created in the constructor and unwrap
 * the response with RxBasicsFunc1. They bind to the lifecycle provider and deliver via
 * RxSchedulersHelper.toMain before calling back the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.contract.RecordingPlayContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.List;

public class RecordingPlayPresenter extends BasicsMVPPresenter<RecordingPlayContract.View> implements RecordingPlayContract.Presenter {
    /**
     * Single Api instance from RetrofitFactory, shared by both requests.
     */
    private Api apiService;

    public RecordingPlayPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void onFollow(String userId) {

        // Success carries no data to the view; only the follow callback fires.
        apiService.onFollow(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

    @Override
    public void getFileList(String id) {

        // The id is passed straight to getFileLists, and the resulting file list goes to
        // getFileListSuccess.
        apiService.getFileLists(id)
                .flatMap(new RxBasicsFunc1<List<DownLoadFileBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<DownLoadFileBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<DownLoadFileBean>>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<DownLoadFileBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<DownLoadFileBean>> data) {
                        view.getFileListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errCode, String errMsg) {
                        // super.error runs first, so the observer's base error handling still
                        // happens before the server message is shown as a toast.
                        super.error(errCode, errMsg);
                        view.showToast(errMsg);
                    }
                });
    }
}

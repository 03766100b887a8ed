/*
 * Publishes a live notice with title, start and end times, type, course and a video flag, plus the
 * ids of any uploaded thumbnail images. upLoadImage sends the files as multipart parts and, on
 * success, joins the returned ids into thumbId and passes them to the view; setThumbId sets the
 * same field directly. sendLiveNotice reads thumbId as it builds the request, so the upload or
 * setThumbId has to finish first, or the initial empty value goes out. Each stream is bound to the
 * lifecycle provider, and results reach the view through the overridden observer callbacks.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.LiveNoticeContract;
import com.ixvera.MicroSchool.utils.UploadUtils;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class LiveNoticePresenter extends BasicsMVPPresenter<LiveNoticeContract.View> implements LiveNoticeContract.Presenter {

    private Api apiService;
    /**
     * Comma-separated image ids shared by upLoadImage, setThumbId and sendLiveNotice; it starts
     * empty until one of the first two writes it.
     */
    private String thumbId = "";

    public LiveNoticePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setThumbId(String id) {
        this.thumbId = id;
    }

    @Override
    public void sendLiveNotice(String title, String userId, String time, String endTime, String type, String courseId, String isVideo) {
        // The arguments go out in the order received, with thumbId appended last; the response is
        // typed as SignBean, but success ignores the payload and only notifies the view.
        apiService.sendLiveNotice(title, userId, time, endTime, type, courseId, isVideo, thumbId)
                .flatMap(new RxBasicsFunc1<BasicsResponse<SignBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<SignBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<SignBean> data) {
                        view.sendLiveNoticeSuccess();
                    }
                });
    }

    @Override
    public void getVidoSign(List<File> files) {
        // Fetches a signature and hands the SignBean to the view; the files argument does not go
        // into the request.
        apiService.getVideoSign()
                .flatMap(new RxBasicsFunc1<BasicsResponse<SignBean>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<SignBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<SignBean> data) {
                        view.getVideoSignSuccess(data.getData());
                    }
                });
    }

    @Override
    public void upLoadImage(List<File> files) {
        // One multipart part is built per file, so the server returns one UplodImageBean per
        // image.
        List<MultipartBody.Part> uploadParams = UploadUtils.getUploadParams(files);
        apiService.uploadImage(uploadParams)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<UplodImageBean>>>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context, true) {

                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each id except the last gets a trailing comma: ids 7 and 9 become "7,9",
                        // one id stays as it is, and an empty list leaves thumbId empty.
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                stringBuilder.append(data.getData().get(i).getId());
                            } else {
                                stringBuilder.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        thumbId = stringBuilder.toString();
                        view.upLoadImageSuccess(thumbId);
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Overrides the observer's error handling, so a failed upload only shows
                        // the server message and thumbId keeps its earlier value.
                        view.showToast(msg);
                    }
                });
    }
}

/*
 * Posts a live-course notice to the server, optionally after uploading thumbnail images whose
 * returned ids are kept in thumbId. upLoadImage turns the files into multipart parts and, on
 * success, joins the returned ids into thumbId and reports them to the view; setThumbId can set
 * the same field directly. sendLiveCourseNotice reads thumbId when it builds the request, so an
 * upload or setThumbId must finish first, or the initial empty value is sent. Each request is
 * bound to the lifecycle provider and reports its outcome through overridden observer callbacks.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.LiveCourseNoticeContract;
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

public class LiveCourseNoticePresenter extends BasicsMVPPresenter<LiveCourseNoticeContract.View> implements LiveCourseNoticeContract.Presenter {

    private Api apiService;
    /**
     * Comma-separated ids of uploaded images, written by setThumbId and by a successful upload and
     * read only when the notice is sent.
     */
    private String thumbId = "";

    public LiveCourseNoticePresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setThumbId(String id) {
        this.thumbId = id;
    }

    @Override
    public void sendLiveCourseNotice(String userId, String time, String type) {
        // thumbId is read at call time, so the request carries whatever value was stored last.
        apiService.sendLiveCourseNotice(userId, time, "", "", "", thumbId)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.sendLiveCourseNoticeSuccess();
                    }
                });
    }

    @Override
    public void getVidoSign(List<File> files) {
        // Asks the server for a signature and hands the SignBean to the view; the files list does
        // not go into the request.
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
        // Each file becomes one multipart part, and the server answers with one UplodImageBean per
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
                        // Joins the ids with commas and no trailing comma: ids 12, 15 and 20 give
                        // "12,15,20", a single id gives "12", and an empty list runs the loop zero
                        // times and leaves thumbId empty.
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
                        view.showToast(msg);
                    }
                });
    }
}

/*
 * Publishes a video post and supplies what the form needs: course categories, a video sign and a
 * cover image upload. upLoadImage stores the comma-joined ids of the uploaded images in thumbId,
 * and setThumbId can also set it. sendVideo sends thumbId, so one of those must run first or an
 * empty id goes out. Each request is lifecycle-bound, composed with RxSchedulersHelper.toMain(),
 * and reported to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.SendVideoContract;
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

public class SendVideoPresenter extends BasicsMVPPresenter<SendVideoContract.View> implements SendVideoContract.Presenter {

    private Api apiService;
    /**
     * Starts empty and is overwritten by setThumbId or by a successful upLoadImage, whichever runs
     * last. It is read only by sendVideo.
     */
    private String thumbId = "";

    public void setThumbId(String thumbId) {
        this.thumbId = thumbId;
    }

    public SendVideoPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendVideo(String title, String course_cate_ids, String description, String course_video_ids,String video_session,String thumb) {
          // The cover id sent is the stored thumbId field.
          apiService.sendVideo(title,course_cate_ids,description,course_video_ids,video_session,thumbId).flatMap(new RxBasicsFunc1())
                  .compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
              @Override
              protected void success(BasicsResponse data) {
                  view.sendVideoSuccess();
              }

              // Runs RxDialogObserver's own error handling first, then also shows the message as a
              // toast.
              @Override
              protected void error(int code, String msg) {
                  super.error(code, msg);
                  view.showToast(msg);
              }
          });
    }

    @Override
    public void getCourse(String type, String pid) {
        apiService.getCourseCate(type,pid,null).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context, true) {
            @Override
            protected void success(BasicsResponse<List<CourseCategoryBean>> data) {
                view.getCourseSuccess(data.getData());
            }
        });
    }

    @Override
    public void getVidoSign(List<File> videos) {
        // Takes no arguments from the given list; the returned SignBean goes to the view
        // unchanged.
        apiService.getVideoSign().flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse<SignBean>>(context, true) {
            @Override
            protected void success(BasicsResponse<SignBean> data) {
                view.getVideoSignSuccess(data.getData());
            }
        });
    }

    @Override
    public void upLoadImage(List<File> imags) {
        List<MultipartBody.Part> files = UploadUtils.getUploadParams(imags);
        apiService.uploadImage(files).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context,true) {
            @Override
            protected void success(BasicsResponse<List<UplodImageBean>> data) {
                StringBuilder builder = new StringBuilder();
                // Comma-joins the returned ids. One id 5 gives "5", and 3 and 6 give "3,6". An
                // empty result gives "", which then replaces thumbId.
                for (int i=0;i<data.getData().size();i++){
                    if (i == data.getData().size() - 1) {
                        builder.append(data.getData().get(i).getId());
                    } else {
                        builder.append(data.getData().get(i).getId() + ",");
                    }
                }
                // Stored before the view is told, so a sendVideo triggered by upLoadImageSuccess
                // already sees the new id.
                thumbId = builder.toString();
                view.upLoadImageSuccess(thumbId);
            }
            @Override
            protected void error(int code, String msg) {
                view.showToast(msg);
            }
        });
    }
}

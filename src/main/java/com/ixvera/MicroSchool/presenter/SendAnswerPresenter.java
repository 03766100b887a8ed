/*
 * Publishes an answer to a question, optionally with images. With a non-empty file list it first
 * uploads the images, joins the returned image ids into one comma-separated string, and then sends
 * the answer with that string. Without files it sends the answer directly with an empty image-id
 * string. Both paths bind to the lifecycle provider and deliver via RxSchedulersHelper.toMain. On
 * success both show the same review toast and call sendAnswerSuccess.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.SendAnswerContract;
import com.ixvera.MicroSchool.utils.UploadUtils;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 描述：发布回答
 */
public class SendAnswerPresenter extends BasicsMVPPresenter<SendAnswerContract.View> implements SendAnswerContract.SendAnswerPresenter {
    /**
     * Api proxy from RetrofitFactory, used for both the upload and the answer request.
     */
    Api mineApi;

    public SendAnswerPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendAnswer(String content, List<File> list, String questionId) {
        // A null or empty list takes the else branch, so no upload request is made.
        if (list != null && list.size() > 0) {
            // UploadUtils turns the files into multipart parts for the single uploadImage call.
            final List<MultipartBody.Part> uploadParams = UploadUtils.getUploadParams(list);
            mineApi.uploadImage(uploadParams)
                    .flatMap(new Function<BasicsResponse<List<UplodImageBean>>, ObservableSource<BasicsResponse>>() {
                        @Override
                        public ObservableSource<BasicsResponse> apply(BasicsResponse<List<UplodImageBean>> response) throws Exception {
                            // Builds the id string in response order, adding a comma after every
                            // id but the last. For example, ids 5, 9 and 12 give "5,9,12", a
                            // single id 7 gives "7", and an empty list gives an empty string.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < response.getData().size(); i++) {
                                if (i == (response.getData().size() - 1)) {
                                    sb.append(response.getData().get(i).getId());
                                } else if (i < (response.getData().size() - 1)) {
                                    sb.append(response.getData().get(i).getId() + ",");
                                }
                            }
                            // The answer request starts only after the upload has emitted, so the
                            // image ids are known. Its response is what the subscriber below
                            // receives.
                            return mineApi.sendAnswer(content, sb.toString(), questionId);
                        }
                    })
                    .compose(getLifecycleProvider().bindToLifecycle())
                    .compose(RxSchedulersHelper.toMain())
                    .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                        @Override
                        protected void success(BasicsResponse data) {
                            // Reached only after the answer request succeeds. The toast tells the
                            // user the answer is waiting for review.
                            ToastUtils.show(context, "回答发布成功，请等待审核");
                            view.sendAnswerSuccess();
                        }

                    });
        } else {
            // No images, so the answer is sent with an empty image-id string, and the response
            // goes through RxBasicsFunc1 before reaching the observer.
            mineApi.sendAnswer(content, "", questionId)
                    .flatMap(new RxBasicsFunc1())
                    .compose(getLifecycleProvider().bindToLifecycle())
                    .compose(RxSchedulersHelper.toMain())
                    .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                        @Override
                        protected void success(BasicsResponse data) {
                            // Same feedback as the upload path, so the user sees one outcome
                            // whether or not images were attached.
                            ToastUtils.show(context, "回答发布成功，请等待审核");
                            view.sendAnswerSuccess();

                        }

                    });
        }

    }

}

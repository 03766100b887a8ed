/*
 * Submits a report made of text and optional photos. Photos are uploaded first, and the uploaded
 * ids, joined with commas, are sent with the content to sendReport. Without photos, the content is
 * sent with an empty id string. Both paths call sendReportSuccess on success and show the server
 * message as a toast on error.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.SendReportContract;
import com.ixvera.MicroSchool.utils.UploadUtils;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class SendReportPresenter extends BasicsMVPPresenter<SendReportContract.View> implements SendReportContract.Presenter {
    /**
     * Built once in the constructor; both the upload and the report request come from it.
     */
    Api api;

    public SendReportPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendReport(String content, List<File> photos){
        // A null or empty photo list goes straight to the else branch with no upload.
        if(photos!= null && photos.size() > 0){
            //有图片
            List<MultipartBody.Part> files = UploadUtils.getUploadParams(photos);
            // The upload response and, inside apply, the report response both pass through
            // RxBasicsFunc1 before moving on down the chain.
            api.uploadImage(files).flatMap(new RxBasicsFunc1()).flatMap(new Function<BasicsResponse<List<UplodImageBean>>, ObservableSource<BasicsResponse>>() {
                @Override
                public ObservableSource<BasicsResponse> apply(BasicsResponse<List<UplodImageBean>> listBasicsResponse) throws Exception {
                    StringBuilder builder = new StringBuilder();
                    // Comma-joins the ids with no trailing comma. Ids 4 and 8 become "4,8", and an
                    // empty list yields "".
                    for (int i = 0; i < listBasicsResponse.getData().size(); i++) {
                        if (i == listBasicsResponse.getData().size() - 1) {
                            builder.append(listBasicsResponse.getData().get(i).getId());
                        } else if(i < listBasicsResponse.getData().size() - 1) {
                            builder.append(listBasicsResponse.getData().get(i).getId() + ",");
                        }
                    }
                    return api.sendReport(content,builder.toString()).flatMap(new RxBasicsFunc1());
                }
            }).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                @Override
                protected void success(BasicsResponse data) {
                    view.sendReportSuccess();
                }

                // A failure at either step shows the error message as a toast instead of using
                // RxDialogObserver's default handling.
                @Override
                protected void error(int code, String msg) {
                    view.showToast(msg);
                }
            });



        }else{
            //没有图片
            api.sendReport(content,"").flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                @Override
                protected void success(BasicsResponse data) {
                    view.sendReportSuccess();
                }

                @Override
                protected void error(int code, String msg) {
                    view.showToast(msg);
                }
            });
        }
    }
}

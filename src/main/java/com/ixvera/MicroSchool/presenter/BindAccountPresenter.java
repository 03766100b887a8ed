/*
 * Binds an account described by bank name, bank number, holder name and type, together with an
 * uploaded image, and looks up an existing binding. The image id is shared state. upLoadImage or
 * setImageId stores the joined ids of the uploaded files, and bindAccount later sends that stored
 * value with the other fields, so the upload has to finish first for the image to be included.
 * getAccount fetches a BindAccountBean and hands it straight to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.BindAccountBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.BindAccountContract;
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

public class BindAccountPresenter extends BasicsMVPPresenter<BindAccountContract.View> implements BindAccountContract.Presenter {
    private Api apiService;
    /**
     * Empty until an upload succeeds or setImageId is called. bindAccount sends whatever is here
     * at call time, so an empty string goes out if neither has happened.
     */
    private String imageId = "";
    public BindAccountPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public void bindAccount(String bankName, String bankNumber, String name, String type) {
        // The stored imageId is inserted as the third argument, between the bank number and the
        // holder name, so callers never pass it directly.
        apiService.bindAccount(bankName, bankNumber, imageId, name, type)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void success(BasicsResponse data) {
                        view.bindAccountSuccess();
                    }
                });
    }

    @Override
    public void getAccount(String account) {
        // Only the fifth parameter carries the caller's account; the first four are sent as empty
        // strings.
        apiService.getBindAccount("","","","",account)
                .flatMap(new RxBasicsFunc1<BasicsResponse<BindAccountBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<BindAccountBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<BindAccountBean> data) {
                        view.getAccountSuccess(data.getData());
                    }
                });
    }

    @Override
    public void upLoadImage(List<File> list) {
        List<MultipartBody.Part> parts = UploadUtils.getUploadParams(list);
        apiService.uploadImage(parts)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<UplodImageBean>>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context, true) {
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                        // Called after the toast so the view can react to the failed upload.
                        // success does not run, so imageId keeps its previous value.
                        view.upLoadImageFail();
                    }

                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {
                        // Ids are joined with commas between entries, so records 5 and 8 give
                        // "5,8". An empty list gives "", which then replaces any earlier imageId.
                        StringBuilder imageId = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                imageId.append(data.getData().get(i).getId());
                            } else {
                                imageId.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // Qualified because the local builder named imageId shadows the field;
                        // this assignment is the value bindAccount later reads.
                        BindAccountPresenter.this.imageId = imageId.toString();
                        view.upLoadImageSuccess(BindAccountPresenter.this.imageId);
                    }
                });
    }
}

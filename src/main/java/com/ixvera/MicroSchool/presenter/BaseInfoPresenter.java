/*
 * Uploads image files and turns the server's list of uploaded image records into one
 * comma-separated id string for the view. Both upload methods build multipart parts with
 * UploadUtils, call the same uploadImage endpoint and join the returned ids the same way. They
 * differ only in which field keeps the result and which view callback receives it. A failure in
 * either upload is shown to the user as a toast with the server message.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.BaseInfoContract;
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

public class BaseInfoPresenter extends BasicsMVPPresenter<BaseInfoContract.View> implements BaseInfoContract.Presenter {
    private Api apiService;
    /**
     * Holds the joined ids from upLoadAllImage, or whatever setImageId last stored. It starts
     * empty rather than null, so it is never null before an upload.
     */
    private String imageId = "";
    /**
     * Holds the joined ids from the last successful header upload; only upLoadHeaderImage writes
     * it.
     */
    private String headId = "";

    public BaseInfoPresenter(BasicsActivity context) {
        super(context);
        apiService = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public void upLoadHeaderImage(List<File> list) {
        List<MultipartBody.Part> parts = UploadUtils.getUploadParams(list);
        apiService.uploadImage(parts)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<UplodImageBean>>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context, true) {
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {
                        // Each record's id is appended, with a comma only between entries. Ids 4,
                        // 9 and 12 give "4,9,12", a single id gives "4", and an empty list leaves
                        // the string empty.
                        StringBuilder imageId = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                imageId.append(data.getData().get(i).getId());
                            } else {
                                imageId.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // This field is not shadowed by the local builder, so it can be assigned
                        // without qualification.
                        headId = imageId.toString();
                        view.upLoadHeaderImageSuccess(headId);
                    }
                });
    }

    @Override
    public void upLoadAllImage(List<File> list) {
        List<MultipartBody.Part> parts = UploadUtils.getUploadParams(list);
        apiService.uploadImage(parts)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<UplodImageBean>>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context, true) {
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {
                        // Same joining rule as the header upload: records 2 and 6 give "2,6".
                        StringBuilder imageId = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                imageId.append(data.getData().get(i).getId());
                            } else {
                                imageId.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // The qualified name is needed because the local builder named imageId
                        // shadows the field; unqualified, imageId here would refer to the
                        // StringBuilder.
                        BaseInfoPresenter.this.imageId = imageId.toString();
                        view.upLoadAllImageSuccess(BaseInfoPresenter.this.imageId);
                    }
                });
    }
}

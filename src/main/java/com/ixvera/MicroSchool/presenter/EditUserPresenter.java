/*
 * Loads and saves the current user's profile and uploads avatar and background images through a
 * Retrofit Api service. Each upload joins the ids the server returns into a comma-separated string
 * and keeps it in headImageId or allImageId. editUserInfo sends allImageId with the profile
 * fields, so a background upload has to succeed before editUserInfo for its ids to go out. getData
 * fetches the current profile by calling the same changeUserInfo endpoint with every argument
 * empty. Every request is bound to the screen's lifecycle and composed with
 * RxSchedulersHelper.toMain() before the view is called.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.EditUserBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.EditUserContract;
import com.ixvera.MicroSchool.utils.UploadUtils;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * 编辑个人资料
 */
public class EditUserPresenter extends StatusPresenter<EditUserContract.View> implements EditUserContract.EditUserPresenter {

    /**
     * Retrofit service built once in the constructor from the shared RetrofitFactory; all four
     * requests go through it.
     */
    Api mineApi;
    /**
     * Comma-joined ids from the latest avatar upload, or whatever setHeadImageId stored; empty
     * until one of them runs.
     */
    private String headImageId = ""; //头像图片id
    /**
     * Comma-joined background ids, sent by editUserInfo as the last argument of changeUserInfo;
     * stays empty until an upload or setAllImageId sets it.
     */
    private String allImageId = ""; //背景图

    public EditUserPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setHeadImageId(String headImageId) {
        this.headImageId = headImageId;
    }

    /**
     * editUserInfo does not read this value, so callers can only get it through this getter.
     */
    public String getHeadImageId() {
        return headImageId;
    }

    /**
     * Overwrites the background id the next editUserInfo sends; a later successful upLoadAllImage
     * replaces it again.
     */
    public void setAllImageId(String allImageId) {
        this.allImageId = allImageId;
    }

    @Override
    public void editUserInfo(String name, String good_at, String gender, String brithday, String company_industry, String region, String interestIds, String skillIds) {
        // The seventh argument is always an empty string here. Only success is overridden, so
        // failures go to RxDialogObserver's own error handling and the view gets no callback.
        mineApi.changeUserInfo(name, brithday, company_industry, region, interestIds, skillIds, "",good_at, allImageId)
                .flatMap(new RxBasicsFunc1<EditUserBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<EditUserBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<EditUserBean> response) {
                        view.editUserInfoSuccess(response.getData());
                    }
                });
    }

    @Override
    public void upLoadHeaderImage(List<File> file) {
        // UploadUtils turns the files into multipart parts, and the server answers with one
        // UplodImageBean per stored image.
        List<MultipartBody.Part> images = UploadUtils.getUploadParams(file);
        mineApi.uploadImage(images).flatMap(new RxBasicsFunc1<List<UplodImageBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context,true) {

                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {
                        // Joins the ids with commas and no trailing comma: ids 11, 12, 13 give
                        // "11,12,13", a single id gives "11", and an empty list gives "".
                        StringBuilder fileId = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                fileId.append(data.getData().get(i).getId());
                            } else {
                                fileId.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // Replaces rather than appends, so only the last upload's ids are kept.
                        headImageId = fileId.toString();
                        view.upLoadHeaderImageSuccess(headImageId);
                    }
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });

    }

    @Override
    public void upLoadAllImage(List<File> file) {
        List<MultipartBody.Part> images = UploadUtils.getUploadParams(file);
        mineApi.uploadImage(images).flatMap(new RxBasicsFunc1<List<UplodImageBean>>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context,true) {
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }

                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {
                        StringBuilder fileId = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                fileId.append(data.getData().get(i).getId());
                            } else {
                                fileId.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // Stored before the view is told, so a save started from
                        // upLoadAllImageSuccess already sends the new ids.
                        allImageId = fileId.toString();
                        view.upLoadAllImageSuccess(allImageId);
                    }
                });
    }

    @Override
    public void getData() {
        // Nine empty arguments make the update endpoint act as a read; the result goes to
        // getUserInfoSuccess rather than editUserInfoSuccess.
        mineApi.changeUserInfo("", "","", "", "", "","","","")
                .flatMap(new RxBasicsFunc1<EditUserBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<EditUserBean>>() {
                    @Override
                    protected void success(BasicsResponse<EditUserBean> response) {
                        // The status layout switches to content before it is filled. The error
                        // path only shows a toast and never changes the status layout.
                        view.showViewContent();
                        view.getUserInfoSuccess(response.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }
}

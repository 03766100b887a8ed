/*
 * Drives the identity certification screen: getData loads the current certification record,
 * upLoadImage sends picture files and keeps the server id it gets back, and userCertification
 * submits the form along with the kept ids. The three image ids live in fields that start as empty
 * strings, so a submission made before the matching upload succeeds sends an empty id for that
 * image. Every request is bound to the screen's lifecycle, passed through
 * RxSchedulersHelper.toMain, and reports back only through the contract view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.bean.UserCertificationBean;
import com.ixvera.MicroSchool.contract.UserCertificationContract;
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

public class UserCertificationPresenter extends StatusPresenter<UserCertificationContract.View> implements UserCertificationContract.Presenter {

    public String getFrongtImage() {
        return frongtImage;
    }

    public void setFrongtImage(String frongtImage) {
        this.frongtImage = frongtImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    /**
     * Server ids of the uploaded front, back and user pictures, written by upLoadImage on success
     * or by the setters and read by userCertification.
     */
    private String frongtImage="";
    private String backImage="";
    private String userImage="";

  private Api api;

    public UserCertificationPresenter(BasicsActivity context) {
        super(context);
        // One Api proxy from the shared Retrofit factory serves every request this presenter
        // makes.
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // Empty parameters fetch the current certification state
        api.onUserCertification("", "", "", "", "", "")
                .flatMap(new RxBasicsFunc1<BasicsResponse<UserCertificationBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<UserCertificationBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<UserCertificationBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<UserCertificationBean>>() {
                    @Override
                    protected void success(BasicsResponse<UserCertificationBean> data) {
                        view.showViewContent();
                        view.userCertificationSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String error) {
                        // A failed load leaves nothing to show, so the whole screen goes to its
                        // error state rather than showing a toast.
                        view.showViewError();
                    }
                });
    }

    @Override
    public void userCertification(String type,  String img1, String img2) {

        // Like getData, the response passes RxBasicsFunc1, so a refused submission reaches error.
        api.onUserCertification(type, img1, img2, frongtImage, backImage, userImage)
                .flatMap(new RxBasicsFunc1<BasicsResponse<UserCertificationBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<UserCertificationBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<UserCertificationBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<UserCertificationBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<UserCertificationBean> data) {
                     view.showViewContent();
                    view.setUserSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String error) {
                        // A refused submission leaves the screen state as it is and only shows the
                        // server's message.
                        view.showToast(error);
                    }
                });

    }

    @Override
    public void upLoadImage(String type, List<File> list) {

        // The files become multipart parts, but the reply is read only at index 0, so however many
        // files are sent, one id is kept; an empty reply list would make get(0) throw inside
        // success.
        List<MultipartBody.Part> builder = UploadUtils.getUploadParams(list);
        api.uploadImage(builder)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<UplodImageBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<UplodImageBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<UplodImageBean>>>toMain())

                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> response) {

                        // type picks the field: "front", "back" or "user", and any other value
                        // stores nothing but still reaches the view. For example,
                        // upLoadImage("back", files) with a first returned id of "42" sets
                        // backImage to "42" and calls upLoadImageSuccess("back", "42"). A null
                        // type throws here, because equals is called on it.
                        if (type.equals("front")){
                            frongtImage=response.getData().get(0).getId();
                        }else if (type.equals("back")){
                            backImage=response.getData().get(0).getId();
                        }else if (type.equals("user")){
                            userImage=response.getData().get(0).getId();
                        }

                        // The view is told which slot was uploaded and the id that came back.
                        view.upLoadImageSuccess(type,response.getData().get(0).getId());
                    }

                    @Override
                    protected void error(int code, String error) {
                        view.showToast(error);
                    }
                });


    }
}

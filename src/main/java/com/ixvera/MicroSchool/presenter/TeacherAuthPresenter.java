/*
 * Drives the teacher authentication screen: loading the current authentication record, uploading
 * certificate images and submitting identity details. Uploaded images come back as beans whose ids
 * are joined into a comma-separated string. That string is either kept in the ids field for a
 * later setTeachAuth call, or passed straight into the authentication request inside one chain in
 * setTeachAuthIsImage. Every request runs through RxBasicsFunc1, lifecycle binding and
 * RxSchedulersHelper.toMain(). getData reports failures as a page error, and the other calls
 * report them as toasts.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.TeacherAuthBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.TeacherAuthContract;
import com.ixvera.MicroSchool.utils.UploadUtils;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class TeacherAuthPresenter extends StatusPresenter<TeacherAuthContract.View> implements TeacherAuthContract.Presenter {
    private Api api;
    /**
     * Comma-separated image ids sent by setTeachAuth. It starts empty, so submitting before any
     * upload or setIds call sends an empty string. It is written by setIds and by a successful
     * upLoadImage.
     */
    private String ids="";

    public void setIds(String ids) {
        this.ids = ids;
    }

    public TeacherAuthPresenter(BasicsActivity context) {

        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void setTeachAuth(String companyName, String name,String cardIdNo) {
        // Sends the literal "1" as the first argument, together with name, cardIdNo and whatever
        // ids holds at call time.
        api.onTeacherAuth("1",name,cardIdNo,ids)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<TeacherAuthBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<TeacherAuthBean> t) {
                        view.showViewContent();
                        view.setTeacherAuth(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void setTeachAuthIsImage(String type, String title,String code, List<File> filePaths) {
        // UploadUtils turns the files into multipart parts before the upload request is built.
        List<MultipartBody.Part> body = UploadUtils.getUploadParams(filePaths);
        api.uploadImage(body)
                .flatMap(new RxBasicsFunc1<>())
                .flatMap(new Function<BasicsResponse<List<UplodImageBean>>, ObservableSource<BasicsResponse<TeacherAuthBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<TeacherAuthBean>> apply(BasicsResponse<List<UplodImageBean>> basicsResponse) throws Exception {
                        // This local ids shadows the field, so the joined string is used for this
                        // request only and the field keeps its previous value.
                        String ids="";
                        // Joins the ids with commas and adds none after the last one. For example,
                        // ids 3, 7 and 9 give "3,7,9", and an empty list gives an empty string.
                        for (int i = 0; i <basicsResponse.getData().size() ; i++) {
                            if(i==basicsResponse.getData().size()-1){
                                ids+=basicsResponse.getData().get(i).getId();
                            }else {
                                ids+=basicsResponse.getData().get(i).getId()+",";
                            }
                        }
                       return api.onTeacherAuth(type,title,code,ids);
                    }
                })
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<TeacherAuthBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<TeacherAuthBean> t) {
                        // Unlike setTeachAuth, this success path does not call showViewContent.
                        view.setTeacherAuth(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void upLoadImage(List<File> filePaths) {
        List<MultipartBody.Part> body = UploadUtils.getUploadParams(filePaths);
        api.uploadImage(body)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> imageIds) {
                        // Same comma join as in setTeachAuthIsImage, built with a StringBuilder:
                        // ids 3 and 7 give "3,7".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i <imageIds.getData().size() ; i++) {
                            if(i==imageIds.getData().size()-1){
                                stringBuilder.append(imageIds.getData().get(i).getId());
                            }else {
                                stringBuilder.append(imageIds.getData().get(i).getId()+",");
                            }
                        }
                        // Storing the joined ids in the field is what lets a later setTeachAuth
                        // submit the uploaded images.
                        ids=stringBuilder.toString();
                        // The view receives the same joined string that was just stored in the
                        // field.
                        view.uploadImageSuccess(stringBuilder.toString());
                    }
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void getData() {
        // Calls the authentication endpoint with four empty strings and passes the returned record
        // to getTeacherAuthSuccess. Failures switch the page to its error state.
        api.onTeacherAuth("","","","")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherAuthBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherAuthBean> t) {
                        view.showViewContent();
                        view.getTeacherAuthSuccess(t.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.showViewError();
                    }
                });
    }
}

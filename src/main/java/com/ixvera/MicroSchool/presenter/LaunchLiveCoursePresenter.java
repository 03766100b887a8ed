/*
 * Supports the screen that launches a live course. It loads course categories and uploads cover
 * images through the Api made in the constructor, with each stream bound to the activity
 * lifecycle. After a successful upload it keeps the returned image IDs as one comma-separated
 * string in ids, which getIds and setIds expose, and passes the same string to the view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.LaunchLiveCourseContract;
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

public class LaunchLiveCoursePresenter extends BasicsMVPPresenter<LaunchLiveCourseContract.View> implements LaunchLiveCourseContract.Presenter {
    /**
     * Retrofit proxy created once per presenter for both requests.
     */
    private Api mineApi;

    public LaunchLiveCoursePresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    /**
     * Holds the last uploaded image IDs joined by commas. It is empty until the first successful
     * upload or a call to setIds, and each later write replaces it.
     */
    private String ids = "";

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * Category lookup by status and categoryId with the third argument always null; the resulting
     * list goes to getCourseSuccess.
     */
    @Override
    public void getCourse(String status, String categoryId) {
        mineApi.getCourseCate(status, categoryId, null)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<List<CourseCategoryBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<CourseCategoryBean>>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> data) {

                        view.getCourseSuccess(data.getData());
                    }
                });
    }

    @Override
    public void uploadImage(List<File> files) {
        // The multipart parts are built synchronously from the files before the upload starts.
        List<MultipartBody.Part> images = UploadUtils.getUploadParams(files);
        mineApi.uploadImage(images)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<List<UplodImageBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<UplodImageBean>>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {

                        // Builds the ID string with a comma between entries and none at the end.
                        // For example, IDs 4 and 9 give "4,9", and an empty reply list gives "".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                sb.append(data.getData().get(i).getId());
                            } else {
                                sb.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // Stored before uploadImageSuccess runs, so getIds already matches the
                        // string the view receives.
                        ids = sb.toString();
                        view.uploadImageSuccess(sb.toString());
                    }

                    // A failed upload only shows the message as a toast; ids is left unchanged.
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });
    }


}

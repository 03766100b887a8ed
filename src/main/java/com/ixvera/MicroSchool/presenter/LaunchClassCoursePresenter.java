/*
 * Supports the screen that launches a class course. It loads course categories, uploads images,
 * fetches pages of teachers and friends, and follows users, each with one lifecycle-bound request
 * through the shared Api. Image upload is the only step that keeps state: on success it stores the
 * returned image IDs in ids as a comma-separated string and passes the same string to the view,
 * and callers can later read or replace ids through getIds and setIds.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.LaunchClassCourseContract;
import com.ixvera.MicroSchool.utils.UploadUtils;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.BasicsMVPPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class LaunchClassCoursePresenter extends BasicsMVPPresenter<LaunchClassCourseContract.View> implements LaunchClassCourseContract.Presenter {
    /**
     * Retrofit proxy created in the constructor and shared by every request below.
     */
    private Api mineApi;

    public LaunchClassCoursePresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    /**
     * Comma-joined IDs from the last successful upload. It starts empty, each successful upload
     * overwrites it, and setIds can replace it, so getIds returns whichever write came last.
     */
    private String ids = "";

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * status and categoryId go straight to getCourseCate, and the third argument is always null;
     * the category list reaches the view through getCourseSuccess.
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
        // The files are turned into multipart parts on the calling thread before the request is
        // built.
        List<MultipartBody.Part> images = UploadUtils.getUploadParams(files);
        mineApi.uploadImage(images)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<List<UplodImageBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<UplodImageBean>>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> data) {

                        // Joins the returned IDs with commas and no trailing comma. For example,
                        // IDs 12, 7 and 30 give "12,7,30", a single ID 12 gives "12", and an empty
                        // list gives "".
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < data.getData().size(); i++) {
                            if (i == data.getData().size() - 1) {
                                sb.append(data.getData().get(i).getId());
                            } else {
                                sb.append(data.getData().get(i).getId() + ",");
                            }
                        }
                        // ids is set before the view callback, so a view that calls getIds inside
                        // uploadImageSuccess already sees the new value.
                        ids = sb.toString();
                        view.uploadImageSuccess(sb.toString());
                    }

                    // On failure the message is shown as a toast and ids keeps its previous value.
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                    }
                });

    }

    /**
     * Teacher page of 20 for the course form; type and page are forwarded, and the size sits in
     * the middle argument.
     */
    @Override
    public void getTeachList(String type, String keyWord, String page) {
        mineApi.getTeacherList(type, "20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<TeacherListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<TeacherListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherListBean> data) {

                        view.getTeachListSuccess(data.getData());
                    }

                    // Any failure ends in getTeachListFail, so the view can stop its loading
                    // state.
                    @Override
                    protected void error(int code, String msg) {
                        view.getTeachListFail();
                    }
                });


    }

    @Override
    public void getFriendList(String type, String keyWord, String page) {
        // The friend endpoint takes page before the size "20", the opposite order to
        // getTeacherList.
        mineApi.getFriendList(type, page, "20")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse<FriendListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<FriendListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<FriendListBean>>() {
                    @Override
                    protected void success(BasicsResponse<FriendListBean> data) {
                        view.getFriendSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        view.getTeachListFail();
                    }
                });

    }


    @Override
    public void onFollow(String userId) {
        // Logs the userId before the request is sent, so the log shows the ID even if the request
        // later fails.
        LogUtils.e("关注的userId ", " userId  " + userId);
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        // Only success reaches the view, through onFollowSuccess.
                        view.onFollowSuccess();
                    }
                });

    }
}

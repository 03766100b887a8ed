/*
 * Posts a question, optionally with images, and loads the course categories, teacher list and
 * friend list used with it, plus a follow action. Every request goes through the Api built in the
 * constructor. Each request is bound to the activity lifecycle with
 * getLifecycleProvider().bindToLifecycle() and composed with RxSchedulersHelper.toMain() before a
 * view callback gets the result. When images are given they are uploaded first, and the returned
 * ids are joined with commas and passed to sendQuestion. Without images an empty id string is
 * passed.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.SendQuestionContract;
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

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

public class SendQuestionPresenter extends BasicsMVPPresenter<SendQuestionContract.View> implements SendQuestionContract.SendQuestionPresenter {

    /**
     * Created once in the constructor from RetrofitFactory; every request in this presenter is
     * built from it.
     */
    Api mineApi;

    public SendQuestionPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void sendQuestion(String title, String type, String content, List<File> imgs, String friendId) {
        // A null or empty image list takes the else branch, which sends an empty image id string
        // and skips the upload entirely.
        if(imgs!= null && imgs.size() > 0){
            //有图片
            List<MultipartBody.Part> files = UploadUtils.getUploadParams(imgs);
            // Chains the question request onto the upload: apply receives the upload response as
            // it arrives, and the observer below receives the question response, not the upload
            // one.
            mineApi.uploadImage(files).flatMap(new Function<BasicsResponse<List<UplodImageBean>>, ObservableSource<BasicsResponse>>() {
                @Override
                public ObservableSource<BasicsResponse> apply(BasicsResponse<List<UplodImageBean>> listBasicsResponse) throws Exception {
                    LogUtils.e("","上传图片返回："+listBasicsResponse.getData().size());
                    String imgId = "";
                    StringBuilder builder = new StringBuilder();
                    // Joins the uploaded ids with commas and no trailing comma. For ids 7, 9 and
                    // 12: i=0 gives "7,", i=1 gives "7,9,", and i=2 is the last index, giving
                    // "7,9,12". An empty list leaves the string empty.
                    for (int i = 0; i < listBasicsResponse.getData().size(); i++) {
                        if (i == listBasicsResponse.getData().size() - 1) {
                            builder.append(listBasicsResponse.getData().get(i).getId());
                        } else if(i < listBasicsResponse.getData().size() - 1) {
                            builder.append(listBasicsResponse.getData().get(i).getId() + ",");
                        }
                        // Refreshed on every pass, so after the loop it equals the builder's
                        // content, or stays "" when no ids came back.
                        imgId = builder.toString();
                    }
                    LogUtils.e("222","发布图片："+builder.toString());
                    return mineApi.sendQuestion(title,type,content,imgId,friendId);
                }
            }).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                @Override
                protected void success(BasicsResponse data) {
                    view.sendQuestionSuccess();
                }
            });

        }else{
            //没有图片
            mineApi.sendQuestion(title,type,content,"",friendId).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                @Override
                protected void success(BasicsResponse data) {
                    view.sendQuestionSuccess();
                }
            });
        }
    }

    @Override
    public void getCourse(String type, String pid) {
        mineApi.getCourseCate(type,pid, null).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context, true) {
            @Override
            protected void success(BasicsResponse<List<CourseCategoryBean>> data) {
                view.getCourseSuccess(data.getData());
            }
        });
    }

    @Override
    public void getTeachList(String page, String size, String keywords) {
        // The size argument is not forwarded; the page size is always "20", while page and
        // keywords pass through. RxBasicsObserver is used here instead of the dialog observer, and
        // failures call getTeachListFail.
        mineApi.getTeacherList(page, "20",keywords).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
            @Override
            protected void success(BasicsResponse<TeacherListBean> data) {
                view.getTeachListSuccess(data.getData());
            }

            @Override
            protected void error(int code, String msg) {
                view.getTeachListFail();
            }
        });
    }

    @Override
    public void getFriendList(String keywords, String size, String page) {
        // Api.getFriendList takes keywords, then page, then a fixed "20", while this method
        // receives size before page. The size argument is not forwarded.
        mineApi.getFriendList(keywords,page,"20").flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxBasicsObserver<BasicsResponse<FriendListBean>>() {
            @Override
            protected void success(BasicsResponse<FriendListBean> data) {
                view.getFriendSuccess(data.getData());
            }

            // A failure here reports through getTeachListFail, the same view callback the teacher
            // list uses.
            @Override
            protected void error(int code, String msg) {
                view.getTeachListFail();
            }
        });
    }

    @Override
    public void onFollow(String userId) {
        // Logs the target id before the follow request is sent.
        LogUtils.e("关注的userId "," userId  " + userId);
        mineApi.onFollow(userId).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
            @Override
            protected void success(BasicsResponse data) {
                view.onFollowSuccess();
            }
        });
    }
}

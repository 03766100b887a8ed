/*
 * Uploads a list of image files as multipart parts and turns the returned image records into one
 * comma-separated id string. The result is stored in ids, readable through getIds, and passed to
 * uploadImageSuccess; setIds lets a caller seed that value. Failures show a toast and call
 * uploadImageFail, leaving ids as it was.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.UplodImageBean;
import com.ixvera.MicroSchool.contract.CourseIntroduceContract;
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

public class CourseIntroducePresenter extends BasicsMVPPresenter<CourseIntroduceContract.View> implements CourseIntroduceContract.Presenter {
    private Api mineApi;
    /**
     * Last comma-joined id string; empty until setIds or a successful upload sets it.
     */
    private String ids = "";

    public CourseIntroducePresenter(BasicsActivity activity) {
        super(activity);

        mineApi = RetrofitFactory.getInstance(activity).create(Api.class);
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    /**
     * 上传图片，成功后以逗号拼接返回的图片 id
     */
    @Override
    public void uploadImage(List<File> imagePaths) {
        // UploadUtils turns the files into the MultipartBody.Part list that the uploadImage call
        // takes.
        List<MultipartBody.Part> params = UploadUtils.getUploadParams(imagePaths);

        mineApi.uploadImage(params)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<UplodImageBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<UplodImageBean>> o) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Appends a comma after every id except the last, so ids 5, 7 and 9 give
                        // "5,7,9"; one item yields just its id, and an empty list yields "".
                        for (int i = 0; i < o.getData().size(); i++) {
                            if (i == o.getData().size()-1) {
                                stringBuilder.append(o.getData().get(i).getId());
                            }else {
                                stringBuilder.append(o.getData().get(i).getId() + ",");
                            }
                        }
                        // ids is overwritten rather than appended to, so only the latest upload's
                        // ids remain.
                        ids = stringBuilder.toString();
                        view.uploadImageSuccess(stringBuilder.toString());
                    }
                    @Override
                    protected void error(int code, String msg) {
                        view.showToast(msg);
                        view.uploadImageFail();
                    }
                });
    }
}

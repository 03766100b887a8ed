/*
 * Loads a list of speak entries filtered by type, category id and title, plus course categories
 * and a follow action. getData reads the filters stored through the setters, with a fixed third
 * argument of "0" and a size of "20". getSpeakList takes its filters and level as arguments
 * instead. Both call showViewContent and then getSpeakListSuccess, and neither overrides error.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.MicroSchool.contract.SpeakContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

import java.util.List;

public class SpeakPresenter extends StatusPresenter<SpeakContract.View> implements SpeakContract.SpeakPresenter {
    Api mineApi;
    /**
     * The three filters default to "" and are read only by getData, not by getSpeakList.
     */
    private String type = "";
    private String cateId = "";
    private String title = "";

    public SpeakPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCateId() {
        return cateId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    public void getData() {
        // Third argument is fixed at "0" and page size at "20"; RxBasicsObserver shows no dialog
        // and handles failures itself.
        mineApi.getSpeakList(type,cateId,"0","20",title).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxBasicsObserver<BasicsResponse<SpeakListBean>>(){

            @Override
            protected void success(BasicsResponse<SpeakListBean> data) {
                view.showViewContent();
                view.getSpeakListSuccess(data.getData());
            }
        });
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
    public void onFollow(String targetId) {
        // Logs the id before sending the follow request.
        LogUtils.e("关注的userId "," userId  " + targetId);
        mineApi.onFollow(targetId).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
            @Override
            protected void success(BasicsResponse data) {
                view.onFollowSuccess();
            }
        });
    }

    @Override
    public void getSpeakList(String type, String cateId, String level, String title) {
        // Arguments here are sent as given and do not update the stored filters used by getData.
        mineApi.getSpeakList(type,cateId,level,"20",title).flatMap(new RxBasicsFunc1()).compose(getLifecycleProvider().bindToLifecycle()).compose(RxSchedulersHelper.toMain()).subscribe(new RxBasicsObserver<BasicsResponse<SpeakListBean>>(){
            @Override
            protected void success(BasicsResponse<SpeakListBean> data) {
                view.showViewContent();
                view.getSpeakListSuccess(data.getData());
            }
        });
    }
}

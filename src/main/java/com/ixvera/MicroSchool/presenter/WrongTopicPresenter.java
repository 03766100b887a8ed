/*
 * Serves the wrong-question screen. getData loads a list from filter values held in fields,
 * getWrongLists loads with explicit arguments, and the other methods delete an entry, submit a
 * reason for one and fetch course categories. The setters must be called before getData, because
 * the fields start empty and getData sends them as they stand. getData and getWrongLists both
 * report through getWrongListsSuccess, but only getData also switches the screen to its content
 * state. Each request is bound to the screen's lifecycle and answers only through the contract
 * view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.WrongBean;
import com.ixvera.MicroSchool.contract.WrongTopicContract;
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

public class WrongTopicPresenter extends StatusPresenter<WrongTopicContract.View> implements WrongTopicContract.WrongTopicPresenter {


    /**
     * Api proxy from the shared Retrofit factory, created once in the constructor.
     */
    Api mineApi;
    /**
     * Filters for getData, each starting as an empty string and changed only by its setter.
     */
    private String ids="";
    private String cateid="";
    private String type="";
    public WrongTopicPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void getData() {
        LogUtils.e("传入的参数","   ids "+ids+"    cataid "+cateid+"  type "+type);
        // Sends ids, cateid and type, then "20", "0" and an empty keyword, in that order.
        mineApi.getWrongLists(ids,cateid,type,"20","0","")
                .flatMap(new RxBasicsFunc1<BasicsResponse<WrongBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<WrongBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<WrongBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<WrongBean>>() {
                    @Override
                    protected void success(BasicsResponse<WrongBean> data) {
                     LogUtils.e("请求之后的  ","   data  ");
                     view.showViewContent();
                    view.getWrongListsSuccess(data.getData());
                    }
                });

    }

    @Override
    public void getWrongLists(String cataid, String ids, String type, String page, String size, String keyword) {

        // Arguments reach the Api in the order received, so the caller decides page, size and
        // keyword. No content-state switch follows success, and there is no error override, so a
        // failure gets only the base observer's handling.
        mineApi.getWrongLists(cataid,ids,type,page,size,keyword)
                .flatMap(new RxBasicsFunc1<BasicsResponse<WrongBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<WrongBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<WrongBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<WrongBean>>() {
                    @Override
                    protected void success(BasicsResponse<WrongBean> data) {
                    view.getWrongListsSuccess(data.getData());
                    }
                });

    }

    @Override
    public void deleteWrong(String id) {
        // The view only gets deleteWrongSuccess; this presenter does not reload the list
        // afterwards.
        mineApi.deleteWrong(id)
           .flatMap(new RxBasicsFunc1<BasicsResponse>())
           .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
           .compose(RxSchedulersHelper.<BasicsResponse>toMain())
           .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
               @Override
               protected void success(BasicsResponse data) {
               view.deleteWrongSuccess();
               }
           });

    }

    @Override
    public void submitReason(String reason, String id) {
     // The reason is sent before the id, in the same order as this method's parameters.
     mineApi.submitReason(reason,id)
           .flatMap(new RxBasicsFunc1<BasicsResponse>())
           .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
           .compose(RxSchedulersHelper.<BasicsResponse>toMain())
           .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
               @Override
               protected void success(BasicsResponse data) {
               view.submitResonSuccess();
               }
           });

    }

    @Override
    public void getCourseCate(String cateid, String pcateid) {
        // The third request argument is always null, whatever the caller passes.
        mineApi.getCourseCate(cateid,pcateid,null)
                .flatMap(new RxBasicsFunc1<BasicsResponse<List<CourseCategoryBean>>>())
                .compose(getLifecycleProvider().<BasicsResponse<List<CourseCategoryBean>>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<List<CourseCategoryBean>>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<List<CourseCategoryBean>>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<List<CourseCategoryBean>> response) {
                      view.getCourseCateSuccess(response.getData());
                    }
                });
    }
}

/*
 * Loads and changes the current user's questions for a MyQuestionContract view. Each method builds
 * one request from the Retrofit Api made in the constructor, passes it through RxBasicsFunc1,
 * binds it to the lifecycle provider, applies RxSchedulersHelper.toMain and reports the result
 * through view callbacks. List loads use RxBasicsObserver and switch the view between its content
 * and error states, while follow, invitation and delete use RxDialogObserver. The only state is
 * userId: setUserId must fill it before getData, or the empty string is sent.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyQuestionBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.MyQuestionContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 我的-> 我的问题
 */
public class MyQuestionPresenter extends StatusPresenter<MyQuestionContract.View> implements MyQuestionContract.MyQuestionPresenter {
    /**
     * Retrofit proxy for Api, built once per presenter from the RetrofitFactory instance for the
     * hosting activity and shared by every request below.
     */
    Api mineApi;

    public MyQuestionPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context)
                .create(Api.class);
    }

    /**
     * Empty until setUserId is called and read only by getData; the other methods take their user
     * from their own arguments.
     */
    private String userId="";
    public void setUserId(String userId){
        this.userId=userId;
    }


    @Override
    public void getData() {
        // First page: getMyQuestionList receives userId, then "20", then "0", in the same
        // positional slots that getMyQuestionList below fills with currentPage and totalPage.
        mineApi
                .getMyQuestionList(userId,"20","0")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyQuestionBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyQuestionBean> data) {
                        // The view is switched to its content state before it gets the list; on
                        // failure it is switched to its error state instead.
                        view.showViewContent();
                        view.getMyQuestionListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.showViewError();
                    }
                });

    }


    /**
     * 关注 取消关注
     *
     * @param userId
     */
    @Override
    public void onFollow(String userId) {

        // The toggle needs only the target id, and success notifies the view with no payload.
        // There is no error override, so failures are left to RxDialogObserver's own handling.
        mineApi
                .onFollow(userId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }


    @Override
    public void getTeachList(String userId, String type, String page) {

        // The type argument is not sent; the request carries userId, a fixed "20" and the caller's
        // page.
        mineApi
                .getTeacherList(userId, "20", page)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherListBean> data) {
                        view.getTeachListSuccess(data.getData());

                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.getTeachListFail();
                    }
                });
    }

    @Override
    public void getFriendList(String keyword, String userId, String page) {
        // Only keyword and page come from the caller, followed by a fixed "20"; the userId
        // argument is not sent. A failure is reported through getTeachListFail, the same callback
        // the teacher list uses.
        mineApi
                .getFriendList(keyword, page, "20")
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<FriendListBean>>() {
                    @Override
                    protected void success(BasicsResponse<FriendListBean> data) {
                        view.getFriendSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {

                        view.getTeachListFail();
                    }
                });

    }

    /**
     * 问题邀请老师
     */
    @Override
    public void questionInvitation(String type, String teacherId) {
        mineApi
                .questionInvitation(type, teacherId)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.questionInvitationSuccess();
                    }

                    // This empty body replaces RxDialogObserver's error handling without calling
                    // super, so a failed invitation produces no view callback.
                    @Override
                    protected void error(int errorCode, String errorMsg) {
                    }
                });
    }

    /**
     * 删除我的话题（问题）
     */
    @Override
    public void deleteMyQuestion(String type) {
        // The type argument goes to deleteMyQuestion unchanged, and success and failure each have
        // their own view callback.
        mineApi
                .deleteMyQuestion(type)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.deleteMyQuestionSuccess();

                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.deleteMyQuestionFail();
                    }
                });
    }

    /**
     * 刷新 & 加载更多
     */
    @Override
    public void getMyQuestionList(String type, String totalPage, String currentPage) {
        // Arguments reach the Api as type, currentPage, totalPage, so the caller's last two trade
        // places: getMyQuestionList("u", "20", "1") sends "u", "1", "20". Results get the same
        // content and error handling as getData.
        mineApi
                .getMyQuestionList(type, currentPage, totalPage)
                .flatMap(new RxBasicsFunc1<>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<MyQuestionBean>>() {
                    @Override
                    protected void success(BasicsResponse<MyQuestionBean> data) {
                        view.showViewContent();
                        view.getMyQuestionListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errorCode, String errorMsg) {
                        view.showViewError();
                    }
                });
    }
}

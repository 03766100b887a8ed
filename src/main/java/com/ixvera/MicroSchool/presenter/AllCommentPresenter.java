/*
 * Drives a comment list screen: it loads pages of replies and sends follow, praise and reply
 * actions, reporting each result back to the view. getData reads its list parameters from the id,
 * pid and type fields. Those fields must be set through their setters before it runs, or empty
 * strings are sent. getCommentLists takes the same parameters, the page and a further id as
 * arguments instead of reading the fields. Every request runs through one chain: Api call,
 * RxBasicsFunc1, lifecycle binding, RxSchedulersHelper.toMain, then an observer that calls one
 * view method.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.MicroSchool.contract.AllCommentContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

public class AllCommentPresenter extends StatusPresenter<AllCommentContract.View> implements AllCommentContract.Presenter {

    private final Api api;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * First list parameter sent by getData; stays an empty string until setId is called.
     */
    private String id = "";

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Second list parameter sent by getData; an empty string unless setPid has been called.
     */
    private String pid = "";

    public void setType(String type) {
        this.type = type;
    }

    /**
     * List type sent by getData and written to the log just before the request.
     */
    private String type = "";

    public AllCommentPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getCommentLists(String id, String pid, String type, String page, String id1) {
        // The page size is fixed at "20" here and in getData; page and id1 go to the Api
        // unchanged.
        api.getReplyList(id, pid, type, String.valueOf(page), "20", id1)
                .flatMap(new RxBasicsFunc1<CommentListBean>())
                .compose(this.<BasicsResponse<CommentListBean>>getLifecycleProvider().<BasicsResponse<CommentListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<CommentListBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<CommentListBean>>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse<CommentListBean> data) {
                        // Unlike getData, no showViewContent call is made, so the view's current
                        // state is left as it is.
                        view.getCommentSuccess(data.getData());
                    }
                });
    }

    @Override
    public void getData() {
        LogUtils.e("全部评论列表参数", "  canshu  " + type);
        // First load: offset "0", size "20" and an empty last argument, with the three fields as
        // list parameters.
        api.getReplyList(id, pid, type, "0", "20", "")
                .flatMap(new RxBasicsFunc1<CommentListBean>())
                .compose(this.<BasicsResponse<CommentListBean>>getLifecycleProvider().<BasicsResponse<CommentListBean>> bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<CommentListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<CommentListBean>>() {
                    @Override
                    protected void success(BasicsResponse<CommentListBean> data) {
                        view.showViewContent();
                        view.getCommentSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onFollow(String uid) {
        // Follows the user uid; only success reaches the view, through onFollowSuccess.
        api.onFollow(uid)
                .flatMap(new RxBasicsFunc1())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });


    }

    @Override
    public void onPraise(String type, String form_id, String content_id) {
        // Praise request; on success the view is told through onPraiseSuccess, and failures use
        // the observer's default handling.
        api.onPraise(type, form_id, content_id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onPraiseSuccess();

                    }
                });
    }

    @Override
    public void onReply(String form_id, String form_question_id, String content, String parent_id) {
        api.onReply(form_id, form_question_id, content, parent_id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onReplySuccess();
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // The observer's default error handling runs first, then onReplyFail tells
                        // the view the reply was not posted.
                        super.error(code, msg);
                        view.onReplyFail();
                    }
                });
    }
}

/*
 * Loads and acts on a video's comment list. getData fetches the first page from values held in
 * fields, getCommentLists fetches any page from explicit arguments, and the remaining methods
 * follow a user, like a video, or post a reply. Both list calls end in the same getCommentSuccess
 * callback, so that callback alone does not tell a first load from a later page. The setters must
 * run before getData, because the fields start empty and getData sends whatever they hold. Each
 * request is tied to the screen's lifecycle, and results go back only through the contract view.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.MicroSchool.contract.VideoCommentContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

public class VideoCommentPresenter extends StatusPresenter<VideoCommentContract.View> implements VideoCommentContract.Presenter {

    private final Api api;
    /**
     * Query values for getData. Each starts as an empty string and changes only through its
     * setter.
     */
    private String id="";
    private String pid="";
    private String type="";
    private String userId="";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public VideoCommentPresenter(BasicsActivity context) {
        super(context);
        api = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getCommentLists(String video_id, String parent_id, String type, String page, String is_info, String uid) {

        // Page size is fixed at 20. page goes through String.valueOf, which returns the same text
        // for a String but turns a null page into the text "null".
        api.getVideoReplyList(video_id,parent_id,type,String.valueOf(page),"20",is_info,uid)
                .flatMap(new RxBasicsFunc1<BasicsResponse<VideoCommentListBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<VideoCommentListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<VideoCommentListBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<VideoCommentListBean>>(context,true) {
                    @Override
                    protected void success(BasicsResponse<VideoCommentListBean> response) {
                        view.showViewContent();
                        view.getCommentSuccess(response.getData());
                    }
                });

    }

    @Override
    public void getData() {

        LogUtils.e("全部评论列表参数","  canshu  "+type);
        // Always asks for page "0" with 20 items and an empty is_info, built from id, pid, type
        // and userId as last set.
        api.getVideoReplyList(id,pid,type,"0","20","",userId)
                .flatMap(new RxBasicsFunc1<BasicsResponse<VideoCommentListBean>>())
                .compose(getLifecycleProvider().<BasicsResponse<VideoCommentListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<VideoCommentListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<VideoCommentListBean>>() {
                    @Override
                    protected void success(BasicsResponse<VideoCommentListBean> response) {
                        view.showViewContent();
                        view.getCommentSuccess(response.getData());
                    }

                    @Override
                    protected void error(int code, String error) {
                        // super.error keeps the base observer's handling. The message is then
                        // logged, and the screen state is not changed here.
                        super.error(code, error);
                        LogUtils.e("错误信息","  error  "+error);
                    }
                });
    }

    @Override
    public void onFollow(String id) {

        // Follow and praise add no error override, so a failure gets only the base observer's
        // handling and no view callback from this class.
        api.onFollow(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

    @Override
    public void onPraise(String id) {

        api.onVideoPraise(id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onPraiseSuccess();
                    }
                });

    }

    @Override
    public void onReply(String video_id, String content, String parent_id, String reply_id) {
        // parent_id and reply_id are sent as given; this method does not fill them from the pid
        // field.
        api.onVideoReply(video_id,content,parent_id,reply_id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onReplySuccess();
                    }

                    @Override
                    protected void error(int code, String error) {
                        // After the base handling, onReplyFail is called. Among this presenter's
                        // actions, it is the only failure signal sent to the view.
                        super.error(code, error);
                        view.onReplyFail();
                    }
                });
    }
}

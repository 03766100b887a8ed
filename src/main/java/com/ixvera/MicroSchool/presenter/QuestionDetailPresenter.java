/*
 * Drives the question detail screen. It loads the question and its first answer page, then handles
 * follow, praise, invitation, sharing and the teacher, friend and my-friend lists. Each request is
 * built the same way: an Api call, a flatMap step, lifecycle binding and
 * RxSchedulersHelper.toMain, then an observer that calls back the view. The id and type fields are
 * shared state read only by getData, so setId and setType must be called before it. The other
 * methods take their ids as arguments instead.
 */
package com.ixvera.MicroSchool.presenter;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AnswerListBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.QuestionDetailBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.QuestionDetailContract;
import com.ixvera.base.dao.factory.RetrofitFactory;
import com.ixvera.base.dao.po.BasicsResponse;
import com.ixvera.base.dao.rx.RxBasicsFunc1;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.dao.rx.RxDialogObserver;
import com.ixvera.base.dao.rx.RxSchedulersHelper;
import com.ixvera.base.presenter.StatusPresenter;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

/**
 * 描述：问题详情界面
 */
public class QuestionDetailPresenter extends StatusPresenter<QuestionDetailContract.View> implements QuestionDetailContract.QuesDetailPresenter {

    /**
     * Question id used by getData for both the detail request and the answer request. It stays an
     * empty string until setId is called.
     */
    private String id = "";
    /**
     * Answer-list type passed to getAnswerLists inside getData. It is an empty string unless
     * setType was called first.
     */
    private String type = "";
    Api mineApi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public QuestionDetailPresenter(BasicsActivity context) {
        super(context);
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // Chains two requests. The detail response goes through RxBasicsFunc1, then the flatMap
        // below issues the answer-list request for the same id, so the answer list is fetched only
        // after the detail call emits.
        mineApi.getQuestionDetail(id)
                .flatMap(new RxBasicsFunc1<QuestionDetailBean>())
                .flatMap(new Function<BasicsResponse<QuestionDetailBean>, ObservableSource<BasicsResponse<AnswerListBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<AnswerListBean>> apply(BasicsResponse<QuestionDetailBean> response) throws Exception {
                        // This runs inside flatMap, before the toMain compose, so the detail
                        // callback is posted to the main thread.
                        LogUtils.e("刷新数据", "   data   ");
                        //第一个请求得到之后，请求第二个，刷新列表数据，详情内容
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getQuesDetailSuccess(response.getData()));
                        // Requests page "0" with size "20" using the fields id and type. The
                        // result of this inner observable is what reaches the subscriber below.
                        return mineApi.getAnswerLists(id, type, "0", "20");
                    }
                })
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AnswerListBean>>() {
                    // Only the answer-list result arrives here. showViewContent switches the
                    // status view to content before the list is delivered.
                    @Override
                    protected void success(BasicsResponse<AnswerListBean> data) {
                        view.showViewContent();
                        view.getAnswerListsSuccess(data.getData());
                    }

                    // A failure anywhere in the chain, in either the detail or the answer request,
                    // ends here and switches the status view to its error state.
                    @Override
                    protected void error(int errCode, String errMsg) {
                        LogUtils.e("错误", "  error mas   " + errMsg + "    code  " + errCode);
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getAnswerLists(String questionId, String type, String page, String size) {
        // Loads a further answer page. Unlike getData it never touches the status view, and with
        // no error override here, failures go to RxBasicsObserver's own handling.
        mineApi.getAnswerLists(questionId, type, page, "20")
                .flatMap(new RxBasicsFunc1<AnswerListBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AnswerListBean>>() {
                    @Override
                    protected void success(BasicsResponse<AnswerListBean> data) {
                        view.getAnswerListsSuccess(data.getData());
                    }
                });
    }

    @Override
    public void onFollow(String userId) {
        // Follow request for a user. The dialog observer is built with the activity context and
        // true, and success only notifies the view, with no data.
        mineApi.onFollow(userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onFollowSuccess();
                    }
                });
    }

    /**
     * The id parameter shadows the field of the same name, so the praised target is the caller's
     * id, not the question id set by setId.
     */
    @Override
    public void onPraise(String id, String type, String value) {
        mineApi.onPraise(id, type, value)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onPraiseSuccess();
                    }
                });
    }

    @Override
    public void getTeachList(String questionId, String type, String page) {
        mineApi.getTeacherList(questionId, "20", page)
                .flatMap(new RxBasicsFunc1<TeacherListBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
                    @Override
                    protected void success(BasicsResponse<TeacherListBean> data) {
                        view.getTeachListSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errCode, String errMsg) {
                        // On failure only getTeachListFail is called; the error code and message
                        // are not passed to the view.
                        view.getTeachListFail();
                    }
                });
    }

    @Override
    public void getFriendList(String questionId, String type, String page) {
        mineApi.getFriendList(questionId, page, "20")
                .flatMap(new RxBasicsFunc1<FriendListBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<FriendListBean>>() {
                    @Override
                    protected void success(BasicsResponse<FriendListBean> data) {
                        view.getFriendSuccess(data.getData());
                    }

                    @Override
                    protected void error(int errCode, String errMsg) {
                        view.getTeachListFail();
                    }
                });
    }

    @Override
    public void questionInvitation(String questionId, String userId) {
        mineApi.questionInvitation(questionId, userId)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.questionInvitationSuccess();
                    }

                    @Override
                    protected void error(int errCode, String errMsg) {
                    }
                });
    }

    @Override
    public void getMyFriedLists(String keyword, int page) {
        // Passes the keyword and page with an empty string as the middle argument. Errors surface
        // as a toast of the server message through view.showToast.
        mineApi.getMyFriendList(keyword, "", page)
                .flatMap(new RxBasicsFunc1<MyFriendBean>())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<MyFriendBean>>(context, true) {
                    @Override
                    protected void success(BasicsResponse<MyFriendBean> data) {
                        view.getMyFriendListsSuccess(data.getData());
                    }


                    @Override
                    protected void error(int errCode, String errMsg) {
                        view.showToast(errMsg);
                    }
                });
    }

    @Override
    public void shareFriend(String questionId, String friendIds, String message) {
        // friendIds is forwarded as a single string exactly as given. Success only notifies the
        // view and carries no data.
        mineApi.shareFriends(questionId, friendIds, message)
                .flatMap(new RxBasicsFunc1())
                .compose(getLifecycleProvider().bindToLifecycle())
                .compose(RxSchedulersHelper.toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(context, true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.shareFriendSuccess();
                    }
                });
    }


}

/*
 * Backs an answer detail screen. It loads the gift list and the answer, and it sends follow,
 * share, praise, collect, reward, reply, invitation and friend-sharing requests, each reporting to
 * one view callback. getData reads answerId, so setAnswerId must be called first; getAnswerDetail
 * takes the id as an argument instead. Most requests share one chain: Api call, RxBasicsFunc1,
 * lifecycle binding and RxSchedulersHelper.toMain. After a successful reward, a message to the
 * handler plays a sound from the app assets through a MediaPlayer that is created on demand and
 * released when playback ends.
 */
package com.ixvera.MicroSchool.presenter;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.ixvera.MicroSchool.api.Api;
import com.ixvera.MicroSchool.bean.AnswerDetailBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.AnswerDetailsContract;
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

import java.io.IOException;
import java.util.List;

public class AnswerDetailsPresenter extends StatusPresenter<AnswerDetailsContract.View>
        implements AnswerDetailsContract.Presenter {
    Api mineApi;

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    /**
     * Read by getData; stays an empty string until setAnswerId is called.
     */
    private String answerId = "";
    /**
     * The activity passed to the constructor, kept so the handler can open the reward sound from
     * its assets.
     */
    private Activity activity;
    /**
     * Created for the first reward sound and set back to null when playback completes, so the next
     * sound after that builds a new player.
     */
    private MediaPlayer mMediaPlayer;

    public AnswerDetailsPresenter(BasicsActivity context) {
        super(context);
        activity = context;
        mineApi = RetrofitFactory.getInstance(context).create(Api.class);
    }

    @Override
    public void getData() {
        // Two requests run in sequence: the gift list first, then the answer detail for answerId.
        // If the gift request fails, the flatMap below never runs, no detail request is made and
        // the observer's error path is taken.
        mineApi.getGiftList()
                .flatMap(new RxBasicsFunc1<List<GiftBean>>())
                .flatMap(new Function<BasicsResponse<List<GiftBean>>,
                        ObservableSource<BasicsResponse<AnswerDetailBean>>>() {
                    @Override
                    public ObservableSource<BasicsResponse<AnswerDetailBean>> apply(BasicsResponse<List<GiftBean>> listBasicsResponse) throws Exception {
                        // This runs inside flatMap, ahead of toMain, so the view call is posted
                        // to the main thread.
                        AndroidSchedulers.mainThread().scheduleDirect(() -> view.getGiftSuccess(listBasicsResponse.getData()));
                        // The detail observable replaces the gift reply in the stream, so the
                        // observer below only receives AnswerDetailBean responses.
                        return mineApi.getAnswerDetail(answerId);
                    }
                }).compose(this.<BasicsResponse<AnswerDetailBean>>getLifecycleProvider().<BasicsResponse<AnswerDetailBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AnswerDetailBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<AnswerDetailBean>>() {

                    @Override
                    protected void success(BasicsResponse<AnswerDetailBean> data) {
                        LogUtils.e("获取成功", "   data  ");

                        view.showViewContent();
                        view.getAnswerDetailSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Overridden without super.error, so a failure of either request only
                        // switches the view to its error state.
                        view.showViewError();
                    }
                });
    }


    @Override
    public void onFollow(String uid) {
        // Follow request for uid; success calls onFollowSuccess and failures fall to
        // RxDialogObserver's default handling.
        mineApi.onFollow(uid)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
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
    public void onShareUrl() {
        // After RxBasicsFunc1<String> the chain is typed with raw BasicsResponse, so success casts
        // getData() back to String before passing it on.
        mineApi.getShareUrl()
                .flatMap(new RxBasicsFunc1<String>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onShareSuccess((String) data.getData());
                    }

                });
    }

    @Override
    public void onPraise(String type, String form_id, String content_id) {
        // Praise request for the given type, form and content ids; only success is reported to the
        // view.
        mineApi.onPraise(type, form_id, content_id)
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
    public void onCollect(String type, String content_id) {
        // Collect request for content_id of the given type; failures use the observer's default
        // handling.
        mineApi.onCollect(type, content_id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onCollectSuccess();
                    }

                });
    }

    @Override
    public void onReward(String content_id, String integral) {
        // Sends content_id and integral as given; on success the view is updated and then the
        // reward sound is started.
        mineApi.onReward(content_id, integral)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.onRewardSuccess();
                        // Posts to the handler after the view callback; the message's what value
                        // is not read, so any message plays the sound.
                        handler.sendEmptyMessage(0);
                    }

                    @Override
                    protected void error(int code, String msg) {
                        super.error(code, msg);
                        // The default error handling runs first, then onRewardFail tells the view;
                        // no sound is played on failure.
                        view.onRewardFail();
                    }
                });
    }

    @Override
    public void onReply(String form_id, String form_question_id, String content, String parent_id) {
        // Reply request; success and failure each reach the view, through onReplySuccess or
        // onReplyFail.
        mineApi.onReply(form_id, form_question_id, content, parent_id)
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
                        super.error(code, msg);
                        view.onReplyFail();
                    }
                });
    }


    @Override
    public void getAnswerDetail(String id) {
        // Reloads only the answer detail for the given id. Unlike getData, it skips the gift list,
        // leaves answerId unchanged and uses RxDialogObserver.
        mineApi.getAnswerDetail(id)
                .flatMap(new RxBasicsFunc1<AnswerDetailBean>())
                .compose(this.<BasicsResponse<AnswerDetailBean>>getLifecycleProvider().<BasicsResponse<AnswerDetailBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<AnswerDetailBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<AnswerDetailBean>>(this.context,true) {

                    @Override
                    protected void success(BasicsResponse<AnswerDetailBean> data) {
                        LogUtils.e("获取成功", "   data  ");

                        view.showViewContent();
                        view.getAnswerDetailSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // As in getData, failure switches to the error state without calling
                        // super.error.
                        view.showViewError();
                    }
                });
    }

    @Override
    public void getTeachList(String user_id, String id, String page) {
        // The id argument is not sent; the Api gets user_id, the page size "20", then page.
        mineApi.getTeacherList(user_id, "20", page)
                .flatMap(new RxBasicsFunc1<TeacherListBean>())
                .compose(this.<BasicsResponse<TeacherListBean>>getLifecycleProvider().<BasicsResponse<TeacherListBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<TeacherListBean>>toMain())
                .subscribe(new RxBasicsObserver<BasicsResponse<TeacherListBean>>() {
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
    public void getFriendList(String user_id, String id, String page) {
        // The argument order differs from getTeacherList: page comes before the size "20", and the
        // id argument is not sent.
        mineApi.getFriendList(user_id, page, "20")
                .flatMap(new RxBasicsFunc1<FriendListBean>())
                .compose(this.<BasicsResponse<FriendListBean>>getLifecycleProvider().<BasicsResponse<FriendListBean>>bindToLifecycle())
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
    public void questionInvitation(String competence_uid, String form_question_id) {
        mineApi.questionInvitation(competence_uid, form_question_id)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.questionInvitationSuccess();
                    }

                    // Left empty and without super.error, so a failed invitation produces neither
                    // a view call nor the default error handling.
                    @Override
                    protected void error(int code, String msg) {
                    }
                });
    }

    @Override
    public void getMyFriedLists(String user_id, int offset) {
        // Sends an empty string as the second argument and the integer offset as given.
        mineApi.getMyFriendList(user_id, "", offset)
                .flatMap(new RxBasicsFunc1<MyFriendBean>())
                .compose(this.<BasicsResponse<MyFriendBean>>getLifecycleProvider().<BasicsResponse<MyFriendBean>>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse<MyFriendBean>>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse<MyFriendBean>>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse<MyFriendBean> data) {
                        view.getMyFriendListsSuccess(data.getData());
                    }

                    @Override
                    protected void error(int code, String msg) {
                        // Replaces the default error handling: the server message is shown as a
                        // toast instead.
                        view.showToast(msg);
                    }
                });
    }

    @Override
    public void shareFriend(String form_question_id, String share_uid, String type) {
        // Shares form_question_id with share_uid using the given type; only success reaches the
        // view.
        mineApi.shareFriends(form_question_id,share_uid,type)
                .flatMap(new RxBasicsFunc1<BasicsResponse>())
                .compose(this.<BasicsResponse>getLifecycleProvider().<BasicsResponse>bindToLifecycle())
                .compose(RxSchedulersHelper.<BasicsResponse>toMain())
                .subscribe(new RxDialogObserver<BasicsResponse>(this.context,true) {
                    @Override
                    protected void success(BasicsResponse data) {
                        view.shareFriendSuccess();
                    }

                });
    }

    // Plays the reward sound from the assets
    private Handler handler = new Handler() {
        // The Handler was created without a Looper argument, so this runs on the thread that
        // constructed the presenter, the one whose Looper was current at that point.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            AssetFileDescriptor fd = null;
            try {
                // The asset is opened again on every reward; if it cannot be opened, the
                // IOException is caught below and only printed.
                fd = activity.getAssets().openFd("samsara.mp3");
                // A player left over from a sound that is still playing is reused; after a
                // completed sound the field is null and a new player is made.
                if (mMediaPlayer == null) {
                    mMediaPlayer = new MediaPlayer();
                }
                // A sound still playing from an earlier reward is stopped, so the player takes a
                // new source.
                mMediaPlayer.reset();
                // setDataSource(AssetFileDescriptor) needs API 24. Older devices get the same
                // source as descriptor, offset and length.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mMediaPlayer.setDataSource(fd);
                } else {
                    mMediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                }
                // prepare loads the source synchronously, so start can follow directly on the same
                // thread.
                mMediaPlayer.prepare();
                mMediaPlayer.start();
                // On completion the player is stopped, released and cleared, so a later reward
                // never touches a released instance.
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mMediaPlayer.stop();
                        mMediaPlayer.release();
                        mMediaPlayer = null;
                    }
                });
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    };
}

/*
 * Student-side screen for a course that is being broadcast live. onCreate reads the room and group
 * numbers and the course bean from the intent extras, then fills the teacher header. It then
 * enters a TRTC room as a viewer, starts a read-only whiteboard, registers an IM message listener
 * and logs in to IM, and the group is joined only after login succeeds. Group texts are either
 * quiz commands or chat lines added to the reply list, while one-to-one texts drive the mic link
 * and the quiz popups. groupId ties the parts together: it is the TRTC room, the whiteboard class,
 * the IM group and the key for submitted answers.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.LiveReplyAdapter;
import com.ixvera.MicroSchool.bean.AnswerResultBean;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.bean.IntoLiveCourseBean;
import com.ixvera.MicroSchool.bean.LiveReplyBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.MicroSchool.contract.LiveCourseContract;
import com.ixvera.MicroSchool.pop.AnswerReallyPop;
import com.ixvera.MicroSchool.pop.AnswerWrongPop;
import com.ixvera.MicroSchool.pop.DataListPop;
import com.ixvera.MicroSchool.pop.LiveCourseAnswerPop;
import com.ixvera.MicroSchool.pop.MikePop;
import com.ixvera.MicroSchool.pop.ReplyPop;
import com.ixvera.MicroSchool.presenter.LiveCoursePresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 正在直播的课程详情
 */
public class LiveCoursePlayActivity extends BasicsMVPActivity<LiveCoursePresenter> implements LiveCourseContract.View, DataListPop.DownLoadFileCallBack, ITXLivePlayListener, TEduBoardController.TEduBoardCallback, ReplyPop.onReplyListener {
    // TRTC / IM SDKAppID
    private static final int SDK_APP_ID = 0;

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.llyt_bootom)
    LinearLayout llytBootom;
    @BindView(R.id.llyt_reply)
    LinearLayout llytReply;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_file_lists)
    ImageView ivFileLists;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.riv_header)
    RoundedImageView rivHeader;

    /**
     * Follow state: 0 means not following and any other value counts as following. It is seeded
     * from the course bean and flipped by onFollowSuccess.
     */
    private int isFollow = 0;
    private String userId = "";
    private String courseId = "";
    private DataListPop dataListPop;
    /**
     * Parsed from the "groupId" extra. The same number is used as the TRTC roomId, the whiteboard
     * class id, the IM group id (as a string) and the id sent with quiz answers.
     */
    private int groupId = 0;
    /**
     * Replaced by the parsed "liveId" extra in both onCreate and initData, so the initializer only
     * matters if parsing is skipped; in this class it is only written to the log.
     */
    private int liveId = 110022;//课程直播房间id
    private AnswerReallyPop reallyPop;
    private AnswerWrongPop wrongPop;
    private boolean isAudio = false;//是否开启连麦
    /**
     * True while the chat panel and its divider are shown and the course panel is hidden; the
     * iv_comment button flips all three views together with this flag.
     */
    private boolean isComment = true;//是否显示评论
    private LiveCourseAnswerPop answerPop;
    private String userName = "";
    private V2TIMManager v2TIMManager;
    private V2TIMSimpleMsgListener simpleMsgListener;
    private String tUserId = "";//im 登录需要
    private String userSign = "";//im 登录需要
    /**
     * User id taken from the most recent onUserVideoAvailable(true) callback. Every one-to-one
     * command this screen sends (raise hand, mic accept/refuse/close) goes to this id, so it stays
     * empty until a remote video stream has appeared.
     */
    private String authId = "";
    /**
     * List handed to LiveReplyAdapter at creation; incoming chat and confirmed outgoing replies
     * are appended through adapter.getData().
     */
    private List<LiveReplyBean> liveReplyBeans;
    private LiveReplyAdapter liveReplyAdapter;

    /**
     * The command strings are compared against the whole message text with switch/equals, so a
     * text with extra spaces or different case is not a command and, in a group, is shown as chat.
     */
    private final String microphone = "#microphone";// 举手连麦
    private final String closemicrophone = "#closemicrophone";//结束连麦
    private final String beginanswer = "#beginanswer";//开始答题
    private final String stopanswer = "#stopanswer";//停止答题
    private final String aggressmicrophone = "#aggressmicrophone";//接受连麦
    private final String refusemicrophone = "#refusemicrophone";//拒绝连麦
    private final String raiseHnds = "#raiseHnds";// 举手答问题
    private final String raiseHndsFalese = "#raiseHndsFalese";// 打开答题按钮
    /**
     * Prompt shown when a microphone command arrives: confirming switches this user to anchor and
     * opens the mic, and refusing sends refusemicrophone back to authId.
     */
    MikePop mikePop;

    /**
     * Shared TRTC instance obtained in enterRoom; the back button, iv_back, exitRoomSuccess and
     * onDestroy all call exitRoom on it, so enterRoom must have run first.
     */
    private TRTCCloud mTRTCCloud;

    /**
     * Teacher's numeric id from the course bean; it stays 0 when the bean is missing and is sent
     * as a string to the follow request.
     */
    private int teacherId;
    private IntoLiveCourseBean intoLiveCourseBean;

    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.llyt_course)
    LinearLayout llytCourse;
    @BindView(R.id.llyt_parent)
    RelativeLayout llytParent;
    @BindView(R.id.view)
    View mView;
    //白板
    private TEduBoardController mBoard;


    @BindView(R.id.video_view)
    TXCloudVideoView videoView;

    /**
     * Reply input popup, created on the first tap of iv_reply and reused afterwards; this activity
     * listens for its submitted text through sendReply.
     */
    private ReplyPop replyPop;
    private String replyContent = "";
    /**
     * Section id from the extras, used only as the key for the course file list request.
     */
    private String sectionId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before anything below touches them, because initData and the
        // RecyclerView setup use bound fields.
        ButterKnife.bind(this);
        // Sizes the top spacer view to the system status bar height so content starts below it.
        viewStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Stacking from the end puts the end of the adapter list at the bottom of the screen, so newly
        // appended replies show up next to the input area.
        layoutManager.setStackFromEnd(true);
        liveReplyBeans = new ArrayList<>();
        liveReplyAdapter = new LiveReplyAdapter(liveReplyBeans);
        rcvReply.setLayoutManager(layoutManager);
        rcvReply.setAdapter(liveReplyAdapter);
        reallyPop = new AnswerReallyPop(context);
        wrongPop = new AnswerWrongPop(context);
        // Integer.valueOf throws NumberFormatException when the extra is missing or not numeric,
        // for example "12a", and getExtras() must not return null here.
        liveId = Integer.valueOf(getIntent().getExtras().getString("liveId"));
        groupId = Integer.valueOf(getIntent().getExtras().getString("groupId"));
        // Re-reads the same extras, also loads the course bean and sectionId, and fills the
        // header; it runs before the SDK setup below.
        initData();

        LogUtils.e("hlq", " roomId " + liveId);
        // The IM user id and signature are cached here for v2TIMLogin; enterRoom and setBoard read
        // the same values again from UserUtil.
        tUserId = UserUtil.getUserInfo(context).getUserinfo().getT_user_id();
        userSign = UserUtil.getUserInfo(context).getUserinfo().getUser_sig();
        mikePop = new MikePop(context);
        mikePop.setSureListener(new MikePop.SureListener() {
            @Override
            public void sure() {
                startAudio();
                isAudio = true;
            }

            @Override
            public void refuse() {
                refuseVoice();
            }
        });
        // Order matters: the TRTC room and whiteboard are started first, and the IM listener is
        // registered before login so messages are handled once joinGroup succeeds.
        enterRoom();
        setBoard();
        initV2TIMManager();
        v2TIMLogin();
    }


    /**
     * Copies the course bean fields into the header: follow icon, teacher name and avatar,
     * teacherId and the listener count. When the bean is absent only the extras are stored.
     */
    private void initData() {

        intoLiveCourseBean = (IntoLiveCourseBean) getIntent().getExtras().getSerializable("liveCourseBean");
        liveId = Integer.valueOf(getIntent().getExtras().getString("liveId"));
        groupId = Integer.valueOf(getIntent().getExtras().getString("groupId"));
        sectionId = getIntent().getExtras().getString("sectionId");
        if (intoLiveCourseBean != null) {
            isFollow = intoLiveCourseBean.getIs_follow();
            // A follow value of 0 shows the add icon and any other value shows the selected icon,
            // matching the toggle in onFollowSuccess.
            if (isFollow == 0) {
                ivFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivFollow.setImageResource(R.mipmap.icon_select_yes);
            }
        }
        // Without a bean the name, avatar, count text and teacherId keep their layout or field
        // defaults.
        if (intoLiveCourseBean == null) {
            return;
        }
        userName = intoLiveCourseBean.getTeacher_user_info().getUser_nickname();
        tvUserName.setText(intoLiveCourseBean.getTeacher_user_info().getUser_nickname());
        GlideUtils.loadImage(context, intoLiveCourseBean.getTeacher_user_info().getHead_img(), rivHeader);
        teacherId = intoLiveCourseBean.getTeacher_user_info().getId();
        // The count is turned into text by concatenation, so a count of 35 gives "35" followed by
        // the listener suffix.
        if (StringUtils.isEmpty(intoLiveCourseBean.getWatch_user_num() + "")) {
            tvNum.setText("0人听课");
        } else {
            tvNum.setText(intoLiveCourseBean.getWatch_user_num() + "人听课");
        }


    }


    /**
     * 加入直播房间
     */
    private void enterRoom() {
        // TRTC is a shared instance created with the application context, so the same object is
        // reused across calls and the listener is replaced here.
        mTRTCCloud = TRTCCloud.sharedInstance(getApplicationContext());
        mTRTCCloud.setListener(new MyListener());
        // Local video is fitted inside its view rather than cropped, and the encoder rotation is
        // set to 90 degrees for any stream this user publishes after switching to anchor.
        mTRTCCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
        mTRTCCloud.setVideoEncoderRotation(TRTCCloudDef.TRTC_VIDEO_ROTATION_90);

        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // The same SDK_APP_ID is passed to the whiteboard auth parameters in setBoard.
        params.sdkAppId = SDK_APP_ID;

        params.userId = UserUtil.getUserInfo(context).getUserinfo().getT_user_id() + "";
        // The TRTC room number is groupId, not liveId, so the video room and the IM group share
        // one number.
        params.roomId = groupId;
        params.userSig = UserUtil.getUserInfo(context).getUserinfo().getUser_sig();
        params.role = 21;

        // Entered in the live scene; startAudio and stopAudio later move this user between anchor
        // and audience with switchRole.
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * TRTC event listener. Only onUserVideoAvailable changes state; the other callbacks call the
     * default implementation and write a log line.
     */
    public class MyListener extends TRTCCloudListener {

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            super.onRemoteUserLeaveRoom(userId, reason);
            Log.i("hlq", "onRemoteUserLeaveRoom");

        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            Log.i("hlq", "onUserVideoAvailable" + userId);
            if (available) {
                // The sender of the first available video is treated as the counterpart for
                // one-to-one commands, and authId is overwritten each time any user's video
                // becomes available.
                authId = userId;
                // The view is bound while the stream is available and stopped when it goes away.
                mTRTCCloud.startRemoteView(userId, videoView);
            } else {
                // Unbinds the rendering for that user when the stream goes away; authId keeps the
                // last value.
                mTRTCCloud.stopRemoteView(userId);
            }
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);

            Log.i("hlq", "onError" + errMsg + "   code  " + errCode);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            super.onWarning(warningCode, warningMsg, extraInfo);

            Log.i("hlq", "onWarning");
        }

        @Override
        public void onEnterRoom(long result) {
            super.onEnterRoom(result);

            Log.i("hlq", "onEnterRoom");
        }

        @Override
        public void onExitRoom(int reason) {
            super.onExitRoom(reason);

            Log.i("hlq", "onExitRoom");
        }

        @Override
        public void onSwitchRole(int errCode, String errMsg) {
            super.onSwitchRole(errCode, errMsg);

            Log.i("hlq", "onSwitchRole");
        }

        @Override
        public void onConnectOtherRoom(String userId, int errCode, String errMsg) {
            super.onConnectOtherRoom(userId, errCode, errMsg);

            Log.i("hlq", "onConnectOtherRoom");

        }

        @Override
        public void onDisConnectOtherRoom(int errCode, String errMsg) {
            super.onDisConnectOtherRoom(errCode, errMsg);

            Log.i("hlq", "onDisConnectOtherRoom");

        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);

            Log.i("songlin", "onRemoteUserEnterRoom");

        }

        @Override
        public void onUserSubStreamAvailable(String userId, boolean available) {
            super.onUserSubStreamAvailable(userId, available);

            Log.i("songlin", "onUserSubStreamAvailable");

        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            super.onUserAudioAvailable(userId, available);

            Log.i("songlin", "onUserAudioAvailable");

        }

        @Override
        public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
            super.onFirstVideoFrame(userId, streamType, width, height);

            Log.i("songlin", "onFirstVideoFrame");

        }

        @Override
        public void onFirstAudioFrame(String userId) {
            super.onFirstAudioFrame(userId);

            Log.i("songlin", "onFirstAudioFrame");

        }

        @Override
        public void onSendFirstLocalVideoFrame(int streamType) {
            super.onSendFirstLocalVideoFrame(streamType);

            Log.i("songlin", "onSendFirstLocalVideoFrame");

        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();

            Log.i("songlin", "onSendFirstLocalAudioFrame");

        }

        @Override
        @Deprecated
        public void onUserEnter(String userId) {
            super.onUserEnter(userId);

            Log.i("songlin", "onUserEnter");

        }

        @Override
        @Deprecated
        public void onUserExit(String userId, int reason) {
            super.onUserExit(userId, reason);

            Log.i("songlin", "onUserExit");

        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            super.onNetworkQuality(trtcQuality, arrayList);

            Log.i("songlin", "onNetworkQuality");

        }

        @Override
        public void onStatistics(TRTCStatistics trtcStatistics) {
            super.onStatistics(trtcStatistics);

            Log.i("songlin", "onStatistics");

        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();

            Log.i("songlin", "onConnectionLost");

        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();

            Log.i("songlin", "onTryToReconnect");

        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();

            Log.i("songlin", "onConnectionRecovery");

        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int i, int i1) {
            super.onSpeedTest(trtcSpeedTestResult, i, i1);

            Log.i("songlin", "onSpeedTest");

        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();

            Log.i("songlin", "onCameraDidReady");

        }

        @Override
        public void onMicDidReady() {
            super.onMicDidReady();

            Log.i("songlin", "onMicDidReady");

        }

        @Override
        public void onAudioRouteChanged(int i, int i1) {
            super.onAudioRouteChanged(i, i1);

            Log.i("songlin", "onAudioRouteChanged");

        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int i) {
            super.onUserVoiceVolume(arrayList, i);

            Log.i("songlin", "onUserVoiceVolume");

        }

        @Override
        public void onRecvCustomCmdMsg(String userId, int cmdId, int seq, byte[] message) {
            super.onRecvCustomCmdMsg(userId, cmdId, seq, message);

            Log.i("songlin", "onRecvCustomCmdMsg");

        }

        @Override
        public void onMissCustomCmdMsg(String userId, int cmdId, int errCode, int missed) {
            super.onMissCustomCmdMsg(userId, cmdId, errCode, missed);

            Log.i("songlin", "onMissCustomCmdMsg");

        }

        @Override
        public void onRecvSEIMsg(String userId, byte[] message) {
            super.onRecvSEIMsg(userId, message);

            Log.i("songlin", "onRecvSEIMsg");

        }

        @Override
        public void onStartPublishing(int err, String errMsg) {
            super.onStartPublishing(err, errMsg);

            Log.i("songlin", "onStartPublishing");

        }

        @Override
        public void onStopPublishing(int err, String errMsg) {
            super.onStopPublishing(err, errMsg);

            Log.i("songlin", "onStopPublishing");

        }

        @Override
        public void onStartPublishCDNStream(int err, String errMsg) {
            super.onStartPublishCDNStream(err, errMsg);

            Log.i("songlin", "onStartPublishCDNStream");

        }

        @Override
        public void onStopPublishCDNStream(int err, String errMsg) {
            super.onStopPublishCDNStream(err, errMsg);

            Log.i("songlin", "onStopPublishCDNStream");

        }

        @Override
        public void onSetMixTranscodingConfig(int err, String errMsg) {
            super.onSetMixTranscodingConfig(err, errMsg);

            Log.i("songlin", "onSetMixTranscodingConfig");

        }

        @Override
        public void onAudioEffectFinished(int effectId, int code) {
            super.onAudioEffectFinished(effectId, code);

            Log.i("songlin", "onAudioEffectFinished");

        }

        @Override
        public void onScreenCaptureStarted() {
            super.onScreenCaptureStarted();

            Log.i("songlin", "onScreenCaptureStarted");

        }

        @Override
        public void onScreenCapturePaused() {
            super.onScreenCapturePaused();

            Log.i("songlin", "onScreenCapturePaused");

        }

        @Override
        public void onScreenCaptureResumed() {
            super.onScreenCaptureResumed();

            Log.i("songlin", "onScreenCaptureResumed");

        }

        @Override
        public void onScreenCaptureStopped(int reason) {
            super.onScreenCaptureStopped(reason);

            Log.i("songlin", "onScreenCaptureStopped");

        }
    }

    private void initV2TIMManager() {
        // Stores the IM singleton and the listener in fields so onDestroy can remove this exact
        // listener instance.
        v2TIMManager = V2TIMManager.getInstance();
        simpleMsgListener = new V2TIMSimpleMsgListener() {
            @Override
            public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(msgID, sender, text);
                String nickname = sender.getNickName();
                LogUtils.e("hlq", "接收文本消息  " + text);
                // A switch on a String throws NullPointerException for a null text; an unknown
                // text is ignored in one-to-one messages.
                switch (text) {
                    case microphone://举手连麦
                        mikePop.show();
                        break;
                    case closemicrophone://结束连麦
                        stopAudio();
                        break;
                    case beginanswer://开始答题
                        // The answer popup is built once and reused; a submitted answer goes to
                        // the presenter with groupId, and the result comes back through
                        // answerQuestionSuccess.
                        if (answerPop == null) {
                            answerPop = new LiveCourseAnswerPop(context);
                            answerPop.setSubmitAnswer(new LiveCourseAnswerPop.SubmitAnswer() {
                                @Override
                                public void submitAnswer(String answer) {
                                    presenter.answerQuestion(String.valueOf(groupId), answer);
                                }
                            });
                        }
                        answerPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);

                        break;
                    case stopanswer://停止答题
                        // Stopping the quiz closes the question popup and either result popup,
                        // each only when it exists and is showing.
                        if (answerPop != null && answerPop.isShowing()) {
                            answerPop.dismiss();
                        }
                        if (reallyPop != null && reallyPop.isShowing()) {
                            reallyPop.dismiss();
                        }
                        if (wrongPop != null && wrongPop.isShowing()) {
                            wrongPop.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);

            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                // Group messages are split into three cases: beginanswer opens the quiz,
                // stopanswer closes the quiz popups, and any other text becomes a chat line.
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                LogUtils.e("hlq", "消息内容  " + text + "     info" + sender.getNickName());

                // The constant is on the left of equals, so a null text skips both commands and
                // reaches the chat branch.
                if (beginanswer.equals(text)) {
                    if (answerPop == null) {
                        answerPop = new LiveCourseAnswerPop(context);
                        answerPop.setSubmitAnswer(new LiveCourseAnswerPop.SubmitAnswer() {
                            @Override
                            public void submitAnswer(String answer) {
                                presenter.answerQuestion(String.valueOf(groupId), answer);
                            }
                        });
                    }
                    // Showing only when not already visible keeps a repeated beginanswer from
                    // opening the popup a second time.
                    if (answerPop != null && !answerPop.isShowing()) {
                        answerPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                    }

                } else if (stopanswer.equals(text)) {//停止答题
                    if (answerPop != null && answerPop.isShowing()) {
                        answerPop.dismiss();
                    }
                    if (reallyPop != null && reallyPop.isShowing()) {
                        reallyPop.dismiss();
                    }
                    if (wrongPop != null && wrongPop.isShowing()) {
                        wrongPop.dismiss();
                    }
                } else {
                    // Any group text that is not a command is shown as chat. Appending to the end
                    // keeps the newest message at the bottom because the layout stacks from the end.
                    liveReplyAdapter.getData().add(new LiveReplyBean(sender.getNickName(), text));
                    liveReplyAdapter.notifyDataSetChanged();
                    // Scrolls to the last index, size minus one; after the first message that
                    // index is 0.
                    rcvReply.smoothScrollToPosition(liveReplyAdapter.getData().size() - 1);
                }
            }


            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        };
        v2TIMManager.addSimpleMsgListener(simpleMsgListener);
    }


    public void refuseVoice() {
        // Sends the refusal to authId through the shared one-to-one sender, which ignores send
        // errors.
        sendC2TextMessage(refusemicrophone);
    }

    private void v2TIMLogin() {
        // Login uses the cached IM id and signature; joinGroup runs only on success, so a failed
        // login leaves the screen without group chat or group quiz commands.
        v2TIMManager.login(tUserId, userSign, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("hlq", "登录失败 i = " + i + " s = " + s);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("hlq", "登录成功");
                joinGroup();
            }
        });
    }

    private void joinGroup() {
        // Joins the IM group named by groupId as a string; the outcome is only logged.
        v2TIMManager.joinGroup(groupId + "", "加入群主", new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("hlq", "加入群组失败" + s + "   code " + i);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("hlq", "加入群组成功");
            }
        });
    }


    /**
     * 群消息发送
     *
     * @param content
     */
    private void sendGroupTextMessage(String content) {
        LogUtils.e("hlq", "groupid " + groupId);
        // The sent text is not echoed back by the listener. The local copy is added in onSuccess,
        // using the content passed to this call.
        v2TIMManager.sendGroupTextMessage(content, groupId + "", 100, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("hlq", "发送消息失败" + s + "     code " + i);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.e("hlq", "发送消息成功" + v2TIMMessage.getLocalCustomData() + "   msg " + v2TIMMessage.getSender());
                // The local chat line uses the nickname from the returned message and the content
                // captured from the call, and it is added only after the server confirms the send.
                liveReplyAdapter.getData().add(new LiveReplyBean(v2TIMMessage.getNickName(), content));
                liveReplyAdapter.notifyDataSetChanged();
                rcvReply.smoothScrollToPosition(liveReplyAdapter.getData().size() - 1);
            }
        });
    }


    @Override
    protected LiveCoursePresenter initPresenter() {
        return new LiveCoursePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_course;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.riv_header, R.id.iv_answer, R.id.iv_file_lists, R.id.iv_reply, R.id.iv_comment, R.id.iv_back})
    public void onViewClicked(View view) {
        // Single click handler for the header avatar, the quiz, files, reply, comment toggle and
        // back buttons.
        switch (view.getId()) {
            case R.id.iv_comment:
                if (isComment) {//隐藏评论
                    isComment = false;
                    ivComment.setImageResource(R.mipmap.icon_reply_no);
                    llytReply.setVisibility(View.GONE);
                    mView.setVisibility(View.GONE);
                    llytCourse.setVisibility(View.VISIBLE);
                } else {//显示评论
                    isComment = true;
                    ivComment.setImageResource(R.mipmap.icon_reply_yes);
                    llytReply.setVisibility(View.VISIBLE);
                    mView.setVisibility(View.VISIBLE);
                    llytCourse.setVisibility(View.GONE);
                }
                break;
            case R.id.riv_header:
                // Tapping the avatar sends the follow request; the icon changes only when
                // onFollowSuccess reports success.
                presenter.onFollow(String.valueOf(teacherId));
                break;
            case R.id.iv_file_lists:
                LogUtils.e("点击了资料列表", "  资料列表");
                // The first tap fetches the file list and the popup appears in getFileListSuccess;
                // later taps reuse the built popup. If the fetch returned an empty list, no popup
                // exists, so the next tap fetches again.
                if (dataListPop == null) {
                    presenter.getFileList(sectionId);
                } else {
                    dataListPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_answer://抢答
                // The raise-hand command goes to authId, which must already hold a remote user id.
                sendC2TextMessage(raiseHnds);
                break;
            case R.id.iv_reply:
                //评论
                if (replyPop == null) {
                    replyPop = new ReplyPop(context);
                    replyPop.setOnReplyListener(this);
                }
                replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_back:
                // Leaves the TRTC room before closing the screen.
                mTRTCCloud.exitRoom();
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves the TRTC room after the default back handling.
        mTRTCCloud.exitRoom();
        finish();
    }

    /**
     * 关注成功
     */
    @Override
    public void onFollowSuccess() {
        // The presenter reports success without the new state, so the local flag is flipped: 0
        // becomes 1 with the selected icon, and 1 becomes 0 with the add icon.
        if (isFollow == 0) {
            isFollow = 1;
            ivFollow.setImageResource(R.mipmap.icon_select_yes);
        } else {
            isFollow = 0;
            ivFollow.setImageResource(R.mipmap.ic_add_flag);
        }


    }

    /**
     * 这里完成白板的初始化
     */
    private void setBoard() {
        //需要房间号以及身份认证需要
        TEduBoardController.TEduBoardAuthParam authParam = new TEduBoardController.TEduBoardAuthParam(SDK_APP_ID, String.valueOf(UserUtil.getUserInfo(context).getUserinfo().getT_user_id()), UserUtil.getUserInfo(context).getUserinfo().getUser_sig());
        // Default init parameters; the auth parameters reuse SDK_APP_ID and the same IM user id
        // and signature that TRTC uses.
        TEduBoardController.TEduBoardInitParam initParam = new TEduBoardController.TEduBoardInitParam();
        mBoard = new TEduBoardController(context);
        // This activity receives the board callbacks, and init completion arrives in onTEBInit.
        mBoard.addCallback(this);
        mBoard.setDrawEnable(false);// 设置画笔是否可以使用
        // The board class is groupId, the same number as the TRTC room and IM group.
        mBoard.init(authParam, groupId, initParam);
    }

    /**
     * 显示白板—初始化成功
     */
    @Override
    public void onTEBInit() {
        // The render view is added only after the board reports that init has finished.
        showBoard();
    }


    /**
     * 显示白板画面，把白板动态的添加到跟布局上
     */
    private void showBoard() {
        // 添加白板显示View到 flParent 下
        View boardView = mBoard.getBoardRenderView();
        // 设置为观察者
        boardView.setEnabled(false);
        flParent.setEnabled(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The board view fills flParent; it is disabled above so touches do not draw on it.
        flParent.addView(boardView, lp);
    }

    public void startAudio() {
        // The role switches to anchor before the local mic starts, since audio is published only
        // in that role.
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAnchor);//切换为主播
        mTRTCCloud.startLocalAudio();
        ToastUtils.show(context, "连麦成功");
        // Tells authId that the mic link was accepted; the result is only logged.
        v2TIMManager.sendC2CTextMessage(aggressmicrophone, authId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                LogUtils.e("hlq", "学生接受连麦失败了  ");
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.e("hlq", "学生接受连麦了  ");
            }
        });
    }

    /**
     * One-to-one text to authId; send errors are ignored and success is only logged.
     */
    private void sendC2TextMessage(String message) {
        v2TIMManager.sendC2CTextMessage(message, authId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                LogUtils.e("hlq", "发送文本消息成功  " + message);
            }
        });
    }

    public void stopAudio() {
        // Switches back to audience, stops the local mic and tells authId that the link ended. It
        // runs when a closemicrophone command arrives.
        mTRTCCloud.switchRole(TRTCCloudDef.TRTCRoleAudience);//切换为观众
        mTRTCCloud.stopLocalAudio();
        ToastUtils.show(context, "断开连麦");
        sendC2TextMessage(closemicrophone);
    }

    @Override
    public void downLoadFile(int pos) {
    }

    /**
     * 获取课程资料
     *
     * @param list
     */
    @Override
    public void getFileListSuccess(List<DownLoadFileBean> list) {
        // A non-empty list builds a new popup each time, for example three files make a fresh
        // three-item popup. An empty or null list keeps any previous popup, which is then shown
        // again.
        if (list != null && list.size() > 0) {
            dataListPop = new DataListPop(context);
            dataListPop.setDownLoadFileBeanList(list);
            dataListPop.setDownLoadFileCallBack(this);
        }
        if (dataListPop != null) {
            dataListPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 获取直播详情
     *
     * @param lookLiveDetailsBean
     */
    @Override
    public void getLiveDetails(LookLiveBean lookLiveDetailsBean) {
        // The fetched details object is not read; refreshUI only clears the teacher name text.
        refreshUI();
    }

    private void refreshUI() {
        tvUserName.setText("");
    }

    /**
     * 回答问题
     */
    @Override
    public void answerQuestionSuccess(AnswerResultBean answerResultBean) {
        //1表示正确
        if (answerResultBean != null) {
            // An is_correct value of 1 shows the correct-answer popup centred; any other value
            // shows the wrong-answer popup, and a null result shows neither.
            if (1 == answerResultBean.getIs_correct()) {
                if (reallyPop != null) {
                    reallyPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
            } else {
                if (wrongPop != null) {
                    wrongPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
            }
        }

    }

    @Override
    public void answerQuestionFail() {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video view, the TRTC room and its listener, and the IM listener are released here.
        videoView.onDestroy();
        mTRTCCloud.exitRoom();
        mTRTCCloud.setListener(null);
        v2TIMManager.removeSimpleMsgListener(simpleMsgListener);
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        // Logs the event code and message; the bundle must be non-null because getString is called
        // on it.
        Log.d("onPlayEvent", "receive event: " + event + ", " + bundle.getString(TXLiveConstants.EVT_MSG));
    }

    @Override
    public void onNetStatus(Bundle bundle) {
    }

    @Override
    public void onTEBError(int i, String s) {
    }

    @Override
    public void onTEBWarning(int i, String s) {

    }

    @Override
    public void onTEBVideoStatusChanged(String s, int i, float v, float v1) {

    }

    @Override
    public void onTEBAddImageElement(String s) {

    }

    @Override
    public void onTEBImageStatusChanged(String s, String s1, int i) {

    }

    @Override
    public void onTEBH5PPTStatusChanged(int i, String s, String s1) {

    }

    @Override
    public void onTEBBackgroundH5StatusChanged(String s, String s1, int i) {

    }

    @Override
    public void onTEBFileUploadStatus(String s, int i, int i1, String s1) {

    }

    @Override
    public void onTEBFileUploadProgress(String s, int i, int i1, int i2, float v) {

    }

    @Override
    public void onTEBSetBackgroundImage(String s) {

    }

    @Override
    public void onTEBAddBoard(List<String> list, String s) {

    }

    @Override
    public void onTEBDeleteBoard(List<String> list, String s) {

    }

    @Override
    public void onTEBSwitchFile(String s) {

    }

    @Override
    public void onTEBGotoBoard(String s, String s1) {

    }

    @Override
    public void onTEBGotoStep(int i, int i1) {

    }

    @Override
    public void onTEBRefresh() {

    }

    @Override
    public void onTEBAddTranscodeFile(String s) {

    }

    @Override
    public void onTEBAddImagesFile(String s) {

    }

    @Override
    public void onTEBDeleteFile(String s) {

    }

    @Override
    public void onTEBAddElement(String s, String s1) {

    }

    @Override
    public void onTEBUndoStatusChanged(boolean b) {

    }

    @Override
    public void onTEBRedoStatusChanged(boolean b) {

    }

    @Override
    public void onTEBRectSelected() {

    }

    @Override
    public void onTEBSnapshot(String s, int i, String s1) {

    }

    @Override
    public void onTEBSyncData(String s) {

    }

    @Override
    public void onTEBHistroyDataSyncCompleted() {

    }

    @Override
    public void onTEBFileTranscodeProgress(String s, String s1, String s2, TEduBoardController.TEduBoardTranscodeFileResult teduBoardTranscodeFileResult) {

    }

    @Override
    public void onTEBH5FileStatusChanged(String s, int i) {

    }

    @Override
    public void exitRoomSuccess() {
        // Leaves the TRTC room and closes the screen when the presenter reports the exit.
        mTRTCCloud.exitRoom();
        finish();
    }

    @Override
    public void sendReply(String content) {
        // The text is sent to the IM group, and the chat line appears only in the send success
        // callback.
        replyContent = content;
        sendGroupTextMessage(content);

    }

}

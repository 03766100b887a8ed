/*
 * Shows a live broadcast to a viewer: it reads the room id from the fragment arguments, asks the
 * presenter for the room details, and only when they arrive opens the chat socket, fills the
 * header and starts RTMP playback. Socket messages are moved onto the UI thread and handled by
 * dispose, which adds chat and join entries to a running history, updates the viewer count and the
 * mute flag, and closes the screen when the anchor leaves. The room bean, player and socket client
 * are null until the details callback runs, so click and lifecycle handlers guard on them.
 * Lifecycle methods pause, stop and restart the player. closeSocket raises a flag that stops the
 * close callback from reconnecting.
 */
package com.ixvera.MicroSchool.view.live;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.LookLiveBean;
import com.ixvera.MicroSchool.contract.LookLiveContract;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.presenter.LookLivePresenter;
import com.ixvera.MicroSchool.view.live.adapter.LiveChatMessageAdapter;
import com.ixvera.MicroSchool.view.live.adapter.LiveGiftAdapter;
import com.ixvera.MicroSchool.view.live.bean.socket.CTMessageBean;
import com.ixvera.MicroSchool.view.live.websocket.JWebSocketClient;
import com.ixvera.MicroSchool.view.live.websocket.SendMessageUtils;
import com.ixvera.MicroSchool.view.live.websocket.SocketResponseBodyBean;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.OnClickEventUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.tiktok.util.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.java_websocket.enums.ReadyState;

/**
 * Implements the contract's View callbacks, which the presenter calls with the results of the
 * detail, gift-list, gift-send and follow requests; the loading, error, empty and content hooks do
 * nothing here.
 */
public class LookLiveFragment extends BasicsMVPFragment<LookLivePresenter> implements LookLiveContract.View {

    @BindView(R.id.tx_cloud_video_view)
    TXCloudVideoView videoView;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;

    @BindView(R.id.iv_disconnect_show)
    ImageView ivDisconnectShow;

    @BindView(R.id.iv_follow)
    ImageView ivFollow;

    @BindView(R.id.tv_curriculum_name)
    TextView tvCurriculumName;

    @BindView(R.id.tv_remark)
    TextView tvRemark;

    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;

    @BindView(R.id.llyt_chat_list)
    LinearLayout llytChatList;

    @BindView(R.id.llyt_live_bottom)
    LinearLayout llytLiveBottom;

    @BindView(R.id.rcv_gift)
    RecyclerView rcvGift;

    @BindView(R.id.edit_live_bottom_comment)
    EditText editLiveBottomComment;
    @BindView(R.id.tv_live_bottom_send)
    TextView tvLiveBottomSend;
    @BindView(R.id.tv_live_bottom_tip)
    TextView tvLiveBottomTip;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.llyt_live_bottom_edit)
    LinearLayout llytLiveBottomEdit;

    @BindView(R.id.llyt_live_right)
    LinearLayout llytLiveRight;
    @BindView(R.id.iv_look_message)
    ImageView ivLookMessage;
    @BindView(R.id.iv_look_close_message)
    ImageView ivLookCloseMessage;
    @BindView(R.id.iv_look_share)
    ImageView ivLookShare;

    /**
     * Created in initTxPlayer once room details arrive; it stays null before that, which is why
     * onStart, onPause, onStop and onDestroy check it.
     */
    private TXLivePlayer mLivePlayer;
    //是否正在拉流
    private boolean mPlaying = false;

    /**
     * Replaced by a new client on every reconnect in initWebSocket; click handlers read this
     * field, so they always send through the newest client. mSocketClosed is volatile because
     * onClose reads it on the socket thread while closeSocket writes it on the UI thread.
     */
    private JWebSocketClient jWebSocketClient;
    //主动断开后不再重连
    private volatile boolean mSocketClosed = false;
    private static final String TAG = "Socket.io";

    /**
     * Null until getOpenLiveDetailsSuccess; the gift click and the back-key handler return or skip
     * the leave message while it is still null.
     */
    private LookLiveBean mLiveRoomBean;

    private LiveChatMessageAdapter mLiveChatMessageAdapter;

    private String shareUrl;
    //观看人数人数
    private long mLookNum = 0;
    //点赞人数
    private long mHeartNum = 0;

    /**
     * 禁言标识
     */
    private boolean isForbiddenWords = false;


    /**
     * Full chat history in arrival order and the source of the adapter's data: each listed message
     * is appended here and the adapter list is rebuilt from it. onResume clears the adapter list
     * but not this one, so the next message restores the whole history.
     */
    private LinkedList<SocketResponseBodyBean> mResponseBodyBeanList = new LinkedList<SocketResponseBodyBean>();


    private List<CTMessageBean> mEnterRoomUserList = new ArrayList<>();

    /**
     * Argument key for the live id; its value differs from the constant's name, so callers must
     * put the id under this constant rather than a literal.
     */
    public static final String LIVE_ID = "LIST_ID";
    private String mStrListId = "";

    @Override
    protected LookLivePresenter initPresenter() {
        return new LookLivePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_look_live;
    }

    @Override
    protected void init() {
        // Bundle.getString returns null for a missing key, and that null id would then be passed
        // to the presenter.
        mStrListId = getArguments().getString(LIVE_ID);
        shareUrl = getArguments().getString("shareUrl");
        initAdapter();
    }

    private void initAdapter() {
        //聊天列表
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rlvChatInfo.setLayoutManager(manager);
        //复用控制
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // Raises the pool for view type 1 to 20 recycled holders; other view types keep the
        // default pool size.
        recycledViewPool.setMaxRecycledViews(1, 20);//设置ViewHolder缓存区
        rlvChatInfo.setRecycledViewPool(recycledViewPool);
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(getActivity());
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);




        // Requests the room details; the success callback starts the socket and the player, so
        // neither exists until this request returns.
        presenter.getOpenLiveDetails(mStrListId);
        presenter.getData();


        //礼物
        LinearLayoutManager managerGift = new LinearLayoutManager(getActivity());
        managerGift.setOrientation(RecyclerView.HORIZONTAL);
        rcvGift.setLayoutManager(managerGift);
        adapterGift = new LiveGiftAdapter(getActivity());
        rcvGift.setAdapter(adapterGift);
        // The click only asks the presenter to send the gift; the position is passed along so
        // sendGiftSuccess can read the same adapter item when it broadcasts the gift.
        adapterGift.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mLiveRoomBean == null) {
                    return;
                }
                presenter.sendGift(mLiveRoomBean.getAid()+"", adapterGift.getData().get(position).getId()+"",position);
            }
        });

    }

    private LiveGiftAdapter adapterGift;
    @Override
    public void getOpenLiveDetailsSuccess(LookLiveBean liveRoomBean) {
        mLiveRoomBean = liveRoomBean;
        initWebSocket();
        refreshUI();
        initTxPlayer();
    }

    @Override
    public void showViewLoading() {

    }

    @Override
    public void showViewError() {
    }

    @Override
    public void showViewEmpty() {
    }

    @Override
    public void showViewContent() {
    }

    @Override
    public void getGiftSuccess(List<GiftBean> data) {
        adapterGift.setNewInstance(data);
    }

    @Override
    public void sendGiftSuccess(int pos) {
        if (isForbiddenWords) {
            ToastUtils.show(getActivity(), "您已被禁言");
        } else {
            jWebSocketClient.sendMsg(SendMessageUtils.toSendGiftMsg(mLiveRoomBean.getLive_id() + "", mLiveRoomBean.getUser_id() + "", adapterGift.getData().get(pos).getId()+"", adapterGift.getData().get(pos).getImage()+"",adapterGift.getData().get(pos).getTitle()+""));

        }
    }

    @Override
    public void onFollowSuccess() {
        if (mLiveRoomBean.getIs_follow() == 0) {
            mLiveRoomBean.setIs_follow(1);
            ivFollow.setImageResource(R.mipmap.icon_select_yes);
        } else {
            mLiveRoomBean.setIs_follow(0);
            ivFollow.setImageResource(R.mipmap.ic_add_flag);
        }
    }

    @Override
    public void getOpenLiveDetailsFailed() {
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLiveChatMessageAdapter != null) {
            mLiveChatMessageAdapter.getData().clear();
        }
        if (mEnterRoomUserList != null) {
            mEnterRoomUserList.clear();
        }
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (mLiveRoomBean != null && !TextUtils.isEmpty(mLiveRoomBean.getLive_id() + "")) {
                            //离开房间
                            jWebSocketClient.sendMsg(SendMessageUtils.toLeaveGroup(mLiveRoomBean.getLive_id() + ""));
                        }
                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds every header text from the bean and mLookNum; it runs again on each join and leave
     * message to refresh the count. The follow icon is hidden when is_me is non-zero.
     */
    private void refreshUI() {
        tvUserName.setText(mLiveRoomBean.getUser_nickname() + "");
        tvLiveBottomTip.setText("评论给 " + mLiveRoomBean.getUser_nickname());
        ImageUtils.getPic(mLiveRoomBean.getHead_img(), civHeader, getActivity(), R.mipmap.ic_default_header);
        tvPersonNum.setText(mLookNum + "人观看");
        // For example, category "Math" and title "Intro" give "【Math】 Intro".
        tvCurriculumName.setText("【" + mLiveRoomBean.getCate_name() + "】 " + mLiveRoomBean.getTitle());
        tvRemark.setText(" " + mLiveRoomBean.getRemark());
        if (mLiveRoomBean.getIs_me() == 0) {
            ivFollow.setVisibility(View.VISIBLE);
            if (mLiveRoomBean.getIs_follow() == 0) {
                ivFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivFollow.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivFollow.setVisibility(View.GONE);
        }

    }

    /**
     * Binds a new player to the video view, fills the screen without rotation and starts RTMP live
     * playback from the room's pull url.
     */
    private void initTxPlayer() {
        if (this.mPlaying) {
            return;
        }

        mLivePlayer = new TXLivePlayer(getActivity());
        mLivePlayer.setPlayerView(videoView);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        mLivePlayer.setRenderRotation(0);
        String playUrl = mLiveRoomBean.getPull_url().getRtmp();
        mLivePlayer.startPlay(playUrl, TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
    }

    /**
     * The join-group message is handed to the client constructor, the callback is registered, and
     * the connection is made on a new thread because connectBlocking blocks. onClose calls this
     * method again to reconnect, and each reconnect builds a new client and a new thread.
     */
    public void initWebSocket() {
        try {

            URI uri = URI.create(getString(R.string.live_socket_url));
            Log.e("JWebSocketClient", "initWebSocket用户端: " + mLiveRoomBean.getLive_id());
            jWebSocketClient = new JWebSocketClient(uri, SendMessageUtils.toJoinGroup(mLiveRoomBean.getLive_id() + ""));

            //消息回调接收
            jWebSocketClient.setCallback(new JWebSocketClient.MsgCallback() {
                @Override
                public void callback(SocketResponseBodyBean bean) {
                    // Callbacks arrive on the socket thread; once the fragment is detached
                    // getActivity is null and the message is dropped.
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dispose(bean);
                        }
                    });

                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    // Reconnects only if closeSocket has not run and this client is not open.
                    if (!mSocketClosed && !jWebSocketClient.isOpen()) {
                        initWebSocket();
                    }
                }
            });
            //连接
            final JWebSocketClient client = jWebSocketClient;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Skipped when already open; otherwise, after connectBlocking reports
                        // success and the state is OPEN, the connect message and then the
                        // chat-start message are sent, in that order.
                        if (!client.isOpen() && client.connectBlocking()
                                && client.getReadyState().equals(ReadyState.OPEN)) {
                            client.sendMsg(SendMessageUtils.toConnect());
                            client.sendMsg(SendMessageUtils.initiateChat());
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 断开连接
     */
    public void closeSocket() {
        mSocketClosed = true;
        if (jWebSocketClient == null) {
            return;
        }
        jWebSocketClient.close();
    }

    @OnClick({R.id.iv_back, R.id.iv_look_message, R.id.iv_look_share, R.id.tv_live_bottom_send, R.id.iv_follow, R.id.tx_cloud_video_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //离开房间
                if (mLiveRoomBean != null) {
                    jWebSocketClient.sendMsg(SendMessageUtils.toLeaveGroup(mLiveRoomBean.getLive_id() + ""));
                }
                getActivity().finish();
                break;
            case R.id.iv_follow:
                // The follow result comes back through onFollowSuccess, which flips the icon.
                presenter.onFollow(String.valueOf(mLiveRoomBean.getUser_id()));
                break;
            case R.id.iv_look_message:
                if (isForbiddenWords) {
                    ToastUtils.show(getActivity(), "您已被禁言");
                } else {
                    llytLiveBottomEdit.setVisibility(View.VISIBLE);
                    SoftInputUtils.showKeyboard(editLiveBottomComment);
                }
                break;
            case R.id.iv_look_share:
                // isFastClick filters rapid repeat taps so the share popup does not open twice.
                if (!OnClickEventUtils.isFastClick()) {
                    openSelectSharePop();
                }
                break;
            case R.id.tv_live_bottom_send:
                if (isForbiddenWords) {
                    ToastUtils.show(getActivity(), "您已被禁言");
                } else {
                    // Sends the trimmed comment to the room with the anchor's user id, then hides
                    // the input bar, clears the text and hides the keyboard.
                    jWebSocketClient.sendMsg(SendMessageUtils.toSendGroupMsg(mLiveRoomBean.getLive_id() + "", mLiveRoomBean.getUser_id() + "", editLiveBottomComment.getText().toString().trim(), ""));
                    llytLiveBottomEdit.setVisibility(View.GONE);
                    editLiveBottomComment.setText("");
                    SoftInputUtils.hideKeyboard(editLiveBottomComment);
                }
                break;
            // Tapping the video dismisses the comment bar and the keyboard.
            case R.id.tx_cloud_video_view:
                llytLiveBottomEdit.setVisibility(View.GONE);
                SoftInputUtils.hideSoftInput(context);
                SoftInputUtils.hideKeyboard(editLiveBottomComment);

                break;
        }
    }


    //type
    //send_success
    //join_ok
    //leave_ok
    //anchor_leave

    private void dispose(SocketResponseBodyBean responseBodyBean) {
        String type = responseBodyBean.getType();
        int action = -1;
        switch (type) {
            case "send_success":
                action = 0;
                break;
            case "say":
                action = 1;
                break;
            case "join_ok":
                action = 2;
                break;
            case "leave_ok":
                action = 3;
                break;
            case "anchor_leave":
                action = 4;
                break;
            default:
                action = -1;
                break;
        }
        switch (action) {
            case 0:
            case 1:
                // Lists only messages with text or of msg_type "TIMCustomElem"; other messages of
                // these types change neither the list nor the mute state.
                if (!TextUtils.isEmpty(responseBodyBean.getMessage()) || "TIMCustomElem".equals(responseBodyBean.getMsg_type())) {
                    //刷新列表
                    mResponseBodyBeanList.addLast(responseBodyBean);
                    mLiveChatMessageAdapter.getData().clear();
                    mLiveChatMessageAdapter.getData().addAll(mResponseBodyBeanList);
                    mLiveChatMessageAdapter.notifyDataSetChanged();
                    // The list holds at least the entry just added, so size minus one is a valid
                    // last index.
                    rlvChatInfo.smoothScrollToPosition(mResponseBodyBeanList.size() - 1); //平滑移动到指定行

                    // Every listed message carries is_comment: 1 mutes this viewer and shows the
                    // muted icon, any other value unmutes, so the most recent listed message
                    // decides the state.
                    if (responseBodyBean.getIs_comment() == 1) {
                        ivLookCloseMessage.setImageResource(R.mipmap.ic_no_trash);
                        isForbiddenWords = true;
                    } else {
                        ivLookCloseMessage.setImageResource(R.mipmap.ic_trash);
                        isForbiddenWords = false;
                    }
                }
                break;
            case 2:
                // Join entries are shown with the fixed text "进入直播间" in place of the message, and
                // only when msg is non-empty; the count is updated either way.
                if (!TextUtils.isEmpty(responseBodyBean.getMsg())) {
                    responseBodyBean.setMessage("进入直播间");
                    //刷新列表
                    mResponseBodyBeanList.addLast(responseBodyBean);
                    mLiveChatMessageAdapter.getData().clear();
                    mLiveChatMessageAdapter.getData().addAll(mResponseBodyBeanList);
                    mLiveChatMessageAdapter.notifyDataSetChanged();
                    rlvChatInfo.smoothScrollToPosition(mResponseBodyBeanList.size() - 1); //平滑移动到指定行
                }
                // The server's group count replaces the local count; for example, 12 shows as
                // "12人观看".
                mLookNum = responseBodyBean.getGroup_count();
                refreshUI();
                break;
            case 3:
                mLookNum = responseBodyBean.getGroup_count();

                refreshUI();
                //离开的是主播则结束观看
                String anchorId = String.valueOf(mLiveRoomBean.getUser_id());

                String fromId = responseBodyBean.getFrom_id();
                if (anchorId.equals(fromId)) {
                    // dispose already runs on the UI thread, so runOnUiThread runs this
                    // immediately; the socket is closed with the flag set before the activity
                    // finishes, so no reconnect follows.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(getActivity(), "直播已结束");
                            closeSocket();
                            getActivity().finish();
                        }
                    });
                }
                break;
            case 4:

                // The anchor-left notice ends viewing the same way: toast, close without
                // reconnect, finish.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show(getActivity(), "本场直播已结束");
                        closeSocket();
                        getActivity().finish();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * A new popup is built on every tap and shown at the bottom, anchored to the share button,
     * with the share url from the arguments; its share listener does nothing.
     */
    private void openSelectSharePop() {
        sharePop = new SharePop(getActivity(), "4", "0", mLiveRoomBean.getUser_id() + "", "0", false, shareUrl);
        sharePop.setShowState();
        sharePop.showAtLocation(ivLookShare, android.view.Gravity.BOTTOM, 0, 0);
        sharePop.setShareListener((platform, status, data) -> {

        });
    }

    private SharePop sharePop;

    @Override
    public void onStop() {
        super.onStop();
        llytLiveBottomEdit.setVisibility(View.GONE);
        SoftInputUtils.hideSoftInput(context);
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }

    }

    @Override
    public void onPause() {
        if (mLivePlayer != null) {
            mLivePlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        if (mLivePlayer != null && mLiveRoomBean != null) {
            mLivePlayer.startPlay(mLiveRoomBean.getPull_url().getRtmp(), TXLivePlayer.PLAY_TYPE_LIVE_RTMP);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
        }
        videoView.onDestroy();
        if (jWebSocketClient != null) {
            closeSocket();
        }
    }


}

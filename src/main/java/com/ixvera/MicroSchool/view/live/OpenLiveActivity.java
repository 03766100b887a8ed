package com.ixvera.MicroSchool.view.live;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.OpenLiveCreateBean;
import com.ixvera.MicroSchool.contract.OpenLiveContract;
import com.ixvera.MicroSchool.pop.LiveEndPop;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.presenter.OpenLivePresenter;
import com.ixvera.MicroSchool.view.live.adapter.LiveChatMessageAdapter;
import com.ixvera.MicroSchool.view.live.bean.CloseLiveBean;
import com.ixvera.MicroSchool.view.live.bean.LiveDetailBean;
import com.ixvera.MicroSchool.view.live.websocket.JWebSocketClient;
import com.ixvera.MicroSchool.view.live.websocket.SendMessageUtils;
import com.ixvera.MicroSchool.view.live.websocket.SocketResponseBodyBean;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.OnClickEventUtils;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.tiktok.util.CircleImageView;
import com.tencent.liteav.demo.beauty.view.BeautyPanel;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.net.URI;

/**
 * The anchor's side of an open live broadcast, started with the created room (extra
 * "openLiveCreateBean"): the camera is pushed to the room's RTMP address, and the room's chat runs
 * over the live WebSocket as on the viewer's side (LookLiveFragment). Back asks for the room's
 * figures and shows them in LiveEndPop; 结束直播 there closes the room.
 */
public class OpenLiveActivity extends BasicsMVPActivity<OpenLivePresenter> implements OpenLiveContract.View, LiveEndPop.LiveEndClick {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.iv_shanguang)
    ImageView ivShanguang;
    @BindView(R.id.iv_switch_camera)
    ImageView ivSwitchCamera;
    @BindView(R.id.iv_yinliang)
    ImageView ivYinliang;
    @BindView(R.id.llyt_live_bottom)
    LinearLayout llytLiveBottom;
    @BindView(R.id.llyt_live_right)
    LinearLayout llytLiveRight;
    @BindView(R.id.rlv_chat_info)
    RecyclerView rlvChatInfo;
    @BindView(R.id.tx_cloud_video_view)
    TXCloudVideoView mCaptureView;
    @BindView(R.id.tv_live_bottom_tip)
    TextView tvLiveBottomTip;
    @BindView(R.id.edit_live_bottom_comment)
    EditText editLiveBottomComment;
    @BindView(R.id.tv_live_bottom_send)
    TextView tvLiveBottomSend;
    @BindView(R.id.llyt_live_bottom_edit)
    LinearLayout llytLiveBottomEdit;
    @BindView(R.id.livepusher_bp_beauty_pannel)
    BeautyPanel mBeautyPanelView;
    @BindView(R.id.iv_open_close_message)
    ImageView ivOpenCloseMessage;

    private String liveId;
    private TXLivePusher mLivePusher;
    private JWebSocketClient jWebSocketClient;
    private LiveChatMessageAdapter mLiveChatMessageAdapter;
    private LiveEndPop liveEndPop;
    private SharePop sharePop;
    private boolean flashOn = false;
    private boolean muted = false;
    /** 全员禁言: set by the anchor, sent to the room with every switch. */
    private boolean isForbiddenWords = false;

    @Override
    protected OpenLivePresenter initPresenter() {
        return new OpenLivePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_live;
    }

    @Override
    public void initView() {
        OpenLiveCreateBean createBean = (OpenLiveCreateBean) getIntent().getExtras().getSerializable("openLiveCreateBean");
        liveId = createBean.getLive_id();
        tvUserName.setText(MyApplication.mPreferenceProvider.getUserName());
        ImageUtils.getPic(UserUtil.getHeadImage(context), civHeader, context, R.mipmap.ic_default_header);
        tvPersonNum.setText(createBean.getWatch_user_num() + "人观看");
        ivFollow.setVisibility(View.GONE);
        llytLiveBottomEdit.setVisibility(View.GONE);
        ivOpenCloseMessage.setImageResource(R.mipmap.ic_trash);

        rlvChatInfo.setLayoutManager(new LinearLayoutManager(context));
        mLiveChatMessageAdapter = new LiveChatMessageAdapter(context);
        rlvChatInfo.setAdapter(mLiveChatMessageAdapter);

        mLivePusher = new TXLivePusher(context);
        mLivePusher.startCameraPreview(mCaptureView);
        mLivePusher.startPusher(createBean.getPush_url().getRtmp());

        presenter.getOpenLiveDetails(liveId);
    }

    @Override
    public void getOpenLiveDetailsSuccess2(LiveDetailBean.DataBean data) {
        initWebSocket();
    }

    private void initWebSocket() {
        jWebSocketClient = new JWebSocketClient(URI.create(getString(R.string.live_socket_url)), SendMessageUtils.toJoinGroup(liveId));
        jWebSocketClient.setCallback(new JWebSocketClient.MsgCallback() {
            @Override
            public void callback(final SocketResponseBodyBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dispose(bean);
                    }
                });
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }
        });
        jWebSocketClient.connect();
    }

    private void send(String msg) {
        if (jWebSocketClient != null && jWebSocketClient.isOpen()) {
            jWebSocketClient.sendMsg(msg);
        }
    }

    /** Chat lines (send_success, say) join the list; join_ok and leave_ok carry the room's head count. */
    private void dispose(SocketResponseBodyBean bean) {
        String type = bean.getType();
        if ("send_success".equals(type) || "say".equals(type)) {
            if (!TextUtils.isEmpty(bean.getMessage())) {
                addChat(bean);
            }
        } else if ("join_ok".equals(type)) {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                bean.setMessage("进入直播间");
                addChat(bean);
            }
            tvPersonNum.setText(bean.getGroup_count() + "人观看");
        } else if ("leave_ok".equals(type)) {
            tvPersonNum.setText(bean.getGroup_count() + "人观看");
        }
    }

    private void addChat(SocketResponseBodyBean bean) {
        mLiveChatMessageAdapter.addData(bean);
        rlvChatInfo.smoothScrollToPosition(mLiveChatMessageAdapter.getData().size() - 1);
    }

    @OnClick({R.id.iv_back, R.id.iv_shanguang, R.id.iv_switch_camera, R.id.iv_yinliang, R.id.tx_cloud_video_view,
            R.id.tv_live_bottom_send, R.id.iv_open_close_message, R.id.iv_open_message, R.id.iv_open_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                presenter.getCloseInformation(liveId);
                break;
            case R.id.iv_shanguang:
                flashOn = !flashOn;
                mLivePusher.turnOnFlashLight(flashOn);
                ivShanguang.setSelected(flashOn);
                break;
            case R.id.iv_switch_camera:
                mLivePusher.switchCamera();
                break;
            case R.id.iv_yinliang:
                muted = !muted;
                mLivePusher.setMute(muted);
                ivYinliang.setSelected(muted);
                break;
            case R.id.tx_cloud_video_view:
                llytLiveBottomEdit.setVisibility(View.GONE);
                mBeautyPanelView.setVisibility(View.GONE);
                SoftInputUtils.hideKeyboard(editLiveBottomComment);
                break;
            case R.id.iv_open_message:
                llytLiveBottomEdit.setVisibility(View.VISIBLE);
                SoftInputUtils.showKeyboard(editLiveBottomComment);
                break;
            case R.id.tv_live_bottom_send:
                String text = editLiveBottomComment.getText().toString().trim();
                if (!TextUtils.isEmpty(text)) {
                    send(SendMessageUtils.toSendGroupMsg(liveId, MyApplication.mPreferenceProvider.getUId(), text, ""));
                }
                llytLiveBottomEdit.setVisibility(View.GONE);
                editLiveBottomComment.setText("");
                SoftInputUtils.hideKeyboard(editLiveBottomComment);
                break;
            case R.id.iv_open_close_message:
                isForbiddenWords = !isForbiddenWords;
                ivOpenCloseMessage.setImageResource(isForbiddenWords ? R.mipmap.ic_no_trash : R.mipmap.ic_trash);
                send(SendMessageUtils.forbiddenWordsMsg(liveId, MyApplication.mPreferenceProvider.getUId(), isForbiddenWords ? 1 : 0));
                break;
            case R.id.iv_open_share:
                if (!OnClickEventUtils.isFastClick()) {
                    presenter.onShareUrl();
                }
                break;
        }
    }

    @Override
    public void onShareSuccess(String data) {
        sharePop = new SharePop(this, "4", "0", UserUtil.getUserId(context) + "", "0", false, data);
        sharePop.setShowState();
        sharePop.showAtLocation(mCaptureView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onBackPressed() {
        presenter.getCloseInformation(liveId);
    }

    @Override
    public void getLiveInformationSuccess(CloseLiveBean data) {
        if (liveEndPop == null) {
            liveEndPop = new LiveEndPop(this);
            liveEndPop.setLiveEndClick(this);
        }
        liveEndPop.setData(data);
        if (!liveEndPop.isShowing()) {
            liveEndPop.showAtLocation(mCaptureView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void liveFinishClick() {
        presenter.closeLive(liveId);
    }

    @Override
    public void closeLiveSuccess(CloseLiveBean data) {
        send(SendMessageUtils.toClose(liveId));
        liveEndPop.dismiss();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLivePusher.stopPusher();
        mLivePusher.stopCameraPreview(true);
        mCaptureView.onDestroy();
        if (jWebSocketClient != null) {
            jWebSocketClient.close();
        }
    }
}

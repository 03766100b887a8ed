/*
 * Plays back a recorded lesson whose TimeTableBean arrives in the launching intent's extras under
 * the key "timeTableBean". initView reads the follow and ownership flags from it and wires a
 * looping VideoView to a TikTokController that hosts the RecordingPlayView overlay. It then starts
 * playback, or closes the screen when the bean has no video URL. Clicks ask the presenter to
 * follow the author or fetch the course's file list, and the presenter answers through
 * onFollowSuccess and getFileListSuccess. The player is paused in onPause and released in
 * onDestroy.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.MicroSchool.contract.RecordingPlayContract;
import com.ixvera.MicroSchool.pop.DataListPop;
import com.ixvera.MicroSchool.presenter.RecordingPlayPresenter;
import com.ixvera.MicroSchool.widget.RecordingPlayView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.tiktok.tiktok.TikTokController;
import com.ixvera.tiktok.videoplayer.player.VideoView;

import java.util.List;

public class RecordingPlayActivity extends BasicsMVPActivity<RecordingPlayPresenter> implements RecordingPlayContract.View, DataListPop.DownLoadFileCallBack {

    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.recording)
    RecordingPlayView recording;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    private VideoView mVideoView;
    private TikTokController mController;
    private TimeTableBean timeTableBean;
    /**
     * userId, isFollow and isMe are copied from the bean in initView and keep these defaults when
     * no bean is passed. isFollow is then flipped locally by onFollowSuccess.
     */
    private String userId = "";
    private int isFollow = 0;
    private int isMe =0;
    /**
     * Created only once a non-empty file list arrives, and while it is null the file-list button
     * asks the presenter again.
     */
    private DataListPop dataListPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

     @Override
    public void initView() {
        // Sizes the status spacer to the status bar height so the content below starts under the
        // bar.
        viewStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        mVideoView = new VideoView<>(context);
        mVideoView.setLooping(true);
        mController = new TikTokController(context);
        Bundle bundle = getIntent().getExtras();
        timeTableBean = (TimeTableBean) bundle.getSerializable("timeTableBean");
        if (timeTableBean != null) {
            isFollow = timeTableBean.getIs_follow();
            isMe = timeTableBean.getIs_me();
            userId = String.valueOf(timeTableBean.getUser_id());
            recording.setBottomContent(timeTableBean);
            mVideoView.release();
            // The overlay is added to the controller, and the controller is attached to the
            // player, before the URL is set and playback starts.
            mController.addControlComponent(recording, true);
            mVideoView.setVideoController(mController);
            // An empty or missing URL shows a toast and finishes, and the early return keeps the
            // player out of the container.
            if (StringUtils.isEmpty(timeTableBean.getVideo_url())) {
                toast("回放内容不存在");
                finish();
                return;
            }
            mVideoView.setUrl(timeTableBean.getVideo_url());
            // Index 0 makes the video the container's first child, so in the FrameLayout it draws
            // beneath the other children and the overlay icons stay on top.
            container.addView(mVideoView, 0);
            mVideoView.start();
        }

    }

    @Override
    protected RecordingPlayPresenter initPresenter() {
        return new RecordingPlayPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recording_play;
    }


    @OnClick({R.id.iv_back, R.id.iv_file_lists, R.id.riv_header})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_file_lists:
                LogUtils.e("点击了资料列表","  资料列表");
                // Playback is paused and the play icon is shown before the file list opens.
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                    ivPlay.setImageResource(R.mipmap.icon_record_play);
                }
                // The first click fetches the list for the bean's id, and later clicks reopen the
                // popup that was already built.
                if (dataListPop == null) {
                    presenter.getFileList(String.valueOf(timeTableBean.getId()));
                }else {
                    dataListPop.showAtLocation(container, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.riv_header:
                // Following is requested only for another user's recording, which isMe 0 marks.
                if (isMe ==0) {
                    presenter.onFollow(userId);
                }
                break;


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }

    }

    @Override
    public void onFollowSuccess() {
        // The callback carries no state, so the local flag is flipped: 0 becomes 1 with the
        // selected icon, and any other value becomes 0 with the add icon.
        if (isFollow == 0) {
            isFollow = 1;
            ivFollow.setImageResource(R.mipmap.icon_select_yes);
        } else {
            isFollow = 0;
            ivFollow.setImageResource(R.mipmap.ic_add_flag);
        }
    }

    @Override
    public void getFileListSuccess(List<DownLoadFileBean> list) {
        // A null or empty list builds no popup, so nothing is shown and the next click fetches the
        // list again.
        if (list != null && list.size() > 0) {
            dataListPop = new DataListPop(context);
            dataListPop.setDownLoadFileBeanList(list);
            dataListPop.setDownLoadFileCallBack(this);
        }
        if (dataListPop != null) {
            dataListPop.showAtLocation(container, Gravity.BOTTOM, 0, 0);
        }

    }

    @Override
    public void downLoadFile(int position) {

    }
}

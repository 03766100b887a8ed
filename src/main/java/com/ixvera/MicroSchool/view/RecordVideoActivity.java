/*
 * A video recording screen. onCreate builds the duration tabs and popups, then starts a camera
 * preview through the TXUGCRecord instance, with a high-quality front camera and a 5–60 second
 * range. Clicks on the camera, torch, speed, filter and aspect-ratio controls are routed through
 * onViewClicked to helpers that act on the shared cameraRecord. frontCameraFlag decides whether
 * torch controls show. cameraRecord lives from recordPreview until releaseRecord nulls it in
 * onDestroy.
 */
package com.ixvera.MicroSchool.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyCustomTabEntity;
import com.ixvera.MicroSchool.pop.CameraFiltersPop;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXRecordCommon;
import com.tencent.ugc.TXUGCRecord;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

/**
 * 录制页面
 */
public class RecordVideoActivity extends BasicsActivity implements TXRecordCommon.ITXVideoRecordListener {

    /**
     * initTab turns each label into one tab, in this order.
     */
    private String[] durationArr = {"拍1分钟", "拍2分钟", "拍5分钟"};


    @BindView(R.id.tl_duration)
    CommonTabLayout tabDuration;
    @BindView(R.id.tx_cloud_video_view)
    TXCloudVideoView txCloudVideoView;
    @BindView(R.id.rl_record_start_stop)
    RelativeLayout rlRecordStartStop;
    @BindView(R.id.tv_select_video)
    TextView tvSelectVideo;
    @BindView(R.id.tv_open_live)
    TextView tvOpenLive;

    /**
     * Starts true to match recordParam.isFront; switchCamera flips it and switchLamp refuses to
     * act while it is true.
     */
    private boolean frontCameraFlag = true;
    /**
     * Torch state, flipped only while the rear camera is active.
     */
    private boolean lampFlag = false;
    @BindView(R.id.tv_flash_lamp)
    TextView tvFlashLamp;
    @BindView(R.id.iv_flash_lamp)
    ImageView ivFlashLamp;
    @BindView(R.id.iv_aspect_ratio)
    ImageView ivAspectRatio;
    @BindView(R.id.ll_aspect_ratio)
    LinearLayout llAspectRatio;

    private SpeedChangePop speedChangePop;
    private CameraFiltersPop cameraFiltersPop;


    /**
     * Null after releaseRecord. Only switchCamera checks for null, so the other helpers must run
     * between recordPreview and onDestroy.
     */
    TXUGCRecord cameraRecord;
    TXRecordCommon.TXUGCSimpleConfig recordParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tabs and popups are set up before the preview starts, so every control exists once the
        // camera is running.
        super.onCreate(savedInstanceState);
        initTab();
        initPop();
        recordPreview();
    }



    private void initPop() {
        speedChangePop = new SpeedChangePop(context);
        cameraFiltersPop = new CameraFiltersPop(context);
        // Restores the controls that showPopDismissView hid before the filter popup opened.
        cameraFiltersPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               dismissPopShowView();
            }
        });
        cameraFiltersPop.setOnSetFilterListener(new CameraFiltersPop.OnSetFilterListener() {
            @Override
            public void setFilter() {

            }
        });
    }

    /**
     * An inner, non-static class, so its radio listener can call the activity's changeRecordSpeed
     * on the shared cameraRecord. Its background is fully transparent.
     */
    private class SpeedChangePop extends BasePopupWindow {
        RadioGroup rgSpeed;
        public SpeedChangePop(Context context) {
            super(context);
            setBackground(Color.parseColor("#00000000"));
            mInitView(getContentView());
        }

        private void mInitView(View view) {
           rgSpeed = (RadioGroup)view.findViewById(R.id.rg_speed);
           rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
               @Override
               public void onCheckedChanged(RadioGroup group, int checkedId) {
                   // Maps the five buttons in order to speed modes 0–4, for example rb_speed_type3
                   // sends mode 2 straight to setRecordSpeed.
                   switch (checkedId){
                       case R.id.rb_speed_type1:
                           changeRecordSpeed(0);
                           break;
                       case R.id.rb_speed_type2:
                           changeRecordSpeed(1);
                           break;
                       case R.id.rb_speed_type3:
                           changeRecordSpeed(2);
                           break;
                       case R.id.rb_speed_type4:
                           changeRecordSpeed(3);
                           break;
                       case R.id.rb_speed_type5:
                           changeRecordSpeed(4);
                           break;
                   }
               }
           });
        }

        @Override
        public View onCreateContentView() {
            return createPopupById(R.layout.pop_record_speed_change);
        }
    }


    private void initTab() {
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < durationArr.length; i++) {
            MyCustomTabEntity customTabEntity = new MyCustomTabEntity(durationArr[i]);
            customTabEntities.add(customTabEntity);
        }
        tabDuration.setTabData(customTabEntities);
    }

    private void recordPreview() {
        // Uses the application context, so the recorder does not hold this activity. This activity
        // is registered as listener until releaseRecord clears it.
        cameraRecord = TXUGCRecord.getInstance(getApplicationContext());
        cameraRecord.setVideoRecordListener(this);
      // 摄像头预览参数
        recordParam = new TXRecordCommon.TXUGCSimpleConfig();
        recordParam.videoQuality = TXRecordCommon.VIDEO_QUALITY_HIGH;
        recordParam.isFront = true;
        // Limits are in milliseconds: 5000 and 60000 give 5 to 60 seconds. They are fixed here;
        // the duration tab selection does not change them.
        recordParam.minDuration = 5 * 1000;
        recordParam.maxDuration = 60 * 1000;
        recordParam.touchFocus = false;

        cameraRecord.startCameraSimplePreview(recordParam, txCloudVideoView);

    }

    /**
     * Hides the chooser, applies the mode, then swaps the icon; a mode matching none of the three
     * cases leaves the icon as it was.
     */
    private void changeAspectRatio(int mode){
        llAspectRatio.setVisibility(View.GONE);
        cameraRecord.setAspectRatio(mode);
        switch (mode){
            case TXRecordCommon.VIDEO_ASPECT_RATIO_4_3:
                ivAspectRatio.setImageResource(R.mipmap.ic_4_3_video);
                break;
            case TXRecordCommon.VIDEO_ASPECT_RATIO_1_1:
                ivAspectRatio.setImageResource(R.mipmap.ic_1_1_video);
                break;
            case TXRecordCommon.VIDEO_ASPECT_RATIO_16_9:
                ivAspectRatio.setImageResource(R.mipmap.ic_16_9_video);
                break;
        }
    }

    private void changeRecordSpeed(int mode) {
        cameraRecord.setRecordSpeed(mode);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecordVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    public void initView() {

    }

    /**
     * The type2 and type3 buttons pass raw modes 1 and 0, which get an icon only if they equal one
     * of the TXRecordCommon ratio constants checked in changeAspectRatio.
     */
    @OnClick({R.id.iv_dismiss, R.id.iv_camera, R.id.iv_flash_lamp,R.id.iv_speed,
        R.id.iv_filter, R.id.iv_aspect_ratio, R.id.iv_aspect_ratio_type1,
            R.id.iv_aspect_ratio_type2,R.id.iv_aspect_ratio_type3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dismiss:
                finish();
                break;
            case R.id.iv_camera:
                switchCamera();
                break;
            case R.id.iv_speed:
                showSpeedChangePop();
                break;
            case R.id.iv_flash_lamp:
                switchLamp();
                break;
            case R.id.iv_filter:
                // Recording controls are hidden before the filter popup shows and come back
                // through its dismiss listener.
                showPopDismissView();
                cameraFiltersPop.showPopupWindow();
                break;
            case R.id.iv_aspect_ratio:
                switchAspectRatio();
                break;
            case R.id.iv_aspect_ratio_type1:
                changeAspectRatio(TXRecordCommon.VIDEO_ASPECT_RATIO_1_1);
                break;
            case R.id.iv_aspect_ratio_type2:
                changeAspectRatio(1);
                break;
            case R.id.iv_aspect_ratio_type3:
                changeAspectRatio(0);
                break;
        }
    }

    /**
     * The flag flips even when cameraRecord is null, and the torch controls are shown only for the
     * rear camera.
     */
    private void switchCamera() {
        frontCameraFlag = !frontCameraFlag;
        if (cameraRecord != null) {
            cameraRecord.switchCamera(frontCameraFlag);
        }
        if (frontCameraFlag) {
            tvFlashLamp.setVisibility(View.GONE);
            ivFlashLamp.setVisibility(View.GONE);
        } else {
            tvFlashLamp.setVisibility(View.VISIBLE);
            ivFlashLamp.setVisibility(View.VISIBLE);
        }
    }

    private void switchLamp() {
        // A torch request on the front camera is ignored without changing lampFlag.
        if (frontCameraFlag) {
            return;
        }
        lampFlag = !lampFlag;
        cameraRecord.toggleTorch(lampFlag);

    }
    private void switchAspectRatio() {
        // isShown also checks ancestors, so the chooser is made visible whenever it or a parent is
        // hidden.
        if (llAspectRatio.isShown()){
            llAspectRatio.setVisibility(View.GONE);
        }else {
            llAspectRatio.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Stops music and preview and detaches the listener before deleting recorded parts and
     * releasing, so no callback reaches this activity afterwards. The null check makes repeat
     * calls harmless.
     */
    private void releaseRecord() {
        if (cameraRecord != null) {
            cameraRecord.stopBGM();
            cameraRecord.stopCameraPreview();
            cameraRecord.setVideoRecordListener(null);
            //将之前的视频文件删除
            cameraRecord.getPartsManager().deleteAllParts();
            cameraRecord.release();
            cameraRecord = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseRecord();
    }

    private void showSpeedChangePop() {
        // Top gravity with the start/stop area as anchor places the speed popup above that area.
        speedChangePop.setPopupGravity(Gravity.TOP);
        speedChangePop.showPopupWindow(rlRecordStartStop);
    }

    /**
     * Hides the recording controls while a popup covers the preview; dismissPopShowView undoes
     * exactly these four.
     */
    private void showPopDismissView() {
        rlRecordStartStop.setVisibility(View.GONE);
        tvSelectVideo.setVisibility(View.GONE);
        tvOpenLive.setVisibility(View.GONE);
        tabDuration.setVisibility(View.GONE);
    }

    private void dismissPopShowView() {
        rlRecordStartStop.setVisibility(View.VISIBLE);
        tvSelectVideo.setVisibility(View.VISIBLE);
        tvOpenLive.setVisibility(View.VISIBLE);
        tabDuration.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRecordEvent(int i, Bundle bundle) {

    }

    @Override
    public void onRecordProgress(long l) {

    }

    @Override
    public void onRecordComplete(TXRecordCommon.TXRecordResult txRecordResult) {

    }
}

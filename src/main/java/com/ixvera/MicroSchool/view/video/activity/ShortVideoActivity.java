/*
 * Records a short video from the camera preview or lets the user pick one from the gallery, then
 * either opens the sending screen or hands the path back to the caller, depending on the "type"
 * extra. The selected duration tab sets maxDuration, which both the CountDownTimer and the gallery
 * picker's length limit read. The timer drives the progress bar and stops recording when it runs
 * out. Permissions are requested in initView; the camera is bound there if already granted,
 * otherwise in onRequestPermissionsResult. The start and stop clicks, the timer's finish and the
 * capture error callback all switch the same set of controls between the recording and idle
 * layouts.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.VideoCapture;
import androidx.camera.view.CameraView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyCustomTabEntity;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.view.course.activity.OpenAndNoticeActivity;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.noober.background.view.BLRelativeLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoActivity extends BasicsActivity {

    private static final String CLASS_LABEL = "RecordActivity";
    @BindView(R.id.short_camera)
    CameraView shortCamera;
    @BindView(R.id.tl_duration)
    CommonTabLayout tabDuration;
    @BindView(R.id.rl_record_start_stop)
    RelativeLayout rlRecordStartStop;
    @BindView(R.id.tv_select_video)
    TextView tvSelectVideo;
    @BindView(R.id.tv_open_live)
    TextView tvOpenLive;
    @BindView(R.id.pb_record)
    ProgressBar pbRecord;
    @BindView(R.id.cl_bootom)
    ConstraintLayout clBootom;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;

    @BindView(R.id.rlyt_start)
    BLRelativeLayout rlytStart;
    @BindView(R.id.rlyt_stop)
    BLRelativeLayout rlytStop;

    /**
     * Labels for the duration tabs, in the order onTabSelect expects: index 0 is one minute, 1 is
     * two minutes, 2 is five minutes.
     */
    private String[] durationArr = {"拍1分钟", "拍2分钟", "拍5分钟"};

    /**
     * Picker configuration, created once in initView or after the camera permission is granted.
     * createVideoFile reads it, so it must be set before recording starts.
     */
    private PictureSelectionConfig mConfig;

    private File mVideoFile;

    /**
     * Rebuilt by setCountDownTime on every start so that it uses the maxDuration current at that
     * moment.
     */
    private CountDownTimer timer;

    /**
     * Recording limit in milliseconds; the default of 60000 matches tab 0. The gallery picker
     * receives it converted to seconds.
     */
    private long maxDuration = 60 * 1000;

    /**
     * Routes a finished video: "0" opens the sending screen, "1" returns the path as this
     * activity's result, and any other value does nothing after the save.
     */
    private String type;

    /**
     * Stays -1 until onCreate reads it. A value above 1 unlocks the two-minute tab and a value
     * above 2 unlocks the five-minute tab.
     */
    private int userType = -1;

    /**
     * Builds a countdown over maxDuration that ticks once per second; it is not started here.
     */
    private void setCountDownTime() {
        timer = new CountDownTimer(maxDuration, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed share as a percentage, computed in long so the product cannot overflow.
                // For example, with maxDuration 60000 and 45000 ms left, (15000 * 100) / 60000
                // gives 25.
                pbRecord.setProgress((int) ((maxDuration - millisUntilFinished) * 100 / maxDuration));
            }

            // When time runs out, restores the idle controls and stops the camera, which ends the
            // capture and leads to the save callback set up in cameraRecord.
            @Override
            public void onFinish() {
                rlytStop.setVisibility(View.GONE);
                rlytStart.setVisibility(View.VISIBLE);
                tabDuration.setVisibility(View.VISIBLE);
                ivCamera.setVisibility(View.VISIBLE);
                tvOpenLive.setVisibility(View.VISIBLE);
                tvSelectVideo.setVisibility(View.VISIBLE);
                // shortCamera is set to null in onDestroy, hence the guard.
                if (shortCamera != null) {
                    shortCamera.stopRecording();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTab();
        // The caller must pass extras containing "type"; if the intent carries no extras,
        // getExtras() returns null and this line throws.
        type = getIntent().getExtras().getString("type");
        userType = UserUtil.getUserType(context);
    }

    private List<LocalMedia> videoLists;

    private void initTab() {
        videoLists = new ArrayList<>();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < durationArr.length; i++) {
            customTabEntities.add(new MyCustomTabEntity(durationArr[i]));
        }
        // Tab positions follow durationArr, so positions 0 to 2 map to the three durations handled
        // below.
        tabDuration.setTabData(customTabEntities);

        tabDuration.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab the user may not use snaps back to tab 0. maxDuration is then reset to one
                // minute.
                if (position == 0) {//基础版1分钟
                    maxDuration = 60 * 1000;
                    tabDuration.setCurrentTab(position);
                } else if (position == 1) {//实名类型 2分钟
                    if (userType > 1){
                        maxDuration = 2 * 60 * 1000;
                        tabDuration.setCurrentTab(position);
                    }else {
                        ToastUtils.show(context,"需要实名认证");
                        maxDuration = 60 * 1000;
                        tabDuration.setCurrentTab(0);
                    }
                } else if (position == 2) {//老师类型5分钟
                    if (userType > 2){
                        maxDuration = 5 * 60 * 1000;
                        tabDuration.setCurrentTab(position);
                    }else {
                        ToastUtils.show(context,"需要认证为老师");
                        maxDuration = 60 * 1000;
                        tabDuration.setCurrentTab(0);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video;
    }

    @Override
    public void initView() {
        // Keeps the display awake so that a recording lasting up to five minutes is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        shortCamera.enableTorch(true);
        // The request is asynchronous, so on a first launch the check below sees the permission
        // missing and returns. Binding then happens in onRequestPermissionsResult.
        setPremission();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // get() on a fresh WeakReference just returns this activity, so the camera follows the
        // activity's lifecycle.
        shortCamera.bindToLifecycle(new WeakReference<LifecycleOwner>(this).get());
        shortCamera.setCaptureMode(CameraView.CaptureMode.VIDEO);

        // Guarded so that a second bind path does not replace a configuration that already exists.
        if (mConfig == null) {
            mConfig = PictureSelectionConfig.getInstance();
            mConfig.chooseMode = PictureMimeType.ofVideo();
            mConfig.cameraMimeType = PictureMimeType.ofVideo();
        }
    }

    @OnClick({R.id.iv_camera, R.id.iv_dismiss, R.id.rlyt_start, R.id.rlyt_stop, R.id.tv_open_live, R.id.tv_select_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These ids are wired to this method by the generated binding class.
            case R.id.iv_camera:
                shortCamera.toggleCamera();
                break;
            case R.id.iv_dismiss:
                finish();
                break;
            case R.id.rlyt_start://开始录制
                // Must come before timer.start so that a timer exists and uses the maxDuration
                // from the currently selected tab.
                setCountDownTime();
                ivCamera.setVisibility(View.INVISIBLE);
                shortCamera.setVisibility(View.VISIBLE);
                // Started before cameraRecord, so the progress bar counts from the click rather
                // than from when the camera actually begins capturing.
                timer.start();
                cameraRecord();
                tvOpenLive.setVisibility(View.INVISIBLE);
                tvSelectVideo.setVisibility(View.INVISIBLE);
                rlytStop.setVisibility(View.VISIBLE);
                rlytStart.setVisibility(View.GONE);
                tabDuration.setVisibility(View.INVISIBLE);
                break;
            case R.id.rlyt_stop://停止录制
                // The stop button is only made visible by the start branch, which creates the
                // timer, so timer is expected to be non-null here.
                timer.cancel();
                ivCamera.setVisibility(View.VISIBLE);
                rlytStop.setVisibility(View.GONE);
                rlytStart.setVisibility(View.VISIBLE);
                tabDuration.setVisibility(View.VISIBLE);
                // Stopping ends the capture; the saved file then arrives in the onVideoSaved
                // callback set up in cameraRecord.
                shortCamera.stopRecording();
                tvOpenLive.setVisibility(View.VISIBLE);
                tvSelectVideo.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_open_live://开直播
                MyApplication.openActivity(context, OpenAndNoticeActivity.class);
                break;
            case R.id.tv_select_video://相册
                // The cast applies to maxDuration before the division, giving whole seconds:
                // 120000 becomes 120.
                PhotoSelectSingleUtile.chooseVideo(context, (int) maxDuration / 1000);
                break;
        }
    }

    private void cameraRecord() {
        // Callbacks run on the main executor, which lets them change view visibility and start
        // activities directly.
        shortCamera.startRecording(createVideoFile(), ContextCompat.getMainExecutor(context), new VideoCapture.OnVideoSavedCallback() {
            @Override
            public void onVideoSaved(File file) {
                // Both the timer's finish and the stop button lead here, as does onPause while
                // recording, so the routing by type is shared.
                mVideoFile = file;
                videoPath = mVideoFile.getPath();
                if ("0".equals(type)) {//发布短视频
                    toSendVideo();
                } else if ("1".equals(type)) {
                    Intent intentPublish = new Intent();
                    intentPublish.putExtra("videoPath", videoPath);
                    setResult(Activity.RESULT_OK, intentPublish);
                    finish();
                }
            }

            @Override
            public void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause) {
                if (timer != null) {
                    timer.cancel();
                }
                ivCamera.setVisibility(View.VISIBLE);
                rlytStop.setVisibility(View.GONE);
                rlytStart.setVisibility(View.VISIBLE);
                tabDuration.setVisibility(View.VISIBLE);
                tvOpenLive.setVisibility(View.VISIBLE);
                tvSelectVideo.setVisibility(View.VISIBLE);
                ToastUtils.show(context, message);
            }
        });

    }

    /**
     * On Android Q and later, the file is placed in the app's video cache directory and named from
     * the configured file name, or from a "VID_" timestamp plus the suffix (default .mp4). A
     * MediaStore URI is also stored in mConfig.cameraPath, but the recording goes to the returned
     * File. On older versions, the picker library creates the file and its absolute path becomes
     * cameraPath.
     */
    public File createVideoFile() {
        if (SdkVersionUtils.checkedAndroid_Q()) {// Android Q版本特有处理
            String path = PictureFileUtils.getVideoDiskCacheDir(context);
            File file = new File(path);
            if (!file.exists()) {
                // mkdirs's result is ignored; if the directory cannot be created, the failure
                // surfaces when recording tries to write the file.
                file.mkdirs();
            }
            String suffixOfVideo = ".mp4";
            // 如果有自定义后缀就用自定义的
            if (!TextUtils.isEmpty(mConfig.suffixType)) {
                suffixOfVideo = mConfig.suffixType;
            }
            String vident;
            if (TextUtils.isEmpty(mConfig.cameraFileName)) {
                vident = DateUtils.getCreateFileName("VID_") + suffixOfVideo;
            } else {
                vident = mConfig.cameraFileName;
            }
            File cameraFile = new File(file, vident);
            Uri uri = getOutUri(PictureMimeType.ofVideo());
            if (uri != null) {
                mConfig.cameraPath = uri.toString();
            }
            return cameraFile;
        } else {
            String vidName = "";
            if (!TextUtils.isEmpty(mConfig.cameraFileName)) {
                boolean isSuffixOfImage = PictureMimeType.isSuffixOfImage(mConfig.cameraFileName);
                // A configured name without an image suffix is forced to end in .mp4; a name with
                // an image suffix is left as it is.
                mConfig.cameraFileName = !isSuffixOfImage ? StringUtils.renameSuffix(mConfig.cameraFileName, ".mp4") : mConfig.cameraFileName;
                // Unless the config's camera flag is set, the name is passed through
                // StringUtils.rename before use.
                vidName = mConfig.camera ? mConfig.cameraFileName : StringUtils.rename(mConfig.cameraFileName);
            }
            File cameraFile = PictureFileUtils.createCameraFile(context, PictureMimeType.ofVideo(), vidName,
                    mConfig.suffixType, mConfig.outPutCameraPath);
            mConfig.cameraPath = cameraFile.getAbsolutePath();
            return cameraFile;
        }
    }

    /**
     * Chooses a MediaStore video or image URI from the configured name and suffix; in this class
     * it is only called with the video type.
     */
    private Uri getOutUri(int type) {
        Uri uri;
        if (type == PictureMimeType.ofVideo()) {
            uri = MediaUtils.createVideoUri(context, mConfig.cameraFileName, mConfig.suffixType);
        } else {
            uri = MediaUtils.createImageUri(context, mConfig.cameraFileName, mConfig.suffixType);
        }
        return uri;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (shortCamera != null) {
            shortCamera = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 读写权限被用户同意
                PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
            } else {// 拒绝
                finish();
                ToastUtils.show(context, getString(R.string.picture_jurisdiction));
            }
            // On a camera grant, repeats the binding and configuration setup from initView, which
            // returned early because the permission was missing at that point.
            if (grantResults.length > 0 && grantResults[2] == PackageManager.PERMISSION_GRANTED) {// 相机权限被用户同意
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }

                shortCamera.bindToLifecycle(new WeakReference<LifecycleOwner>(this).get());
                shortCamera.setCaptureMode(CameraView.CaptureMode.VIDEO);

                if (mConfig == null) {
                    mConfig = PictureSelectionConfig.getInstance();
                    mConfig.chooseMode = PictureMimeType.ofVideo();
                    mConfig.cameraMimeType = PictureMimeType.ofVideo();
                }
            } else {// 拒绝
                ToastUtils.show(context, "获取相机权限被拒绝");
                finish();
            }
            // Runs independently of the checks above, so a denial here can call finish again after
            // an earlier branch has already called it.
            if (grantResults.length <= 0 || grantResults[3] != PackageManager.PERMISSION_GRANTED) {// 录音权限被拒绝
                finish();
                ToastUtils.show(context, getString(R.string.picture_audio));
            }
        }
    }

    /**
     * Requests all four permissions under code 1 on Android M and later; below M, no request is
     * made and onRequestPermissionsResult is never reached.
     */
    private void setPremission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 1);
        }
    }

    /**
     * 判断是否需要手动开启所需要的权限
     */
    private boolean isEnterSetting;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after returning from the settings page opened by the permission dialog. It
        // checks storage, then camera, then audio, and re-prompts for the first one still missing.
        if (isEnterSetting) {
            boolean isReadWrite = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!isReadWrite) {// 是否有读写权限
                showPermissionsDialog(false, getString(R.string.picture_jurisdiction));
            } else if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)) {// 是否有相机权限
                showPermissionsDialog(false, getString(R.string.picture_camera));
            } else if (!PermissionChecker.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)) {// 是否有录音权限
                showPermissionsDialog(false, getString(R.string.picture_audio));
            }
            // Cleared so that later resumes do not re-check until the dialog sends the user to
            // settings again.
            isEnterSetting = false;
        }
    }

    /**
     * 动态获取权限，没有开启会弹出提示框
     *
     * @param errorMsg 提示内容
     */
    protected void showPermissionsDialog(boolean camera, String errorMsg) {
        // The dialog cannot be dismissed by back or an outside tap. Cancel always finishes the
        // activity; commit opens the app's details page and sets isEnterSetting for onResume.
        if (!isFinishing()) {
            PictureCustomDialog dialog = new PictureCustomDialog(context, R.layout.picture_wind_base_dialog);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            Button btn_commit = (Button) dialog.findViewById(R.id.btn_commit);
            btn_commit.setText(getString(R.string.picture_go_setting));
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
            tvTitle.setText(getString(R.string.picture_prompt));
            tv_content.setText(errorMsg);
            btn_cancel.setOnClickListener(v -> {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                finish();
            });
            btn_commit.setOnClickListener(v -> {
                if (!isFinishing()) {
                    dialog.dismiss();
                }
                // 跳转到应用详情，让用户手动开启权限
                PermissionChecker.launchAppDetailsSettings(context);
                isEnterSetting = true;
            });
            dialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so backing out of the picker or the sending screen leaves
        // this screen open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // Only the first selected item is used; a null or empty list falls through to
                    // the break without changing anything.
                    videoLists = PictureSelector.obtainMultipleResult(data);
                    if (videoLists != null && videoLists.size() > 0) {
                        mVideoFile = new File(videoLists.get(0).getRealPath());
                        videoPath = videoLists.get(0).getRealPath();
                        if ("0".equals(type)) {
                            toSendVideo();
                        } else if ("1".equals(type)) {
                            Intent intentPublish = new Intent();
                            intentPublish.putExtra("videoPath", videoPath);
                            setResult(Activity.RESULT_OK, intentPublish);
                            finish();
                        }
                    }
                    break;
                // The sending screen finished with OK, so this screen closes as well instead of
                // returning to the recorder.
                case CommonConfig.TO_SENDVIDEO:
                    finish();
                    break;
            }
        }
    }

    /**
     * Shared by the recording and gallery paths and read by toSendVideo; it stays empty until one
     * of them succeeds.
     */
    private String videoPath = "";

    private void toSendVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("videoPath", videoPath);
        // Opened for a result so that onActivityResult can close this activity once sending
        // completes.
        MyApplication.openActivityForResult(context, SendVideoActivity.class, bundle, CommonConfig.TO_SENDVIDEO);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops an active capture when the activity leaves the foreground; the save callback then
        // routes the file as if the user had pressed stop.
        if (shortCamera != null && shortCamera.isRecording()) {
            shortCamera.stopRecording();
        }
    }
}

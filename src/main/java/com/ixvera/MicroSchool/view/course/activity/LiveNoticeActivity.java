/*
 * Screen for composing and publishing a live-stream notice: the user attaches a video (recorded
 * through ShortVideoActivity or picked from local storage), uploads a cover image, and picks a
 * date plus start and end times before submitting. Title, category id and input text arrive in the
 * launching intent's extras and are passed through unchanged at submit time. Submitting runs in
 * stages: sendLiveNotice validates the form and asks the presenter for a video sign,
 * getVideoSignSuccess uploads the video to the URL in the SignBean it receives, and a successful
 * upload posts message 0 to mHandler, which sends the notice with the uploaded video's access URL.
 * The date, start and end pickers are chained: each later choice is bounded by an earlier one, and
 * changing an earlier choice clears the later ones.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.contract.LiveNoticeContract;
import com.ixvera.MicroSchool.presenter.LiveNoticePresenter;
import com.ixvera.MicroSchool.utils.DateUtil;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.utils.uploadvideo.UploadVideoUtils;
import com.ixvera.MicroSchool.view.video.activity.ShortVideoActivity;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ClassName LiveNoticeActivity
 * @Description 发布直播预告
 */
public class LiveNoticeActivity extends BasicsMVPActivity<LiveNoticePresenter> implements LiveNoticeContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.llyt_live)
    LinearLayout llytLive;
    @BindView(R.id.tv_upload_video)
    TextView tvUploadVideo;
    @BindView(R.id.tv_camera_video)
    TextView tvCameraVideo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.civ_live)
    CornerImageView civLive;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_notice_coloe)
    ImageView ivNoticeColoe;
    @BindView(R.id.tv_live_date)
    TextView tvLiveDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.civ_thumb)
    CornerImageView civThumb;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.video_play)
    VideoView videoPlay;
    /**
     * Read from UserUtil in initView; it selects the maximum video length below.
     */
    private int userType = -1;
    /**
     * Maximum video length in milliseconds; initView sets it to 60, 120 or 300 seconds by
     * userType, and the local video picker receives it divided by 1000, as seconds.
     */
    private int maxDucrtion = 60 * 1000;
    private String title = "";
    private String cateId = "";
    private String input = "";
    /**
     * Local path of the attached video, set by the recorder result (request 1008) or by the local
     * picker; empty means no video, which blocks both playback and submission.
     */
    private String videoPath = "";
    /**
     * Text from DateUtil.getYMDTime for the chosen date; empty until a date is picked, and the
     * start picker refuses to open while it is empty.
     */
    private String liveDate = "";
    /**
     * Start and end are HH:mm strings built by the pickers with zero padding, e.g. 9:05 becomes
     * 09:05; empty means not chosen yet.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Remote access URL returned by a successful upload; the notice is sent with this value, not
     * with the local videoPath.
     */
    private String resultVideoPath = "";
    private TimePickerView dateTimepickerView;
    private OptionsPickerView startTimePickerView;
    private OptionsPickerView endTimePickerView;
    /**
     * Option data for the start picker: startMinutes.get(i) holds the minutes offered for the hour
     * at startHours.get(i), so both lists must stay the same length and in the same order.
     */
    private List<Integer> startHours = new ArrayList<>();
    private List<List<Integer>> startMinutes = new ArrayList<>();
    /**
     * Same pairing for the end picker, rebuilt from hourStar and minuteStart every time it opens.
     */
    private List<Integer> endHour = new ArrayList<>();
    private List<List<Integer>> endMinute = new ArrayList<>();
    /**
     * Cover image selection handed to the picker and replaced by its result; only the first entry
     * is previewed, while the whole list is uploaded.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private List<LocalMedia> videoLists;
    /**
     * Id of the uploaded cover from upLoadImageSuccess; deleting the video also clears it, so a
     * new cover must be uploaded before submitting again.
     */
    private String thumbId = "";
    /**
     * Tells onActivityResult what a CHOOSE_REQUEST result holds, since cover and video picks share
     * that request code: 0 for a cover image, 1 for a video.
     */
    private int ADD_IMAGE_TYPE = 0;
    /**
     * Date returned by the date picker; initStartTime reads its year, month, day, hour and minute,
     * so it must be set before the start picker opens, which the liveDate check guarantees.
     */
    private Date openDate;
    private Date mStartDate;
    /**
     * Last confirmed start hour and minute; the end picker offers only times from this point on.
     */
    private int hourStar;
    private int minuteStart;
    private ProgressDialog progressDialog;

    /**
     * Non-cancelable dialog shown during video upload; its message is replaced with progress text
     * as the upload reports.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading......");
        progressDialog.setCancelable(false);
    }

    /**
     * Set when the permission dialog sends the user to the app settings screen, so the next
     * onResume rechecks storage access once.
     */
    private boolean isEnterSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        llytTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        imgBack.setImageResource(R.mipmap.icon_notice_close_white);
        viewLine.setVisibility(View.GONE);
        centerTitle.setTextColor(getResources().getColor(R.color.white));
        initTitle("直播预告");
        // Expects extras with title, cateId and input; the values are stored as given and used
        // only when the notice is finally sent.
        Bundle bundle = getIntent().getExtras();
        title = bundle.getString("title");
        cateId = bundle.getString("cateId");
        input = bundle.getString("input");

        userType = UserUtil.getUserType(context);

        // Example: userType 3 gives 300 * 1000 = 300000 ms, type 2 gives 120000 ms, and any value
        // of 1 or below, including the default -1, gives 60000 ms.
        if (userType > 2) {
            maxDucrtion = 300 * 1000;
        } else if (userType > 1) {
            maxDucrtion = 120 * 1000;
        } else {
            maxDucrtion = 60 * 1000;
        }
        initProgressDialog();
        // Restores the play button when playback reaches the end, so the next tap on it starts the
        // video again.
        videoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected LiveNoticePresenter initPresenter() {
        return new LiveNoticePresenter(context);
    }

    /**
     * Single click handler for every tappable view; the cases cover cover selection, video
     * handling, the three time choices and submission.
     */
    @OnClick({R.id.civ_thumb, R.id.iv_notice_coloe, R.id.iv_play, R.id.llyt_end_time, R.id.llyt_live_date, R.id.llyt_start_time, R.id.tv_camera_video, R.id.tv_live_to_start, R.id.tv_upload_video, R.id.tv_add_image, R.id.video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civ_thumb://上传封面图
            case R.id.tv_add_image:
                // Marks the coming CHOOSE_REQUEST result as a cover image, and empties the
                // previous selection so the picker starts with nothing checked.
                ADD_IMAGE_TYPE = 0;
                if (mSelectList.size() > 0) {
                    mSelectList.clear();
                }
                PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_notice_coloe://删除视频
                // Clearing videoPath blocks playback and submission until a new video is attached;
                // the preview returns to the default banner and the delete icon hides.
                videoPath = "";
                thumbId = "";
                if (videoPlay.isPlaying()) {
                    videoPlay.pause();
                }
                ivPlay.setVisibility(View.VISIBLE);
                civLive.setVisibility(View.VISIBLE);
                civLive.setImageResource(R.mipmap.banner_default);
                videoPlay.setVisibility(View.GONE);
                ivNoticeColoe.setVisibility(View.GONE);
                break;
            case R.id.iv_play: //播放
                // Swaps the cover preview for the VideoView and starts playback only when it is
                // not already playing, hiding the play button meanwhile.
                if (!TextUtils.isEmpty(videoPath)) {
                    civLive.setVisibility(View.GONE);
                    videoPlay.setVisibility(View.VISIBLE);
                    if (!videoPlay.isPlaying()) {
                        videoPlay.start();
                        ivPlay.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtils.show(context, "请上传视频");
                }
                break;
            case R.id.llyt_end_time: //结束时间
                // The end picker's bounds come from the chosen start time, so it cannot open
                // before one is picked.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtils.show(context, "请选择开始时间");
                    return;
                }
                initEndTimePicker();
                break;
            case R.id.llyt_live_date: //直播日期
                initStartDate();
                break;
            case R.id.llyt_start_time: //开始时间
                if (TextUtils.isEmpty(liveDate)) {
                    ToastUtils.show(context, "请选择开播时间");
                    return;
                }
                // A new start time invalidates the end options, so they are cleared and the end
                // label reset before the start picker opens.
                if (endHour != null) {
                    endHour.clear();
                }
                if (endMinute != null) {
                    endMinute.clear();
                }
                tvEndTime.setText("请选择时间");
                initStartTime();
                break;
            case R.id.tv_camera_video:     //摄像头录制
                // Launches ShortVideoActivity with type 1 under request code 1008; the recorded
                // path comes back in the videoPath extra.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                MyApplication.openActivityForResult(context, ShortVideoActivity.class, bundle, 1008);
                break;
            case R.id.tv_live_to_start:    //发布直播预告
                sendLiveNotice();
                break;
            case R.id.tv_upload_video:    // 本地上传
                // Marks the coming CHOOSE_REQUEST result as a video; the picker is limited to
                // maxDucrtion in seconds, e.g. 120000 / 1000 = 120.
                ADD_IMAGE_TYPE = 1;
                PhotoSelectSingleUtile.chooseVideo(context, maxDucrtion / 1000);
                break;
            case R.id.video_play:
                // Tapping the playing video pauses it and brings back the play button; a tap while
                // paused does nothing here.
                if (videoPlay.isPlaying()) {
                    videoPlay.pause();
                    ivPlay.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground and shows the play button so the
        // user can resume it.
        if (videoPlay != null && videoPlay.isPlaying()) {
            videoPlay.pause();
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendLiveNoticeSuccess() {
        ToastUtils.show(context, "发布直播预告成功");
        finish();
    }

    @Override
    public void getVideoSignSuccess(SignBean model) {

        // Guards against calling show on a dialog that is already on screen.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Uploads the local videoPath to the upload URL in the SignBean; the three callbacks
        // report success, failure and progress.
        UploadVideoUtils.uploadVideo(context,
                model.getUpload_url(),
                videoPath,
                new UploadVideoUtils.uploadVideListener() {
                    @Override
                    public void uploadSuccess(COSXMLUploadTask.COSXMLUploadTaskResult result) {
                        LogUtils.e("成功", "  result " + result.accessUrl);
                        progressDialog.dismiss();
                        // Stores the remote URL, then defers the send to mHandler, so a notice
                        // goes out only after a successful upload.
                        resultVideoPath = result.accessUrl;
                        mHandler.sendEmptyMessage(0);
                    }

                    @Override
                    public void uploadFail(String value) {
                        LogUtils.e("失败", "  fail" + value);
                        // Failure leaves resultVideoPath unchanged and sends nothing; the user
                        // must submit again to retry.
                        runOnUiThread(() -> toast("视频上传失败，请检查您的网络连接，重新上传"));
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onProgress(long complete, long target) {
                        // Percentage from bytes: complete 512 of target 2048 gives 512 * 100 /
                        // 2048 = 25, shown as a 25% progress message; at 100 the message switches
                        // to the success text. Multiplying the long before dividing keeps the
                        // integer result from dropping to 0 partway through.
                        int progress = (int) (complete * 100 / target);
                        Log.e("szy", "progress=" + progress);
                        runOnUiThread(() -> progressDialog.setMessage(progress == 100 ? "上传成功" : "上传进度：" + progress + "%"));
                    }
                }
        );

    }

    @Override
    public void upLoadImageSuccess(String id) {
        // Stores the cover id that sendLiveNotice requires and hands it to the presenter through
        // setThumbId, since presenter.sendLiveNotice does not take it as an argument.
        thumbId = id;
        presenter.setThumbId(thumbId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the storage permission request: on grant it goes on to request the camera
        // permission, on denial it shows the no-permission text and closes the screen.
        switch (requestCode) {
            case PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意授权
                    PermissionChecker.requestPermissions(LiveNoticeActivity.this,
                            new String[]{Manifest.permission.CAMERA}, PictureConfig.APPLY_CAMERA_PERMISSIONS_CODE);
                } else {
                    ToastUtils.show(context, getString(R.string.picture_jurisdiction));
                    finish();
                }
                break;
        }
    }

    /**
     * Dialog that ignores back and outside touches and offers two exits: cancel closes the screen,
     * and the commit button opens this app's settings page and sets isEnterSetting for the check
     * in onResume. Returns at once if the activity is already finishing.
     */
    protected void showPermissionsDialog(boolean isCamera, String errorMsg) {
        if (isFinishing()) {
            return;
        }
        final PictureCustomDialog dialog = new PictureCustomDialog(context, R.layout.picture_wind_base_dialog);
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
            // Dismisses only while the activity is alive; the screen closes either way.
            if (!isFinishing()) {
                dialog.dismiss();
            }
            LiveNoticeActivity.this.finish();
        });
        btn_commit.setOnClickListener(v -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
            PermissionChecker.launchAppDetailsSettings(context);
            isEnterSetting = true;
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once per visit to settings: both read and write storage must be granted, otherwise
        // the dialog appears again; the flag is cleared in both cases so a normal resume skips the
        // check.
        if (isEnterSetting) {
            boolean isReadExternal = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean isWriteExternal = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean isAccess = isReadExternal && isWriteExternal;
            if (!isAccess) {
                showPermissionsDialog(false, getString(R.string.picture_jurisdiction));
            }
            isEnterSetting = false;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, leaving the current video and cover as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1008) {
                // Recorder result: the path drives both the preview frame loaded by Glide and the
                // VideoView source, and the delete icon appears.
                videoPath = data.getStringExtra("videoPath");
                GlideUtils.loadImage(context, videoPath, civLive);
                videoPlay.setVideoPath(videoPath);
                ivNoticeColoe.setVisibility(View.VISIBLE);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Cover and video picks both return as CHOOSE_REQUEST, so ADD_IMAGE_TYPE, set at
                // click time, decides how to read the result.
                if (ADD_IMAGE_TYPE == 0) {
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList.size() > 0) {
                        // Shows the first chosen image at once and uploads the selection; thumbId
                        // is set only when upLoadImageSuccess answers.
                        ImageUtils.getPic(MyApplication.selectPhotoShow(context, mSelectList.get(0)), civThumb, context, R.mipmap.banner_default);
                        presenter.upLoadImage(ImageToFileUtils.toFileList(mSelectList));
                    }
                } else if (ADD_IMAGE_TYPE == 1) { //本地上传视频
                    videoLists = PictureSelector.obtainMultipleResult(data);
                    if (videoLists != null && videoLists.size() > 0) {
                        // Uses the first selected video's real path and handles it the same way as
                        // a recorded one.
                        videoPath = videoLists.get(0).getRealPath();
                        GlideUtils.loadImage(context, videoPath, civLive);
                        videoPlay.setVideoPath(videoPath);
                        ivNoticeColoe.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 发布直播预告
     */
    private void sendLiveNotice() {
        // Checks run in the order video, date, start time, end time, cover, and stop at the first
        // gap with a toast; only a complete form starts the upload chain.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.show(context, "请选择视频");
            return;
        }
        if (TextUtils.isEmpty(liveDate)) {
            ToastUtils.show(context, "请选择开播日期");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtils.show(context, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtils.show(context, "请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(thumbId)) {
            ToastUtils.show(context, "请上传封面图");
            return;
        }

        // Only the local video file is sent to get a sign; the upload itself starts in
        // getVideoSignSuccess.
        List<File> files = new ArrayList<>();
        files.add(new File(videoPath));
        presenter.getVidoSign(files);
    }

    /**
     * Message 0 is the trigger to send the notice after the upload; the no-argument Handler runs
     * handleMessage on the looper of the thread that constructs the activity, the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // Sends the uploaded URL in resultVideoPath together with the pass-through extras
                // and the three chosen time strings.
                presenter.sendLiveNotice(title, cateId, input, resultVideoPath, liveDate, startTime, endTime);
            }
        }
    };

    /**
     * 开播日期选择
     */
    private void initStartDate() {
        // The picker is built once and reused, so its range is fixed when it first opens: from
        // today to the same day 30 years later.
        if (dateTimepickerView == null) {
            Date currentDate = new Date(System.currentTimeMillis());
            // Year, month and day are read by formatting; Double.parseDouble trims the trailing
            // space in each pattern. Calendar months count from 0, hence mouth - 1.
            int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(currentDate));
            int mouth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(currentDate));
            int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(currentDate));

            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(year, mouth - 1, day);
            Calendar endDate = Calendar.getInstance();
            endDate.set(year + 30, mouth - 1, day);
            // Only the year, month and day columns are shown; the chosen Date is handled in
            // onTimeSelect.
            dateTimepickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // A new date invalidates both time choices: all option lists, the start and
                    // end strings and their labels are reset, so the times must be picked again.
                    if (startHours != null) {
                        startHours.clear();
                    }

                    if (startMinutes != null) {
                        startMinutes.clear();
                    }
                    if (endHour != null) {
                        endHour.clear();
                    }

                    if (endMinute != null) {
                        endMinute.clear();
                    }

                    startTime = "";
                    endTime = "";
                    tvStartTime.setText("请选择时间");
                    tvEndTime.setText("请选择时间");
                    openDate = date;
                    liveDate = DateUtil.getYMDTime(date);
                    tvLiveDate.setText(liveDate);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))
                    .setCancelColor(getResources().getColor(R.color.color_666666))
                    .setSubmitColor(getResources().getColor(R.color.color_666666))
                    .setTitleColor(getResources().getColor(R.color.color_666666))
                    .setContentSize(21)
                    .setTitleText("开播时间")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(-10, 0, 10, 0, 0, 0)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setDate(selectedDate)// 默认是系统时间
                    .setDecorView(null)
                    .build();
        }
        dateTimepickerView.show();
    }

    /**
     * 开始时间
     */
    private void initStartTime() {
        // Rebuilds the start options each time the picker opens, because they depend on the chosen
        // date.
        startHours.clear();
        startMinutes.clear();

        // Splits openDate and the current time d into numeric parts with SimpleDateFormat;
        // Double.parseDouble trims each trailing space.
        Date d = new Date(System.currentTimeMillis());
        SimpleDateFormat sfYear = new SimpleDateFormat("yyyy ");
        String parms = sfYear.format(openDate);
        String parms2 = sfYear.format(d);
        int year = (int) Double.parseDouble(parms);
        int currentYear = (int) Double.parseDouble(parms2);

        SimpleDateFormat sfMonth = new SimpleDateFormat("MM ");
        String month = sfMonth.format(openDate);
        String currentMouth = sfMonth.format(d);
        int mouth = (int) Double.parseDouble(month);
        int currentMonth = (int) Double.parseDouble(currentMouth);

        SimpleDateFormat sftDay = new SimpleDateFormat("dd ");
        String day = sftDay.format(openDate);
        String currentDay = sftDay.format(d);
        int days = (int) Double.parseDouble(day);
        int currentDays = (int) Double.parseDouble(currentDay);

        SimpleDateFormat sftHour = new SimpleDateFormat("HH ");
        String hour = sftHour.format(openDate);
        String minut = new SimpleDateFormat("mm ").format(openDate);
        int hourBegin = (int) Double.parseDouble(hour);
        int minutBegan = (int) Double.parseDouble(minut);
        LogUtils.e("时间", "  year " + year + "  mouth  " + mouth + "   day " + days);

        // When the chosen date is today, hours start at openDate's hour; any other date offers all
        // 24 hours.
        if (days == currentDays && currentYear == year && mouth == currentMonth) {
            for (int i = hourBegin; i < 24; i++) {
                startHours.add(i);
            }
        } else {
            for (int i = 0; i < 24; i++) {
                startHours.add(i);
            }
        }

        // Builds one minute list per hour entry; for today only the first hour starts at
        // openDate's minute. Example: hour 14, minute 35 today gives hours 14 to 23 (10 entries),
        // minutes 35 to 59 for 14 and 0 to 59 for the rest; another date gives hours 0 to 23, each
        // with minutes 0 to 59.
        for (int i = 0; i < startHours.size(); i++) {
            List<Integer> startMinute = new ArrayList<>();
            if (days == currentDays && currentYear == year && mouth == currentMonth) {
                if (i == 0) {
                    for (int j = minutBegan; j < 60; j++) {
                        startMinute.add(j);
                    }
                } else {
                    for (int j = 0; j < 60; j++) {
                        startMinute.add(j);
                    }
                }
            } else {
                for (int j = 0; j < 60; j++) {
                    startMinute.add(j);
                }
            }
            startMinutes.add(startMinute);
        }

        //时间选择器
        startTimePickerView = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        hourStar = startHours.get(options1);
                        // options1 indexes the hour list and options2 the minute list of that
                        // hour, so the values are read from the lists rather than taken from the
                        // indices.
                        minuteStart = startMinutes.get(options1).get(options2);

                        // A new start time clears the end time and its options, because the end
                        // picker's lower bound has moved.
                        if (endHour != null) {
                            endHour.clear();
                        }

                        if (endMinute != null) {
                            endMinute.clear();
                        }

                        endTime = "";
                        tvEndTime.setText("请选择时间");
                        String tx = null;//小时
                        String ty = null;//分钟
                        // Zero-pads both parts: 9 and 5 give startTime 09:05 and the label
                        // 09时:05分.
                        if (hourStar < 10) {
                            tx = "0" + hourStar;
                        } else {
                            tx = String.valueOf(hourStar);
                        }

                        if (minuteStart < 10) {
                            ty = "0" + minuteStart;
                        } else {
                            ty = String.valueOf(minuteStart);
                        }
                        startTime = tx + ":" + ty;
                        tvStartTime.setText(tx + "时:" + ty + "分");
                    }
                })
                .setLabels("时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("开始时间")//标题文字
                .setDividerColor(getResources().getColor(R.color.color_666666))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.color_666666))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.color_999999))//设置没有被选中项的颜色
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        // Links the hour list to its nested minute lists as a two-level picker.
        startTimePickerView.setPicker(startHours, startMinutes);
        startTimePickerView.show();
    }

    /**
     * 结束时间
     */
    private void initEndTimePicker() {
        // Rebuilt each time the picker opens from hourStar and minuteStart, so it always reflects
        // the latest start.
        endHour.clear();
        endMinute.clear();

        // Hours run from the start hour to 23, and the first hour's minutes from the start minute,
        // so the earliest end equals the start. Example: start 20:15 gives hours 20 to 23, minutes
        // 15 to 59 for hour 20 and 0 to 59 for the others.
        for (int i = hourStar; i < 24; i++) {
            endHour.add(i);
        }

        for (int i = 0; i < endHour.size(); i++) {
            List<Integer> startMinute = new ArrayList<>();
            if (i == 0) {
                for (int j = minuteStart; j < 60; j++) {
                    startMinute.add(j);
                }
            } else {
                for (int j = 0; j < 60; j++) {
                    startMinute.add(j);
                }
            }
            endMinute.add(startMinute);
        }

        //时间选择器
        endTimePickerView = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        int timeX = endHour.get(options1);//小时
                        int timeY = endMinute.get(options1).get(options2);//分钟
                        String tx = null;
                        String ty = null;
                        // Same zero-padding as the start time, e.g. 21 and 0 give 21:00.
                        if (timeX < 10) {
                            tx = "0" + timeX;
                        } else {
                            tx = String.valueOf(timeX);
                        }

                        if (timeY < 10) {
                            ty = "0" + timeY;
                        } else {
                            ty = String.valueOf(timeY);
                        }

                        endTime = tx + ":" + ty;
                        tvEndTime.setText(tx + "时:" + ty + "分");
                    }
                })
                .setLabels("时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("结束时间")//标题文字
                .setDividerColor(getResources().getColor(R.color.color_666666))//设置分割线的颜色
                .setTextColorCenter(getResources().getColor(R.color.color_666666))//设置选中项的颜色
                .setTextColorOut(getResources().getColor(R.color.color_999999))//设置没有被选中项的颜色
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0)
                .setBgColor(Color.WHITE)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();

        endTimePickerView.setPicker(endHour, endMinute);
        endTimePickerView.show();
    }

    @Override
    public int getLayoutId() {
        // Layout holding every view bound above.
        return R.layout.activity_live_notice;
    }

}

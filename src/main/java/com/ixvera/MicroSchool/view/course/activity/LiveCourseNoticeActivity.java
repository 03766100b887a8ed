/*
 * Lets the user publish a preview for a course: it collects one video, either picked from storage
 * or recorded in ShortVideoActivity, plus one cover image, and publishes both for the course id
 * taken from the launching intent. Picking a cover uploads it at once through the presenter, whose
 * upLoadImageSuccess callback stores the cover id in thumbId. Pressing start checks both, asks the
 * presenter for an upload signature, uploads the local video in getVideoSignSuccess, then passes
 * the returned URL through mHandler to presenter.sendLiveCourseNotice. ADD_IMAGE_TYPE, set before
 * a picker opens and read in onActivityResult, tells a cover result from a video result.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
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
import com.ixvera.MicroSchool.contract.LiveCourseNoticeContract;
import com.ixvera.MicroSchool.pop.SignOutPop;
import com.ixvera.MicroSchool.presenter.LiveCourseNoticePresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.utils.uploadvideo.UploadVideoUtils;
import com.ixvera.MicroSchool.view.video.activity.ShortVideoActivity;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.tiktok.tiktok.TikTokController;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.dialog.PictureCustomDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 *  课程预告发布
 */
public class LiveCourseNoticeActivity extends BasicsMVPActivity<LiveCourseNoticePresenter> implements LiveCourseNoticeContract.View, SignOutPop.onItemClickListener {
    /**
     * onActivityResult handles both cover-image picks and gallery-video picks under this code,
     * telling them apart by ADD_IMAGE_TYPE.
     */
    private static final int REQUEST_IMAGE_CODE = 188;
    /**
     * Request code for recording in ShortVideoActivity; its result carries the recorded file's
     * path in the videoPath extra.
     */
    private static final int REQUEST_VIDEO_CODE = 1008;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.civ_live)
    CornerImageView civLive;
    @BindView(R.id.iv_notice_coloe)
    ImageView ivNoticeColoe;
    @BindView(R.id.tv_upload_video)
    TextView tvUploadVideo;
    @BindView(R.id.tv_camera_video)
    TextView tvCameraVideo;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.civ_thumb)
    CornerImageView civThumb;
    @BindView(R.id.video_play)
    VideoView videoPlay;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;


    private TikTokController mController;

    /**
     * Kept in milliseconds and divided by 1000 when handed to the video picker, which therefore
     * receives 60.
     */
    private int maxDucrtion = 60 * 1000;  //默认视频的时长 60秒
    /**
     * Result of the last gallery-video pick; only its first entry is used, to set videoPath.
     */
    private List<LocalMedia> videoLists;

    //是否进入了权限设置页
    private boolean isEnterSetting;
    /**
     * Built lazily by closeDialog on first use and reused afterwards; onPause dismisses it so it
     * does not stay up across a pause.
     */
    private SignOutPop colosePop;

    private String title = "";
    private String cateId = "";
    private String input = "";
    /**
     * Local path of the chosen or recorded video; empty means no video, which blocks both playback
     * through iv_play and publishing.
     */
    private String videoPath = "";
    private String introduceImage = "";
    private String introduceInput = "";
    /**
     * Remote access URL returned by a successful upload, sent to the presenter when publishing.
     */
    private String resultVideoPath = "";
    private String signUp = "";
    private String signDown = "";
    private String pice = "";
    private String coverId = "";
    private String time = "";

    private String money = "";
    private String information = "";

    /**
     * isCreat and courseId are overwritten from the intent extras in initData; courseId names the
     * course the preview is published for.
     */
    private boolean isCreat = true;
    private boolean isGetMoney = true;
    private String courseId = "";

    /**
     * Non-cancelable dialog shown during the video upload; each progress callback rewrites its
     * message with the current percentage.
     */
    private ProgressDialog progressDialog;

    /**
     * Cover-image selection; cleared before each new pick and replaced by the picker's result in
     * onActivityResult.
     */
    private  List<LocalMedia> mSelectList  = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and routes the listed clicks to onViewClicked through
        // LiveCourseNoticeActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_notice;
    }

    @Override
    public void initView() {
        // Reads the launching intent's extras into the fields before the views are set up.
        initData();

        llytTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        imgBack.setImageResource(R.mipmap.icon_notice_close_white);
        // The close icon asks for confirmation through the popup instead of finishing directly.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDialog();
            }
        });
        viewLine.setVisibility(View.GONE);
        centerTitle.setTextColor(getResources().getColor(R.color.white));
        initTitle("课程预告");
        initProgressDialog();

        // When playback ends the play icon reappears so the user can start the video again.
        videoPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ivPlay.setVisibility(View.VISIBLE);

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; it opens the exit confirmation instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * getString yields null for a missing key, so information and courseId lose their empty-string
     * defaults when the caller omits them.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        isCreat = bundle.getBoolean("isCreat");
        information = bundle.getString("information");
        courseId = bundle.getString("courseId") ;

    }

    @Override
    protected LiveCourseNoticePresenter initPresenter() {
        return new LiveCourseNoticePresenter(context);

    }

    /**
     * Created once in initView; not cancelable, so the user cannot dismiss it while an upload is
     * running.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading......");
        progressDialog.setCancelable(false);
    }


    /**
     * One handler for every bound click, dispatching on the clicked view's id.
     */
    @OnClick({R.id.iv_notice_coloe, R.id.tv_to_start, R.id.tv_upload_video, R.id.tv_camera_video, R.id.tv_add_image,R.id.iv_play,R.id.video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing videoPath and thumbId makes sendLiveNotice refuse to publish until a video
            // and a new cover are supplied again; the add-cover button and thumbnail are hidden
            // because they only appear once a video is chosen.
            case R.id.iv_notice_coloe:   ///删除
                videoPath="";
                thumbId = "";
                if(videoPlay.isPlaying()){
                    videoPlay.pause();
                }
                ivPlay.setVisibility(View.VISIBLE);
                videoPlay.setVisibility(View.GONE);
                civLive.setVisibility(View.VISIBLE);
                civLive.setImageResource(R.mipmap.banner_default);
                ivNoticeColoe.setVisibility(View.GONE);
                tvAddImage.setVisibility(View.GONE);
                civThumb.setVisibility(View.GONE);

                break;
            case R.id.tv_to_start:
                sendLiveNotice();
                break;
            case R.id.tv_upload_video:   //上传视频
                // Marks the next REQUEST_IMAGE_CODE result as a video; the picker gets the limit
                // in seconds, 60000 / 1000 = 60.
                ADD_IMAGE_TYPE = 1;
                PhotoSelectSingleUtile.chooseVideo(context,  maxDucrtion / 1000);
                break;
            case R.id.tv_camera_video:   //拍摄视频
                // ShortVideoActivity is opened with type "1"; its result comes back under
                // REQUEST_VIDEO_CODE.
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                MyApplication.openActivityForResult(context, ShortVideoActivity.class,bundle,REQUEST_VIDEO_CODE);
                break;
            case R.id.tv_add_image:   //上传封面图片
                // Marks the next result as a cover image and empties the old selection before the
                // picker opens.
                ADD_IMAGE_TYPE = 0;
                if(mSelectList.size()>0){
                    mSelectList.clear();
                }
                PhotoSelectSingleUtile.selectSinglePhoto(context,mSelectList,REQUEST_IMAGE_CODE);
                break;
            case R.id.iv_play:
                // Playback starts only when a video path exists; the cover preview civLive is
                // hidden so the VideoView shows in its place.
                if(!TextUtils.isEmpty(videoPath)){
                    civLive.setVisibility(View.GONE);
                    videoPlay.setVisibility(View.VISIBLE);
                    if(!videoPlay.isPlaying()){
                        videoPlay.start();
                        ivPlay.setVisibility(View.GONE);
                    }
                }else{
                    ToastUtils.show(context,"请上传视频");
                }
                break;
            case R.id.video_play:
                // Tapping the playing video pauses it and brings back the play icon; a tap while
                // paused does nothing, so resuming goes through iv_play.
                if(videoPlay.isPlaying()){
                    videoPlay.pause();
                    ivPlay.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback and dismisses the exit popup when the activity leaves the foreground.
        if(videoPlay!=null){
            if(videoPlay.isPlaying()){
                videoPlay.pause();
                ivPlay.setVisibility(View.VISIBLE);
            }
        }
        if (colosePop != null) {
            colosePop.dismiss();
        }
    }

    @Override
    public void sendLiveCourseNoticeSuccess() {
        // Called once the presenter has published the preview; reports RESULT_OK to the caller and
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Receives the presenter's upload signature and uploads the local videoPath to
     * bean.getUpload_url(); publishing happens only after the upload returns its access URL.
     */
    @Override
    public void getVideoSignSuccess(SignBean bean) {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        UploadVideoUtils.uploadVideo(context, bean.getUpload_url(), videoPath, new UploadVideoUtils.uploadVideListener() {
            @Override
            public void uploadSuccess(COSXMLUploadTask.COSXMLUploadTaskResult result) {
                LogUtils.e("成功", "  result " + result.accessUrl);
                progressDialog.dismiss();
                resultVideoPath = result.accessUrl;
                // Publishing is posted to mHandler instead of being called from the upload
                // callback; the handler was created with the activity, so handleMessage runs on
                // the activity's thread.
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void uploadFail(String fail) {
                LogUtils.e("失败", "  fail" + fail);
                // On failure nothing is published; pressing start again requests a new signature
                // and retries the whole upload.
                runOnUiThread(() -> toast("视频上传失败，请检查您的网络连接，重新上传"));
                progressDialog.dismiss();
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

                // Percent of bytes sent, computed in long before the cast, e.g. 3,000,000 of
                // 12,000,000 bytes gives 25; at 100 the message switches to the success text.
                int progress = (int) (currentSize * 100L / totalSize);
                Log.e("szy","progress="+progress);
                progressDialog.setMessage(progress == 100 ? "上传成功" : "上传进度：" + progress + "%");
            }


        });

    }

    /**
     * 0 for a cover-image pick, 1 for a gallery-video pick; set by onViewClicked before a picker
     * opens and read by onActivityResult.
     */
    private int ADD_IMAGE_TYPE = 0;
    /**
     * Server id of the uploaded cover, set by upLoadImageSuccess; while empty, sendLiveNotice
     * refuses to publish.
     */
    private String thumbId = "" ;
    @Override
    public void upLoadImageSuccess(String lastId) {
        presenter.setThumbId(lastId);
        thumbId = lastId ;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the storage request; when it is granted (0 is PERMISSION_GRANTED), camera
        // access is requested next with code 2, otherwise the screen shows a notice and closes.
        switch (requestCode) {
            case 1:
                // 存储权限
                boolean isHasPermission = (grantResults.length > 0 && grantResults[0] == 0);
                if (isHasPermission) {
                    String[] permission = {Manifest.permission.CAMERA};
                    PermissionChecker.requestPermissions(this, permission, 2);
                } else {
                    ToastUtils.show(context, getString(R.string.picture_jurisdiction));
                    finish();
                }
                break;
        }
    }

    /**
     * 显示去设置权限提示框
     */
    protected void showPermissionsDialog(boolean showDialog, String message) {
        if (isFinishing()) {
            return;
        }
        final PictureCustomDialog dialog = new PictureCustomDialog(context, R.layout.picture_wind_base_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        Button btn_commit = dialog.findViewById(R.id.btn_commit);
        btn_commit.setText(getString(R.string.picture_go_setting));
        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tvTitle.setText(getString(R.string.picture_prompt));
        tv_content.setText(message);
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
            PermissionChecker.launchAppDetailsSettings(context);
            isEnterSetting = true;
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after returning from the settings page: if read or write storage access is
        // still missing, the prompt appears again, and the flag is cleared so ordinary resumes
        // skip the check.
        if (isEnterSetting) {
            // 去设置权限返回
            boolean checkReadStoragePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean checkWriteStoragePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            boolean isReadStorage = checkReadStoragePermission && checkWriteStoragePermission;
            if (!isReadStorage) {
                showPermissionsDialog(false, getString(R.string.picture_jurisdiction));
            }
            isEnterSetting = false;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave the screen unchanged.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_IMAGE_CODE:
                    if(ADD_IMAGE_TYPE == 0){
                        // The picker's list replaces the old one; its first item is previewed and
                        // the files are uploaded at once, with the cover id arriving later through
                        // upLoadImageSuccess.
                        mSelectList = PictureSelector.obtainMultipleResult(data);
                        if(mSelectList.size()>0) {
                            civThumb.setVisibility(View.VISIBLE);
                            String path = MyApplication.selectPhotoShow(context,mSelectList.get(0));
                            ImageUtils.getPic(path, civThumb, context, R.mipmap.banner_default);
                            presenter.upLoadImage(ImageToFileUtils.toFileList(mSelectList));
                        }
                    }else  if(ADD_IMAGE_TYPE == 1){
                        videoLists = PictureSelector.obtainMultipleResult(data);
                        if(videoLists!= null && videoLists.size()>0){
                            // The video's real path becomes videoPath; Glide draws it into
                            // civLive, the VideoView is prepared, and the delete and add-cover
                            // buttons appear.
                            videoPath = videoLists.get(0).getRealPath();
                            GlideUtils.loadImage(context, videoPath, civLive);
                            videoPlay.setVideoPath(videoPath);
                            ivNoticeColoe.setVisibility(View.VISIBLE);
                            tvAddImage .setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case REQUEST_VIDEO_CODE:
                    // The recorded file's path comes from the videoPath extra and is then shown
                    // the same way as a gallery pick.
                    videoPath = data.getStringExtra("videoPath");
                    GlideUtils.loadImage(context, videoPath, civLive);
                    videoPlay.setVideoPath(videoPath);
                    ivNoticeColoe.setVisibility(View.VISIBLE);
                    tvAddImage .setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     *  发送直播预告
     */
    private void sendLiveNotice() {

        // Publishing needs both a video path and an uploaded cover id; only then is a signature
        // requested for the single video file, and the flow continues in getVideoSignSuccess.
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtils.show(context, "请选择视频");
            return;
        }
        if (TextUtils.isEmpty(thumbId)) {
            //封面图
            ToastUtils.show(context, "请上传封面图");
            return;
        }
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(videoPath));
        presenter.getVidoSign(fileList);


    }

    /**
     * The popup is built once with the exit warning and this activity as its listener, and is
     * shown only when not already visible, so repeated back presses do not stack it.
     */
    private void closeDialog() {
        if (colosePop == null) {
            colosePop = new SignOutPop(context);
            colosePop.setOnItemClickListener(this);
            colosePop.setOnContext("您还未发布课程预告哦，继续退出吗？");
        }
        if (colosePop != null && !colosePop.isShowing()) {
            colosePop.showAtLocation(viewLine, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void onSureSignOut() {
        // Confirming the exit also returns RESULT_OK, the same result a successful publish gives.
        setResult(RESULT_OK);
        finish();

    }

    /**
     * Message 0 is sent only after a successful video upload and publishes the course id, the
     * uploaded URL and the cover id.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                 presenter.sendLiveCourseNotice(courseId, resultVideoPath,thumbId);
            }
        }
    };
}

/*
 * Gathers what publishing needs through separate callbacks: videoPath from the intent, cateId from
 * the category popup, thumbId from the cover upload, and the title and remark from the text
 * fields. sendVideo checks the title, category and cover, then asks the presenter for a sign.
 * getVideoSignSuccess uploads the file to the sign's upload_url. Back on the UI thread, it passes
 * the upload's accessUrl with the other values to presenter.sendVideo, whose success ends the
 * screen.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SignBean;
import com.ixvera.MicroSchool.contract.SendVideoContract;
import com.ixvera.MicroSchool.pop.QuestionTypPop;
import com.ixvera.MicroSchool.presenter.SendVideoPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.utils.uploadvideo.UploadVideoUtils;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布视频: publishes the video recorded or picked in ShortVideoActivity (extra "videoPath") with a
 * title, a category, a description and a cover image. The cover is uploaded when picked; publishing
 * asks for the COS credentials, uploads the video through UploadVideoUtils and sends its address.
 * After a successful send the result is RESULT_OK, so that ShortVideoActivity closes as well.
 */
public class SendVideoActivity extends BasicsMVPActivity<SendVideoPresenter> implements SendVideoContract.View, QuestionTypPop.ChooseCoursePopClickListener {

    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    private String videoPath = "";
    /**
     * Stays empty until a category is picked, and an empty value stops sendVideo.
     */
    private String cateId = "";
    /**
     * Set only when the cover upload succeeds, so a cover that is shown but not yet uploaded still
     * blocks publishing.
     */
    private String thumbId = "";
    private QuestionTypPop chooseCoursePop;
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_video;
    }

    @Override
    protected SendVideoPresenter initPresenter() {
        return new SendVideoPresenter(context);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.title_send_video));
        // The launching intent must carry extras with videoPath; the path is read once here and
        // reused for the preview and the upload.
        videoPath = getIntent().getExtras().getString("videoPath");
        GlideUtils.loadImage(context, videoPath, ivVideo);
        progressDialog = new ProgressDialog(context);
        // Not cancelable, so the user cannot dismiss it while the upload runs.
        progressDialog.setCancelable(false);
    }

    @OnClick({R.id.tv_choose, R.id.iv_thumb, R.id.tv_send_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose:
                // The categories are loaded on the first tap; later taps reuse the popup.
                if (chooseCoursePop == null) {
                    // The popup is built in getCourseSuccess, so until that runs each tap sends
                    // the request again.
                    presenter.getCourse("", "");
                } else {
                    chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.iv_thumb:
                // Cleared before each pick; onActivityResult replaces the list with the result.
                mSelectList.clear();
                PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectList, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_send_video:
                sendVideo();
                break;
        }
    }

    private void sendVideo() {
        // The checks run in this order and stop at the first missing value: with a title but no
        // category, only the category toast shows and nothing is sent.
        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            ToastUtils.show(context, "请输入标题");
            return;
        }
        if (TextUtils.isEmpty(cateId)) {
            ToastUtils.show(context, "请选择分类");
            return;
        }
        if (TextUtils.isEmpty(thumbId)) {
            ToastUtils.show(context, "请上传封面图");
            return;
        }
        // The presenter takes a list, so the single video file is wrapped in one.
        List<File> files = new ArrayList<>();
        files.add(new File(videoPath));
        presenter.getVidoSign(files);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the earlier cover and thumbId as they
        // were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mSelectList = PictureSelector.obtainMultipleResult(data);
            if (mSelectList.size() > 0) {
                // The preview appears at once, but thumbId changes only when upLoadImageSuccess
                // reports the finished upload.
                ImageUtils.getPic(MyApplication.selectPhotoShow(context, mSelectList.get(0)), ivThumb, context, R.mipmap.banner_default);
                presenter.upLoadImage(ImageToFileUtils.toFileList(mSelectList));
            }
        }
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> list) {
        List<CourseCategoryBean> courseList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CourseCategoryBean bean = list.get(i);
            // Only the first category starts selected, and an empty list yields a popup with no
            // entries.
            bean.setSelect(i == 0);
            courseList.add(bean);
        }
        // The popup is kept, so later taps on the category row show this one without a new
        // request.
        chooseCoursePop = new QuestionTypPop(context, courseList);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean bean, int position) {
        // The category id is sent as its decimal string.
        cateId = String.valueOf(bean.getAid());
        tvChoose.setText(bean.getName());
    }

    @Override
    public void upLoadImageSuccess(String url) {
        thumbId = url;
    }

    @Override
    public void getVideoSignSuccess(SignBean sign) {
        // The message is reset because an earlier upload may have left a percentage in it.
        progressDialog.setMessage(getString(R.string.base_loading));
        progressDialog.show();
        // The COS callbacks arrive on the SDK's threads.
        UploadVideoUtils.uploadVideo(context, sign.getUpload_url(), videoPath, new UploadVideoUtils.uploadVideListener() {
            @Override
            public void onProgress(final long complete, final long target) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The target check avoids dividing by zero, and multiplying before
                        // dividing stops small fractions from truncating to 0: 512000 of 2048000
                        // bytes gives 25%.
                        if (target > 0) {
                            progressDialog.setMessage("上传进度：" + (int) (complete * 100 / target) + "%");
                        }
                    }
                });
            }

            @Override
            public void uploadSuccess(final COSXMLUploadTask.COSXMLUploadTaskResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // The title and remark are read when the upload ends, so any edits made
                        // during the upload are what gets sent.
                        presenter.sendVideo(edtTitle.getText().toString(), cateId, edtRemark.getText().toString(),
                                result.accessUrl, "", thumbId);
                    }
                });
            }

            @Override
            public void uploadFail(String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // No retry is started; the user publishes again from the send button,
                        // which asks for a new sign.
                        ToastUtils.show(context, "视频上传失败，请检查您的网络连接，重新上传");
                    }
                });
            }
        });
    }

    @Override
    public void sendVideoSuccess() {
        ToastUtils.show(context, "发布成功");
        setResult(RESULT_OK);
        finish();
    }
}

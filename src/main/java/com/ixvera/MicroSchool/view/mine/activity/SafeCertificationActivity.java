/*
 * Collects a name, an ID number and three ID-card photos for real-name verification and submits
 * them through UserCertificationPresenter. onCreate binds the views and asks the presenter for
 * saved data. userCertificationSuccess fills the form, shows saved photos and sets status, and
 * status then gates every later click. Each photo tap records idType and opens the picker with
 * request code 188; onActivityResult previews the pick and uploads it at once, and
 * upLoadImageSuccess stores the returned file ids that toCertification checks before submitting.
 * The intent extra "type" selects the teacher or safety wording and what the next button does once
 * verification has passed.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.UserCertificationBean;
import com.ixvera.MicroSchool.contract.UserCertificationContract;
import com.ixvera.MicroSchool.pop.SurePublishPop;
import com.ixvera.MicroSchool.presenter.UserCertificationPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe:实名认证
 */
public class SafeCertificationActivity extends StatusActivity<UserCertificationPresenter> implements UserCertificationContract.View {
    @BindView(R.id.et_certification_name)
    EditText etCertificationName;
    @BindView(R.id.et_certification_id_cards)
    EditText etCertificationIdCards;
    @BindView(R.id.civ_id_header)
    CornerImageView civIdHeader;
    @BindView(R.id.iv_camera_header)
    ImageView ivCameraHeader;
    @BindView(R.id.rlyt_id_cards_header)
    RelativeLayout rlytIdCardsHeader;
    @BindView(R.id.civ_id_back)
    CornerImageView civIdBack;
    @BindView(R.id.iv_camera_back)
    ImageView ivCameraBack;
    @BindView(R.id.rlyt_id_cards_back)
    RelativeLayout rlytIdCardsBack;
    @BindView(R.id.civ_id_put)
    CornerImageView civIdPut;
    @BindView(R.id.iv_camera_put)
    ImageView ivCameraPut;
    @BindView(R.id.rlyt_put_id_cards)
    RelativeLayout rlytPutIdCards;
    @BindView(R.id.llyt_certification_teacher_attention)
    LinearLayout llytCertificationTeacherAttention;
    @BindView(R.id.llyt_certification_user_attention)
    LinearLayout llytCertificationUserAttention;
    @BindView(R.id.btn_certification_next)
    Button btnCertificationNext;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    /**
     * Filled from the intent in initView; only "teacher" and "safety" change the notices, the
     * button text or the next-button behaviour.
     */
    private String type = "";
    private SurePublishPop surePublishPop;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcards)
    TextView tvIdcards;

    /**
     * mSelectList holds the latest picker result whatever slot it was for. The three lists below
     * each keep one slot's own selection and are handed to the picker when that slot is tapped.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>(); //多选
    private List<LocalMedia> mSelectUp = new ArrayList<>(); //上传头像照片
    private List<LocalMedia> mSelectDown = new ArrayList<>(); //上传下面照片
    private List<LocalMedia> mSelectUser = new ArrayList<>(); //上传的用户头像

    /**
     * All three slots share request code 188, so this field is the only record of which slot the
     * next picker result belongs to.
     */
    private int idType = 0; //身份证类型 0:正面照，1反面照 2：手持身份证

    /**
     * Starts at 3 (not verified, per the codes listed in userCertificationSuccess), so the photo
     * slots and the submit path work until server data says otherwise.
     */
    private int status = 3;

    /**
     * Filled by upLoadImageSuccess or from saved photos in userCertificationSuccess;
     * toCertification checks them for emptiness but does not pass them on.
     */
    private String frongtImage = "";
    private String backImage = "";
    private String userImage = "";

    @Override
    public void initView() {
        initTitle("上传身份证照片");
        // The extra is required: if it is missing, the null String makes the switch below throw.
        // Any value other than the two cases leaves both notices and the button text as the layout
        // defines them.
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "teacher":
                llytCertificationTeacherAttention.setVisibility(View.VISIBLE);
                llytCertificationUserAttention.setVisibility(View.GONE);
                btnCertificationNext.setText(R.string.next);
                break;
            case "safety":
                llytCertificationTeacherAttention.setVisibility(View.GONE);
                llytCertificationUserAttention.setVisibility(View.VISIBLE);
                btnCertificationNext.setText(R.string.submit);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected UserCertificationPresenter initPresenter() {
        return new UserCertificationPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, which must happen before getData, whose result writes into
        // them through userCertificationSuccess.
        ButterKnife.bind(this);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    /**
     * One handler serves the three photo slots and the next button; its behaviour depends on
     * status and type as they stand when the tap happens.
     */
    @OnClick({R.id.rlyt_id_cards_header, R.id.rlyt_id_cards_back, R.id.btn_certification_next, R.id.rlyt_put_id_cards})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //头像
            case R.id.rlyt_id_cards_header:
                // Photos can be changed only when status is 2 (rejected) or 3 (not verified);
                // while the status is 0 (pending) or 1 (passed), taps on the slots do nothing.
                if (status == 2 || status == 3) {
                    idType = 0;
                    // The 188 passed here must match the requestCode check in onActivityResult, or
                    // the pick is ignored.
                    PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectUp, 188);
                }
                break;
            //身份证反面
            case R.id.rlyt_id_cards_back:
                if (status == 2 || status == 3) {
                    idType = 1;
                    PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectDown, 188);
                }

                break;
            //手持
            case R.id.rlyt_put_id_cards:
                if (status == 2 || status == 3) {
                    idType = 2;
                    PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectUser, 188);
                }

                break;
            //下一步
            case R.id.btn_certification_next:
                // For safety, submitting is allowed only in status 2 or 3. For teacher, status 1
                // opens TeacherAuthActivity and status 0 shows a "under review" toast; for
                // example, a teacher whose verification has passed goes straight to
                // TeacherAuthActivity.
                if ("safety".equals(type)) {
                    if (status == 2 || status == 3) {
                        toCertification();
                    }
                } else if ("teacher".equals(type)) {
                    if (status == 2 || status == 3) {
                        toCertification();
                    } else if (1 == status) {
                        MyApplication.openActivity(context, TeacherAuthActivity.class);
                    } else if (0 == status) {
                        ToastUtils.show(context, "实名认证审核中");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, so the slot keeps its previous preview and file
        // id.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {
                mSelectList = PictureSelector.obtainMultipleResult(data);
                // An empty result changes nothing; otherwise the first item is previewed, and that
                // slot's list is read again from the same intent data.
                if (mSelectList.size() > 0) {
                    if (idType == 0) { //身份证正面
                        mSelectUp = PictureSelector.obtainMultipleResult(data);
                        ivCameraHeader.setVisibility(View.GONE);
                        // The picked image replaces the camera icon; the mipmap is the image shown
                        // in its place if loading fails or is still in progress.
                        ImageUtils.getPic(MyApplication.selectPhotoShow(context, mSelectList.get(0)), civIdHeader, context, R.mipmap.icon_id_cards_header);
                        if (mSelectUp.size() > 0) {
                            // The upload starts as soon as a photo is picked, so the file id
                            // exists only after upLoadImageSuccess runs; submitting before then
                            // fails the emptiness checks.
                            presenter.upLoadImage("front", ImageToFileUtils.toFileList(mSelectUp));
                        }
                    } else if (idType == 1) { //身份证反面
                        ivCameraBack.setVisibility(View.GONE);
                        mSelectDown = PictureSelector.obtainMultipleResult(data);
                        ImageUtils.getPic(MyApplication.selectPhotoShow(context, mSelectList.get(0)), civIdBack, context, R.mipmap.icon_id_cards_back);
                        if (mSelectDown.size() > 0) {
                            presenter.upLoadImage("back", ImageToFileUtils.toFileList(mSelectDown));
                        }

                    } else if (idType == 2) { //手持身份证
                        ivCameraPut.setVisibility(View.GONE);
                        mSelectUser = PictureSelector.obtainMultipleResult(data);
                        ImageUtils.getPic(MyApplication.selectPhotoShow(context, mSelectList.get(0)), civIdPut, context, R.mipmap.icon_put_id_cards);
                        if (mSelectUser.size() > 0) {
                            presenter.upLoadImage("user", ImageToFileUtils.toFileList(mSelectUser));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void userCertificationSuccess(UserCertificationBean data) {
        // With null data, nothing changes and status stays at its default of 3.
        if (data != null) {
            etCertificationName.setText(data.getUser_name());
            tvName.setText(data.getUser_name());
            tvIdcards.setText(data.getId_card());
            // Moves the cursor to the end of the filled-in text so further typing appends to it.
            etCertificationName.setSelection(etCertificationName.getText().toString().length());
            etCertificationIdCards.setText(data.getId_card());
            etCertificationIdCards.setSelection(etCertificationIdCards.getText().toString().length());
            // Stored before the branches below, because every later click decision reads this
            // field.
            status = data.getStatus();

            // A saved photo replaces the camera icon with the server image; an empty URL leaves
            // the slot as the layout shows it.
            if (!TextUtils.isEmpty(data.getFront_image_url())) {
                frongtImage = String.valueOf(data.getFront_image());
                ivCameraHeader.setVisibility(View.GONE);
                GlideUtils.loadImage(context, data.getFront_image_url(), civIdHeader);
            }

            if (!TextUtils.isEmpty(data.getReverse_image_url())) {
                backImage = String.valueOf(data.getReverse_image());
                ivCameraBack.setVisibility(View.GONE);
                GlideUtils.loadImage(context, data.getReverse_image_url(), civIdBack);
            }
            if (!TextUtils.isEmpty(data.getHand_image_url())) {
                userImage = String.valueOf(data.getHand_image());
                ivCameraPut.setVisibility(View.GONE);
                GlideUtils.loadImage(context, data.getHand_image_url(), civIdPut);
            }
            // The saved image ids go to the presenter; the local id fields are set above for each
            // saved photo.
            presenter.setFrongtImage(String.valueOf(data.getFront_image()));
            presenter.setBackImage(String.valueOf(data.getReverse_image()));
            presenter.setUserImage(String.valueOf(data.getHand_image()));
            //认证状态 0：审核中 1：通过 2：未通过 3：未认证
            if (0 == data.getStatus()) { //待审核状态
                if ("safety".equals(type)) {
                    btnCertificationNext.setText("等待审核");
                }
                // Pending and approved records show the name and ID number as read-only text in
                // place of the edit fields.
                etCertificationName.setVisibility(View.GONE);
                etCertificationIdCards.setVisibility(View.GONE);
                tvIdcards.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
            } else if (1 == data.getStatus()) { //审核通过
                if ("safety".equals(type)) {
                    btnCertificationNext.setText("审核成功");
                }
                etCertificationName.setVisibility(View.GONE);
                etCertificationIdCards.setVisibility(View.GONE);
                tvIdcards.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
            } else if (2 == data.getStatus()) { //审核未通过，可重新提交
                if ("safety".equals(type)) {
                    btnCertificationNext.setText("重新提交");
                }
                etCertificationName.setVisibility(View.VISIBLE);
                etCertificationIdCards.setVisibility(View.VISIBLE);
                tvIdcards.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserSuccess(UserCertificationBean data) {
        // The popup is built once, on the first success, and reused for any later submission.
        if (surePublishPop == null) {
            surePublishPop = new SurePublishPop(context);
            surePublishPop.setTitle("实名认证提交成功，请等待审核通过！");
        }
        surePublishPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
        if ("safety".equals(type)) {
            btnCertificationNext.setText("等待审核");
        }
        // Setting status to 0 locally blocks photo taps and resubmission without reloading; a
        // teacher tapping next now gets the "under review" toast.
        status = 0;
        etCertificationName.setVisibility(View.GONE);
        etCertificationIdCards.setVisibility(View.GONE);
        // The edit fields are hidden but keep their text, so the typed values can still be copied
        // into the read-only views.
        tvIdcards.setText(etCertificationIdCards.getText().toString());
        tvName.setText(etCertificationName.getText().toString());
        tvIdcards.setVisibility(View.VISIBLE);
        tvName.setVisibility(View.VISIBLE);

        ivCameraHeader.setVisibility(View.GONE);
        ivCameraBack.setVisibility(View.GONE);
        ivCameraPut.setVisibility(View.GONE);
    }

    @Override
    public void upLoadImageSuccess(String type, String fileId) {
        if (type.equals("front")) {
            frongtImage = fileId;
        } else if (type.equals("back")) {
            backImage = fileId;
        } else if (type.equals("user")) {
            userImage = fileId;
        }
    }

    /**
     * 实名认证提交
     */
    private void toCertification() {
        // Checks run in a fixed order and stop at the first gap. For example, with the name and ID
        // number filled and only the front id set, backImage is empty and the toast asks for the
        // back photo.
        if (TextUtils.isEmpty(etCertificationName.getText().toString())) {
            ToastUtils.show(context, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etCertificationIdCards.getText().toString())) {
            ToastUtils.show(context, "请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(backImage)) {
            ToastUtils.show(context, "请选择身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(frongtImage)) {
            ToastUtils.show(context, "请选择身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(userImage)) {
            ToastUtils.show(context, "请选择手持身份证照片");
            return;
        }
        // Only the name and ID number are passed here, with the presenter holding any image ids;
        // the result returns through setUserSuccess.
        presenter.userCertification("1", etCertificationName.getText().toString(), etCertificationIdCards.getText().toString());
    }

}

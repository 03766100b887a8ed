/*
 * Runs the teacher qualification screen. It loads any existing certification record through
 * TeacherAuthPresenter and shows it, and it lets the user enter a certificate name, a certificate
 * number and up to two images, then submit them. The int field status gates all editing: submit
 * and image picking work only while it is 3 or 2. The presenter callbacks getTeacherAuthSuccess
 * and setTeacherAuth set status and switch the layout between editable EditTexts and read-only
 * TextViews. Picked images go from onActivityResult into mSelectList and the grid adapter, and
 * toCertification sends either those files or, when there are none, falls back to the ids kept in
 * imageIds.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TeacherAuthImageAdapter;
import com.ixvera.MicroSchool.bean.TeacherAuthBean;
import com.ixvera.MicroSchool.contract.TeacherAuthContract;
import com.ixvera.MicroSchool.pop.SurePublishPop;
import com.ixvera.MicroSchool.presenter.TeacherAuthPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's View and as the image grid's add-tile listener, so presenter results
 * and grid taps both land in this class.
 */
public class TeacherAuthActivity extends StatusActivity<TeacherAuthPresenter> implements TeacherAuthContract.View, TeacherAuthImageAdapter.onAddPicClickListener {

    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edt_id)
    EditText edtId;
    @BindView(R.id.tv_idcards)
    TextView tvIdcards;
    @BindView(R.id.rlv_image)
    RecyclerView rlvImage;
    @BindView(R.id.tv_submit)
    BLTextView tvSubmit;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    /**
     * Images shown in the grid and sent on submit; filled from server thumbnail paths, or replaced
     * wholesale by the picker result.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    private TeacherAuthImageAdapter mImageAdapter;
    /**
     * Starts at 3 and keeps that value until a loaded record supplies its own status; 3 and 2 are
     * the only values that allow editing and submitting.
     */
    private int status = 3;
    /**
     * Comma-joined image ids from the loaded record or from uploadImageSuccess; toCertification
     * only checks that it is non-empty.
     */
    private String imageIds = "";
    /**
     * Created on the first successful submit and reused after that.
     */
    private SurePublishPop surePublishPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_auth;
    }

    @Override
    public void initView() {
        initTitle("上传资格证照片");
        // Both constructor arguments are this activity, which is also the add-picture listener;
        // the grid accepts at most two images in two columns, matching the limit of 2 passed to
        // the picker in onAddPicClick.
        mImageAdapter = new TeacherAuthImageAdapter(this, this);
        mImageAdapter.setSelectMax(2);
        mImageAdapter.setIsShowDelete(0);
        rlvImage.setLayoutManager(new GridLayoutManager(this, 2));
        rlvImage.setHasFixedSize(true);
        rlvImage.setAdapter(mImageAdapter);
    }


    @Override
    protected TeacherAuthPresenter initPresenter() {
        return new TeacherAuthPresenter(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are bound after super.onCreate, and the presenter load starts only once they are
        // set, because the View callbacks below write into these views.
        ButterKnife.bind(this);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // submitting is only possible in the initial state (3) or after rejection (2)
                if (status == 3 || status == 2) {
                    toCertification();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Checks the name and then the number, stopping with a toast at the first empty one. With
     * images in mSelectList it converts them to files and uses the image request; with none it
     * falls back to imageIds, and if that is empty too it asks for an image instead of sending.
     */
    private void toCertification() {
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            ToastUtils.show(context, "请输入证书名称");
            return;
        }
        if (TextUtils.isEmpty(edtId.getText().toString())) {
            ToastUtils.show(context, "请输入证书编号");
            return;
        }

        if (mSelectList.size() > 0) {
            List<File> files = ImageToFileUtils.toFileList(mSelectList);
            presenter.setTeachAuthIsImage("1", edtName.getText().toString(),
                    edtId.getText().toString(), files);
        } else {
            if (TextUtils.isEmpty(imageIds)) {
                ToastUtils.show(context, "请选择图片");
                return;
            }
            presenter.setTeachAuth("1", edtName.getText().toString(),
                    edtId.getText().toString());
        }
    }


    @Override
    public void getTeacherAuthSuccess(TeacherAuthBean data) {
        if (data != null && data.getTeacher_auth() != null) {
            edtName.setText(data.getTeacher_auth().getTitle());
            tvName.setText(data.getTeacher_auth().getTitle());
            tvIdcards.setText(data.getTeacher_auth().getCode());
            edtId.setText(data.getTeacher_auth().getCode());
            edtId.setSelection(edtId.getText().toString().length());
            status = data.getTeacher_auth().getStatus();

            // Joins the id list with commas and no trailing separator, e.g. ids 12 and 34 give
            // 12,34, and hands the same string to the presenter.
            StringBuilder builder = new StringBuilder();
            if (data.getTeacher_auth().getThumb_id_arr().size() > 0) {
                for (int i = 0; i < data.getTeacher_auth().getThumb_id_arr().size(); i++) {
                    if (i == data.getTeacher_auth().getThumb_id_arr().size() - 1) {
                        builder.append(data.getTeacher_auth().getThumb_id_arr().get(i));
                    } else {
                        builder.append(data.getTeacher_auth().getThumb_id_arr().get(i) + ",");
                    }
                }
            }
            imageIds = builder.toString();
            presenter.setIds(imageIds);

            // Server thumbnails become LocalMedia entries holding only a path, so they show in the
            // grid and also count as selected images in toCertification.
            if (data.getTeacher_auth().getThumb_arr() != null
                    && data.getTeacher_auth().getThumb_arr().size() > 0) {
                for (int i = 0; i < data.getTeacher_auth().getThumb_arr().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(data.getTeacher_auth().getThumb_arr().get(i));
                    mSelectList.add(localMedia);
                }
            }

            // Statuses 0 and 1 lock the form: the edit fields hide, the read-only copies show, and
            // the grid's max is set to the images already present. Status 2 reopens editing, and
            // any other value leaves the layout as initView set it.
            if (data.getTeacher_auth().getStatus() == 0) {
                tvSubmit.setText("等待审核");
                mImageAdapter.setIsShowDelete(1);
                mImageAdapter.setSelectMax(mSelectList.size());
                edtId.setVisibility(View.GONE);
                edtName.setVisibility(View.GONE);
                tvIdcards.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
            } else if (1 == data.getTeacher_auth().getStatus()) {
                tvSubmit.setText("审核成功");
                mImageAdapter.setIsShowDelete(1);
                mImageAdapter.setSelectMax(mSelectList.size());
                edtId.setVisibility(View.GONE);
                edtName.setVisibility(View.GONE);
                tvIdcards.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
            } else if (2 == data.getTeacher_auth().getStatus()) {
                mImageAdapter.setIsShowDelete(0);
                tvSubmit.setText("重新提交");
                edtId.setVisibility(View.VISIBLE);
                edtName.setVisibility(View.VISIBLE);
                tvIdcards.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
            }
            mImageAdapter.setList(mSelectList);
        }
    }

    @Override
    public void setTeacherAuth(TeacherAuthBean data) {
        if (surePublishPop == null) {
            surePublishPop = new SurePublishPop(context);
            surePublishPop.setOnSureOnClick(new SurePublishPop.OnSureOnClick() {
                @Override
                public void onSure() {
                    finish();
                }
            });
            surePublishPop.setTitle("教师认证提交成功，请等待审核通过！");
        }
        surePublishPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
        // Setting 0 here makes later taps on submit and on the add tile do nothing.
        status = 0;
        tvSubmit.setText("等待审核");
        mImageAdapter.setIsShowDelete(1);
        edtId.setVisibility(View.GONE);
        edtName.setVisibility(View.GONE);
        tvIdcards.setText(edtId.getText().toString());
        tvIdcards.setVisibility(View.VISIBLE);
        tvName.setText(edtName.getText().toString());
        tvName.setVisibility(View.VISIBLE);
        mImageAdapter.setList(mSelectList);
    }

    @Override
    public void uploadImageSuccess(String ids) {
        imageIds = ids;
    }


    @Override
    public void onAddPicClick() {
        // Opens the picker with the current list and a limit of two, and only in the editable
        // statuses 3 and 2.
        if (status == 3 || status == 2) {
            PhotoSelectSingleUtile.selectPhoto(this, mSelectList, 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker result replaces the list object rather than merging into it, so
                    // earlier picks and loaded thumbnails drop out; the adapter is refreshed only
                    // when the result has at least one entry.
                    mSelectList = PictureSelector.obtainMultipleResult(data);
                    if (mSelectList != null && mSelectList.size() > 0) {
                        mImageAdapter.setList(mSelectList);
                    }
                    break;
            }
        }
    }
}

/*
 * Collects feedback text and up to three images, then sends them to the presenter. initView builds
 * a three-column image grid whose adapter calls onAddPicClick to open the picker. The picker's
 * result comes back in onActivityResult under request code 188 and replaces both mSeleteImage and
 * the adapter's list. The submit button rejects empty text, turns the selected media into files
 * and calls presenter.sendReport. sendReportSuccess shows a toast and closes the screen.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.GridImageAdapter;
import com.ixvera.MicroSchool.contract.SendReportContract;
import com.ixvera.MicroSchool.presenter.SendReportPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BasicsMVPActivity<SendReportContract.Presenter> implements SendReportContract.View, GridImageAdapter.onAddPicClickListener {

    @BindView(R.id.edt_feed_back)
    EditText edtFeedBack;
    @BindView(R.id.rlv_feed_back_photo)
    RecyclerView rlvFeedBackPhoto;
    @BindView(R.id.btn_feed_back_sure)
    Button btnFeedBackSure;

    private GridImageAdapter mImageAdapter;
    /**
     * Holds the current image selection; it is passed to the picker call and replaced as a whole
     * by each picker result.
     */
    private List<LocalMedia> mSeleteImage;


    @Override
    protected SendReportPresenter initPresenter() {
        return  new SendReportPresenter(context);
    }


    @Override
    public void initView() {
        initTitle(getString(R.string.feed_back));
        mSeleteImage = new ArrayList<>();
        mImageAdapter = new GridImageAdapter(this, this);
        // The adapter's limit of 3 matches the maximum passed to selectPhoto in onAddPicClick.
        mImageAdapter.setSelectMax(3);
        rlvFeedBackPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rlvFeedBackPhoto.setHasFixedSize(true);
        rlvFeedBackPhoto.setAdapter(mImageAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onAddPicClick() {
        PhotoSelectSingleUtile.selectPhoto(this, mSeleteImage, 3);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection and grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // request code of the picture selector
                case 188:
                    // The result replaces the list instead of being appended to it, so it must
                    // hold the whole selection.
                    mSeleteImage = PictureSelector.obtainMultipleResult(data);
                    mImageAdapter.setList(mSeleteImage);
                    break;
            }
        }
    }

    @Override
    public void sendReportSuccess() {
        ToastUtils.show(context, "反馈成功");
        finish();
    }


    @OnClick(R.id.btn_feed_back_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_feed_back_sure) {
            // Only a fully empty string is rejected; the text is not trimmed, so text made only of
            // spaces is still sent.
            if(TextUtils.isEmpty(edtFeedBack.getText().toString())) {
                ToastUtils.show(context, "请输入反馈内容");
                return;
            }
            // With no images selected, an empty list is sent, never null.
            List<File> photoFileList = new ArrayList<>();
            if (mSeleteImage != null && mSeleteImage.size() > 0) {
                photoFileList = ImageToFileUtils.toFileList(mSeleteImage);
            }
            presenter.sendReport(edtFeedBack.getText().toString(), photoFileList);


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report;
    }
}

/*
 * Edits one payout account and sends it to the presenter. initView reads the account type from the
 * starting intent and asks for the bound account. getAccountSuccess fills name and account and,
 * when a QR code image exists, keeps its id and display URL and passes the id to the presenter.
 * Tapping the image opens a single-photo picker; onActivityResult shows the picked photo at once
 * and uploads it, and the upload callbacks either adopt the new id or bring back the previous
 * picture. Saving checks name, account and image id in that order, then calls bindAccount, and
 * bindAccountSuccess closes the screen.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.BindAccountBean;
import com.ixvera.MicroSchool.contract.BindAccountContract;
import com.ixvera.MicroSchool.presenter.BindAccountPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the WeChat ("1") or Alipay ("2") payout account named by the extra "accountType": real
 * name, account and the account's QR code image, which is uploaded as soon as it is picked. The
 * bound account, if any, fills the form; 保存 sends it (type "1" binds) and closes.
 */
public class BindAliWeChatActivity extends BasicsMVPActivity<BindAccountPresenter> implements BindAccountContract.View {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.edt_input_name)
    EditText edtInputName;
    @BindView(R.id.edt_input_account)
    EditText edtInputAccount;
    @BindView(R.id.tv_binding_hint)
    TextView tvBindingHint;
    @BindView(R.id.iv_bind_add_photo)
    ImageView ivBindAddPhoto;

    private String accountType = "1";
    /** Id of the QR code image the account is saved with: the bound one or the last upload. */
    private String qrcode = "";
    /**
     * Display URL matching qrcode, used to put the previous picture back when an upload fails.
     */
    private String qrcodeUrl = "";
    /** Display path of the image being uploaded. */
    private String uploadingUrl = "";
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_ali_wechat;
    }

    @Override
    protected BindAccountPresenter initPresenter() {
        return new BindAccountPresenter(context);
    }

    @Override
    public void initView() {
        // The starting intent must carry extras; any type other than "2" gets the WeChat title.
        accountType = getIntent().getExtras().getString("accountType");
        initTitle(getString("2".equals(accountType) ? R.string.title_bind_alipay : R.string.title_bind_wechat));
        initRightTitle(getString(R.string.label_save));
        tvBindingHint.setText(R.string.hint_bind_qrcode);
        presenter.getAccount(accountType);
    }

    @OnClick({R.id.right_title, R.id.iv_bind_add_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                String name = edtInputName.getText().toString();
                String account = edtInputAccount.getText().toString();
                // The checks stop at the first empty value and show its hint, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(context, getString(R.string.hint_account_name));
                    return;
                }
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.show(context, getString(R.string.hint_account));
                    return;
                }
                // qrcode is non-empty only once a bound image was loaded or an upload succeeded; a
                // photo still uploading does not count, since the id is set only in
                // upLoadImageSuccess.
                if (TextUtils.isEmpty(qrcode)) {
                    ToastUtils.show(context, getString(R.string.hint_bind_qrcode));
                    return;
                }
                presenter.bindAccount("1", name, account, accountType);
                break;
            case R.id.iv_bind_add_photo:
                selectList.clear();
                PhotoSelectSingleUtile.selectSinglePhoto(context, selectList, PictureConfig.CHOOSE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, leaves the image and the ids unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // The local photo is shown before the upload ends, and its path is kept so that a
                // successful upload can record it as the display URL.
                uploadingUrl = MyApplication.selectPhotoShow(context, selectList.get(0));
                ImageUtils.getPic(uploadingUrl, ivBindAddPhoto, context, R.mipmap.ic_default_wide);
                presenter.upLoadImage(ImageToFileUtils.toFileList(selectList));
            }
        }
    }

    @Override
    public void getAccountSuccess(BindAccountBean data) {
        // With no bound account the form stays empty and qrcode stays empty, so saving needs a
        // fresh upload.
        if (data == null) {
            return;
        }
        edtInputName.setText(data.getTrue_name());
        edtInputAccount.setText(data.getAccount_id());
        // Name and account are filled even when there is no image; the image fields change only
        // when a QR code id is present.
        if (!TextUtils.isEmpty(data.getQrcode())) {
            qrcode = data.getQrcode();
            qrcodeUrl = data.getQrcode_url();
            presenter.setImageId(qrcode);
            ImageUtils.getPic(qrcodeUrl, ivBindAddPhoto, context, R.mipmap.ic_default_wide);
        }
    }

    @Override
    public void upLoadImageSuccess(String ids) {
        // Only here does a new image become the one that is saved; until this runs, qrcode still
        // holds the earlier id.
        qrcode = ids;
        qrcodeUrl = uploadingUrl;
    }

    @Override
    public void upLoadImageFail() {
        // The presenter keeps the earlier image id, so the earlier image is shown again.
        if (TextUtils.isEmpty(qrcode)) {
            // Without an earlier id, the placeholder is shown.
            ivBindAddPhoto.setImageResource(R.mipmap.ic_default_wide);
        } else {
            ImageUtils.getPic(qrcodeUrl, ivBindAddPhoto, context, R.mipmap.ic_default_wide);
        }
    }

    @Override
    public void bindAccountSuccess() {
        // When BindAccountActivity opened this screen, its onResume reloads both accounts after
        // the close.
        ToastUtils.show(context, "绑定成功");
        finish();
    }
}

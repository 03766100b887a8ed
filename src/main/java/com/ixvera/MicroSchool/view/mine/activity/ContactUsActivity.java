/*
 * Shows the contact screen. On creation it binds the views and asks the presenter for contact
 * data, and getContactUsSuccess then fills the banner image, phone number, code text and working
 * hours. The two clickable texts act on whatever those views currently hold: one copies the code
 * text to the clipboard and the other opens the dialer with the phone number. Because both actions
 * read the views rather than the bean, they use the layout's initial text until the data arrives.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.ContactUsBean;
import com.ixvera.MicroSchool.contract.ContactUsContract;
import com.ixvera.MicroSchool.presenter.ContactUsPresenter;
import com.ixvera.MicroSchool.utils.CopyUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ToastUtils;

public class ContactUsActivity extends BasicsMVPActivity<ContactUsContract.Presenter> implements ContactUsContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.tv_contact_wechat)
    TextView tvContactWechat;
    @BindView(R.id.tv_contact_copy)
    TextView tvContactCopy;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_contact_work_time)
    TextView tvContactWorkTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.civ_top)
    CornerImageView civTop;

    @Override
    protected ContactUsPresenter initPresenter() {
        return new ContactUsPresenter(context);
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.contact_us));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before getContactUs, because the success callback writes straight into
        // the bound fields.
        ButterKnife.bind(this);
        presenter.getContactUs();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void getContactUsSuccess(ContactUsBean contactUsBean) {
        GlideUtils.loadImage(context,contactUsBean.getContact_us_image(), civTop);
        tvPhone.setText(contactUsBean.getService_phone());
        tvContactWechat.setText(contactUsBean.getService_code());
        tvContactWorkTime.setText(contactUsBean.getWork_time());
    }

    @Override
    public void getContactUsFail() {

    }

    @OnClick({R.id.tv_contact_copy, R.id.tv_contact_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_copy:
                CopyUtils.putTextIntoClip(this, tvContactWechat.getText().toString());
                ToastUtils.show(context, "复制成功");
                break;
            case R.id.tv_contact_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and the user still
                // places the call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + tvPhone.getText().toString());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
}

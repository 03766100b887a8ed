/*
 * Shows a fixed-width dialog with a title, a text line and a copy button, closed by a close icon.
 * The layout's own texts are kept unless type is 2, which turns the dialog into a prompt to dial a
 * phone number.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.utils.CopyUtils;

public class AddWechatPop extends BasePopup {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private Activity activity;
    private int type;
    
    /**
     * super(mActivity, 2) inflates and binds the layout before this body runs, so the text views
     * are already set here; type 2 replaces all three texts.
     */
    public AddWechatPop(Activity mActivity,int type){
        super(mActivity, 2);
        activity = mActivity;
        this.type = type;
        if (type == 2){
            tvTitle.setText("拨打电话");
            tvWechat.setText("电话号："+"demo000001");
            tvCopy.setText("确认拨打");
        }
    }

    @OnClick({R.id.img_close, R.id.tv_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_copy:
                // Drops the first four characters before copying. For type 2 these are exactly the
                // four-character label prefix, so "电话号：demo000001" yields demo000001.
                CopyUtils.putTextIntoClip(activity,tvWechat.getText().toString().substring(4));
                if (type == 2) {
                    // ACTION_DIAL opens the dialer with the number filled in; this branch leaves
                    // the popup open.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvWechat.getText().toString().substring(4))));
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_add_wechat;
    }
}

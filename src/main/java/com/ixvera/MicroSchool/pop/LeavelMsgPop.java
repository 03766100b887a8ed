/*
 * A popup with bound title, text and input views whose close icon and confirm button both only
 * dismiss it.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class LeavelMsgPop extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_lm)
    TextView tvLm;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @OnClick({R.id.img_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_sure:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_leave_msg;
    }

    public LeavelMsgPop(Activity activity) {
        super(activity, 2);
    }
}

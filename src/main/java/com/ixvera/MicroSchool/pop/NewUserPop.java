/*
 * Shows a full-image popup for new users in which both the confirm image and the close image
 * simply dismiss it; no result is reported to the caller.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class NewUserPop extends BasePopup {
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_sure)
    ImageView imgSure;
    @BindView(R.id.img_close)
    ImageView imgClose;

    public NewUserPop(Activity activity) {
        super(activity, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_new_user;
    }


    /**
     * The two branches are identical, so a caller cannot tell confirming from closing.
     */
    @OnClick({R.id.img_sure, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_sure:
                dismiss();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}

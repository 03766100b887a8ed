/*
 * Shows text supplied through setContent in the pop_certification layout at 80% of the screen
 * width; the popup handles no clicks of its own.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class CertificationPop extends BasePopup {

    @BindView(R.id.tv_centent)
    TextView tvCentent;

    public CertificationPop(Activity mActivity) {
        super(mActivity, 2);
    }

    /**
     * Call only after construction, because the text view is bound inside the super constructor.
     */
    public void setContent(String content){
        tvCentent.setText(content);
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.pop_certification;
    }
}

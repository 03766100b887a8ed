/*
 * Popup with a close icon plus wechat, square, qq and report rows, inflated from pop_share_article
 * through BasePopup. The binding class routes all five clickable views to onViewClicked, where
 * only img_close has a case, which dismisses the popup.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

public class ShareArticlePop extends BasePopup {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.ll_share_wechat)
    LinearLayout llShareWechat;
    @BindView(R.id.ll_share_square)
    LinearLayout llShareSquare;
    @BindView(R.id.ll_share_qq)
    LinearLayout llShareQq;
    @BindView(R.id.ll_share_report)
    LinearLayout llShareReport;
    /**
     * Bound by id but given no click listener.
     */
    @BindView(R.id.ll_)
    LinearLayout ll;


    public ShareArticlePop(Activity mActivity) {
        super(mActivity, 1);
    }

    @OnClick({R.id.img_close, R.id.ll_share_wechat, R.id.ll_share_square, R.id.ll_share_qq, R.id.ll_share_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share_article;
    }
}

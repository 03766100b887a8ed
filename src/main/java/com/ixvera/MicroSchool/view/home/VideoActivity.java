/*
 * Screen with a status-bar spacer and a share button that opens a sharing popup at the bottom of
 * the root layout. initView sets the spacer's height to the status-bar height, and onCreate binds
 * the annotated views after the base setup has run.
 */
package com.ixvera.MicroSchool.view.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.VideoContract;
import com.ixvera.MicroSchool.pop.ShareVideoPop;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;

public class VideoActivity extends BasicsMVPActivity<VideoContract.VideoPresenter> implements VideoContract.View {


    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.img_share)
    ImageView imgShare;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    private ShareVideoPop shareVideoPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected VideoContract.VideoPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Sets the spacer to the status-bar height in pixels so the title row below it is not
        // covered by the status bar.
        vBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_share:
                // The popup is created on the first tap and reused afterwards, so every later tap
                // shows the same instance.
                if (shareVideoPop == null) {
                    shareVideoPop = new ShareVideoPop(context);
                }
                // Anchored to rlParent at the bottom edge with zero x and y offset.
                shareVideoPop.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

}

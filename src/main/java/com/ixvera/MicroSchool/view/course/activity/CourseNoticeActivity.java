/*
 * Shows either a course notice or a live notice, chosen by the int "type" extra. 0, which is also
 * the default when the extra is absent, shows the course title and the start button. Any other
 * value shows the live title and the live panel instead. Before that, initView restyles the title
 * bar: transparent background, white close icon, white title text, and a hidden divider line.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.CurrencyContract;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;

/**
 * Desc: Course / live notice
 */
public class CourseNoticeActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.civ_live)
    CornerImageView civLive;
    @BindView(R.id.iv_notice_coloe)
    ImageView ivNoticeColoe;

    @BindView(R.id.tv_upload_video)
    TextView tvUploadVideo;
    @BindView(R.id.tv_camera_video)
    TextView tvCameraVideo;
    @BindView(R.id.tv_to_start)
    TextView tvToStart;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.tv_live_to_start)
    TextView tvLiveToStart;
    @BindView(R.id.llyt_live)
    LinearLayout llytLive;

    /***
     *  0 course
     *  1 live
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler to views in this activity's
        // window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_notice;
    }

    @Override
    public void initView() {

        // The bar is restyled before initTitle so that only the title text differs between the two
        // modes.
        llytTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
        imgBack.setImageResource(R.mipmap.icon_notice_close_white);
        viewLine.setVisibility(View.GONE);
        centerTitle.setTextColor(getResources().getColor(R.color.white));
        type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            initTitle("课程预告");
            tvToStart.setVisibility(View.VISIBLE);
            llytLive.setVisibility(View.GONE);
        } else {
            initTitle("直播预告");
            tvToStart.setVisibility(View.GONE);
            llytLive.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.tv_add_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        return null;
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:

                    break;
            }
        }
    };

}

package com.ixvera.MicroSchool.view.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.base.ui.activity.BasicsActivity;

/**
 * 系统消息详情: shows the message passed in the extras "title" (the title bar) and "content".
 */
public class SystimMsgActivity extends BasicsActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_systim_msg;
    }

    @Override
    public void initView() {
        initTitle(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));
    }
}

/*
 * Shows a reply list screen with an image on the right of the title bar and a vertical list filled
 * locally with ten numbered strings through SeeReplyAdapter. It has no presenter: initPresenter
 * returns null, and nothing in this class makes a presenter call.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.SeeReplyAdapter;
import com.ixvera.MicroSchool.contract.CurrencyContract;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SeeReplyActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {
    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    private SeeReplyAdapter seeReplyAdapter;
    private List<String> strings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills rlvMyWorks and srlWorks here from the current content view.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        initTitle("查看回复");
        initRightImage(R.mipmap.icon_reply_more);
        strings = new ArrayList<>();
        // Builds one string for each i from 0 to 9, so the rows are numbered 0 through 9.
        for (int i = 0; i < 10; i++) {
            strings.add("这是第" + i + "条数据");
        }
        seeReplyAdapter = new SeeReplyAdapter(strings);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents don't change
        // the RecyclerView's own size.
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(seeReplyAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_launch;
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        return null;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}

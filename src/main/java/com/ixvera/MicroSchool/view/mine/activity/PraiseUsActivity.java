/*
 * Drives a list that the presenter fills through getPraiseUsList, and the refresh layout decides
 * which page to ask for. Two counters share the paging state: page is the last page whose rows are
 * shown, and requestPage is the one asked for. Only getPraiseUsListSuccess moves page forward, so
 * a request that never succeeds leaves the next load-more asking for the same page again.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.PraiseUsAdapter;
import com.ixvera.MicroSchool.bean.PraiseUsListBean;
import com.ixvera.MicroSchool.contract.PraiseUsContract;
import com.ixvera.MicroSchool.presenter.PraiseUsPresenter;
import com.ixvera.base.ui.activity.StatusActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 赞我的: paged list of who praised the user, 20 a page (the rows offer no follow button).
 */
public class PraiseUsActivity extends StatusActivity<PraiseUsPresenter> implements PraiseUsContract.View {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    private int page = 0;
    private int requestPage = 0;
    private PraiseUsAdapter praiseUsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.title_praise_us));
        praiseUsAdapter = new PraiseUsAdapter(new ArrayList<PraiseUsListBean.DataBean>());
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(this));
        rlvMyWorks.setAdapter(praiseUsAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters go back to 0 before the request, so the success callback sees page
                // 0 and replaces the rows instead of appending.
                page = 0;
                requestPage = 0;
                presenter.getPraiseUsList("20", String.valueOf(page));
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With page 2 this asks for page 3, and page itself stays 2 until the success
                // callback copies requestPage over.
                requestPage = page + 1;
                presenter.getPraiseUsList("20", String.valueOf(requestPage));
            }
        });
    }

    @Override
    protected PraiseUsPresenter initPresenter() {
        return new PraiseUsPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_us;
    }

    @Override
    public void getPraiseUsListSuccess(PraiseUsListBean bean) {
        page = requestPage;
        // Both are finished because this one callback answers refreshes and load-mores alike.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        if (page == 0) {
            // An empty first page shows the empty view and returns before setNoMoreData, so the
            // no-more-data flag keeps its earlier value.
            if (bean.getData() == null || bean.getData().isEmpty()) {
                showViewEmpty();
                return;
            }
            praiseUsAdapter.setNewData(bean.getData());
        } else if (bean.getData() != null) {
            praiseUsAdapter.addData(bean.getData());
        }
        // last_page is treated as a page count while page is 0-based: with last_page 3, page 2
        // gives 3 >= 3 and stops load-more, while page 1 gives 2 >= 3, which is false, so more can
        // load.
        srlWorks.setNoMoreData(page + 1 >= bean.getLast_page());
    }

    @Override
    public void onFollowSuccess() {
        // The rows carry no follow state, so there is nothing to redraw.
    }
}

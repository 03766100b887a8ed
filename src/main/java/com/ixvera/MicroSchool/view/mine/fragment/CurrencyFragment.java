/*
 * Shows one paged list of currency log entries, filtered by the type passed through newInstance
 * and by an optional start and end time. Pull-to-refresh reloads page 0 and load-more asks for the
 * next page, both at 20 per page; getCurrencySuccess then replaces or appends rows and turns
 * load-more off once the last page is reached. A follow tap records the row index, and
 * onFollowSuccess uses it to flip the follow flag on matching rows. The time setters store the
 * range and mark isRefresh, and the list reloads either at once or when the fragment next becomes
 * visible.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyCurrencyAdapter;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.contract.MyCurrencyContract;
import com.ixvera.MicroSchool.presenter.CurrencyPresenter;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.commoncore.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class CurrencyFragment extends StatusFragment<CurrencyPresenter> implements MyCurrencyContract.View, MyCurrencyAdapter.onMyCurrencyClickListener {

    @BindView(R.id.rlv_currency)
    RecyclerView rlvCurrency;
    @BindView(R.id.sl_list)
    SmartRefreshLayout slList;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private MyCurrencyAdapter currencyAdapter;
    private List<CurrencyBean.LogBean.DataBean> myCurrencyBeanList;
    private String type;
    /**
     * Zero-based page index sent to the presenter; refresh resets it and load-more increments it
     * before each request.
     */
    private int page = 0;
    /**
     * Row index of the last follow tap, read back in onFollowSuccess.
     */
    private int clickIndex = 0;
    private String startTime = "";
    private String endTime = "";
    /**
     * Set when a time range arrives and cleared by the next successful load, so becoming visible
     * triggers a refresh only while a new range is pending.
     */
    private boolean isRefresh = false;

    @Override
    protected void init() {
        // Requires a type argument as set by newInstance; a fragment created without arguments
        // gets null from getArguments and fails here.
        type = getArguments().getString("type");
        presenter.setType(type);
        presenter.getData();

        myCurrencyBeanList = new ArrayList<>();
        currencyAdapter = new MyCurrencyAdapter(myCurrencyBeanList, context);
        rlvCurrency.setHasFixedSize(true);
        rlvCurrency.setFocusable(false);
        rlvCurrency.setNestedScrollingEnabled(false);
        rlvCurrency.setLayoutManager(new LinearLayoutManager(context));
        rlvCurrency.setAdapter(currencyAdapter);
        slList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // Page size is fixed at 20 and sent as a string, together with the current time
                // range.
                presenter.getCurrency(type, startTime, endTime, "20", String.valueOf(page));
            }
        });
        slList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;
                presenter.getCurrency(type, startTime, endTime, "20", String.valueOf(page));
            }
        });
    }

    /**
     * Stores the type in the arguments bundle so init can read it back, including after the system
     * recreates the fragment.
     */
    public static CurrencyFragment newInstance(String type) {
        CurrencyFragment fragment = new CurrencyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_currency;
    }

    @Override
    protected CurrencyPresenter initPresenter() {
        return new CurrencyPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void onFollowClick(int position) {
        clickIndex = position;
        presenter.onFollow(String.valueOf(currencyAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void getCurrencySuccess(CurrencyBean data) {
        slList.finishRefresh();
        slList.finishLoadMore();
        isRefresh = false;
        int lastPage = data.getLog().getLast_page();
        if (page == 0) {
            if (data.getLog().getData() == null) {
                showViewEmpty();
                return;
            }
            currencyAdapter.setNewData(data.getLog().getData());
        } else {
            if (data.getLog().getData() != null) {
                currencyAdapter.addData(data.getLog().getData());
            }
        }
        // With last_page 3, page 1 gives 2 < 3 so more can load, while page 2 gives 3 >= 3 and
        // load-more stops.
        if (page + 1 >= lastPage) {
            slList.setNoMoreData(true);
        } else {
            slList.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // toggle the follow state on every entry of type 5 from the same user
        int userId = currencyAdapter.getData().get(clickIndex).getUser_id();
        // Each matching row flips from its own current value, so rows that disagreed still
        // disagree afterwards; the tapped row changes only if it is type 5 itself.
        for (int i = 0; i < currencyAdapter.getData().size(); i++) {
            if ( 5 == currencyAdapter.getData().get(i).getChange_type()) {
                if (userId == currencyAdapter.getData().get(i).getUser_id()) {
                    if (currencyAdapter.getData().get(i).getIs_follow() == 0) {
                        currencyAdapter.getData().get(i).setIs_follow(1);
                    } else {
                        currencyAdapter.getData().get(i).setIs_follow(0);
                    }
                }
            }
        }
        currencyAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isRefresh && null != slList) {
            slList.autoRefresh();
        }
    }

    /**
     * Stores the range and reloads at once when the presenter and list exist; otherwise isRefresh
     * leaves the reload to the next visibility change.
     */
    public void setStartTimeData(String startTime, String endTime) {
        isRefresh = true;
        this.startTime = startTime;
        this.endTime = endTime;
        LogUtils.e("开始时间", "startTime " + startTime);
        if (null != presenter && null != slList) {
            slList.autoRefresh();
        }
    }

    /**
     * Only stores the range and marks it pending; the reload waits for setUserVisibleHint.
     */
    public void setTime(String startTime, String endTime) {
        isRefresh = true;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

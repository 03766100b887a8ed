/*
 * Shows the user's balance and a paged list of log entries, and opens the bind-account, detail,
 * recharge and cash-out screens. onCreate binds the views and asks the presenter for data, and
 * onResume asks again on every later return to the screen. The pull-to-refresh and load-more
 * listeners call getCurrency with the page field, and getCurrencySuccess replaces the rows on page
 * 0 and appends them on later pages. A follow tap stores the row index in clickIndex before
 * calling the presenter, and onFollowSuccess reads that index back to flip follow state.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyCurrencyAdapter;
import com.ixvera.MicroSchool.bean.CurrencyBean;
import com.ixvera.MicroSchool.contract.MyCurrencyContract;
import com.ixvera.MicroSchool.presenter.CurrencyPresenter;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 我的同币页面
 */
public class MyCurrencyActivity extends StatusActivity<CurrencyPresenter> implements MyCurrencyContract.View, MyCurrencyAdapter.onMyCurrencyClickListener {
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.llyt_currency_all)
    LinearLayout llytCurrencyAll;
    @BindView(R.id.tv_currency_recharge)
    TextView tvCurrencyRecharge;
    @BindView(R.id.tv_currency_cash_out)
    TextView tvCurrencyCashOut;
    @BindView(R.id.rlv_my_currency)
    RecyclerView rlvMyCurrency;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.tv_my_currency_num)
    TextView tvMyCurrencyNum;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    private MyCurrencyAdapter myCurrencyAdapter;
    /**
     * Backing list handed to the adapter when it is built; later pages are added through the
     * adapter, not through this field.
     */
    private List<CurrencyBean.LogBean.DataBean> myCurrencyBeanList;
    /**
     * Row position of the last follow tap; onFollowSuccess depends on it still pointing at the
     * same row when the response arrives.
     */
    private int clickIndex = 0;
    /**
     * Zero-based page index, sent to the presenter as a string; refresh resets it to 0, and
     * load-more asks for the next page, which becomes the page only once it loads.
     */
    private int page = 0;
    private int requestPage = 0;

    @Override
    protected CurrencyPresenter initPresenter() {
        return new CurrencyPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_currency;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        showViewContent();
        // First load; onResume skips its own reload on the first pass because this call already
        // covers it.
        presenter.getData();
    }


    @Override
    public void initView() {
        myCurrencyBeanList = new ArrayList<>();
        centerTitle.setTextColor(getResources().getColor(R.color.white));
        llytTitle.setBackgroundColor(getResources().getColor(R.color.color_83b928));
        rightTitle.setTextColor(getResources().getColor(R.color.white));
        imgBack.setImageResource(R.mipmap.icon_back_white);
        viewLine.setVisibility(View.GONE);
        initTitle("我的同币");
        rightTitle.setText("绑定账号");
        // Sizes the placeholder view to the real status bar height, so the green title bar sits
        // just below the status bar.
        statusBarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        myCurrencyAdapter = new MyCurrencyAdapter(myCurrencyBeanList, context);
        myCurrencyAdapter.setOnMyCurrencyClickListener(this);
        // The list sits inside the refresh layout, so it neither takes focus nor scrolls on its
        // own.
        rlvMyCurrency.setHasFixedSize(true);
        rlvMyCurrency.setFocusable(false);
        rlvMyCurrency.setNestedScrollingEnabled(false);
        rlvMyCurrency.setLayoutManager(new LinearLayoutManager(this));
        rlvMyCurrency.setAdapter(myCurrencyAdapter);
        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page size is fixed at "20" and the three empty strings go to getCurrency
                // unchanged.
                page = 0;
                requestPage = 0;
                presenter.getCurrency("", "", "", "20", String.valueOf(page));
            }
        });
        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next index is what gets sent; for example, the first load-more after a
                // refresh sends "1". A failed request is asked for again.
                requestPage = page + 1;
                presenter.getCurrency("", "", "", "20", String.valueOf(requestPage));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isFirst is true only for the resume that follows onCreate; every later resume, such as
        // after returning from a screen opened in onViewClicked, calls getData again.
        if (isFirst) {
            isFirst = false;
        } else {
            page = 0;
            requestPage = 0;
            presenter.getData();
        }
    }

    /**
     * Initialised with the instance, so it is already true before onCreate and the first onResume
     * run, even though it is declared below them.
     */
    boolean isFirst = true;

    @OnClick({R.id.right_title, R.id.llyt_currency_all, R.id.tv_currency_recharge, R.id.tv_currency_cash_out})
    public void onViewClicked(View view) {
        // A new Bundle is made for each click; only the cash-out branch fills it, and recharge
        // opens with it empty.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.right_title:
                startActivity(new Intent(this, BindAccountActivity.class));
                break;
            case R.id.llyt_currency_all:
                startActivity(new Intent(this, CurrencyDetailActivity.class));
                break;
            case R.id.tv_currency_recharge:
                //打开充值界面
                MyApplication.openActivity(context, PayActvity.class, bundle);
                break;
            case R.id.tv_currency_cash_out:
                //打开提现界面
                bundle.putString("myCurrey", tvMyCurrencyNum.getText().toString());
                MyApplication.openActivity(context, CurrencyCashOutActivity.class, bundle);
                break;
        }
    }

    @Override
    public void getCurrencySuccess(CurrencyBean currencyBean) {
        page = requestPage;
        // With a null bean nothing is updated, including the refresh and load-more indicators.
        if (currencyBean != null) {
            tvMyCurrencyNum.setText(currencyBean.getUser_money());
            // Both indicators are closed no matter which gesture started the request.
            srlList.finishRefresh();
            srlList.finishLoadMore();
            int totalPage = currencyBean.getLog().getLast_page();
            // Page 0 replaces the adapter data; a null list on page 0 returns early, keeping the
            // old rows and skipping the no-more-data update below.
            if (page == 0) {
                if (currencyBean.getLog().getData() == null) {
                    return;
                }
                myCurrencyAdapter.setNewData(currencyBean.getLog().getData());
            } else {
                if (currencyBean.getLog().getData() != null) {
                    myCurrencyAdapter.addData(currencyBean.getLog().getData());
                }
            }
            if (page + 1 >= totalPage) {
                srlList.setNoMoreData(true);
            } else {
                srlList.setNoMoreData(false);
            }
        }
    }

    @Override
    public void onFollowSuccess() {
        // Takes the user_id of the tapped row, then flips is_follow on every row with change_type
        // 5 for that user. Example: the tapped row has user_id 7 and is_follow 0, so every
        // change_type 5 row with user_id 7 becomes 1 and all other rows are left alone.
        int follow_id = myCurrencyAdapter.getData().get(clickIndex).getUser_id();
        for (int i = 0; i < myCurrencyAdapter.getData().size(); i++) {
            if (5 == myCurrencyAdapter.getData().get(i).getChange_type()) {
                if (follow_id == myCurrencyAdapter.getData().get(i).getUser_id()) {
                    if (myCurrencyAdapter.getData().get(i).getIs_follow() == 0) {
                        myCurrencyAdapter.getData().get(i).setIs_follow(1);
                    } else {
                        myCurrencyAdapter.getData().get(i).setIs_follow(0);
                    }
                }
            }
        }
        // One full refresh after the loop, since several rows may have changed.
        myCurrencyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Saved before the request because the success callback takes no position and must still
        // know which row was tapped.
        clickIndex = position;
        presenter.onFollow("" + myCurrencyAdapter.getData().get(position).getUser_id());
    }

}

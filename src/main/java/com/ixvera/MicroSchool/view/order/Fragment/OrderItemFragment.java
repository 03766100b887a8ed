/*
 * Shows one page of orders for the status string passed in its arguments, loaded 20 at a time
 * through OrderPresenter into a RecyclerView inside a SmartRefreshLayout. A refresh requests page
 * 0, and load-more requests page + 1. getOrderListSuccess commits that request as the current
 * page, replaces or appends rows, and sets the no-more-data flag from last_page. title holds the
 * search keyword sent with every request. Follow taps record the row, call the presenter, and on
 * success flip the follow flag on every row with the same teacher.
 */
package com.ixvera.MicroSchool.view.order.Fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.OrderItemAdapter;
import com.ixvera.MicroSchool.bean.OrderListBean;
import com.ixvera.MicroSchool.contract.OrderContract;
import com.ixvera.MicroSchool.presenter.OrderPresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.base.utils.UserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderItemFragment extends StatusFragment<OrderPresenter> implements OrderContract.View, OrderItemAdapter.OnOrderClickListener {


    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Handed to the adapter at construction; later updates go through setNewData and addData.
     */
    private List<OrderListBean.DataBean> dataBeans;
    private OrderItemAdapter orderItemAdapter;
    private String status = "";
    /**
     * page is the last page committed by a success callback (counted from 0); requestPage is the
     * page of the request in flight, and only getOrderListSuccess copies it into page.
     */
    private int page = 0;
    private int requestPage = 0;
    /**
     * Set by onFollowClick and read by onFollowSuccess; it must still point to the same row when
     * the response arrives.
     */
    private int clickIndex = 0;
    private String title = "";

    public void setTitle(String title) {
        this.title = title;

    }

    @Override
    protected void init() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        status = getArguments().getString("status");
        dataBeans = new ArrayList<>();

        // The presenter gets the status before any request can be sent by the listeners below.
        presenter.setStatus(status);

        showViewContent();
        orderItemAdapter = new OrderItemAdapter(dataBeans);
        orderItemAdapter.setOnOrderClickListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(orderItemAdapter);

        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both counters makes the success callback treat the response as page 0
                // and replace the list. When logged out, the animation is ended without a request.
                page = 0;
                requestPage = 0;
                if (UserUtil.isLogin(context)) {
                    presenter.getOrderList(status, String.valueOf(page), "20", title);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is asked for only when a request is sent, and becomes the page
                // only once it loads.
                if (UserUtil.isLogin(context)) {
                    requestPage = page + 1;
                    presenter.getOrderList(status, String.valueOf(requestPage), "20", title);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });

        // Course type and id are read from the adapter's current data at the tapped position and
        // passed as strings to LiveDetailsActivity.
        orderItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("type", String.valueOf(orderItemAdapter.getData().get(position).getCourse().getType()));
                bundle.putString("courseId", String.valueOf(orderItemAdapter.getData().get(position).getCourse().getId()));
                MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);

            }
        });

        // Only the "1" page loads during init. The other pages load when they become visible
        // through setUserVisibleHint, or when setSearchData is called.
        if ("1".equals(status)) {
            srlWorks.autoRefresh();
        }
    }

    public static OrderItemFragment newInstance(String status) {
        OrderItemFragment orderItemFragment = new OrderItemFragment();

        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        orderItemFragment.setArguments(bundle);

        return orderItemFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The visibility hint can arrive before the views are bound, when srlWorks is still
            // null; in that case the refresh is skipped.
            if (null != srlWorks) {
                srlWorks.autoRefresh();
            }
        }
    }

    /**
     * Unlike setTitle, this also starts a refresh, so the new keyword takes effect at once when
     * the views exist.
     */
    public void setSearchData(String title) {
        this.title = title;
        if (null != srlWorks) {
            srlWorks.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    /**
     * Example: with requestPage 2 and last_page 3, page becomes 2, the rows are appended, and
     * since 2 + 1 >= 3 load-more is switched off.
     */
    @Override
    public void getOrderListSuccess(OrderListBean bean) {
        page = requestPage;
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int last_page = bean.getLast_page();
        // On page 0, null data shows the empty view and returns before the no-more-data flag is
        // touched. On later pages, null data adds nothing.
        if (page == 0) {
            if (bean.getData() == null) {
                showViewEmpty();
                return;
            } else {
                orderItemAdapter.setNewData(bean.getData());
            }
        } else {
            if (null != bean.getData()) {
                orderItemAdapter.addData(bean.getData());
            }
        }

        // No-more-data once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= last_page) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // The clicked row's current flag picks the new value for every row of that teacher. For
        // example, if the row shows 0, all matching rows get 1; any other value sets them all to
        // 0.
        if (orderItemAdapter.getData().get(clickIndex).getCourse().getIs_follow() == 0) {
            int teacher_id = orderItemAdapter.getData().get(clickIndex).getCourse().getTeacher_id();
            for (int i = 0; i < orderItemAdapter.getData().size(); i++) {
                if (teacher_id == orderItemAdapter.getData().get(i).getCourse().getTeacher_id()) {
                    orderItemAdapter.getData().get(i).getCourse().setIs_follow(1);
                }
            }
        } else {
            int teacher_id = orderItemAdapter.getData().get(clickIndex).getCourse().getTeacher_id();
            for (int i = 0; i < orderItemAdapter.getData().size(); i++) {
                if (teacher_id == orderItemAdapter.getData().get(i).getCourse().getTeacher_id()) {
                    orderItemAdapter.getData().get(i).getCourse().setIs_follow(0);
                }
            }
        }
        // A full refresh of the list is used because any number of rows may have changed.
        orderItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int currentIndex) {
        clickIndex = currentIndex;
        presenter.onFollow(String.valueOf(orderItemAdapter.getData().get(currentIndex).getCourse().getTeacher_id()));
    }

    /**
     * The id list is empty, so this method is bound to no view and its switch does nothing.
     */
    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }
}

/*
 * Shows a paged list of followed users with a nickname search box, pull-to-refresh and load-more,
 * requesting 20 rows at a time from the presenter. Search, refresh and load-more all call
 * getMyFollowLists, and results arrive in getMyFollowListsSuccess. That method copies requestPage
 * into page, then either replaces the adapter rows or appends to them. Unfiltered page-0 results
 * are kept in dataBeans, so clearing the search box restores them without a new request. A follow
 * tap goes through onFollowClick and the presenter to onFollowSuccess, which flips that row's flag
 * and refreshes the list.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyFollowListAdapter;
import com.ixvera.MicroSchool.bean.MyFollowBean;
import com.ixvera.MicroSchool.contract.MyFollowListContract;
import com.ixvera.MicroSchool.presenter.MyFollowListPresenter;
import com.ixvera.MicroSchool.utils.SoftKeyUtils;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * activity_friend
 */
public class MyFollowListActivity extends StatusActivity<MyFollowListPresenter> implements MyFollowListContract.View, MyFollowListAdapter.OnFollowClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    /**
     * Created in initView over the initially empty dataBeans list; every later result is shown
     * through it.
     */
    private MyFollowListAdapter followListAdapter;
    /**
     * Zero-based page index. Refresh and each search reset it to 0; load-more asks for the next
     * page, which becomes the page only once it loads.
     */
    private int page = 0;
    /**
     * Page asked for by the latest request; it is copied into page only when
     * getMyFollowListsSuccess runs.
     */
    private int requestPage = 0;
    /** Text of the request that loaded page 0; load-more continues this query. */
    private String query = "";
    /**
     * Unfiltered rows last loaded as page 0, restored when the search box is emptied; it starts as
     * the empty list handed to the adapter.
     */
    private List<MyFollowBean.DataBean> dataBeans;
    /**
     * Adapter position of the last follow-button tap, read back by onFollowSuccess to pick the row
     * to flip.
     */
    private int clickIndex = 0;

    @Override
    public int getLayoutId() {
        // Same layout as MyFriendListActivity, so both screens bind the same view ids.
        return R.layout.activity_friend;
    }

    @Override
    protected MyFollowListPresenter initPresenter() {
        return new MyFollowListPresenter(context);
    }


    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Hands the bound loading layout to the StatusActivity base class.
        return loadingLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler before the presenter's getData call
        // runs.
        ButterKnife.bind(this);
        presenter.getData();
    }

    private void initSearchInput() {
        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a search; any other action returns false and is
                // left to default handling.
                if (actionId == 3) {
                    String search = etNickName.getText().toString().trim();
                    // A blank or all-space query shows a toast and returns false, so no request is
                    // sent and the list stays as it is.
                    if (TextUtils.isEmpty(search)) {
                        ToastUtils.show(context, "搜索内容不能为空");
                        return false;
                    }
                    SoftKeyUtils.hideKeyboard(etNickName);
                    // Every search starts again from page 0 with 20 items per page.
                    page = 0;
                    requestPage = 0;
                    query = search;
                    presenter.getMyFollowLists(search, 20, 0);
                    return true;
                }
                return false;
            }
        });
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the clear icon emptying the box; a blank box
                // brings back the cached unfiltered list without a request.
                if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                    if (dataBeans != null && dataBeans.size() > 0) {
                        showViewContent();
                        followListAdapter.setNewData(dataBeans);
                        // Load-more continues the cached list from its last page.
                        page = (dataBeans.size() - 1) / 20;
                        // With 45 cached rows, page becomes 44 / 20 = 2, so the next load-more
                        // asks for page 3; the empty query keeps that request unfiltered.
                        query = "";
                    }
                    // The clear icon shows only while the box holds non-blank text.
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                // Refresh sends the box text untrimmed, unlike the search action, and load-more
                // then keeps this text.
                query = etNickName.getText().toString();
                presenter.getMyFollowLists(query, 20, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded; page itself moves only when
                // the response arrives, so a request that gets no success callback leaves it
                // unchanged.
                requestPage = page + 1;
                presenter.getMyFollowLists(query, 20, requestPage);
            }
        });
        followListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id comes from the adapter's current rows, so in a filtered list it matches
                // the row the user sees at that position.
                bundle.putString("userId", String.valueOf(followListAdapter.getData().get(position).getUser_id()));
                MyApplication.openActivity(context, PersonHomeActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        dataBeans = new ArrayList<>();
        followListAdapter = new MyFollowListAdapter(dataBeans);
        followListAdapter.setOnFansFollowClickListener(this);
        rvFriend.setHasFixedSize(true);
        rvFriend.setFocusable(false);
        rvFriend.setNestedScrollingEnabled(false);
        rvFriend.setLayoutManager(new LinearLayoutManager(context));
        rvFriend.setAdapter(followListAdapter);
        // Must come after the adapter is created, because it registers the item click listener on
        // followListAdapter.
        initSearchInput();
    }

    @OnClick({R.id.iv_back, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                // Emptying the box fires afterTextChanged, which restores the cached list and
                // hides this icon.
                etNickName.setText("");
                break;
        }
    }

    @Override
    public void getMyFollowListsSuccess(MyFollowBean data) {
        page = requestPage;
        // Both are finished whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int last_page = 0;
        // With a null response, last_page stays 0, so the check below turns load-more off.
        if (data != null) {
            last_page = data.getLast_page();
            // Page 0 replaces the list and, when unfiltered, becomes the new cache. Later pages are
            // appended to the rows already shown.
            if (page == 0) {
                if (data == null) {
                    showViewEmpty();
                    return;
                }
                if(data.getData()==null){
                    showViewEmpty();
                    return;
                }
                // Only an unfiltered page 0 replaces the cache, so a search result never
                // overwrites what clearing the box restores.
                if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                    dataBeans=data.getData();
                }
                followListAdapter.setNewData(data.getData());
            } else {
                if (data.getData() != null) {
                    // Later pages are added to whatever the adapter currently shows, filtered or
                    // not.
                    followListAdapter.addData(data.getData());
                }
            }
        }
        // No more once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= last_page) {
            // For example, with last_page 3, fetching page 2 gives 3 >= 3 and stops load-more,
            // while page 1 gives 2 < 3 and keeps it on.
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // Flips the follow flag of the last tapped row and redraws the list, then autoRefresh runs
        // the refresh listener, which reloads page 0 with the current box text.
        if (followListAdapter.getData().get(clickIndex).isFollow()) {
            followListAdapter.getData().get(clickIndex).setFollow(false);
        } else {
            followListAdapter.getData().get(clickIndex).setFollow(true);

        }
        followListAdapter.notifyDataSetChanged();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFollowClick(int position) {
        // Stored before the request so onFollowSuccess knows which row to flip; the request
        // carries that row's user id.
        clickIndex = position;
        presenter.onFollow(String.valueOf(followListAdapter.getData().get(position).getUser_id()));
    }

}

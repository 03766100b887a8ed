/*
 * Lists the user's fans in pages, searches them by nickname, follows or unfollows a fan, and opens
 * a fan's home page. initView creates the adapter and calls initSearchInput, which attaches the
 * search, text-change and refresh listeners; onCreate binds the views and asks the presenter for
 * data. Every list request goes through getMyFansLists with a page size of 20.
 * getMyFansListsSuccess replaces the rows when the page field is 0 and appends them otherwise.
 * friendBeanList keeps the latest page-0 result, so clearing the search box can put it back
 * without a new request.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyFansAdapter;
import com.ixvera.MicroSchool.bean.MyFansBean;
import com.ixvera.MicroSchool.contract.MyFansContract;
import com.ixvera.MicroSchool.presenter.MyFansPresenter;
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
 * Description 我的粉丝界面
 */
public class MyFansActivity extends StatusActivity<MyFansPresenter> implements MyFansContract.View, MyFansAdapter.OnFansFollowClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private MyFansAdapter fansListAdapter;
    /**
     * Holds the last unfiltered page-0 result set by getMyFansListsSuccess; afterTextChanged
     * restores it when the search box is emptied.
     */
    private List<MyFansBean.DataBean> friendBeanList;
    /**
     * Zero-based page index; refresh and search reset it to 0, load-more asks for the next page,
     * which becomes the page only once it loads, and the result handler reads it to choose between
     * replacing and appending.
     */
    private int page = 0;
    private int requestPage = 0;
    /** Text of the request that loaded page 0; load-more continues this query. */
    private String query = "";
    /**
     * Position of the last follow tap, read back in onFollowSuccess.
     */
    private int clickIndex = 0;

    @Override
    protected MyFansPresenter initPresenter() {
        return new MyFansPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.getData();
    }


    private void initSearchInput() {
        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; returning false leaves every other
                // action to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String name = etNickName.getText().toString().trim();
                    // Blank or whitespace-only input shows a toast and returns false, so the
                    // keyboard stays open.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.show(context, "搜索内容不能为空");
                        return false;
                    }
                    SoftKeyUtils.hideKeyboard(etNickName);
                    // A search is a page-0 load, so getMyFansListsSuccess replaces the rows.
                    page = 0;
                    requestPage = 0;
                    query = name;
                    presenter.getMyFansLists(name, 20, 0);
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
                // Emptying the box, including through the clear icon, hides the clear icon and
                // restores the saved list if it has at least one row; any text shows the icon.
                if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                    if (friendBeanList != null && friendBeanList.size() > 0) {
                        showViewContent();
                        page = 0;
                        query = "";
                        fansListAdapter.setNewData(new ArrayList<>(friendBeanList));
                    }
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);

                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                // Refresh sends the box text untrimmed, so a search in progress stays applied.
                query = etNickName.getText().toString();
                presenter.getMyFansLists(query, 20, 0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the next page index, for example 1 on the first load-more after a refresh;
                // a failed request is asked for again.
                requestPage = page + 1;
                presenter.getMyFansLists(query, 20, requestPage);
            }
        });
    }

    @Override
    public void initView() {

        // Starts empty; the adapter shows this list until the first result replaces its data.
        friendBeanList = new ArrayList<>();
        fansListAdapter = new MyFansAdapter(friendBeanList);
        fansListAdapter.setOnFansFollowClickListener(this);
        rvFriend.setHasFixedSize(true);
        rvFriend.setFocusable(false);
        rvFriend.setNestedScrollingEnabled(false);
        rvFriend.setLayoutManager(new LinearLayoutManager(context));
        rvFriend.setAdapter(fansListAdapter);
        initSearchInput();

        fansListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The fan's id is passed as a string under the key userId.
                bundle.putString("userId", String.valueOf(fansListAdapter.getData().get(position).getFans_id()));
                MyApplication.openActivity(context, PersonHomeActivity.class, bundle);
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                // Clearing the text fires afterTextChanged, which restores the saved list and
                // hides this icon.
                etNickName.setText("");
                break;
        }
    }

    /*************************接口回调**************************/
    @Override
    public void getMyFansListsSuccess(MyFansBean baseBean) {
        page = requestPage;
        // The indicators are closed first, so they close even when the response is null.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Stays 0 for a null response; otherwise it holds the last page given in the response.
        int totalPage = 0;
        if (baseBean != null) {
            totalPage = baseBean.getLast_page();
            if (page == 0) {
                if (baseBean == null) {
                    showViewEmpty();
                    return;
                }

                // A missing list on page 0 shows the empty view and returns before the
                // no-more-data flag is set.
                if (baseBean.getData() == null) {
                    showViewEmpty();
                    return;
                } else {
                    // A copy of an unfiltered result is kept so the search box can restore these
                    // rows later, and the response list is passed to setNewData.
                    if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                        friendBeanList = new ArrayList<>(baseBean.getData());
                    }
                    fansListAdapter.setNewData(baseBean.getData());
                }
            } else {
                if (baseBean.getData() != null) {
                    // Later pages are added straight onto the adapter's list; a null list on these
                    // pages adds nothing.
                    fansListAdapter.addData(baseBean.getData());
                }
            }
        }

        if (page + 1 >= totalPage) {   //没有更多数据了
            refreshLayout.setNoMoreData(true);
        } else {
            refreshLayout.setNoMoreData(false);
        }

    }

    @Override
    public void onFollowSuccess() {
        // Flips is_follow only on the tapped row: 0 becomes 1 and any other value becomes 0.
        if (fansListAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            fansListAdapter.getData().get(clickIndex).setIs_follow(1);
        } else {
            fansListAdapter.getData().get(clickIndex).setIs_follow(0);
        }
        fansListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Stored before the request because onFollowSuccess takes no position; the request carries
        // the fan's id as a string.
        clickIndex = position;
        presenter.onFollow("" + fansListAdapter.getData().get(position).getFans_id());
    }
}

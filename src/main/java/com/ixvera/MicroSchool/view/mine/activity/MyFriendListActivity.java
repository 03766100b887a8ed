/*
 * Shows a paged friend list with a nickname search box, pull-to-refresh and load-more, requesting
 * 20 rows at a time through getMyFriedLists. Results arrive in getMyFriendListsSuccess, which
 * copies requestPage into page and either replaces or appends adapter rows. The unfiltered page-0
 * result is cached in dataBeans and shown again when the box is emptied. Tapping a row opens
 * PersonHomeActivity with the friend id. The follow button goes through onFollowClick and the
 * presenter to onFollowSuccess, which only flips that row's flag and does not refresh.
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
import com.ixvera.MicroSchool.adapter.MyFriendAdapter;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.contract.MyFriendContract;
import com.ixvera.MicroSchool.presenter.MyFriendPresenter;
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
public class MyFriendListActivity extends StatusActivity<MyFriendPresenter> implements MyFriendContract.View, MyFriendAdapter.OnFriendFollowClickListener {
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
     * Built in initView over the empty dataBeans list; it also reports follow-button taps back to
     * this activity.
     */
    private MyFriendAdapter friendAdapter;
    /**
     * Zero-based page index. Refresh and each search reset it to 0; load-more asks for the next
     * page, which becomes the page only once it loads.
     */
    private int page = 0;
    /**
     * Page named in the latest request; getMyFriendListsSuccess copies it into page.
     */
    private int requestPage = 0;
    /** Text of the request that loaded page 0; load-more continues this query. */
    private String query = "";
    /**
     * Cached rows of the last unfiltered page-0 result, restored when the search box becomes
     * blank.
     */
    private List<MyFriendBean.DataBean> dataBeans;
    /**
     * Row of the last follow tap, used by onFollowSuccess.
     */
    private int clickIndex=0;

    @Override
    public int getLayoutId() {
        // Shares its layout, and therefore its view ids, with MyFollowListActivity.
        return R.layout.activity_friend;
    }

    @Override
    protected MyFriendPresenter initPresenter() {
        return new MyFriendPresenter(context);
    }


    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Supplies the bound loading layout to the StatusActivity base class.
        return loadingLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The annotated fields and onViewClicked are bound here, before the presenter's getData
        // call.
        ButterKnife.bind(this);
        presenter.getData();
    }

    private void initSearchInput(){
        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action other than id 3 returns false and is left unhandled here.
                if(actionId==3){
                    String search=etNickName.getText().toString().trim();
                    // Empty or all-space input only shows a toast; no request is sent.
                    if(TextUtils.isEmpty(search)){
                        ToastUtils.show(context,"搜索内容不能为空");
                        return false;
                    }
                    SoftKeyUtils.hideKeyboard(etNickName);
                    // A search always asks for page 0 with 20 items and resets the page field.
                    page=0;
                    requestPage=0;
                    query=search;
                    presenter.getMyFriedLists(search,20,0);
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
                // Fires on every change, including the clear icon's empty text; a blank box shows
                // the cached list again, if it holds any rows, without a request.
                if(TextUtils.isEmpty(etNickName.getText().toString().trim())){
                    if(dataBeans!=null&&dataBeans.size()>0){
                        // Continue paging from the last page held in the cached unfiltered list.
                        page=(dataBeans.size()-1)/20;
                        // For example, 20 cached rows give page (20 - 1) / 20 = 0, so load-more
                        // next asks for page 1 with an empty query.
                        query="";
                        showViewContent();
                        friendAdapter.setNewData(dataBeans);
                    }
                    // The clear icon is visible only while the box holds non-blank text.
                    ivClean.setVisibility(View.GONE);
                }else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=0;
                requestPage=0;
                // Refresh sends the untrimmed box text as the query; load-more keeps it.
                query=etNickName.getText().toString();
                presenter.getMyFriedLists(query,20,page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is one past the last page that loaded, and page is only advanced
                // when the response comes back.
                requestPage=page+1;
                presenter.getMyFriedLists(query,20,requestPage);
            }
        });
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Uses the friend id of the row at that position in the adapter's current list,
                // filtered or not.
                bundle.putString("userId",String.valueOf(friendAdapter.getData().get(position).getFriend_id()));
                MyApplication.openActivity(context, PersonHomeActivity.class,bundle);
            }
        });
    }


    @Override
    public void initView() {
        dataBeans = new ArrayList<>();
        friendAdapter=new MyFriendAdapter(dataBeans);
        friendAdapter.setOnFriendFollowClickListener(this);
        rvFriend.setHasFixedSize(true);
        rvFriend.setFocusable(false);
        rvFriend.setNestedScrollingEnabled(false);
        rvFriend.setLayoutManager(new LinearLayoutManager(context));
        rvFriend.setAdapter(friendAdapter);
        // Runs after the adapter exists, since it attaches the item click listener to
        // friendAdapter.
        initSearchInput();
    }


    @OnClick({R.id.iv_back, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                // Clearing the box triggers afterTextChanged, which restores the cache and hides
                // this icon.
                etNickName.setText("");
                break;
        }
    }

    @Override
    public void getMyFriendListsSuccess(MyFriendBean data) {
        // The requested page becomes current only here, once a response arrives.
        page=requestPage;
        refreshLayout.finishRefresh();
        // Ends both the refresh and the load-more animations, whichever one is running.
        refreshLayout.finishLoadMore();
        int last_page=0;
        // A null response leaves last_page at 0, which turns load-more off below.
        if(data!=null){
            last_page=data.getLast_page();
            // Page 0 replaces the list and, when unfiltered, the cache. A missing list shows the
            // empty state and skips the no-more-data update.
            if(page==0){
                if(data==null){
                    showViewEmpty();
                    return;
                }
                if(data.getData()==null){
                    showViewEmpty();
                    return;
                }
                // A filtered page 0 is shown but not cached, so clearing the box still returns to
                // the unfiltered rows.
                if(TextUtils.isEmpty(etNickName.getText().toString().trim())){
                    dataBeans=data.getData();
                }
                friendAdapter.setNewData(data.getData());
            }else {
                if(data.getData()!=null){
                    // Pages after 0 append to the rows already in the adapter.
                    friendAdapter.addData(data.getData());
                }
            }
        }
        // No more once the page fetched (counted from 0) is the last of last_page pages.
        if(page+1>=last_page){
            // With last_page 4, page 3 gives 4 >= 4 and stops load-more, while page 2 gives 3 < 4
            // and leaves it on.
            refreshLayout.setNoMoreData(true);
        }else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // Flips only the tapped row's follow flag and redraws the list; unlike the follow list
        // screen, nothing is reloaded.
        if(!friendAdapter.getData().get(clickIndex).isFollow()){
            friendAdapter.getData().get(clickIndex).setFollow(true);
        }else {
            friendAdapter.getData().get(clickIndex).setFollow(false);
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Recorded first so onFollowSuccess can find the row; the request carries that row's
        // friend id.
        clickIndex=position;
        presenter.onFollow(String.valueOf(friendAdapter.getData().get(position).getFriend_id()));
    }

}

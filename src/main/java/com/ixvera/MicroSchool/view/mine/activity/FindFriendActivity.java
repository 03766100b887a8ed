/*
 * Shows a paged list of friends that the user can search by nickname, follow or unfollow, and
 * open. onCreate calls presenter.getData. A search, a pull-to-refresh and a load-more each call
 * getMyFriedLists with a page size of 20. Replies arrive in getMyFriendListsSuccess, which commits
 * requestPage to page, replaces or appends the adapter rows and sets the no-more-data flag.
 * dataBeans keeps the last unfiltered first page, so clearing the search box can restore it
 * without a new request. A follow click records its row in clickIndex, and onFollowSuccess flips
 * that row's follow flag.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.FindFriendAdapter;
import com.ixvera.MicroSchool.bean.FindFriendBean;
import com.ixvera.MicroSchool.contract.FindFriendContract;
import com.ixvera.MicroSchool.presenter.FindFriendPresenter;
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

public class FindFriendActivity extends StatusActivity<FindFriendPresenter> implements FindFriendContract.View, FindFriendAdapter.FindFriendClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private FindFriendAdapter friendAdapter;
    /**
     * Page index starts at 0; refresh and search reset it, load-more asks for the next page,
     * which becomes the page only once it loads.
     */
    private int page=0;
    /**
     * The page asked for by the latest request; getMyFriendListsSuccess copies it into page.
     */
    private int requestPage=0;
    /**
     * Text of the request that loaded page 0; load-more pages continue this query.
     */
    private String query="";
    /**
     * Rows from the latest page-0 reply that had a blank query; it starts as the empty list given
     * to the adapter in initView.
     */
    private List<FindFriendBean.DataBean> dataBeans;
    /**
     * Adapter position of the latest follow click, read by onFollowSuccess; a second click before
     * the first reply arrives overwrites it.
     */
    private int clickIndex=0;

    @Override
    protected FindFriendPresenter initPresenter() {
        return new FindFriendPresenter(context);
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



    private void initSearchInput(){
        etNickName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String mSearName = etNickName.getText().toString().trim();
                    // Blank input shows a toast and returns false, so the editor action is not
                    // consumed.
                    if (TextUtils.isEmpty(mSearName)){
                        ToastUtils.show(context,"搜索内容不能为空");
                        return false;
                    }
                    SoftKeyUtils.hideKeyboard(etNickName);
                    // A search always requests the first page of 20 and resets page.
                    page=0;
                    // requestPage is reset here as well, so a reply that arrives later is treated
                    // as page 0.
                    requestPage=0;
                    query=mSearName;
                    presenter.getMyFriedLists(mSearName,20,0);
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
                // Clearing the box restores the list kept in dataBeans without a new request, but
                // only if that list is not empty; load-more then continues that list.
                if (TextUtils.isEmpty(etNickName.getText().toString().trim())) {
                    if(dataBeans!=null&&dataBeans.size()>0) {
                        query="";
                        // Works out the last loaded page from the row count: 45 rows gives 44/20 =
                        // 2, so the next load-more asks for page 3; 20 rows gives 0.
                        page=(dataBeans.size()-1)/20;
                        showViewContent();
                        friendAdapter.setNewData(dataBeans);
                    }
                    // The clear icon shows only while the box holds non-blank text.
                    ivClean.setVisibility(View.GONE);
                } else {
                    ivClean.setVisibility(View.VISIBLE);
                }
            }
        });
        //刷新加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               page=0;
               requestPage=0;
               // Refresh takes the box text untrimmed, unlike the search action; text made only of
               // spaces still counts as unfiltered at the dataBeans check, because that check
               // trims.
               query=etNickName.getText().toString();
               presenter.getMyFriedLists(query,20,0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Only requestPage moves here; page stays the same until the reply succeeds.
                requestPage=page+1;
                // Load-more uses the query that produced page 0, not the current box text.
                presenter.getMyFriedLists(query,20,requestPage);
            }
        });
    }
    @Override
    public void initView() {
        dataBeans=new ArrayList<>();
        friendAdapter=new FindFriendAdapter(dataBeans);
        friendAdapter.setFindFriendClickListener(this);
        rvFriend.setHasFixedSize(true);
        rvFriend.setFocusable(false);
        rvFriend.setNestedScrollingEnabled(false);
        rvFriend.setLayoutManager(new LinearLayoutManager(context));
        rvFriend.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Sends the clicked row's friend_id as a string under "userId" to
                // PersonHomeActivity.
                bundle.putString("userId",String.valueOf(friendAdapter.getData().get(position).getFriend_id()));
                MyApplication.openActivity(context, PersonHomeActivity.class,bundle);
            }
        });
        //搜索
        initSearchInput();
    }

    @OnClick({R.id.iv_back, R.id.iv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clean:
                // Emptying the text fires afterTextChanged, which hides this icon and restores the
                // saved unfiltered list.
                etNickName.setText("");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend;
    }


    @Override
    public void getMyFriendListsSuccess(FindFriendBean myDiscipleData) {
        // Committed before the reply is checked, so a null reply still moves page forward.
        page=requestPage;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int last_page=0;
        // With a null reply, last_page stays 0, so the check below turns on no-more-data.
        if (myDiscipleData!=null) {
            last_page = myDiscipleData.getLast_page();
            // The first page replaces the adapter data, and for an unfiltered query also the copy
            // kept for restoring after a search is cleared.
            if (page==0) {
                if (myDiscipleData==null) {
                    showViewEmpty();
                    return;
                }
                if (myDiscipleData.getData()==null){
                    showViewEmpty();
                    return;
                }else {
                    // Only first pages of an unfiltered query are remembered for restoring after a
                    // search is cleared.
                    if (TextUtils.isEmpty(query.trim())) dataBeans=myDiscipleData.getData();
                    friendAdapter.setNewData(myDiscipleData.getData());
                }

            }else {
                // Later pages are appended to the adapter's rows and shown.
                if(myDiscipleData.getData() != null)friendAdapter.addData(myDiscipleData.getData());
            }
        }
        // No more once the page fetched (counted from 0) is the last of last_page pages.
        if(page+1>=last_page){
            // Example: with last_page 3, page 2 gives 3 >= 3, so there is no more data; page 1
            // gives 2 < 3, so load-more stays enabled.
            refreshLayout.setNoMoreData(true);
        }else {
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // A flag of 0 becomes 1, and any other value becomes 0.
        if (friendAdapter.getData().get(clickIndex).getIs_follow()==0){
            friendAdapter.getData().get(clickIndex).setIs_follow(1);
        }else {
            friendAdapter.getData().get(clickIndex).setIs_follow(0);
        }
        friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        clickIndex=position;
        // The row's friend_id is sent as a string, and clickIndex tells onFollowSuccess which row
        // to update.
        presenter.onFollow(String.valueOf(friendAdapter.getData().get(position).getFriend_id()));
    }
}

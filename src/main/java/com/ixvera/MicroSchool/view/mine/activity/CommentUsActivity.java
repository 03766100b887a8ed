/*
 * Shows a paged, pull-to-refresh list of comment items. The user can follow or unfollow an item's
 * author, and a tap opens QuestionDetailsActivity for that item. onCreate binds views and calls
 * presenter.getData, while initView builds the adapter and listeners. Refresh resets page to 0 and
 * load-more increments it, and both request 20 items for that page. getCommentUsListSuccess
 * replaces or appends data depending on page, and clickIndex carries the tapped row from
 * onFollowClick to onFollowSuccess.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.CommentUsAdapter;
import com.ixvera.MicroSchool.bean.CommentUsListBean;
import com.ixvera.MicroSchool.contract.CommentUsContract;
import com.ixvera.MicroSchool.presenter.CommentUsPresenter;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class CommentUsActivity extends StatusActivity<CommentUsPresenter> implements CommentUsContract.View, CommentUsAdapter.onCommentUsClickListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Zero-based page number shared by the refresh and load-more listeners.
     * getCommentUsListSuccess reads it to choose between replacing and appending.
     */
    private int page = 0;
    private int requestPage = 0;
    private CommentUsAdapter commentUsAdapter;
    private List<CommentUsListBean.DataBean> dataBeans;
    /**
     * Row of the last follow tap; onFollowSuccess reads it to know whose follow state to flip.
     */
    private int clickIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle("评论我的");
        dataBeans=new ArrayList<>();
        commentUsAdapter = new CommentUsAdapter(dataBeans);
        commentUsAdapter.setOnCommentUsClickListener(this);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(this));
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setAdapter(commentUsAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                // Page size and page go out as strings, so a refresh sends "20" and "0".
                presenter.getCommentUsList("20", String.valueOf(page));
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a refresh the first load-more asks for page 1 and, once that loads, the
                // next for page 2; a failed request is asked for again.
                requestPage = page + 1;
                presenter.getCommentUsList("20", String.valueOf(requestPage));
            }
        });
        commentUsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is marked read, and its aid is passed as the "id" extra to
                // QuestionDetailsActivity.
                presenter.onMessageRead(String.valueOf(commentUsAdapter.getData().get(position).getAid()));
                Bundle bundle = new Bundle();
                bundle.putString("id",String.valueOf(commentUsAdapter.getData().get(position).getAid()));
                MyApplication.openActivity(context, QuestionDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    protected CommentUsPresenter initPresenter() {
        return new CommentUsPresenter(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_us;
    }

    @Override
    public void getCommentUsListSuccess(CommentUsListBean bean) {
        page = requestPage;
        // Both finish calls run on every response so neither indicator stays showing, whichever
        // action started the request.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int last_page = bean.getLast_page();

        if (page == 0) {
            // On the first page, null data shows the empty state and returns early, which skips
            // the no-more-data update below.
            if (bean.getData() == null) {
                showViewEmpty();
                return;
            } else {
                commentUsAdapter.setNewData(bean.getData());
            }

        } else {
            if (bean.getData() != null) {
                // Later pages are appended to the adapter's rows; null data on these pages adds
                // nothing.
                commentUsAdapter.addData(bean.getData());
            }
        }

        if (page + 1 >= last_page) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // The tapped row's current is_follow decides the direction: 0 becomes 1, and any other
        // value becomes 0.
        if (commentUsAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int userId = commentUsAdapter.getData().get(clickIndex).getUser_id();
            // Every row with the same user_id is updated, not just the tapped one. If three items
            // come from one user, all three switch together.
            for (int i = 0; i < commentUsAdapter.getData().size(); i++) {

                if (userId == commentUsAdapter.getData().get(i).getUser_id()) {
                    commentUsAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int userId = commentUsAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < commentUsAdapter.getData().size(); i++) {

                if (userId == commentUsAdapter.getData().get(i).getUser_id()) {
                    commentUsAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        commentUsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int clickIndex) {
        this.clickIndex = clickIndex;
        // The follow request carries the tapped row's user_id; the list changes only when
        // onFollowSuccess comes back.
        presenter.onFollow(String.valueOf(commentUsAdapter.getData().get(clickIndex).getUser_id()));
    }
}

/*
 * Lists question search results for a keyword in pages of 20, with pull-to-refresh, load-more and
 * following of a question's author. A refresh can come from the user, from startSearch or from the
 * tab becoming visible, and it asks QuestionPresenter for page 0. Load-more asks for page + 1, and
 * getQuestionSuccess commits that page and replaces or extends the adapter data. Tapping a row
 * opens QuestionDetailsActivity with its aid. Tapping follow records the row's user id and current
 * follow state, and onFollowSuccess uses them to update every row by that user.
 */
package com.ixvera.MicroSchool.view.search.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultAskAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.QuestionListBean;
import com.ixvera.MicroSchool.contract.QuestionContract;
import com.ixvera.MicroSchool.presenter.QuestionPresenter;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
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

public class SearchQuestionFragment extends StatusFragment<QuestionPresenter> implements QuestionContract.View, ResultAskAdapter.OnItemClickListener {


    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    private String TAG = "CourseFragment";
    private ResultAskAdapter askAdapter;
    private String title;
    /**
     * Initial empty list given to the adapter; later data reaches the adapter through setNewData
     * and addData.
     */
    private List<QuestionListBean.DataBean> strings;
    private int page = 0;
    /**
     * Page of the request in flight. It is copied to page only in getQuestionSuccess, so a failed
     * load-more asks for the same page again next time.
     */
    private int requestPage = 0;
    private int clickIndex;
    /**
     * Captured at tap time, so onFollowSuccess does not depend on the row still sitting at the
     * tapped position.
     */
    private int clickUserId;
    private int clickIsFollow;

    @Override
    protected void init() {
        // Read without a default; newInstance puts this key, and its value replaces anything set
        // earlier through setTitle.
        title = getArguments().getString("title");
        strings = new ArrayList<>();
        presenter.setTitle(title);
        presenter.setType("1");
        presenter.getData();
        askAdapter = new ResultAskAdapter(strings);
        // Registers the fragment through ResultAskAdapter's own listener type; the row-tap handler
        // is set separately below.
        askAdapter.setOnItemClickListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(askAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                // The page size is fixed at "20" for both refresh and load-more.
                presenter.getQuestionLists("1", "", String.valueOf(page), "20", title);
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, this requests 2, and page moves to 2 only when
                // the response arrives.
                requestPage = page + 1;
                presenter.getQuestionLists("1", "", String.valueOf(requestPage), "20", title);
            }
        });
        askAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped row's aid goes to the details screen as the string extra "id".
                int id = askAdapter.getData().get(position).getAid();

                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(id));
                MyApplication.openActivity(context, QuestionDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Stores the search keyword under "title" for init to read.
     */
    public static SearchQuestionFragment newInstance(String s) {
        SearchQuestionFragment fragment = new SearchQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected QuestionPresenter initPresenter() {
        return new QuestionPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }


    /**
     * A null list on page 0 shows the empty state and skips the no-more-data update. Later pages
     * are appended.
     */
    @Override
            public void getQuestionSuccess(QuestionListBean isAttention) {
                // requestPage is committed first so that the page == 0 check can separate a
                // refresh response from a load-more one.
                page = requestPage;
                // Both indicators are finished, whichever gesture started the request.
                srlWorks.finishRefresh();
                srlWorks.finishLoadMore();
                int lastPage = isAttention.getLast_page();
                if (page == 0) {
                    if (isAttention.getData() == null) {
                        showViewEmpty();
                        return;
                    }
                    askAdapter.setNewData(isAttention.getData());
                } else {
                    if (isAttention.getData() != null) {
                        askAdapter.addData(isAttention.getData());
                    }
                }
                // Same rule as the course tab: no more once the last of last_page pages is fetched.
                if (page + 1 >= lastPage) {
                    // Example with last_page 2: page 0 gives 1 < 2, so load-more stays on; page 1
                    // gives 2 >= 2, so it turns off.
                    srlWorks.setNoMoreData(true);
                } else {
                    srlWorks.setNoMoreData(false);
                }

            }

    /**
     * Stores the keyword and, once the views are bound, triggers a refresh that requests page 0
     * with it.
     */
    public void startSearch(String searchKey) {
        title = searchKey;
        if (null != srlWorks) srlWorks.autoRefresh();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onFollowSuccess() {
        // Uses the state captured at tap time: 0 sets every row by that user to 1, and any other
        // value sets them all to 0.
        if (clickIsFollow == 0) {
            ToastUtils.show(context, "关注成功");
            int id = clickUserId;
            for (int i = 0; i < askAdapter.getData().size(); i++) {
                if (id == askAdapter.getData().get(i).getUser_id()) {
                    askAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int id = clickUserId;
            for (int i = 0; i < askAdapter.getData().size(); i++) {
                if (id == askAdapter.getData().get(i).getUser_id()) {
                    askAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }

        // Full redraw, because several rows may have changed.
        askAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // The follow toast appears once the request succeeds.
        // Index, user and follow state saved for onFollowSuccess.
        clickIndex = position;
        clickUserId = askAdapter.getData().get(position).getUser_id();
        clickIsFollow = askAdapter.getData().get(position).getIs_follow();
        presenter.onFollow(String.valueOf(clickUserId));
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> attentionProjectBean) {

    }

    /**
     * When the tab becomes visible and its views are bound, the status view switches to content
     * and page 0 is reloaded; while srlWorks is null, nothing happens.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (null != srlWorks) {
                showViewContent();
                srlWorks.autoRefresh();
            }
        }
    }
}

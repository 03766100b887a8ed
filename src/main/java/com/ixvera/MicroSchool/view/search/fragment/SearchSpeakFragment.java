/*
 * Lists talk search results from SpeakPresenter for a keyword in pages, with pull-to-refresh,
 * load-more and a per-row follow button. A refresh can come from the user, from startSearch or
 * from the tab becoming visible, and it requests page 0 with the current title and cateId.
 * Load-more requests page + 1, and getSpeakListSuccess commits that page and replaces or extends
 * the adapter rows. Tapping a row opens SpeakActivity for its aid. Tapping follow stores the row
 * index, and onFollowSuccess flips the follow state of every row posted by the same user.
 */
package com.ixvera.MicroSchool.view.search.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultSpeakAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.MicroSchool.contract.SpeakContract;
import com.ixvera.MicroSchool.presenter.SpeakPresenter;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchSpeakFragment extends StatusFragment<SpeakPresenter> implements SpeakContract.View, ResultSpeakAdapter.onResultSpeakListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    private int page = 0;
    /**
     * Page of the request in flight; it becomes page only in getSpeakListSuccess, so a failed
     * load-more repeats the same page next time.
     */
    private int requestPage = 0;
    /**
     * Category id sent with every list request; nothing in this class changes it from the empty
     * string.
     */
    private String cateId = "";

    private List<SpeakListBean.DataBean> dataBeans;

    private ResultSpeakAdapter speakAdapter;
    /**
     * Row position of the last follow tap, written by onFollowClick and read by onFollowSuccess.
     */
    private int clickIndex;
    private String title = "";

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores the keyword and, once the views are bound, triggers a refresh that requests page 0
     * with it.
     */
    public void startSearch(String searchKey) {
        title = searchKey;
        if (null != srlWorks) srlWorks.autoRefresh();
    }

    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        presenter.setType("1");
        // Read without a default; newInstance puts this key, and its value replaces anything set
        // earlier through setTitle.
        title = getArguments().getString("title");
        presenter.setTitle(title);
        presenter.setType("1");
        presenter.getData();
        speakAdapter = new ResultSpeakAdapter(dataBeans);
        speakAdapter.setOnResultSpeakListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(speakAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                presenter.getSpeakList("1", cateId, String.valueOf(page), title);
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 0 loaded, this requests 1, and page stays 0 until the
                // response arrives.
                requestPage = page + 1;
                presenter.getSpeakList("1", cateId, String.valueOf(requestPage), title);
            }
        });
        speakAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The row's aid is sent as the string extra "videoId", and "is_info" is always "2"
                // from this screen.
                startActivity(new Intent(context, SpeakActivity.class)
                        .putExtra("videoId", String.valueOf(speakAdapter.getData().get(position).getAid()))
                        .putExtra("is_info","2"));
            }
        });


    }

    /**
     * Stores the search keyword under "title" for init to read.
     */
    public static SearchSpeakFragment newInstance(String s) {
        SearchSpeakFragment fragment = new SearchSpeakFragment();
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
    protected SpeakPresenter initPresenter() {
        return new SpeakPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> attentionProjectBean) {

    }

    /**
     * Page 0 replaces the rows, or shows the empty state when the data is null. Later pages are
     * appended.
     */
    @Override
    public void getSpeakListSuccess(SpeakListBean curriculumLists) {
        // Committed first so that the page == 0 test below separates refresh responses from
        // load-more ones.
        page = requestPage;
        // Both indicators are finished on every response, whichever gesture started it.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int lastPage = curriculumLists.getLast_page();
        if (page == 0) {
            if (curriculumLists.getData() == null) {
                showViewEmpty();
                return;
            }
            speakAdapter.setNewData(curriculumLists.getData());
        } else {
            // On later pages a null list adds nothing, but the flag below is still updated.
            if (null != curriculumLists.getData())
                speakAdapter.addData(curriculumLists.getData());
        }

        // Load-more turns off once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= lastPage) {
            // Example with last_page 4: page 2 gives 3 < 4, so load-more stays on; page 3 gives 4
            // >= 4, so it turns off.
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // Reads the row at clickIndex when the response arrives. A 0 sets is_follow to 1 on every
        // row with that user_id, and any other value sets them all to 0.
        if (speakAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int id = speakAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < speakAdapter.getData().size(); i++) {
                if (id == speakAdapter.getData().get(i).getUser_id()) {
                    speakAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int id = speakAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < speakAdapter.getData().size(); i++) {
                if (id == speakAdapter.getData().get(i).getUser_id()) {
                    speakAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }

        // Full redraw, because any number of rows may have changed.
        speakAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Saved before the request so onFollowSuccess can find the row; the presenter receives
        // only the user id, as a string.
        clickIndex = position;
        presenter.onFollow(String.valueOf(speakAdapter.getData().get(position).getUser_id()));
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

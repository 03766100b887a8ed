/*
 * Lists course search results for a keyword in pages, with pull-to-refresh, load-more and a
 * per-row button to follow a course's teacher. A refresh can come from the user, from startSearch
 * or from the tab becoming visible, and it asks CoursePresenter for page 0 with the current title.
 * Load-more asks for page + 1. getCourseListsSuccess then commits that page, replaces or extends
 * the adapter rows and sets the no-more-data flag. onFollowClick records the tapped row before
 * calling the presenter, and onFollowSuccess uses that row to flip the follow state of every row
 * with the same teacher.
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
import com.ixvera.MicroSchool.adapter.ResultCourseAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.contract.CourseContract;
import com.ixvera.MicroSchool.presenter.CoursePresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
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

public class SearchCourseFragment extends StatusFragment<CoursePresenter> implements CourseContract.View, ResultCourseAdapter.onResultCourseListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Initial empty list handed to the adapter; later results reach the adapter through setNewData
     * and addData.
     */
    private List<CourseListBean.DataBean> dataBeans;

    private ResultCourseAdapter courseAdapter;
    /**
     * Zero-based page index sent to the presenter; refresh resets it to 0, and load-more asks for
     * the next page, which becomes the page only once it loads.
     */
    private int page = 0;
    /**
     * Page asked for by the latest refresh or load-more. It is copied into page only when the
     * response arrives, so a failed load-more leaves page unchanged and the next attempt asks for
     * the same page again.
     */
    private int requestPage = 0;
    private String type;
    /**
     * Row position of the last follow tap, written by onFollowClick and read by onFollowSuccess.
     */
    private int clickIndex = 0;


    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        // The "title" argument stored by newInstance wins over any value set earlier through
        // setTitle; only when the key is absent does the field's current value (default "")
        // remain.
        title = getArguments().getString("title", title);
        presenter.setTitle(title);
        presenter.setType("1");
        presenter.getData();
        courseAdapter = new ResultCourseAdapter(dataBeans);
        courseAdapter.setResultCourseListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(courseAdapter);
        // Both list requests pass "1" and "" as their first two arguments; only the page and the
        // title vary.
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                presenter.getCourseList("1", "", String.valueOf(page), title);
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with page 2 loaded, this asks for 3, and page stays 2 until
                // getCourseListsSuccess copies requestPage over.
                requestPage = page + 1;
                presenter.getCourseList("1", "", String.valueOf(requestPage), title);
            }
        });
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Both values are sent as strings; position indexes the adapter's current data,
                // appended pages included.
                bundle.putString("type", String.valueOf(courseAdapter.getData().get(position).getType()));
                bundle.putString("courseId", String.valueOf(courseAdapter.getData().get(position).getId()));
                MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
            }
        });


    }

    /**
     * Stores the search keyword under "title" for init to read.
     */
    public static SearchCourseFragment newInstance(String s) {
        SearchCourseFragment searchCourseFragment = new SearchCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", s);
        searchCourseFragment.setArguments(bundle);
        return searchCourseFragment;
    }

    private String title = "";

    /**
     * Stores the keyword and, once the views are bound, calls autoRefresh, which runs the refresh
     * listener and so requests page 0 with the new title; before binding, only the field changes.
     */
    public void startSearch(String searchKey) {
        title = searchKey;
        if (null != srlWorks) srlWorks.autoRefresh();
    }

    public void setTitle(String title) {
        this.title = title;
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
    protected CoursePresenter initPresenter() {
        return new CoursePresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> attentionProjectBean) {

    }

    @Override
    public void getCourseListsSuccess(CourseListBean curriculumLists) {
        // The page is committed first so that the page == 0 test below can tell a refresh response
        // from a load-more one.
        page = requestPage;
        // Both finish calls run on every response, so whichever gesture started the request, its
        // indicator stops.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int lastPage = curriculumLists.getLast_page();
        if (page == 0) {
            // A null list on page 0 shows the empty state and returns before the no-more-data flag
            // is touched; an empty but non-null list is set as it is.
            if (curriculumLists.getData() == null) {
                showViewEmpty();
                return;
            }
            courseAdapter.setNewData(curriculumLists.getData());
        } else {
            // On later pages a null list adds nothing, but the flag below is still updated.
            if (null != curriculumLists.getData())
                courseAdapter.addData(curriculumLists.getData());
        }

        // No-more-data turns on once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= lastPage) {
            // Example with last_page 3: page 0 gives 1 < 3, so load-more stays on; page 2 gives 3
            // >= 3, so it turns off. A last_page of 0 or 1 turns it off already on page 0.
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // Reads the follow state of the row at clickIndex when the response arrives. A 0 sets
        // is_follow to 1 on every row with that teacher_id, and any other value sets them all to
        // 0, so every course by one teacher shows the same state.
        if (courseAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int id = courseAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (id == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int id = courseAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (id == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }

        // Full redraw, because any number of rows may have changed.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Saved before the request so onFollowSuccess can find the row again; the presenter
        // receives only the teacher id, as a string.
        clickIndex = position;
        presenter.onFollow(String.valueOf(courseAdapter.getData().get(position).getTeacher_id()));

    }


    /**
     * When the tab becomes visible and its views are bound, the status view switches to content
     * and autoRefresh reloads page 0; while srlWorks is null, nothing happens here.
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

/*
 * Shows a pull-to-refresh, paged list of courses of the kind given in the "type" argument. It asks
 * CoursePresenter for the data, and the results come back through the CourseContract.View
 * callbacks. Refresh resets page to 0 and load-more advances it, so getCourseListsSuccess either
 * replaces or appends rows and then tells the refresh layout whether more pages exist. Tapping a
 * course opens its detail screen, and tapping a teacher opens that teacher's profile after the row
 * position and teacher id are recorded. A follow result from the presenter, or an RxBusMarkBean
 * isFollow value from RxBus, is then applied to every row of that teacher.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultCourseAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.bean.RxBusMarkBean;
import com.ixvera.MicroSchool.contract.CourseContract;
import com.ixvera.MicroSchool.presenter.CoursePresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.commoncore.utils.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class CourseAttentionFragment extends StatusFragment<CoursePresenter> implements CourseContract.View, ResultCourseAdapter.onResultCourseListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    private ResultCourseAdapter courseAdapter;
    private List<CourseListBean.DataBean> dataBeans;

    /**
     * Zero-based page index sent to the presenter as a string. Refresh resets it, load-more bumps
     * it, and getCourseListsSuccess reads it to choose between replacing and appending.
     */
    private int page = 0;
    private String type;
    /**
     * Row position of the last teacher tap; onFollowSuccess reads the row at this position.
     */
    private int clickIndex = 0;
    /**
     * Boxed so that null can mean no teacher has been tapped yet; changeFollowState does nothing
     * while it is null.
     */
    private Integer clickTeacherId;
    private Disposable rxBusDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    @Override
    protected void init() {
        // Precondition: the arguments must come from newInstance, otherwise getArguments() is null
        // and this line throws.
        type = getArguments().getString("type");
        dataBeans = new ArrayList<>();
        presenter.setType(type);
        presenter.getData();
        //课程
        courseAdapter = new ResultCourseAdapter(dataBeans);
        courseAdapter.setResultCourseListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(courseAdapter);

        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 0, so getCourseListsSuccess will replace the
                // whole list.
                page = 0;
                presenter.getCourseList(type, "", String.valueOf(page), "");
            }
        });

        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the response is appended; after
                // pages 0 and 1 have loaded, load-more asks for page 2.
                page = page + 1;
                presenter.getCourseList(type, "", String.valueOf(page), "");
            }
        });

        //点击事件
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The type and id of the tapped course are passed as strings to the detail screen.
                bundle.putString("type", String.valueOf(courseAdapter.getData().get(position).getType()));
                bundle.putString("courseId", String.valueOf(courseAdapter.getData().get(position).getId()));
                MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
            }
        });

        // doOnSubscribe captures the Disposable so that onDestroyView can end this subscription;
        // without it, events would keep reaching a fragment whose views are unbound.
        RxBus.getInstance().toObservable(RxBusMarkBean.class).doOnSubscribe(d -> rxBusDisposable = d).subscribe(new RxBasicsObserver<RxBusMarkBean>() {
            @Override
            protected void success(RxBusMarkBean rxBusMarkBean) {
                // Events that arrive after the fragment is destroyed are dropped instead of
                // touching the adapter.
                if (CourseAttentionFragment.this.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                    return;
                changeFollowState(rxBusMarkBean.getIsFollow());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Null when the subscription was never made; disposing here ends the subscription started
        // in init.
        if (rxBusDisposable != null) rxBusDisposable.dispose();
        super.onDestroyView();
    }

    public static CourseAttentionFragment newInstance(String type) {
        CourseAttentionFragment courseAttentionFragment = new CourseAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        courseAttentionFragment.setArguments(bundle);
        return courseAttentionFragment;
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
    public void getCourseSuccess(List<CourseCategoryBean> dataBeans) {

    }

    @Override
    public void getCourseListsSuccess(CourseListBean data) {
        // Both are finished because the response may answer either a refresh or a load-more.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int totalPage = data.getLast_page();
        if (page == 0) {
            // Only a null list on the first page shows the empty state, and the return skips the
            // no-more-data update. An empty but non-null list is set as it is.
            if (data.getData() == null) {
                showViewEmpty();
                return;
            }
            courseAdapter.setNewData(data.getData());
        } else {
            // A null later page adds nothing, but page keeps its advanced value.
            if (data.getData() != null) {
                courseAdapter.addData(data.getData());
            }
        }
        // No more data once the page fetched (counted from 0) is the last of totalPage pages.
        if (page + 1 >= totalPage) {
            // With last_page 3 the pages are 0, 1 and 2: once page 2 has loaded, 2 + 1 >= 3 turns
            // load-more off.
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // Flips the follow flag of the row at clickIndex and copies the new value to every row
        // with the same teacher. For example, with teachers [7, 9, 7], row 0 unfollowed and
        // clickIndex 0, rows 0 and 2 become 1.
        if (courseAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int teacher_id = courseAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (teacher_id == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int teacher_id = courseAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (teacher_id == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the teacher saved by onFollowClick; nothing changes when no row was clicked here.
     */
    private void changeFollowState(int is_follow) {
        if (courseAdapter == null || clickTeacherId == null) return;
        // Matching on the stored teacher id instead of clickIndex still finds the right rows if a
        // reload has shifted positions since the tap.
        int teacher_id = clickTeacherId;
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            if (teacher_id == courseAdapter.getData().get(i).getTeacher_id()) {
                courseAdapter.getData().get(i).setIs_follow(is_follow);
            }
        }
        // Rows are changed in place, so the whole list is redrawn.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Both values are saved before leaving the screen: the id is used by changeFollowState and
        // the position by onFollowSuccess.
        clickIndex = position;
        clickTeacherId = courseAdapter.getData().get(position).getTeacher_id();
        Bundle bundle = new Bundle();
        bundle.putString("userId", courseAdapter.getData().get(position).getTeacher_id() + "");
        MyApplication.openActivity(getContext(), PersonHomeActivity.class, bundle);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views are bound, hence the null check. Each time the page
        // becomes visible it leaves any empty state and reloads from page 0 through the refresh
        // listener.
        if (isVisibleToUser && srlWorks != null) {

            showViewContent();
            srlWorks.autoRefresh();
        }
    }
}

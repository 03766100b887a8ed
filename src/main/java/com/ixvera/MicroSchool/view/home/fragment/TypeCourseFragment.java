/*
 * Shows a paged, pull-to-refresh list of courses for the category id taken from the fragment's
 * arguments, fetched through CoursePresenter with a fixed type of "1". A refresh asks for page 0
 * and load more asks for one past the current page. getCourseListsSuccess then makes the requested
 * page current, replaces or appends rows, and sets the no-more-data flag from last_page. Tapping a
 * row opens LiveDetailsActivity, while tapping its follow button remembers that row's teacher and
 * opens the teacher's PersonHomeActivity. Follow events posted on RxBus then update all of that
 * teacher's rows, through a subscription made in init and disposed in onDestroyView.
 */
package com.ixvera.MicroSchool.view.home.fragment;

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

public class TypeCourseFragment extends StatusFragment<CoursePresenter> implements CourseContract.View, ResultCourseAdapter.onResultCourseListener {
    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;

    /**
     * page is the zero-based page last shown; requestPage is the page most recently asked for and
     * becomes page only when its result arrives.
     */
    private int page = 0;
    private int requestPage = 0;
    private ResultCourseAdapter courseAdapter;
    /**
     * Only the empty starting list handed to the adapter; later reads go through
     * courseAdapter.getData().
     */
    private List<CourseListBean.DataBean> dataBeans;
    private String type;

    /**
     * Position of the last row whose follow button was pressed, and its teacher, which follow
     * updates read; the teacher is null until a row has been tapped.
     */
    private int clickIndex = 0;
    private Integer clickTeacherId;

    /**
     * Replaced in init by the value from the arguments, so this empty default is seen only before
     * init.
     */
    private String cateId = "";

    /**
     * The follow-state bus subscription made in init; disposed when the view is destroyed.
     */
    private Disposable rxBusDisposable;

    /**
     * Changes the id used by later refresh and load-more requests made here, but not the one
     * already given to the presenter. A call before init is overwritten by the argument.
     */
    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Does nothing until the views are bound. Otherwise it leaves any empty or error state so the
     * automatic refresh, which runs the refresh listener below, is visible.
     */
    public void refreshData(){
        if (srlWorks!=null){
            showViewContent();
            srlWorks.autoRefresh();
        }
    }
    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        // Requires the arguments set by newInstance; with no arguments getArguments() returns null
        // and this line throws.
        cateId = getArguments().getString("cateId");
        presenter.setCateId(cateId);
        presenter.setType("1");
        presenter.getData();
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
                // Both counters go back to 0 so the result handler replaces the rows rather than
                // appending.
                page = 0;
                requestPage = 0;
                presenter.getCourseList("1", cateId, String.valueOf(page), "");
            }
        });
    srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The next page becomes the page only once it loads, and the result handler treats
            // any nonzero page as an append.
            requestPage = page + 1;
            presenter.getCourseList("1", cateId, String.valueOf(requestPage), "");
        }
    });
    courseAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The row is read from the adapter's current data at the tapped position; its type and
            // id travel as strings.
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(courseAdapter.getData().get(position).getType()));
            bundle.putString("courseId",String.valueOf(courseAdapter.getData().get(position).getId()));
            MyApplication.openActivity(context, LiveDetailsActivity.class,bundle);
        }
    });

    // doOnSubscribe stores the Disposable as soon as the subscription starts, so onDestroyView can
    // end it even if no event ever arrives.
    RxBus.getInstance().toObservable(RxBusMarkBean.class).doOnSubscribe(d -> rxBusDisposable = d).subscribe(new RxBasicsObserver<RxBusMarkBean>() {
        @Override
        protected void success(RxBusMarkBean rxBusMarkBean) {
            // An event that arrives after the fragment is destroyed is ignored and does not touch
            // the adapter.
            if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            changeFollowState(rxBusMarkBean.getIsFollow());
        }
    });
    }

    /**
     * 创建当前fragment的实例
     */
    public static TypeCourseFragment newInstance(String type) {
        // The argument, whatever it is called, is stored under cateId, the key init reads back.
        TypeCourseFragment courseFragment = new TypeCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", type);
        courseFragment.setArguments(bundle);
        return courseFragment;
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroyView() {
        // Ends the bus subscription before the base class tears the view down, so later events
        // stop reaching this fragment.
        if (rxBusDisposable != null) rxBusDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    protected CoursePresenter initPresenter() {
        return new CoursePresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> datas) {

    }

    @Override
    public void getCourseListsSuccess(CourseListBean bean) {
        // Commits the requested page first, because every branch below reads page.
        page = requestPage;
        // Both indicators are stopped because this one handler serves refresh and load more alike.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int totalPage = bean.getLast_page();

        if (page == 0) {
            // A null list on the first page shows the empty state and returns before the
            // no-more-data flag is touched. An empty but non-null list still replaces the rows.
            if (bean.getData() == null) {
                showViewEmpty();
                return;
            } else{
            courseAdapter.setNewData(bean.getData());
        } } else {
            // On later pages a null list adds nothing, but the no-more-data flag is still updated.
            if (bean.getData() != null) {
            courseAdapter.addData(bean.getData());
        } }

        // With totalPage 3, requests for pages 0 and 1 leave loading enabled and the page 2
        // request, the last, turns it off.
        if (page + 1 >= totalPage) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    /**
     * 改变关注状态
     */
    private void changeFollowState(int isFollow) {
        // Nothing changes when no row was tapped here.
        if (courseAdapter == null || clickTeacherId == null) {
            return;
        }
        // Every row by the same teacher takes the new state, since one teacher can appear on many
        // rows. With clickTeacherId 7 and isFollow 1, each row whose teacher is 7 gets is_follow
        // 1.
        int curTeacherId = clickTeacherId;
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            if (curTeacherId == courseAdapter.getData().get(i).getTeacher_id()) {
                courseAdapter.getData().get(i).setIs_follow(isFollow);
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowSuccess() {
        // Flips the follow state of the teacher on row clickIndex and of every other row by that
        // teacher. If that row shows 0, all such rows become 1; otherwise they all become 0.
        if (courseAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int curTeacherId = courseAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (curTeacherId == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int curTeacherId = courseAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (curTeacherId == this.courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Only records the row and its teacher, then opens the teacher's home page. The follow
        // state changes later, when a follow event comes over the bus.
        clickIndex = position;
        clickTeacherId = courseAdapter.getData().get(position).getTeacher_id();
        //进入讲课人的个人主页
        Bundle bundle = new Bundle();
        bundle.putString("userId", courseAdapter.getData().get(position).getTeacher_id() + "");
        MyApplication.openActivity(getContext(), PersonHomeActivity.class, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Refreshes each time the fragment becomes visible after its views exist; before view
        // creation srlWorks is null and nothing happens.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && srlWorks!=null) {
            showViewContent();
            srlWorks.autoRefresh();
        }
    }

}

/*
 * Shows a paged, pull-to-refresh list of courses, always requested with type "1" and narrowed by a
 * category id chosen from a drop-down. The first tap on the title bar asks the presenter for
 * categories, and getCourseSuccess builds a ChooseCoursePop from them; later taps only show or
 * hide that pop, with ivTop's icon following its state. Picking a category sets cateId, empties
 * the list and triggers a refresh, which reloads from page 0 with that id. Course taps open the
 * detail screen and teacher taps open the profile. Follow changes from the presenter or from RxBus
 * are applied to every row of that teacher.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixvera.MicroSchool.pop.ChooseCoursePop;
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

public class CourseFindFragment extends StatusFragment<CoursePresenter> implements CourseContract.View, ChooseCoursePop.ChooseCoursePopClickListener, ResultCourseAdapter.onResultCourseListener {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rlv_course_find)
    RecyclerView rlvCourseFind;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;

    private String TAG = "CourseFindFragment";

    /**
     * Null until the first category response arrives; onViewClicked uses this to decide between
     * fetching and toggling.
     */
    private ChooseCoursePop chooseCoursePop;

    /**
     * Zero-based page index. Refresh sets it to 0, load-more adds 1, and getCourseListsSuccess
     * compares it with last_page.
     */
    private int page = 0;

    private ResultCourseAdapter courseAdapter;
    private List<CourseListBean.DataBean> dataBeans;
    /**
     * Category id sent with every list request. It is empty at start and after the blank spacer
     * entry is chosen.
     */
    private String cateId = "";
    /**
     * Captured on subscribe so that onDestroyView can dispose of the RxBus subscription.
     */
    private Disposable rxBusDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_course_find;
    }

    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        // Type "1" is fixed here and in both list requests below.
        presenter.setType("1");
        presenter.getData();
        //课程
        courseAdapter = new ResultCourseAdapter(dataBeans);
        courseAdapter.setResultCourseListener(this);
        rlvCourseFind.setHasFixedSize(true);
        rlvCourseFind.setFocusable(false);
        rlvCourseFind.setNestedScrollingEnabled(false);
        rlvCourseFind.setLayoutManager(new LinearLayoutManager(context));
        rlvCourseFind.setAdapter(courseAdapter);
        srfList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // Reuses the current cateId, so a refresh after a category pick loads that
                // category from page 0.
                presenter.getCourseList("1", cateId, String.valueOf(page), "");
            }
        });

        srfList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so that the response is appended; after pages 0 and
                // 1, the next call asks for page 2.
                page = page + 1;
                presenter.getCourseList("1", cateId, String.valueOf(page), "");
            }
        });

        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("type", String.valueOf(courseAdapter.getData().get(position).getType()));
                bundle.putString("courseId", String.valueOf(courseAdapter.getData().get(position).getId()));
                MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
            }
        });

        RxBus.getInstance().toObservable(RxBusMarkBean.class).doOnSubscribe(d -> rxBusDisposable = d).subscribe(new RxBasicsObserver<RxBusMarkBean>() {
            @Override
            protected void success(RxBusMarkBean rxBusMarkBean) {
                // Events that arrive once the fragment is destroyed are ignored.
                if (CourseFindFragment.this.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED)
                    return;
                changeFollowState(rxBusMarkBean.getIsFollow());
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (rxBusDisposable != null) rxBusDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * No arguments are needed because the list type is fixed in init.
     */
    public static CourseFindFragment newInstance() {
        CourseFindFragment courseFindFragment = new CourseFindFragment();
        return courseFindFragment;
    }

    @OnClick(R.id.rlyt_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_title:
                // The first tap only requests categories; the pop is built and shown in
                // getCourseSuccess once they arrive.
                if (chooseCoursePop == null) {
                    presenter.getCourse("", "");
                } else {
                    // Later taps toggle the existing pop and switch ivTop between the open and
                    // close icons to match.
                    if (chooseCoursePop.isShowing()) {
                        chooseCoursePop.dismiss();
                        ivTop.setImageResource(R.mipmap.icon_open);
                    } else {
                        chooseCoursePop.showAsDropDown(tvAll);
                        ivTop.setImageResource(R.mipmap.icon_close);
                    }
                }
                break;

        }
    }

    @Override
    protected CoursePresenter initPresenter() {
        return new CoursePresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void getCourseListsSuccess(CourseListBean data) {
        // Both are finished because the response may answer either a refresh or a load-more.
        srfList.finishRefresh();
        srfList.finishLoadMore();
        int totalPage = data.getLast_page();
        if (page == 0) {
            // Only a null first page shows the empty state. A later null page appends nothing, and
            // page keeps its advanced value.
            if (data.getData() == null) {
                showViewEmpty();
                return;
            }
            courseAdapter.setNewData(data.getData());
        } else {
            if (data.getData() != null) {
                courseAdapter.addData(data.getData());
            }
        }

        // With last_page 4, page 3 gives 3 + 1 >= 4 and turns load-more off, while page 2 leaves
        // it on.
        if (page + 1 >= totalPage) {
            srfList.setNoMoreData(true);
        } else {
            srfList.setNoMoreData(false);
        }
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> data) {
        // Builds the pop's list: a selected "全部" entry goes first, and a blank-named spacer goes
        // before the third category. Categories A, B, C, D give 全部, A, B, spacer, C, D. With two
        // or fewer categories no spacer is added, and an empty response gives an empty list.
        List<CourseCategoryBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                CourseCategoryBean all = new CourseCategoryBean();
                all.setName("全部");
                all.setSelect(true);
                dataBeans.add(all);
            }
            if (i == 2) {
                CourseCategoryBean space = new CourseCategoryBean();
                space.setName("");
                space.setSelect(false);
                dataBeans.add(space);
            }
            CourseCategoryBean courseCategoryBean = data.get(i);
            // Each server category starts unselected, so the "全部" entry is the only one marked.
            courseCategoryBean.setSelect(false);
            dataBeans.add(courseCategoryBean);
        }
        // A pop still showing from an earlier response is dismissed before the field is replaced,
        // so the old one is not left open.
        if (chooseCoursePop != null && chooseCoursePop.isShowing()) {
            chooseCoursePop.dismiss();
        }
        chooseCoursePop = new ChooseCoursePop(context, dataBeans);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAsDropDown(tvAll);
        ivTop.setImageResource(R.mipmap.icon_close);
        // Restores the open icon whenever this pop is dismissed.
        chooseCoursePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTop.setImageResource(R.mipmap.icon_open);
            }
        });
    }


    /**
     * Row position of the last teacher tap, read by onFollowSuccess.
     */
    private int clickIndex;//点击的是哪一个
    /**
     * Teacher of the row last tapped in onFollowClick; null until a row has been tapped.
     */
    private Integer clickTeacherId;

    @Override
    public void onFollowSuccess() {
        // Flips the flag of the tapped row and applies the result to every row of that teacher.
        // For example, rows for teachers [3, 3, 5] with clickIndex 1 already followed all set
        // teacher 3's rows to 0.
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

    private void changeFollowState(int is_follow) {
        // Also returns at once on an empty adapter. Matching by the stored teacher id keeps
        // working after a reload shifts row positions.
        if (courseAdapter == null || courseAdapter.getData().size() == 0 || clickTeacherId == null) return;
        int teacher_id = clickTeacherId;
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            if (teacher_id == courseAdapter.getData().get(i).getTeacher_id()) {
                courseAdapter.getData().get(i).setIs_follow(is_follow);
            }
        }
        // Rows were changed in place, so the whole list is redrawn.
        courseAdapter.notifyDataSetChanged();
    }

    /**
     * The blank-named spacer clears the filter. Any other entry, including "全部", uses its aid.
     */
    @Override
    public void courseItemClickListener(CourseCategoryBean dataBean, int position) {
        // The chosen name becomes the title text, so the blank spacer leaves the title empty.
        tvAll.setText(dataBean.getName());
        ivTop.setImageResource(R.mipmap.icon_open);
        if (TextUtils.isEmpty(dataBean.getName())) {
            //表示全部
            cateId = "";
        } else {
            cateId = dataBean.getAid() + "";
        }
        // The old rows are cleared at once so the previous category's results are not shown while
        // waiting. autoRefresh then fires the refresh listener, which reloads page 0 with the new
        // cateId after showViewContent has left any empty state.
        courseAdapter.getData().clear();
        courseAdapter.notifyDataSetChanged();
        showViewContent();
        srfList.autoRefresh();
    }


    @Override
    public void onFollowClick(int position) {
        // Both values are saved before opening the profile: the id is used by changeFollowState
        // and the position by onFollowSuccess.
        clickIndex = position;
        clickTeacherId = courseAdapter.getData().get(position).getTeacher_id();
        Bundle bundle = new Bundle();
        bundle.putString("userId", courseAdapter.getData().get(position).getTeacher_id() + "");
        MyApplication.openActivity(getContext(), PersonHomeActivity.class, bundle);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can run before the views are bound, hence the null check. Each time the page becomes
        // visible it reloads from page 0.
        if (isVisibleToUser && srfList != null) {
            showViewContent();
            srfList.autoRefresh();
        }
    }
}

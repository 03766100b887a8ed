/*
 * Builds the home screen: a banner sized from the screen width, a fixed five-entry tab grid, a
 * course category grid, a two-column grid of four teacher and course shortcuts, and a paged course
 * list with pull-to-refresh and load-more. The presenter fills the screen through the contract
 * callbacks. initBanner and getCourseListSuccess for page 0 only store their data in fields, and
 * fillCateData later shows the categories, unread badge, first course page and banner from those
 * fields. Paging keeps page for the last loaded page and requestPage for the page being fetched.
 * Follow changes come back through an RxBus subscription opened in init and disposed in
 * onDestroyView.
 */
package com.ixvera.MicroSchool.view.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.BannerAdapter;
import com.ixvera.MicroSchool.adapter.CourseCategoryAdapter;
import com.ixvera.MicroSchool.adapter.HomeTabAdapter;
import com.ixvera.MicroSchool.adapter.ResultCourseAdapter;
import com.ixvera.MicroSchool.adapter.TeacherAndCourseAdapter;
import com.ixvera.MicroSchool.bean.BannerDataBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.bean.HomeTabBean;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.MicroSchool.bean.RxBusMarkBean;
import com.ixvera.MicroSchool.bean.TeacherAndCourseBean;
import com.ixvera.MicroSchool.contract.HomeFragmentContract;
import com.ixvera.MicroSchool.presenter.HomeFragmentPresenter;
import com.ixvera.MicroSchool.utils.LoginUtils;
import com.ixvera.MicroSchool.view.course.activity.LaunchClassCourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LaunchLiveCourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.home.activity.ChooseCourseActivity;
import com.ixvera.MicroSchool.view.home.activity.TeacherCourseActivity;
import com.ixvera.MicroSchool.view.home.activity.TeacherListActivity;
import com.ixvera.MicroSchool.view.home.activity.WebviewActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyMessageActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.MicroSchool.view.search.activity.SearchActivity;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.base.utils.DensityUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.DensityUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fondesa.recyclerviewdivider.DividerBuilder;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 首页界面
 */
public class HomeFragment extends StatusFragment<HomeFragmentPresenter> implements HomeFragmentContract.View, ResultCourseAdapter.onResultCourseListener {


    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.btv_search)
    BLTextView btvSearch;
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.rv_papers)
    RecyclerView rvPapers;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_teacher_course)
    RecyclerView rvTeacherCourse;
    /**
     * Set from UserUtil in initTabRV; nothing else in this class reads it.
     */
    private int userType = 0;
    //rv分类参数
    private String[] tabNameArr = {"微讲", "微问", "同课", "微记", "微测"};
    /**
     * Parallel with teacherCourseDescArr and teacherCourseResArr: entry i of each makes shortcut
     * i, and the click handler in initTeacherCourseRV relies on this order (0 ranking list, 1 open
     * courses, 2 live course, 3 class course).
     */
    private String[] teacherCourseTitleArr = {"名师排行榜", "名师公开课", "发布直播课", "发起攒班课"};
    private String[] teacherCourseDescArr = {"名师荟萃，尽显芳华", "名师课堂，免费课程", "桃李天下，春晖四方", "同一课堂，同一梦想"};
    private int[] teacherCourseResArr = {R.mipmap.ic_teacher_course_type1, R.mipmap.ic_teacher_course_type2, R.mipmap.ic_teacher_course_type3, R.mipmap.ic_teacher_course_type4};
    @BindView(R.id.rv_course_category)
    RecyclerView rvCourseCategory;
    @BindView(R.id.tv_system)
    TextView tvSystem;
    @BindView(R.id.rv_tab)
    RecyclerView rvTab;
    /**
     * Last course page that loaded successfully, counted from 0; it changes only in
     * getCourseListSuccess or when a reload resets it.
     */
    private int page = 0;
    /**
     * Page currently being fetched; it is copied into page when getCourseListSuccess arrives.
     */
    private int requestPage = 0;
    private List<CourseListBean.DataBean> courseLists;
    /**
     * First-page response kept by getCourseListSuccess until fillCateData puts it into the
     * adapter.
     */
    private CourseListBean courseListBean;
    /**
     * Replaced by initBanner only when the new list is non-empty, so an empty reply keeps the
     * previous banner images.
     */
    private List<BannerDataBean> bannerDataBeans;


    @Override
    protected HomeFragmentPresenter initPresenter() {
        return new HomeFragmentPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    protected void init() {
        //轮播图高度为屏幕宽度的 0.49 倍
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // For example, a screen 1080 px wide gives 1080 * 0.49 = 529.2, which the cast truncates
        // to 529 px.
        params.height = (int) (DensityUtils.getScreenWidth(context) * 0.49);
        banner.setLayoutParams(params);
        // The adapters must be created here before any presenter call, because the callbacks use
        // courseAdapter, courseCategoryAdapter and bannerDataBeans without null checks.
        initTabRV();
        initCourseCategoryRV();
        initTeacherCourseRV();
        initPapers();
        showViewContent();
        // The follow-state listener is registered whatever the login state at init.
        RxBus.getInstance().toObservable(RxBusMarkBean.class).doOnSubscribe(d -> rxBusDisposable = d).subscribe(new RxBasicsObserver<RxBusMarkBean>() {
            @Override
            protected void success(RxBusMarkBean bean) {
                // Events that arrive after the fragment is destroyed are dropped so the list
                // adapter is not touched.
                if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
                changeFollowState(bean.getIsFollow());
            }
        });
        // Logged-out users are sent to login and no data is requested. onResume and
        // setUserVisibleHint repeat this check later.
        if (!UserUtil.isLogin(context)) {
            LoginUtils.goToLogin(context, context.getWindow().getDecorView());
        } else {
            presenter.getData();
        }


    }

    @Override
    public void onDestroyView() {
        // Disposed before super so no event reaches changeFollowState while the views are torn
        // down.
        if (rxBusDisposable != null) rxBusDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows init, which has already requested data, so it is skipped to
        // avoid loading twice. Later resumes reload from the first page.
        if (isFirst) {
            isFirst = false;
        } else {
            if (!UserUtil.isLogin(context)) {
                LoginUtils.goToLogin(context, context.getWindow().getDecorView());
            } else {
                page = 0;
                requestPage = 0;
                presenter.getData();
            }
        }
    }

    /**
     * Starts true so the resume that follows init does not request the data a second time.
     */
    boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (context != null && presenter != null) {
            if (!UserUtil.isLogin(context)) {
                LoginUtils.goToLogin(context, context.getWindow().getDecorView());
            } else {
                page = 0;
                requestPage = 0;
                presenter.getData();
            }
        }
    }

    private void initPapers() {
        courseLists = new ArrayList<>();
        bannerDataBeans = new ArrayList<>();
        // The adapter wraps courseLists at first. Later setNewData and addData calls change what
        // getData returns, so click handlers read rows through courseAdapter.getData().
        courseAdapter = new ResultCourseAdapter(courseLists);
        courseAdapter.setResultCourseListener(this);
        rvPapers.setLayoutManager(new LinearLayoutManager(context));
        rvPapers.setAdapter(courseAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 0. Load-more asks for the next page, which
                // becomes the page only once it loads, so a failed page is asked for again.
                page = 0;
                requestPage = 0;
                presenter.getRefreshData(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 1 loaded this asks for "2". If that request fails, page
                // stays 1, so the next load-more asks for "2" again.
                requestPage = page + 1;
                presenter.getCourseList("1", "", String.valueOf(requestPage), "");
            }
        });
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The tapped row's type and id are passed as strings under "type" and "courseId"
                // to the live details screen.
                bundle.putString("type", String.valueOf(courseAdapter.getData().get(i).getType()));
                bundle.putString("courseId", String.valueOf(courseAdapter.getData().get(i).getId()));
                MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
            }
        });
    }

    TeacherAndCourseAdapter teacherAndCourseAdapter;

    /**
     * 初始化名师课程
     */
    private void initTeacherCourseRV() {
        teacherAndCourseAdapter = new TeacherAndCourseAdapter();
        // Two columns, so the four shortcuts fill two rows.
        rvTeacherCourse.setLayoutManager(new GridLayoutManager(context, 2));
        rvTeacherCourse.setAdapter(teacherAndCourseAdapter);
        // The loop length comes from the title array, so all three parallel arrays need at least
        // that many entries.
        for (int i = 0; i < teacherCourseTitleArr.length; i++) {
            TeacherAndCourseBean teacherAndCourseBean = new TeacherAndCourseBean();
            teacherAndCourseBean.setResId(teacherCourseResArr[i]);
            teacherAndCourseBean.setTitle(teacherCourseTitleArr[i]);
            teacherAndCourseBean.setDesc(teacherCourseDescArr[i]);
            teacherAndCourseAdapter.addData(teacherAndCourseBean);
        }
        // Redraws the grid once after all four items are added.
        teacherAndCourseAdapter.notifyDataSetChanged();
        teacherAndCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (i == 0) {
                    if (!UserUtil.isLogin(context)) {
                        LoginUtils.goToLogin(context, llytParent);
                    } else {
                        MyApplication.openActivity(context, TeacherListActivity.class);
                    }
                } else if (i == 1) {
                    if (!UserUtil.isLogin(context)) {
                        LoginUtils.goToLogin(context, llytParent);
                    } else {
                        MyApplication.openActivity(context, TeacherCourseActivity.class);
                    }

                } else if (i == 2) {
                    if (!UserUtil.isLogin(context)) {
                        LoginUtils.goToLogin(context, llytParent);
                    } else {
                        // Only users whose type is above 2 may open the create screens. isCreat
                        // true is passed to them, and everyone else gets a toast.
                        if (UserUtil.getUserType(context) > 2) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isCreat", true);
                            MyApplication.openActivity(context, LaunchLiveCourseActivity.class, bundle);
                        } else {
                            ToastUtils.show(context, "只有老师才能发布直播课");
                        }
                    }

                } else if (i == 3) {
                    if (!UserUtil.isLogin(context)) {
                        LoginUtils.goToLogin(context, llytParent);
                    } else {
                        if (UserUtil.getUserType(context) > 2) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isCreat", true);
                            MyApplication.openActivity(context, LaunchClassCourseActivity.class, bundle);
                        } else {
                            ToastUtils.show(context, "只有老师才能发布攒班课");
                        }
                    }
                }
            }
        });
    }

    CourseCategoryAdapter courseCategoryAdapter;

    private void initCourseCategoryRV() {
        courseCategoryAdapter = new CourseCategoryAdapter();
        // Starts empty. fillCateData supplies the categories with setNewInstance.
        rvCourseCategory.setLayoutManager(new GridLayoutManager(context, 5));
        rvCourseCategory.setAdapter(courseCategoryAdapter);
        DividerBuilder dividerBuilder = new DividerBuilder(context);
        // The gap is 10 sp converted to pixels and drawn in white.
        dividerBuilder.size(DensityUtil.sp2px(getContext(), 10)).color(Color.parseColor("#ffffff")).build().addTo(rvCourseCategory);
        courseCategoryAdapter.notifyDataSetChanged();
        courseCategoryAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                if (!UserUtil.isLogin(getContext())) {
                    LoginUtils.goToLogin(context, llytParent);
                } else {
                    Bundle bundle = new Bundle();
                    // The category's aid and name are passed so the chosen-course screen opens on
                    // that category.
                    bundle.putString("cateId", String.valueOf(courseCategoryAdapter.getData().get(i).getAid()));
                    bundle.putString("cateName", courseCategoryAdapter.getData().get(i).getName());
                    MyApplication.openActivity(context, ChooseCourseActivity.class, bundle);
                }
            }
        });
    }

    HomeTabAdapter homeTabAdapter;

    private void initTabRV() {
        userType = UserUtil.getUserType(context);
        homeTabAdapter = new HomeTabAdapter(context);
        homeTabAdapter.setLlytParent(llytParent);
        // Five columns for the five tab titles, so the tabs sit on a single row.
        rvTab.setLayoutManager(new GridLayoutManager(context, 5));
        rvTab.setAdapter(homeTabAdapter);
        DividerBuilder dividerBuilder = new DividerBuilder(context);
        // White dividers 9 sp wide, converted to pixels.
        dividerBuilder.size(DensityUtil.sp2px(getContext(), 9)).color(Color.parseColor("#ffffff")).build().addTo(rvTab);
        for (int i = 0; i < tabNameArr.length; i++) {
            HomeTabBean homeTabBean = new HomeTabBean();
            homeTabBean.setTitle(tabNameArr[i]);
            homeTabAdapter.addData(homeTabBean);
        }
        homeTabAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_msg, R.id.btv_search, R.id.tv_system})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The message icon and the unread badge both open the message list, and both require
            // login.
            case R.id.rl_msg:
            case R.id.tv_system:
                if (!UserUtil.isLogin(context)) {
                    LoginUtils.goToLogin(context, llytParent);
                } else {
                    MyApplication.openActivity(context, MyMessageActivity.class);
                }
                break;
            case R.id.btv_search:
                if (!UserUtil.isLogin(context)) {
                    LoginUtils.goToLogin(context, llytParent);
                } else {
                    startActivity(new Intent(context, SearchActivity.class));
                }
                break;
            default:
        }
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void initBanner(List<BannerDataBean> bannerList) {
        LogUtils.e("111", "返回的轮播图数量：" + (bannerList == null ? 0 : bannerList.size()));
        // A null or empty list leaves bannerDataBeans unchanged. The banner is built only in
        // fillCateData, not here.
        if (bannerList == null || bannerList.size() <= 0) return;
        bannerDataBeans = bannerList;
    }

    @Override
    public void fillCateData(List<CourseCategoryBean> cateList) {
        // Both indicators are closed here because a reload ends in this callback, not in
        // getCourseListSuccess for page 0.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (cateList != null) {
            courseCategoryAdapter.setNewInstance(cateList);
        }
        // The unread count stored by getSystemMessage is applied again. The string "0" hides the
        // badge, and any other value is shown as text.
        if (null != myMessageHomeBean) {
            if ("0".equals(myMessageHomeBean.getTotal_no_read_num())) {
                tvSystem.setVisibility(View.GONE);
            } else {
                tvSystem.setVisibility(View.VISIBLE);
                tvSystem.setText(myMessageHomeBean.getTotal_no_read_num());
                Log.e("szy", "fillCateData=" + myMessageHomeBean.getTotal_no_read_num());
            }
        }
        // Only a first-page reload replaces the list. Later pages are appended in
        // getCourseListSuccess.
        if (page == 0) {
            if (courseListBean != null) {
                if (courseListBean.getData() != null) {
                    courseAdapter.setNewData(courseListBean.getData());
                }
                // The footer is marked as having no more data once the page fetched (counted from 0)
                // is the last of last_page pages. The same rule is used in getCourseListSuccess.
                if (page + 1 >= courseListBean.getLast_page()) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            }
        }
        // initPapers sets an empty list and initBanner never stores null, so the banner adapter,
        // data and click listener are rebuilt on each call.
        if (bannerDataBeans != null) {
            // 加载网络图片适配器
            bannerAdapter = new BannerAdapter(context);
            banner.loadImage(bannerAdapter);
            banner.setBannerData(R.layout.item_banner, bannerDataBeans);
            banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, Object model, View view, int position) {
                    Bundle bundle = new Bundle();
                    // The list is read when the tap happens, so position refers to the banner data
                    // most recently set here.
                    bundle.putString("url", bannerDataBeans.get(position).getHref());
                    bundle.putString("title", bannerDataBeans.get(position).getName());
                    MyApplication.openActivity(context, WebviewActivity.class, bundle);
                }
            });
        }
    }

    private MyMessageHomeBean myMessageHomeBean;

    @Override
    public void getSystemMessage(MyMessageHomeBean bean) {
        if (null != bean) {
            // Kept so that fillCateData can restore the badge after a reload.
            myMessageHomeBean = bean;
            // Posted to the badge's own queue so that visibility and text change on the main
            // thread.
            tvSystem.post(new Runnable() {
                @Override
                public void run() {
                    Log.e("szy", "tvSystem");
                    if ("0".equals(bean.getTotal_no_read_num())) {
                        tvSystem.setVisibility(View.GONE);
                    } else {
                        Log.e("szy", "getSystem_num=" + bean.getTotal_no_read_num());
                        tvSystem.setVisibility(View.VISIBLE);
                        tvSystem.setText(bean.getTotal_no_read_num());
                    }
                }
            });
        }
    }

    @Override
    public void getCourseListSuccess(CourseListBean bean) {
        // The pending page becomes the current one only when its data arrives. A failed load-more
        // leaves page unchanged.
        page = requestPage;
        // A null response gives last_page 0, so on a later page the footer is set to no more data.
        int last_page = bean != null ? bean.getLast_page() : 0;
        if (page == 0) {
            // Page 0 is only stored. Because fillCateData shows it, the first page appears when
            // that callback runs.
            if (bean != null) {
                courseListBean = bean;
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (bean != null && bean.getData() != null) {
                courseAdapter.addData(bean.getData());
            }

            // Same rule as in fillCateData. For example, page 2 with last_page 3 gives 3 >= 3, so
            // load-more turns off.
            if (page + 1 >= last_page) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
        }
    }

    private BannerAdapter bannerAdapter;
    private ResultCourseAdapter courseAdapter;


    /**
     * Row index from the last onFollowClick. onFollowSuccess reads it.
     */
    private int cliceIndex = 0;
    /**
     * Teacher id from the last onFollowClick. It stays null until a follow tap, so
     * changeFollowState ignores RxBus events before then.
     */
    private Integer clickTeacherId;
    private Disposable rxBusDisposable;


    /**
     * Every course by the same teacher as the tapped row takes the new follow state, because one
     * teacher can appear on several rows. For example, if rows 0 and 3 both have teacher_id 12,
     * both are updated. Nothing changes when no row was tapped here.
     */
    private void changeFollowState(int isFollow) {
        if (clickTeacherId == null) return;
        // The id is copied into an int so the loop compares plain values with each row's teacher
        // id.
        int teacherId = clickTeacherId;
        for (int i = 0; i < courseAdapter.getData().size(); i++) {
            if (teacherId == courseAdapter.getData().get(i).getTeacher_id()) {
                courseAdapter.getData().get(i).setIs_follow(isFollow);
            }
        }
        // The whole list is redrawn because rows anywhere in it may have changed.
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowSuccess() {
        if (courseAdapter.getData().get(cliceIndex).getIs_follow() == 0) {
            int teacherId = courseAdapter.getData().get(cliceIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (teacherId == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int teacherId = courseAdapter.getData().get(cliceIndex).getTeacher_id();
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (teacherId == courseAdapter.getData().get(i).getTeacher_id()) {
                    courseAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int clickIndex) {
        cliceIndex = clickIndex;
        clickTeacherId = courseAdapter.getData().get(clickIndex).getTeacher_id();
        Bundle bundle = new Bundle();
        // The teacher id is passed as a string under "userId".
        bundle.putString("userId", "" + courseAdapter.getData().get(clickIndex).getTeacher_id());
        MyApplication.openActivity(getContext(), PersonHomeActivity.class, bundle);
    }
}

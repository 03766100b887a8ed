/*
 * Lists teachers' courses page by page with pull-to-refresh and load-more, filtered by a category
 * chosen from the same ChooseCoursePop drop-down. All setup runs in onCreate after super.onCreate.
 * presenter.getData starts the first load, and the refresh and load-more listeners call
 * getTeacherCourseList with the shared page counter and cateId. Results arrive in
 * getTeachCourseListSuccess, which replaces the list on page 0 and appends to it otherwise.
 * Tapping a teacher records clickIndex and opens that teacher's home page. A later RxBus event or
 * onFollowSuccess then applies the follow state to every row with the same teacher_id.
 */
package com.ixvera.MicroSchool.view.home.activity;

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
import com.ixvera.MicroSchool.adapter.TeacherCourseAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.RxBusMarkBean;
import com.ixvera.MicroSchool.bean.TeacherCourseListBean;
import com.ixvera.MicroSchool.contract.TeacherCourseListContract;
import com.ixvera.MicroSchool.pop.ChooseCoursePop;
import com.ixvera.MicroSchool.presenter.TeacherCourseListPresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.base.dao.rx.RxBasicsObserver;
import com.ixvera.base.ui.activity.StatusActivity;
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

import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class TeacherCourseActivity extends StatusActivity<TeacherCourseListPresenter> implements TeacherCourseListContract.View, TeacherCourseAdapter.onResultCourseListener, ChooseCoursePop.ChooseCoursePopClickListener {
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.rlyt_title)
    RelativeLayout rlytTitle;
    @BindView(R.id.rlv_course_find)
    RecyclerView rlvCourseFind;
    @BindView(R.id.srf_list)
    SmartRefreshLayout srfList;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    private TeacherCourseAdapter courseAdapter;
    /**
     * Zero-based page counter shared by both listeners. Refresh resets it to 0, and load-more
     * increments it before requesting.
     */
    private int page = 0;
    private List<TeacherCourseListBean.DataBean> dataBeans;
    /**
     * Empty until a category is picked. Picking the blank-named spacer entry sets it back to
     * empty.
     */
    private String cateId = "";
    private CompositeSubscription mCompositeSubscription;
    private ChooseCoursePop chooseCoursePop;
    /**
     * Row last tapped through onFollowClick. changeFollowState and onFollowSuccess act on that
     * row's teacher, and it stays -1 until a tap.
     */
    private int clickIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_course;
    }

    /**
     * Left empty; the list, listeners and first load are set up in onCreate instead.
     */
    @Override
    public void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below relies on super.onCreate having bound the views and created presenter.
        dataBeans = new ArrayList<>();
        presenter.getData();
        courseAdapter = new TeacherCourseAdapter(dataBeans);
        courseAdapter.setResultCourseListener(this);
        rlvCourseFind.setHasFixedSize(true);
        rlvCourseFind.setFocusable(false);
        // Nested scrolling is turned off so the refresh layout handles the scroll gestures.
        rlvCourseFind.setNestedScrollingEnabled(false);
        rlvCourseFind.setLayoutManager(new LinearLayoutManager(context));
        rlvCourseFind.setAdapter(courseAdapter);
        srfList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                presenter.getTeacherCourseList(cateId,"", String.valueOf(page));
            }
        });
        srfList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                presenter.getTeacherCourseList(cateId, "",String.valueOf(page));

            }
        });
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Both values are passed as strings, whatever their numeric type in the bean.
                bundle.putString("type",String.valueOf(courseAdapter.getData().get(position).getType()));
                bundle.putString("courseId", String.valueOf(courseAdapter.getData().get(position).getId()));
                MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
            }
        });
        // Follow changes posted on RxBus, for example from the teacher home page opened by
        // onFollowClick, are applied to this list.
        mCompositeSubscription = new CompositeSubscription();
        RxBus.getInstance().toObservable(RxBusMarkBean.class)
                .doOnSubscribe(d -> mCompositeSubscription.add(Subscriptions.create(d::dispose)))
                .subscribe(new RxBasicsObserver<RxBusMarkBean>() {

                    @Override
                    protected void success(RxBusMarkBean data) {
                        //判断当前页面被销毁，直接返回
                        if (TeacherCourseActivity.this.getLifecycle().getCurrentState()== Lifecycle.State.DESTROYED)
                            return;
                        changeFollowState(data.getIsFollow());
                    }
                });

    }

    @Override
    protected void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @OnClick({R.id.rlyt_title, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rlyt_title:
                if (chooseCoursePop == null) {
                    presenter.getCourse("","");
                } else {
                    if (chooseCoursePop.isShowing()) {
                        chooseCoursePop.dismiss();
                        ivTop.setImageResource(R.mipmap.icon_open);
                    } else {
                        chooseCoursePop.showAsDropDown(tvAll);
                        ivTop.setImageResource(R.mipmap.icon_close);
                    }
                }
                break;
            default:
                break;


        }
    }

    @Override
    protected TeacherCourseListPresenter initPresenter() {
        return new TeacherCourseListPresenter(context);
    }


    @Override
    public void getTeachCourseListSuccess(TeacherCourseListBean data) {
        // The same callback serves both refresh and load-more, so both indicators are stopped on
        // every result.
        srfList.finishRefresh();
        srfList.finishLoadMore();
        int lastPageNum = data.getLast_page();
        // Page 0 replaces the list. A null list there shows the empty view and returns before the
        // no-more-data flag is touched.
        if (page == 0) {
            if (data.getData() == null) {
                showViewEmpty();
                return;
            } else {
                courseAdapter.setNewData(data.getData());
            }
        } else {
            if (data.getData() != null) {
                // Later pages are appended. A null page is skipped, leaving the list unchanged.
                courseAdapter.addData(data.getData());
            }
        }
        //判断是否显示无更多数据
        if (page + 1 >= lastPageNum) {
            srfList.setNoMoreData(true);
        } else {
            srfList.setNoMoreData(false);
        }
    }

    //修改关注状态
    private void changeFollowState(int is_follow){
        // The guard prevents get(clickIndex) on an empty list or before any row was tapped.
        if(courseAdapter==null||clickIndex<0||courseAdapter.getData().size()==0){
            return;
        }
        // Every row sharing the tapped row's teacher_id gets the new value. For example, if rows 1
        // and 4 both have teacher_id 7 and clickIndex is 1, both rows are updated.
        int id= courseAdapter.getData().get(clickIndex).getTeacher_id();
        for(int i=0;i<courseAdapter.getData().size();i++){
            if(id ==courseAdapter.getData().get(i).getTeacher_id()){
                courseAdapter.getData().get(i).setIs_follow(is_follow);
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowSuccess() {
        //需要更新其他相同老师的数据
        if(courseAdapter.getData().get(clickIndex).getIs_follow()==0){
            int id= courseAdapter.getData().get(clickIndex).getTeacher_id();
            for(int i=0;i<courseAdapter.getData().size();i++){
                if(id ==courseAdapter.getData().get(i).getTeacher_id()){
                    courseAdapter.getData().get(i).setIs_follow(1);
                }
            }
        }else {
            int id= courseAdapter.getData().get(clickIndex).getTeacher_id();
            for(int i=0;i<courseAdapter.getData().size();i++){
                if(id ==courseAdapter.getData().get(i).getTeacher_id()){
                    courseAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        courseAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> data) {
        List<CourseCategoryBean> courseCategoryBeanList = new ArrayList<>();
        // Same layout as the category screen: "全部" before the first item and a blank spacer before
        // the third. For example, [A,B,C] becomes [全部, A, B, "", C].
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                //拼接全部
                CourseCategoryBean allCourseBean = new CourseCategoryBean();
                allCourseBean.setName("全部");
                // Here "全部" starts selected and every fetched category is deselected, since no
                // category is passed to this screen.
                allCourseBean.setSelect(true);
                courseCategoryBeanList.add(allCourseBean);
            }
            if (i == 2) {
                //拼接空白项
                CourseCategoryBean moreCourseBean = new CourseCategoryBean();
                moreCourseBean.setName("");
                moreCourseBean.setSelect(false);
                courseCategoryBeanList.add(moreCourseBean);
            }
                CourseCategoryBean courseBean = data.get(i);
                courseBean.setSelect(false);
                courseCategoryBeanList.add(courseBean);
        }
        if (chooseCoursePop != null && chooseCoursePop.isShowing()) {
            chooseCoursePop.dismiss();
        }
        chooseCoursePop = new ChooseCoursePop(context, courseCategoryBeanList);
        chooseCoursePop.setClickListener(this);
        // The pop is anchored under tvAll, the label that courseItemClickListener later sets to
        // the picked name.
        chooseCoursePop.showAsDropDown(tvAll);
        ivTop.setImageResource(R.mipmap.icon_close);
        chooseCoursePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTop.setImageResource(R.mipmap.icon_open);
            }
        });

    }

    @Override
    public void onFollowClick(int position) {
        // clickIndex is recorded before leaving, so the follow update that arrives later knows
        // which teacher to change.
        clickIndex = position;
        //跳转至老师主页
        Bundle bundle = new Bundle();
        bundle.putString("userId",""+courseAdapter.getData().get(position).getTeacher_id());
        MyApplication.openActivity(mContext, PersonHomeActivity.class, bundle);

    }

    @Override
    public void courseItemClickListener(CourseCategoryBean courseCategoryBean, int position) {
        // The arrow is reset here by hand. The label shows the picked name, which is blank for the
        // spacer entry.
        tvAll.setText(courseCategoryBean.getName());
        this.ivTop.setImageResource(R.mipmap.icon_open);
        // The blank spacer clears the filter. Any other entry, including "全部", uses its aid.
        if (TextUtils.isEmpty(courseCategoryBean.getName())) {
            cateId = "";
        } else {
            cateId = String.valueOf(courseCategoryBean.getAid());
        }
        // The presenter receives the new id before getData reloads the list with it.
        presenter.setCateId(cateId);
        page = 0;
        presenter.getData();
    }
}

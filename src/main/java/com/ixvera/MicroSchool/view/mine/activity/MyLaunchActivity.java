/*
 * Lists the items a user has launched in pages of 20, with pull-to-refresh, load-more and, for
 * one's own list, an edit mode that selects rows and deletes them. Refresh resets page to 0 and
 * load-more increments it, and getMyLaunchListSuccess then reads page to decide whether to replace
 * or append rows. Selected ids live in selectQuestionId, which is kept in step with each row's
 * select flag and the choose-all icon. A successful delete sets isDelete and refreshes, and the
 * next list result leaves edit mode. onResume also refreshes, so the list reloads whenever the
 * screen returns.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyLaunchAdapter;
import com.ixvera.MicroSchool.bean.MyLaunchBean;
import com.ixvera.MicroSchool.contract.MyLaunchContract;
import com.ixvera.MicroSchool.presenter.MyLaunchPresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.UserUtil;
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

public class MyLaunchActivity extends StatusActivity<MyLaunchPresenter> implements MyLaunchContract.View {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.iv_choose_all)
    ImageView ivChooseAll;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.llyt_choose_all)
    LinearLayout llytChooseAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.llyt_works_bootom)
    LinearLayout llytWorksBootom;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;

    private MyLaunchAdapter launchAdapter;
    /**
     * Initial backing list handed to the adapter in initView.
     */
    private List<MyLaunchBean.DataBean> questionLists;
    private List<String> selectId;
    private List<String> selectName;
    /**
     * Ids of the selected rows as strings, in the order they were picked; they are joined by
     * commas for the delete request.
     */
    private List<String> selectQuestionId;

    private String userId = "";
    /**
     * Page index counted from 0. The refresh and load-more listeners set it before requesting, and
     * the list callback reads it.
     */
    private int page = 0;
    private int clickIndex = 0;
    /**
     * Tracks whether the choose-all icon shows as selected.
     */
    private boolean isChooseAll = false;
    private boolean isDelete = false;//是否执行过删除

    private boolean isOther = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The launching intent must carry extras; isOther is false when the key is absent.
        isOther = getIntent().getExtras().getBoolean("isOther");
        if (isOther) {
            userId = getIntent().getExtras().getString("userId");
            initTitle("他的发起");
            // For another user's list the edit label is blank, so edit mode can never start from
            // the title.
            initRightTitle("");
        } else {
            initTitle("我的发起");
            initRightTitle("编辑");
            // For one's own list, the user id comes from the stored login and is passed on as a
            // string.
            userId = String.valueOf(UserUtil.getUserId(context));
        }

        // Must come before getData so that the first request carries the id.
        presenter.setUserId(userId);

        presenter.getData();
    }


    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_launch;
    }

    @Override
    public void initView() {
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        selectQuestionId = new ArrayList<>();
        questionLists = new ArrayList<>();
        launchAdapter = new MyLaunchAdapter(questionLists);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(launchAdapter);

        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 0, so its result replaces the rows.
                page = 0;
                presenter.getMyLaunchList(userId, String.valueOf(page), "20");
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the result is appended.
                page++;
                presenter.getMyLaunchList(userId, String.valueOf(page), "20");
            }
        });
        launchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In edit mode a tap toggles the row's select flag and adds or removes its id in
                // selectQuestionId.
                if (launchAdapter.isEditor()) {
                    if (launchAdapter.getData().get(position).isSelect()) {
                        launchAdapter.getData().get(position).setSelect(false);
                        // String.valueOf makes this call remove(Object), which drops the matching
                        // id rather than an index; the contains check skips ids that are not in
                        // the list.
                        if (selectQuestionId.contains(String.valueOf(launchAdapter.getData().get(position).getId()))) {
                            selectQuestionId.remove(String.valueOf(launchAdapter.getData().get(position).getId()));
                        }
                    } else {
                        launchAdapter.getData().get(position).setSelect(true);
                        selectQuestionId.add(String.valueOf(launchAdapter.getData().get(position).getId()));
                    }
                    launchAdapter.notifyDataSetChanged();

                    // The choose-all state is recomputed after each toggle. For example, 3 rows
                    // with 3 selected turn the icon on, and deselecting one turns it off.
                    if (launchAdapter.getSelectNum() == launchAdapter.getData().size()) {
                        isChooseAll = true;
                        ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                    } else {
                        isChooseAll = false;
                        ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    }
                } else {
                    // Outside edit mode a tap opens the item. Type 3 goes to class details with
                    // cateId and teacherId, and any other type goes to live details with courseId;
                    // the type extra gets a value only for type 1 or 2.
                    Bundle bundle = new Bundle();
                    //是班级的发起
                    if (3 == launchAdapter.getData().get(position).getType()) {
                        bundle.putString("cateId", String.valueOf(launchAdapter.getData().get(position).getId()));
                        bundle.putInt("teacherId", launchAdapter.getData().get(position).getTeacher_id());
                        MyApplication.openActivity(context, ClassDetailsActivity.class, bundle);
                    } else {
                        //1 专栏  2 课程   3 班级
                        if (1 == launchAdapter.getData().get(position).getType()) {
                            bundle.putString("type", "1");
                        } else if (2 == launchAdapter.getData().get(position).getType()) {
                            bundle.putString("type", "2");
                        }
                        bundle.putString("courseId", String.valueOf(launchAdapter.getData().get(position).getId()));
                        MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected MyLaunchPresenter initPresenter() {
        return new MyLaunchPresenter(context);
    }


    @OnClick({R.id.right_title, R.id.llyt_choose_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_choose_all:
                // Selecting all adds only rows not yet selected, so no id is added twice. With 3
                // rows and 1 already selected, 2 ids are added.
                if (!isChooseAll) {
                    isChooseAll = true;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                    for (int a = 0; a < launchAdapter.getData().size(); a++) {
                        if (!launchAdapter.getData().get(a).isSelect()) {
                            launchAdapter.getData().get(a).setSelect(true);
                            selectQuestionId.add(String.valueOf(launchAdapter.getData().get(a).getId()));
                        }
                    }
                    launchAdapter.notifyDataSetChanged();
                } else {
                    // Clearing all empties the id list and every row flag together.
                    isChooseAll = false;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    if (selectQuestionId != null) {
                        selectQuestionId.clear();
                    }

                    for (int a = 0; a < launchAdapter.getData().size(); a++) {
                        launchAdapter.getData().get(a).setSelect(false);
                    }
                    launchAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.right_title:
                // The title text itself holds the mode. The edit label enters edit mode only when
                // rows exist, and any other text leaves edit mode, clearing every selection and
                // hiding the bottom bar.
                if (rightTitle.getText().toString().equals("编辑")) {
                    if (launchAdapter.getData().size() > 0) {
                        rightTitle.setText("完成");
                        llytWorksBootom.setVisibility(View.VISIBLE);
                        launchAdapter.setEditor(true);
                    }
                } else {
                    rightTitle.setText("编辑");
                    isChooseAll = false;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    llytWorksBootom.setVisibility(View.GONE);
                    if (selectQuestionId != null) {
                        selectQuestionId.clear();
                    }
                    for (int a = 0; a < launchAdapter.getData().size(); a++) {
                        launchAdapter.getData().get(a).setSelect(false);
                    }
                    launchAdapter.setEditor(false);
                }
                break;
            case R.id.btn_delete:
                //删除操作
                if (null != selectQuestionId && selectQuestionId.size() > 0) {
                    // Joins the ids with commas and no trailing comma, so ids 12 and 15 become
                    // 12,15.
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectQuestionId.size(); i++) {
                        if (i == selectQuestionId.size() - 1) {
                            builder.append(selectQuestionId.get(i));
                        } else {
                            builder.append(selectQuestionId.get(i) + ",");
                        }
                    }
                    presenter.deleteMyLaunch(builder.toString());
                } else {
                    ToastUtils.show(context, "请选择要删除的问题");
                }
                break;
        }

    }

    @Override
    public void getMyLaunchListSuccess(MyLaunchBean data) {
        // Both indicators are finished because the result may answer either a refresh or a
        // load-more.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();

        // last_page counts pages. With 3 pages, results for page 0 and page 1 keep load-more on,
        // and the result for page 2 turns it off.
        int totalPage = data.getLast_page();

        // Set by deleteMyQuestionSuccess, so the first list result after a delete leaves edit mode
        // and restores the title.
        if (isDelete) {
            isDelete = false;
            launchAdapter.setEditor(false);
            llytWorksBootom.setVisibility(View.GONE);
            rightTitle.setText("编辑");
        }

        // The selection resets when page 0 replaces the rows; an appended page keeps it.
        if (page == 0 && selectQuestionId != null) {
            selectQuestionId.clear();
        }
        // The choose-all state resets on every result, including an appended page.
        ivChooseAll.setImageResource(R.mipmap.icon_select_no);
        isChooseAll = false;

        if (page == 0) {
            // A null first page shows the empty view and returns without changing the no-more
            // flag.
            if (data.getData() == null) {
                showViewEmpty();
                return;
            }
            launchAdapter.setNewData(data.getData());
        } else {
            if (data.getData() != null) {
                // Later pages are appended to the adapter's rows and shown.
                launchAdapter.addData(data.getData());
            }
        }
        // No more once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= totalPage) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void deleteMyQuestionSuccess() {
        // The flag must be set before refreshing so that the next list result closes edit mode.
        // autoRefresh runs the refresh listener, which reloads page 0.
        isDelete = true;
        if (selectQuestionId != null) {
            selectQuestionId.clear();
        }
        srlWorks.autoRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground, the first one included, reloads page 0 through the
        // refresh listener.
        if (null != srlWorks) {
            srlWorks.autoRefresh();
        }
    }
}

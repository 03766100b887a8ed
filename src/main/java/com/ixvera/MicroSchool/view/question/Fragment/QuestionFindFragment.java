/*
 * Shows a paged, category-filtered list of questions of type "1", with pull-to-refresh, load-more,
 * details on tap, and following a question's author. Tapping the title bar fetches the categories
 * the first time and builds a dropdown from them; later taps only show or hide it, and the arrow
 * icon changes to match. Choosing a category stores its id in cateId, clears the list and
 * auto-refreshes, so every later page request carries that filter. Results flow back from
 * QuestionPresenter into getQuestionSuccess, getCourseSuccess and onFollowSuccess, which read the
 * page counter and the tapped row's state saved before each request.
 */
package com.ixvera.MicroSchool.view.question.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.ixvera.MicroSchool.pop.ChooseCoursePop;
import com.ixvera.MicroSchool.presenter.QuestionPresenter;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class QuestionFindFragment extends StatusFragment<QuestionPresenter> implements QuestionContract.View,
        ChooseCoursePop.ChooseCoursePopClickListener, ResultAskAdapter.OnItemClickListener {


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
    private List<QuestionListBean.DataBean> strings;
    private ResultAskAdapter askAdapter;
    /**
     * Created on the first successful category fetch and shown again on later taps. Null means the
     * categories have not been loaded yet.
     */
    private ChooseCoursePop chooseCoursePop;
    private int page = 0;
    /**
     * Category filter sent with every list request. Empty means no category filter, for example
     * after choosing the entry with an empty name.
     */
    private String cateId = "";
    private int clickIndex;
    /**
     * User id and follow flag of the last follow tap, read by onFollowSuccess.
     */
    private int clickUserId;
    private int clickIsFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_course_find;
    }

    @Override
    protected void init() {
        strings = new ArrayList<>();
        presenter.setType("1");
        presenter.getData();

        askAdapter = new ResultAskAdapter(strings);
        askAdapter.setOnItemClickListener(this);
        rlvCourseFind.setHasFixedSize(true);
        rlvCourseFind.setFocusable(false);
        rlvCourseFind.setNestedScrollingEnabled(false);
        rlvCourseFind.setLayoutManager(new LinearLayoutManager(context));
        rlvCourseFind.setAdapter(askAdapter);

        srfList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                // Starts again at page 0 with the current cateId and a page size of 20.
                presenter.getQuestionLists("1", cateId, String.valueOf(page), "20", "");
            }
        });
        srfList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so getQuestionSuccess appends the page it asked
                // for.
                page = page + 1;
                presenter.getQuestionLists("1", cateId, String.valueOf(page), "20", "");
            }
        });

        askAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the details screen with the tapped row's aid as the "id" string.
                int aid = askAdapter.getData().get(position).getAid();
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(aid));
                MyApplication.openActivity(context, QuestionDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Needs no arguments because init uses the fixed type "1".
     */
    public static QuestionFindFragment newInstance() {
        QuestionFindFragment indexFragment = new QuestionFindFragment();
        return indexFragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips hints that arrive before the views are bound. After that, each visible hint
        // reloads page 0 through the refresh listener.
        if (isVisibleToUser && srfList != null) {
            showViewContent();
            srfList.autoRefresh();
        }
    }

    @OnClick(R.id.rlyt_title)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_title:
                // The first tap only requests the categories, and the dropdown appears when
                // getCourseSuccess returns. Later taps toggle the existing dropdown and swap the
                // arrow icon.
                if (chooseCoursePop == null) {
                    presenter.getCourse("", "");
                } else if (chooseCoursePop.isShowing()) {
                    chooseCoursePop.dismiss();
                    ivTop.setImageResource(R.mipmap.icon_open);
                } else {
                    chooseCoursePop.showAsDropDown(tvAll);
                    ivTop.setImageResource(R.mipmap.icon_close);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected QuestionPresenter initPresenter() {
        return new QuestionPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void getQuestionSuccess(QuestionListBean data) {
        srfList.finishRefresh();
        srfList.finishLoadMore();
        // Same paging rule as the attention list: no more once the last of last_page pages (page
        // counts from 0) is fetched.
        int last_page = data.getLast_page();
        // A null first page shows the empty view and returns early, and a null later page adds
        // nothing. For example, with last_page 2, page 1 gives 2 >= 2 and turns off load more.
        if (page == 0) {
            if (data.getData() == null) {
                showViewEmpty();
                return;
            } else {
                askAdapter.setNewData(data.getData());
            }
        } else {
            if (data.getData() != null) {
                askAdapter.addData(data.getData());
            }
        }
        if (page + 1 >= last_page) {
            srfList.setNoMoreData(true);
        } else {
            srfList.setNoMoreData(false);
        }
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> data) {
        // Builds the dropdown list by inserting a selected head entry before the first category
        // and an entry with an empty name before the third. With categories A, B, C the list is
        // head, A, B, blank, C; with one category it is head, A; with none it is empty. Every
        // fetched category is marked unselected.
        List<CourseCategoryBean> categoryBeanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                CourseCategoryBean all = new CourseCategoryBean();
                all.setName("全部");
                all.setSelect(true);
                categoryBeanList.add(all);
            }
            if (i == 2) {
                CourseCategoryBean all = new CourseCategoryBean();
                all.setName("");
                all.setSelect(false);
                categoryBeanList.add(all);
            }
            CourseCategoryBean bean = data.get(i);
            bean.setSelect(false);
            categoryBeanList.add(bean);
        }
        // Dismisses a dropdown that is still shown before it is replaced, so the old one is not
        // left on screen.
        if (chooseCoursePop != null && chooseCoursePop.isShowing()) {
            chooseCoursePop.dismiss();
        }
        chooseCoursePop = new ChooseCoursePop(context, categoryBeanList);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAsDropDown(tvAll);
        ivTop.setImageResource(R.mipmap.icon_close);
        // Resets the arrow icon whenever the dropdown is dismissed, whether by the title tap or
        // any other way.
        chooseCoursePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTop.setImageResource(R.mipmap.icon_open);
            }
        });
    }

    @Override
    public void onFollowSuccess() {
        // The direction comes from the follow flag saved at tap time, and every loaded row of that
        // user gets the new flag. The toast shows only for a follow.
        if (clickIsFollow == 0) {
            ToastUtils.show(context, "关注成功");
            int user_id = clickUserId;
            for (int i = 0; i < askAdapter.getData().size(); i++) {
                if (user_id == askAdapter.getData().get(i).getUser_id()) {
                    askAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int user_id = clickUserId;
            for (int i = 0; i < askAdapter.getData().size(); i++) {
                if (user_id == askAdapter.getData().get(i).getUser_id()) {
                    askAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        askAdapter.notifyDataSetChanged();
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean s, int pos) {
        tvAll.setText(s.getName());
        ivTop.setImageResource(R.mipmap.icon_open);
        // An empty name selects no category, so cateId becomes empty; any other entry filters by
        // its aid.
        if (TextUtils.isEmpty(s.getName())) {
            cateId = "";
        } else {
            cateId = String.valueOf(s.getAid());
        }
        showViewContent();
        // Clears the old rows at once so the previous category's results are not shown while the
        // new page 0 loads, which autoRefresh then fetches.
        askAdapter.getData().clear();
        askAdapter.notifyDataSetChanged();
        srfList.autoRefresh();
    }

    @Override
    public void onFollowClick(int pos) {
        // Saves the row's user and follow flag before the request, since onFollowSuccess receives
        // no arguments.
        clickIndex = pos;
        clickUserId = askAdapter.getData().get(pos).getUser_id();
        clickIsFollow = askAdapter.getData().get(pos).getIs_follow();
        presenter.onFollow(String.valueOf(clickUserId));
    }
}

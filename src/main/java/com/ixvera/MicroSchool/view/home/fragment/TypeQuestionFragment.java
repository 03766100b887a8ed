/*
 * Shows a paged, pull-to-refresh list of questions for the category id from the fragment's
 * arguments, fetched through QuestionPresenter. Paging follows the same scheme as the course list:
 * a refresh requests page 0 and load more requests one past the current page. getQuestionSuccess
 * then commits that page, replaces or appends rows, and sets the no-more-data flag from last_page.
 * Tapping a row opens QuestionDetailsActivity. Tapping a follow button sends a follow request for
 * the row's user, and onFollowSuccess then toggles the follow state on every row by that user.
 */
package com.ixvera.MicroSchool.view.home.fragment;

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

public class TypeQuestionFragment extends StatusFragment<QuestionPresenter> implements QuestionContract.View, ResultAskAdapter.OnItemClickListener {
    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;

    /**
     * page is the zero-based page last shown; requestPage is the one last asked for.
     */
    private int page = 0;
    private int requestPage = 0;
    private ResultAskAdapter askAdapter;
    /**
     * Only the empty starting list for the adapter; later reads go through askAdapter.getData().
     */
    private List<QuestionListBean.DataBean> strings;
    private String type;

    /**
     * Row whose follow button was last pressed; onFollowSuccess reads the user from this row.
     */
    private int clickIndex = 0;

    private String cateId = "";
    /**
     * Changes the id used by later requests made here, not the presenter's; a call before init is
     * overwritten by the argument.
     */
    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    /**
     * Does nothing before the views are bound. Otherwise it leaves any empty or error state and
     * starts a refresh through the listener below.
     */
    public void refreshData(){
        if (srlWorks!=null){
            showViewContent();
            srlWorks.autoRefresh();
        }
    }
    @Override
    protected void init() {
        strings = new ArrayList<>();
        // Requires the arguments from newInstance; without them getArguments() returns null and
        // this throws.
        cateId = getArguments().getString("cateId");
        presenter.setCateId(cateId);
        presenter.setType("1");
        presenter.getData();
        askAdapter = new ResultAskAdapter(strings);
        askAdapter.setOnItemClickListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(askAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both to 0 makes the result replace the rows.
                page = 0;
                requestPage = 0;
                presenter.getQuestionLists("1", cateId, String.valueOf(page), "20", "");

            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page becomes the page only once it loads; any nonzero page appends to
                // the current rows.
                requestPage = page + 1;
                presenter.getQuestionLists("1", cateId, String.valueOf(requestPage), "20", "");
            }
        });
    // This overload takes the list library's row listener, separate from the ResultAskAdapter
    // listener registered above. A row tap opens the question details with the row's aid as its
    // id.
    askAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int aId=askAdapter.getData().get(position).getAid();
            Bundle bundle = new Bundle();
            bundle.putString("id", aId+"");
            MyApplication.openActivity(context, QuestionDetailsActivity.class,bundle);
        }
    });
    }

    private String TAG="CourseFragment";
    /**
     * 创建当前fragment的实例
     */
    public static TypeQuestionFragment newInstance(String type) {
        // The argument is stored under cateId, the key init reads back.
        TypeQuestionFragment questionFragment = new TypeQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId", type);
        questionFragment.setArguments(bundle);
        return questionFragment;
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
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void getQuestionSuccess(QuestionListBean bean) {
        // Commits the requested page before the branch below reads it. Both indicators are then
        // stopped, since refresh and load more share this handler.
        page = requestPage;
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int totalPage = bean.getLast_page();

        if (page == 0) {
            // A null list on the first page shows the empty state and leaves the no-more-data flag
            // as it was. On later pages a null list is skipped and the flag still updates.
            if (bean.getData()==null){
                showViewEmpty();
                return;
            }else {
            askAdapter.setNewData(bean.getData());
        } } else {
            if (bean.getData() != null) {
            askAdapter.addData(bean.getData());
        } }

        // Loading stops once the zero-based requested page is the last of last_page pages; a
        // last_page of 0 stops it after the first page.
        if (page + 1 >= totalPage) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> datas) {

    }

    /**
     * 是否关注成功
     */
    @Override
    public void onFollowSuccess() {
        // Toggles on the clicked row's state. If is_follow is 0, a toast is shown and every row by
        // that user becomes 1; otherwise every such row becomes 0. With rows 2 and 5 both by user
        // 9 and row 2 tapped at 0, both end at 1.
        if (askAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            ToastUtils.show(context, "关注成功");
            int curUserId = askAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < askAdapter.getData().size(); i++) {
                if (curUserId == askAdapter.getData().get(i).getUser_id()) {
                    askAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int curUserId = askAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < askAdapter.getData().size(); i++) {
                if (curUserId == askAdapter.getData().get(i).getUser_id()) {
                    askAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        askAdapter.notifyDataSetChanged();
    }

    /**
     * 关注或者取关
     * @param position
     */
    @Override
    public void onFollowClick(int position) {
        // The toast is shown from onFollowSuccess once a follow request succeeds.
        clickIndex = position;
        // The user id is sent as a string; the rows change only when the presenter reports
        // success.
        presenter.onFollow(String.valueOf(askAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Auto-refreshes each time the fragment becomes visible after its views are bound.
        if (isVisibleToUser && srlWorks!=null) {
            showViewContent();
            srlWorks.autoRefresh();
        }
    }
}

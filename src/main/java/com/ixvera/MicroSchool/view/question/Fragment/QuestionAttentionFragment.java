/*
 * Shows a paged list of questions for the type passed in through newInstance, with
 * pull-to-refresh, load-more, a question's details on tap, and following or unfollowing the
 * question's author. Requests go through QuestionPresenter. Results come back through
 * getQuestionSuccess, which replaces the rows on page 0 and appends them on later pages, and
 * through onFollowSuccess. The page counter and the tapped row's user and follow flag are fields
 * shared between the request side and these callbacks, so each callback reads what the last
 * request set. Becoming visible triggers an auto refresh that starts again at page 0.
 */
package com.ixvera.MicroSchool.view.question.Fragment;

import android.os.Bundle;
import android.view.View;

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

public class QuestionAttentionFragment extends StatusFragment<QuestionPresenter> implements QuestionContract.View, ResultAskAdapter.OnItemClickListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    private String TAG="CourseFragment";
    /**
     * Zero-based page index sent with each request. Refresh resets it to 0 and load more
     * increments it, and getQuestionSuccess uses it to choose between replacing and appending
     * rows.
     */
    private int page=0;
    private List<QuestionListBean.DataBean> strings;
    private ResultAskAdapter askAdapter;
    private String type;
    /**
     * Row position, user and follow state of the last follow tap, kept for onFollowSuccess.
     */
    private int clickIndex;
    private int clickUserId;
    private int clickIsFollow;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    @Override
    protected void init() {

        // Reads the type stored by newInstance; a fragment created without those arguments has no
        // Bundle here.
        type = getArguments().getString("type");
        strings = new ArrayList<>();
        presenter.setType(type);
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
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=0;
                // Fetches page 0 with the stored type, an empty second argument and a page size of
                // 20. The response replaces the adapter's rows.
                presenter.getQuestionLists(type,"",String.valueOf(page),"20","");
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before the request so the callback sees the page it asked for; for
                // example, the first load more goes from 0 to 1.
                page=page+1;
                presenter.getQuestionLists(type,"",String.valueOf(page),"20","");
            }
        });
        askAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Passes the tapped row's aid as a string under the "id" key to the details
                // screen.
                int aid = askAdapter.getData().get(position).getAid();
                Bundle bundle=new Bundle();
                bundle.putString("id",String.valueOf(aid));
                MyApplication.openActivity(context,QuestionDetailsActivity.class,bundle);
            }
        });

    }

    /**
     * Stores type in the fragment arguments, which init reads back.
     */
    public static QuestionAttentionFragment newInstance(String type) {
        QuestionAttentionFragment indexFragment = new QuestionAttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        indexFragment.setArguments(bundle);
        return indexFragment;
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        return llLoading;
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> data) {

    }

    @Override
    public void getQuestionSuccess(QuestionListBean data) {
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int last_page = data.getLast_page();
        // On page 0 a null list shows the empty view and returns before the no-more flag is
        // touched. On later pages a null list adds nothing, but the flag is still updated.
        if (page==0){
            if (data.getData()==null){
                showViewEmpty();
                return;
            }else {
                askAdapter.setNewData(data.getData());
            }
        }else {
            if (data.getData()!=null){
                askAdapter.addData(data.getData());
            }
        }
        // No more once the last of last_page pages (page counts from 0) is fetched.
        if (page + 1 >= last_page){
            srlWorks.setNoMoreData(true);
        }else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
      // Flips the follow flag based on the tapped row's value at tap time, then copies the new
      // value to every loaded row with the same user_id, so all that user's questions show the
      // same state.
      if (clickIsFollow==0){
          // For example, tapping a row of user 7 whose is_follow is 0 shows the toast and sets
          // is_follow to 1 on every loaded row of user 7. Any other saved value sets those rows to
          // 0.
          ToastUtils.show(context,"关注成功");
          int user_id = clickUserId;
          for (int i = 0; i <askAdapter.getData().size() ; i++) {
              if (user_id==askAdapter.getData().get(i).getUser_id()){
                  askAdapter.getData().get(i).setIs_follow(1);
              }
          }
      }else {
          int user_id = clickUserId;
          for (int i = 0; i <askAdapter.getData().size() ; i++) {
              if (user_id==askAdapter.getData().get(i).getUser_id()){
                  askAdapter.getData().get(i).setIs_follow(0);
              }
          }
      }
      // Redraws all rows because any number of them may have changed.
      askAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int pos) {
        // The success toast shows in onFollowSuccess, and only when the request was a follow.
        clickIndex = pos;
        clickUserId = askAdapter.getData().get(pos).getUser_id();
        clickIsFollow = askAdapter.getData().get(pos).getIs_follow();
        // The request carries only the user id; onFollowSuccess decides from the saved
        // clickIsFollow whether it was a follow or an unfollow.
        presenter.onFollow(String.valueOf(clickUserId));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // srlWorks is null until the views are bound, so a visibility hint that arrives earlier
        // does nothing. Later visible hints show the content view and start a refresh, which runs
        // the refresh listener and reloads page 0.
        if (isVisibleToUser&&srlWorks!=null){
            showViewContent();
            srlWorks.autoRefresh();
        }
    }
}

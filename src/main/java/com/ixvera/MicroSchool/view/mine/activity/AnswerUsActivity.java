package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AnswerUsAdapter;
import com.ixvera.MicroSchool.bean.AnswerUsListBean;
import com.ixvera.MicroSchool.contract.AnswerUsContract;
import com.ixvera.MicroSchool.presenter.AnswerUsPresenter;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * 回答我的: paged list of the answers others gave to the user's questions, 20 a page. A tap on the
 * avatar follows or unfollows the answerer, a tap on the row marks it read and opens the question.
 */
public class AnswerUsActivity extends StatusActivity<AnswerUsPresenter> implements AnswerUsContract.View, AnswerUsAdapter.onAnswerUsClickListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    private int page = 0;
    private int requestPage = 0;
    private AnswerUsAdapter answerUsAdapter;
    private int clickIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.title_answer_us));
        answerUsAdapter = new AnswerUsAdapter(new ArrayList<AnswerUsListBean.DataBean>());
        answerUsAdapter.setOnAnswerUsClickListener(this);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(this));
        rlvMyWorks.setAdapter(answerUsAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                presenter.getAnswerUsList("20", String.valueOf(page));
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestPage = page + 1;
                presenter.getAnswerUsList("20", String.valueOf(requestPage));
            }
        });
        answerUsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String aid = String.valueOf(answerUsAdapter.getData().get(position).getAid());
                presenter.onMessageRead(aid);
                Bundle bundle = new Bundle();
                bundle.putString("id", aid);
                MyApplication.openActivity(context, QuestionDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    protected AnswerUsPresenter initPresenter() {
        return new AnswerUsPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_us;
    }

    @Override
    public void getAnswerUsListSuccess(AnswerUsListBean bean) {
        page = requestPage;
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        if (page == 0) {
            if (bean.getData() == null || bean.getData().isEmpty()) {
                showViewEmpty();
                return;
            }
            answerUsAdapter.setNewData(bean.getData());
        } else if (bean.getData() != null) {
            answerUsAdapter.addData(bean.getData());
        }
        srlWorks.setNoMoreData(page + 1 >= bean.getLast_page());
    }

    @Override
    public void onFollowClick(int position) {
        clickIndex = position;
        presenter.onFollow(String.valueOf(answerUsAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onFollowSuccess() {
        // Every row of the same user takes the new follow state.
        int userId = answerUsAdapter.getData().get(clickIndex).getUser_id();
        int follow = answerUsAdapter.getData().get(clickIndex).getIs_follow() == 0 ? 1 : 0;
        for (AnswerUsListBean.DataBean item : answerUsAdapter.getData()) {
            if (item.getUser_id() == userId) {
                item.setIs_follow(follow);
            }
        }
        answerUsAdapter.notifyDataSetChanged();
    }
}

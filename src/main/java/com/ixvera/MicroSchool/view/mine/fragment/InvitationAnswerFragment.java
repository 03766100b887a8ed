/*
 * Shows a paged, pull-to-refresh list of invitation entries that an InvitationUsPresenter loads.
 * Refresh and load-more ask the presenter for 20 rows of a zero-based page.
 * getInvationUsListSuccess then copies requestPage into page and either replaces the rows (page 0)
 * or appends them (later pages). Tapping a row reports it read and opens QuestionDetailsActivity.
 * A follow tap stores clickIndex so onFollowSuccess knows whose follow flag to flip. Each time the
 * tab becomes visible it auto-refreshes, so the list reloads from page 0.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.InvitationUsAdapter;
import com.ixvera.MicroSchool.bean.InvitationUsListBean;
import com.ixvera.MicroSchool.contract.InvitationUsContract;
import com.ixvera.MicroSchool.presenter.InvitationUsPresenter;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class InvitationAnswerFragment extends StatusFragment<InvitationUsPresenter> implements InvitationUsContract.View, InvitationUsAdapter.OnInvitationClickListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    private List<InvitationUsListBean.DataBean> dataBeans;
    private InvitationUsAdapter invitationUsAdapter;
    /**
     * Zero-based page index sent to the presenter; reset to 0 on refresh. Load-more asks for the
     * next page, which becomes the page only once it loads.
     */
    private int page = 0;
    /**
     * Page index of the latest request, which only getInvationUsListSuccess copies into page. With
     * page 2 loaded, a load-more asks for 3; if that never succeeds, page stays 2 and the next
     * load-more asks for 3 again.
     */
    private int requestPage = 0;

    /**
     * Adapter position of the last follow tap, read by onFollowSuccess. A newer tap overwrites it,
     * so only one pending follow is tracked.
     */
    private int clickIndex = 0;

    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        dataBeans = new ArrayList<>();
        presenter.getData();
        // Every method below reads rows through invitationUsAdapter.getData() rather than through
        // dataBeans.
        invitationUsAdapter = new InvitationUsAdapter(dataBeans);
        invitationUsAdapter.setOnInvitationClickListener(this);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setHasFixedSize(true);
        //避免item获得焦点自动滑动
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setAdapter(invitationUsAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters reset before the request so the response is handled as page 0 and
                // replaces the list.
                page = 0;
                requestPage = 0;
                presenter.getInvitationUsList("20",String.valueOf(page));
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestPage = page + 1;
                presenter.getInvitationUsList("20",String.valueOf(requestPage));
            }
        });
        invitationUsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current rows. The row's aid is reported read, and
                // its answer_id goes to the details screen as a string under the key id.
                presenter.onMessageRead(String.valueOf(invitationUsAdapter.getData().get(position).getAid()));
                Bundle bundle = new Bundle();
                bundle.putString("id",String.valueOf(invitationUsAdapter.getData().get(position).getAnswer_id()));
                MyApplication.openActivity(context, QuestionDetailsActivity.class,bundle);
            }
        });

    }

    public InvitationAnswerFragment() {
    }

    public static InvitationAnswerFragment newInstance() {
        return new InvitationAnswerFragment();
    }

    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    @Override
    protected InvitationUsPresenter initPresenter() {
        return new InvitationUsPresenter(context);
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void onFollowClick(int index) {
        clickIndex = index;
        presenter.onFollow(String.valueOf(invitationUsAdapter.getData().get(index).getUser_id()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // srlWorks is null until the views are bound, so a visibility change that comes earlier is
        // ignored. autoRefresh fires the refresh listener, which loads page 0.
        if (isVisibleToUser && srlWorks != null) {
            this.showViewContent();
            srlWorks.autoRefresh();
        }
    }

    @Override
    public void getInvationUsListSuccess(InvitationUsListBean model) {
        page = requestPage;
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int total = model.getLast_page();
        if (page == 0) {
            // A null list on page 0 shows the empty view and returns before the no-more flag is
            // touched.
            if (model.getData() == null) {
                showViewEmpty();
                return;
            }
            invitationUsAdapter.setNewData(model.getData());
        } else if (model.getData()!=null) {
            invitationUsAdapter.addData(model.getData());
        }
        // No more once the last of last_page pages (page counts from 0) is fetched.
        if (page + 1 >= total) {
            // Example: last_page 3 means pages 0 to 2. After page 2, 2 + 1 >= 3 stops load-more;
            // after page 1, 2 < 3 keeps it on; last_page 0 stops it at once.
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // Every row with the clicked row's user_id gets the opposite of the clicked row's
        // is_follow (0 becomes 1, anything else becomes 0), so one user shown in several rows
        // stays consistent. The whole list is then redrawn.
        if(invitationUsAdapter.getData().get(clickIndex).getIs_follow() == 0){
            int uid = invitationUsAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < invitationUsAdapter.getData().size(); i++) {
                if(uid == invitationUsAdapter.getData().get(i).getUser_id()){
                    invitationUsAdapter.getData().get(i).setIs_follow(1);
                }
            }
        }else{
            int uid = invitationUsAdapter.getData().get(clickIndex).getUser_id();
            for (int i = 0; i < invitationUsAdapter.getData().size(); i++) {
                if(uid == invitationUsAdapter.getData().get(i).getUser_id()){
                    invitationUsAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        invitationUsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageReadSuccess() {
    }

}

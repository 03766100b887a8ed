/*
 * Shows a paged, pull-to-refresh list of invitations from an InvitationAnswerPresenter, paged the
 * same way as the answer list: 20 rows per zero-based page, requestPage committed into page on
 * success, page 0 replacing rows and later pages appending. Rows also carry course actions. Agree,
 * refuse and cancel record clickIndex and agreeType before calling the presenter, and
 * agreeCourseSuccess or cannelCourseSuccess then writes is_receive on that row. A row tap only
 * reports it read. The list auto-refreshes whenever the tab becomes visible.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.InvitationSpeakAdapter;
import com.ixvera.MicroSchool.adapter.InvitationUsAdapter;
import com.ixvera.MicroSchool.bean.InvitationAnswerListBean;
import com.ixvera.MicroSchool.contract.InvitationAnswerContract;
import com.ixvera.MicroSchool.presenter.InvitationAnswerPresenter;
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

public class InvitationSpeakFragment extends StatusFragment<InvitationAnswerPresenter> implements InvitationAnswerContract.View, InvitationUsAdapter.OnInvitationClickListener, InvitationSpeakAdapter.onResultCourseListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    private List<InvitationAnswerListBean.DataBean> dataBeans;
    private InvitationSpeakAdapter invitationUsAdapter;
    /**
     * Zero-based page index; 0 on refresh. Load-more asks for the next page, which becomes the
     * page only once it loads.
     */
    private int page = 0;
    /**
     * Page index of the latest request, which only getInvationAnswerListSuccess copies into page.
     * A load-more that never succeeds is therefore asked for again with the same index.
     */
    private int requestPage = 0;

    /**
     * Row position of the last follow or course action. All four actions share it, so only the
     * most recent one is matched to its success callback.
     */
    private int clickIndex = 0;
    /**
     * Tells agreeCourseSuccess whether the last agreeCourse call was an agree or a refuse, since
     * both go through the same presenter method.
     */
    private String agreeType = "agree";

    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        dataBeans = new ArrayList<>();
        presenter.getData();
        invitationUsAdapter = new InvitationSpeakAdapter(dataBeans);
        // This fragment receives the adapter's agree, refuse and cancel taps.
        invitationUsAdapter.setResultCourseListener(this);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setHasFixedSize(true);
        //避免item获得焦点自动滑动
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setAdapter(invitationUsAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both counters reset so the response is treated as page 0 and replaces the rows.
                page = 0;
                requestPage = 0;
                presenter.getInvitationAnswerList("20",String.valueOf(page));
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 0 and 1 loaded, page is 1 and this asks for "2".
                requestPage = page + 1;
                presenter.getInvitationAnswerList("20",String.valueOf(requestPage));
            }
        });
        invitationUsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the row's aid is reported read; no screen is opened.
                presenter.onMessageRead(String.valueOf(invitationUsAdapter.getData().get(position).getAid()));
            }
        });

    }

    public InvitationSpeakFragment() {
    }

    public static InvitationSpeakFragment newInstance() {
        return new InvitationSpeakFragment();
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
    protected InvitationAnswerPresenter initPresenter() {
        return new InvitationAnswerPresenter(context);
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
    public void onAgreeCourse(int pos) {
        agreeType = "agree";
        clickIndex = pos;
        // Agree and refuse differ only in the second argument, which is empty here and "1" for
        // refuse. The course id goes as a string, so 42 becomes "42".
        presenter.agreeCourse(invitationUsAdapter.getData().get(pos).getCourse_id()+"","");

    }

    @Override
    public void onRefuseCourse(int pos) {
        clickIndex = pos;
        agreeType = "refuse";
        presenter.agreeCourse(invitationUsAdapter.getData().get(pos).getCourse_id()+"","1");
    }

    @Override
    public void onCannelCourse(int pos) {
        clickIndex = pos;
        agreeType = "cannel";
        // Cancel uses its own presenter call, answered by cannelCourseSuccess.
        presenter.cannelCourse(invitationUsAdapter.getData().get(pos).getCourse_id()+"");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && srlWorks != null) {
            this.showViewContent();
            srlWorks.autoRefresh();
        }
    }

    @Override
    public void getInvationAnswerListSuccess(InvitationAnswerListBean model) {
        page = requestPage;
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int total = model.getLast_page();
        if (page == 0) {
            // With no rows on page 0, the empty view is shown and the no-more state is left as it
            // was.
            if (model.getData() == null) {
                showViewEmpty();
                return;
            }
            invitationUsAdapter.setNewData(model.getData());
        } else if (model.getData()!=null) {
            invitationUsAdapter.addData(model.getData());
        }
        // No more once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= total) {
            // Example: last_page 2 means pages 0 and 1; once page 1 is in, 1 + 1 >= 2 stops
            // load-more.
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // The clicked row's is_follow decides the new value for every row of the same user_id: 0
        // becomes 1, and anything else becomes 0.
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
    public void agreeCourseSuccess() {
        // agree marks the row 1 and refuse marks it 2. Any other agreeType leaves the row
        // unchanged, but the list is still redrawn.
        if("agree".equals(agreeType)){
            invitationUsAdapter.getData().get(clickIndex).setIs_receive(1);
        }else if("refuse".equals(agreeType)){
            invitationUsAdapter.getData().get(clickIndex).setIs_receive(2);
        }
        invitationUsAdapter.notifyDataSetChanged();
    }

    @Override
    public void cannelCourseSuccess() {
        // A cancelled course is marked 3 on the row picked by clickIndex.
        invitationUsAdapter.getData().get(clickIndex).setIs_receive(3);
        invitationUsAdapter.notifyDataSetChanged();
    }

}

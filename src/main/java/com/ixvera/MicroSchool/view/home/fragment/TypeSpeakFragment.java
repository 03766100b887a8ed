/*
 * Shows a paged list of speak items for one category and lets the user follow or unfollow each
 * item's author. init reads the category id from the arguments, sets up the presenter and adapter,
 * and wires pull-to-refresh and load-more; both listeners ask the presenter for a page number.
 * getSpeakListSuccess then replaces or appends rows and sets the no-more-data flag. The fields
 * page, requestPage and clickIndex carry state between a request and its success callback.
 * onFollowClick must run before onFollowSuccess, because the success handler reads the row that
 * the click recorded.
 */
package com.ixvera.MicroSchool.view.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultSpeakAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.MicroSchool.contract.SpeakContract;
import com.ixvera.MicroSchool.presenter.SpeakPresenter;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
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

/**
 * Serves as the speak-list view for SpeakPresenter and as the adapter's follow-button listener.
 */
public class TypeSpeakFragment extends StatusFragment<SpeakPresenter> implements SpeakContract.View, ResultSpeakAdapter.onResultSpeakListener {


    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    private ResultSpeakAdapter speakAdapter;
    /**
     * Starts empty and is handed to the adapter in init; after that the adapter's own data
     * (setNewData/addData) holds the rows.
     */
    private List<SpeakListBean.DataBean> dataBeans;
    private String type;
    /**
     * Zero-based page index sent to the presenter; reset to 0 on refresh. Load-more asks for the
     * next page, which becomes the page only once it loads.
     */
    private int page=0;
    /**
     * Holds the page last asked for; it is copied into page only in getSpeakListSuccess, so a
     * failed request leaves page where it was.
     */
    private int requestPage=0;
    /**
     * Holds the adapter position from the latest onFollowClick, which onFollowSuccess reads back.
     */
    private int clickIndex=0;
    private String cateId="";

    /**
     * init overwrites cateId from the arguments bundle, so a value set here before init does not
     * last.
     */
    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_quesion_attention;
    }

    /**
     * The null check skips views that are not bound yet; autoRefresh fires the refresh listener,
     * which reloads from page 0.
     */
    public void refreshData() {
        if (srlWorks != null) {
            showViewContent();
            srlWorks.autoRefresh();
        }
    }

    @Override
    protected void init() {
        dataBeans = new ArrayList<>();
        // Requires an arguments bundle holding "cateId", as newInstance provides.
        cateId = getArguments().getString("cateId");
        presenter.setCateId(cateId);
        // The same type "1" is also passed as the first argument of every getSpeakList call below.
        presenter.setType("1");
        presenter.getData();
        speakAdapter = new ResultSpeakAdapter(dataBeans);
        speakAdapter.setOnResultSpeakListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(speakAdapter);
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both makes the success handler treat the reply as page 0, so it
                // replaces the list instead of appending to it.
                page=0;
                requestPage=0;
                presenter.getSpeakList("1",cateId,String.valueOf(page),"");
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The success callback takes the page it asked for; a failed page is asked for
                // again.
                requestPage=page+1;
                presenter.getSpeakList("1",cateId,String.valueOf(requestPage),"");
            }
        });

        // Opens SpeakActivity with the tapped row's aid as a string under "videoId", plus
        // "is_info" set to "2".
        speakAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(context,SpeakActivity.class)
                        .putExtra("videoId",String.valueOf(speakAdapter.getData().get(position).getAid())).putExtra("is_info","2"));

            }
        });

    }

    /**
     * Stores the argument under the "cateId" key, which init reads back.
     */
    public static TypeSpeakFragment newInstance(String type) {
        TypeSpeakFragment videoFra=new TypeSpeakFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cateId",type);
        videoFra.setArguments(bundle);
        return videoFra;
    }


    @OnClick({})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected SpeakPresenter initPresenter() {
        return new SpeakPresenter(context);
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> data) {

    }

    /**
     * Hands the bound LoadingLayout to the base class.
     */
    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void getSpeakListSuccess(SpeakListBean data) {
        // The page is committed before the branch below, so that branch tests the page just
        // received.
        page=requestPage;
        // Both finish calls run, because either a refresh or a load-more may be in progress.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int totalPage=data.getLast_page();
        // On page 0, null data shows the empty view and returns early, leaving the adapter and the
        // no-more flag unchanged; on later pages, null data appends nothing.
        if (page==0) {
            if (data.getData() == null) {
                showViewEmpty();
                return;
            }
            speakAdapter.setNewData(data.getData());
        } else {
            if (data.getData()!=null){
                speakAdapter.addData(data.getData());
            }
        }
        // No-more-data is set once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= totalPage){
            srlWorks.setNoMoreData(true);
        }else {
            srlWorks.setNoMoreData(false);
        }

    }

    /**
     * The clicked row's current is_follow picks the new value for every row by the same user_id.
     * If it is 0, all of that user's rows become 1; otherwise they all become 0.
     */
    @Override
    public void onFollowSuccess() {
        if (speakAdapter.getData().get(clickIndex).getIs_follow()==0) {
            int user_id=speakAdapter.getData().get(clickIndex).getUser_id();
            for (int i1 = 0; i1 < speakAdapter.getData().size(); i1++) {
                if (user_id==speakAdapter.getData().get(i1).getUser_id()){
                    speakAdapter.getData().get(i1).setIs_follow(1);
                }
            }
        }else{
            int user_id=speakAdapter.getData().get(clickIndex).getUser_id();
            for (int i1 = 0; i1 < speakAdapter.getData().size(); i1++) {
                if (user_id==speakAdapter.getData().get(i1).getUser_id()){
                    speakAdapter.getData().get(i1).setIs_follow(0);
                }
            }
        }
        // Uses a full refresh because any number of rows may have changed.
        speakAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int position) {
        // Recorded before the request so that onFollowSuccess knows which row to read.
        clickIndex=position;
        presenter.onFollow(String.valueOf(speakAdapter.getData().get(position).getUser_id()));

    }

    /**
     * Reloads from page 0 each time the fragment becomes visible; srlWorks is null if the hint
     * arrives before the views are bound.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && srlWorks != null) {
            showViewContent();
            srlWorks.autoRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}

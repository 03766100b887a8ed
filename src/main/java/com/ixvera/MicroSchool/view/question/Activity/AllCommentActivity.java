/*
 * Shows the paged list of comments on one answer, whose id and display name come from the
 * launching intent's extras. The presenter loads and changes data, and its callbacks
 * (getCommentSuccess, onFollowSuccess, onPraiseSuccess, onReplySuccess, onReplyFail) update the
 * adapter and the refresh layout. A tap on a row stores that row's position in clickIndex or
 * followIndex before the presenter is called. The matching success callback reads the row back by
 * that position, so these fields tie each request to its result. The reply and report popups are
 * made on first use and reused; a sort toggle and a sent reply both reload the list through
 * autoRefresh, which runs the refresh listener from page 0.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AllCommentAdapter;
import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.AllCommentContract;
import com.ixvera.MicroSchool.pop.ReplyPop;
import com.ixvera.MicroSchool.pop.ReportPop;
import com.ixvera.MicroSchool.presenter.AllCommentPresenter;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

public class AllCommentActivity extends StatusActivity<AllCommentPresenter> implements AllCommentContract.View, AllCommentAdapter.CommentItemClickListener, ReplyPop.onReplyListener, ReportPop.onReportListener {

    @BindView(R.id.rlv_reply)
    RecyclerView rlvReply;
    @BindView(R.id.sl_list)
    SmartRefreshLayout slList;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.tv_all_comment)
    BLTextView tvAllComment;
    @BindView(R.id.tv_close)
    BLTextView tvClose;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Overwritten in onCreate from the "answerId" extra; it is the id sent with every list request
     * and reply, and it is passed on to AllReplyActivity.
     */
    private String answerId = "";
    /**
     * Shown as the reply target when replying to the answer itself, and passed on to
     * AllReplyActivity.
     */
    private String userName;
    private AllCommentAdapter commentAdapter;
    private String type = "";
    /**
     * Empty means the default order and "1" the other order; it is sent with each list request and
     * decides the right icon's image after each load.
     */
    private String sort = "";
    /**
     * Pages are zero-based here. Refresh resets the page to 0; load-more asks for the next page,
     * which becomes the page only once it loads.
     */
    private int page = 0;
    /**
     * Page of the request in flight; it is copied into page only in getCommentSuccess, so a failed
     * load-more leaves page as it was and the next attempt asks for the same page again.
     */
    private int requestPage = 0;
    /**
     * Position of the row whose praise, reply or report is pending; onPraiseSuccess, sendReply and
     * onToReport read it back.
     */
    private int clickIndex = 0;//点击index
    /**
     * Position of the row whose follow request is pending; only onFollowSuccess reads it.
     */
    private int followIndex = 0;
    private ReplyPop replyPop;
    /**
     * Set just before the reply popup opens, so sendReply posts to whichever target opened it.
     */
    private boolean isQuesReply = false;//true为问题回复 false为评论
    private ReportPop reportPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launcher must supply an extras bundle, since getString is called on it directly.
        Bundle bundle=getIntent().getExtras();
        answerId=bundle.getString("answerId");
        userName=bundle.getString("userName");
        //问题id
        presenter.setId(answerId);
        //1问题评论 2评论回复
        presenter.setType("1");
        // The id and type must be set before this first load.
        presenter.getData();
    }

    /**
     * 显示加载页面
     *
     * @return
     */
    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle("全部评论");
        //列表初始化
        initRightImage(R.mipmap.icon_reply_more);
        ivRight.setContentDescription(getString(R.string.desc_sort));
        rlvReply.setHasFixedSize(true);
        rlvReply.setFocusable(false);
        rlvReply.setNestedScrollingEnabled(false);
        rlvReply.setLayoutManager(new LinearLayoutManager(context));
        // Starts empty; the first successful load replaces its contents through setNewData.
        commentAdapter = new AllCommentAdapter(new ArrayList<>());
        commentAdapter.setCommentItemClickListener(this);
        rlvReply.setAdapter(commentAdapter);
        slList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both counters go back to 0 so that getCommentSuccess treats the result as page 0
                // and replaces the rows instead of appending.
                page = 0;
                requestPage = 0;
                // The current sort is sent, so a sort toggle followed by autoRefresh reloads the
                // list in the new order from the start.
                presenter.getCommentLists(answerId, "", "1", String.valueOf(page), sort);
            }
        });
        slList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 2 loaded, requestPage becomes 3, and page stays 2 until
                // that result arrives.
                requestPage = page + 1;
                presenter.getCommentLists(answerId, "", "1", String.valueOf(requestPage), sort);
            }
        });
    }

    @Override
    protected AllCommentPresenter initPresenter() {
        return new AllCommentPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    public void getCommentSuccess(CommentListBean commentBean) {
        // Commits the requested page. This must come before the page == 0 test, so that a refresh
        // result replaces the list and a load-more result appends.
        page = requestPage;
        // Both indicators are stopped, since the request came from either the refresh path or the
        // load-more path.
        slList.finishRefresh();
        slList.finishLoadMore();
        if (TextUtils.isEmpty(sort))
            ivRight.setImageResource(R.mipmap.icon_reply_more);
        else
            ivRight.setImageResource(R.mipmap.icon_more_top);
        // Example: lastPage 3 means pages 0, 1 and 2; after page 1 loads, 1 + 1 < 3 keeps
        // load-more on, and after page 2 loads it is turned off.
        int lastPage = commentBean.getLast_page();
        // On the first page, null data shows the empty state and returns early, leaving the
        // adapter's rows and the no-more-data flag unchanged.
        if (page == 0) {
            if (commentBean.getData() == null) {
                showViewEmpty();
                return;
            }
            tvAllComment.setText("全部" + commentBean.getTotal() + "评论");
            commentAdapter.setNewData(commentBean.getData());
        } else {
            if (commentBean.getData() != null)
                commentAdapter.addData(commentBean.getData());
        }
        // More loads stay allowed until the last of lastPage pages (page counts from 0) is fetched.
        if (page + 1 < lastPage)
            slList.setNoMoreData(false);
        else
            slList.setNoMoreData(true);
    }

    @Override
    public void onFollowSuccess() {
        // The follow state is flipped on every row by the same user, so that user's other comments
        // stay consistent. This relies on followIndex still pointing at the row that was tapped.
        int followId = commentAdapter.getData().get(followIndex).getUser_id();
        // The tapped row's current flag decides the direction: 0 sets all of that user's rows to
        // 1, and any other value sets them all to 0.
        if (commentAdapter.getData().get(followIndex).getIs_follow() == 0) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (followId == commentAdapter.getData().get(i).getUser_id())
                    commentAdapter.getData().get(i).setIs_follow(1);
            }
        } else {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (followId == commentAdapter.getData().get(i).getUser_id())
                    commentAdapter.getData().get(i).setIs_follow(0);
            }
        }
        // The whole list is redrawn, since any row by that user may have changed.
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseSuccess() {
        // Only the row at clickIndex changes. For example, an unliked row with 5 likes becomes
        // liked with 6, and a liked row with 5 becomes unliked with 4.
        if (commentAdapter.getData().get(clickIndex).getIs_like() == 0) {
            int number = commentAdapter.getData().get(clickIndex).getLike_num() + 1;
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (i == clickIndex) {
                    commentAdapter.getData().get(i).setIs_like(1);
                    commentAdapter.getData().get(i).setLike_num(number);
                }
            }
        } else {
            int number = commentAdapter.getData().get(clickIndex).getLike_num() - 1;
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (clickIndex == i) {
                    commentAdapter.getData().get(i).setIs_like(0);
                    commentAdapter.getData().get(i).setLike_num(number);
                }
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReplySuccess() {
        ToastUtils.show(context, "回复成功");
        if (replyPop != null && replyPop.isShowing())
            replyPop.dismiss();
        // Reloads from page 0 so the new reply shows up with fresh counts.
        slList.autoRefresh();
    }

    /**
     * 信息回复失败
     */
    @Override
    public void onReplyFail() {
        ToastUtils.show(context, "回复失败");
        if (replyPop != null && replyPop.isShowing())
            replyPop.dismiss();
    }

    @Override
    public void onCommentFollow(int position) {
        clickIndex = position;
        // The request carries only the row's user id; onFollowSuccess finds the row again through
        // followIndex.
        followIndex = position;
        presenter.onFollow(String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentPraise(int position) {
        clickIndex = position;
        // Sends the comment's aid, the fixed type "2" and the author's user id.
        presenter.onPraise(String.valueOf(commentAdapter.getData().get(position).getAid()), "2", String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentReply(int position) {
        clickIndex = position;
        // Marks the next send as a reply to this comment rather than to the answer.
        isQuesReply = false;
        if (replyPop == null) {
            replyPop = new ReplyPop(context);
            replyPop.setOnReplyListener(this);
        }
        // The popup shows the comment author's nickname as the reply target.
        replyPop.setUserName(commentAdapter.getData().get(position).getUser_nickname());
        replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onAllReply(int position) {
        Bundle bundle=new Bundle();
        bundle.putString("answerId",answerId);
        bundle.putString("commentId",String.valueOf(commentAdapter.getData().get(position).getAid()));
        bundle.putString("userName",userName);
        // Opened with request code 1006; onActivityResult refreshes only when the result code
        // equals CommonConfig.TO_ALLREPLY.
        MyApplication.openActivityForResult(context,AllReplyActivity.class,bundle,1006);
    }

    @Override
    public void onCommentReport(int position, ImageView imageView) {
        clickIndex = position;
        if (reportPop == null) {
            reportPop = new ReportPop(context);
            reportPop.setOnReportListener(this);
        }
        // Anchored below the tapped row's icon; the chosen action comes back through onToReport,
        // which reads clickIndex.
        reportPop.showAsDropDown(imageView);
    }

    /**
     * 回复内容
     *
     * @param content
     */
    @Override
    public void sendReply(String content) {
        // A reply to the answer sends an empty comment id with type "1"; a reply to a comment
        // sends that comment's aid with type "2".
        if (isQuesReply)
            presenter.onReply(answerId, "", "1", content);
        else
            presenter.onReply(answerId, String.valueOf(commentAdapter.getData().get(clickIndex).getAid()), "2", content);
    }

    @OnClick({R.id.edt_reply, R.id.img_back, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_reply:
                isQuesReply = true;
                if (replyPop == null) {
                    replyPop = new ReplyPop(context);
                    replyPop.setOnReplyListener(this);
                }
                replyPop.setUserName(userName);
                replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_back:
                // Returns result code 1006 to the caller before closing.
                setResult(1006);
                finish();
                break;
            case R.id.iv_right:
                // Switches between the empty default and "1"; the icon image changes only after
                // the reload succeeds.
                if (TextUtils.isEmpty(sort)) {
                    sort = "1";
                } else {
                    sort = "";
                }
                slList.autoRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == CommonConfig.TO_ALLREPLY) {
            //刷新回复列表
            slList.autoRefresh();
        }
    }

    @Override
    public void onToReport() {
        Bundle bundle = new Bundle();
        bundle.putString("reportId", String.valueOf(commentAdapter.getData().get(clickIndex).getAid()));
        bundle.putString("reportUserId", String.valueOf(commentAdapter.getData().get(clickIndex).getUser_id()));
        // Sends the type "4" with the comment's aid and author id; clickIndex must still point at
        // the row whose report popup was opened.
        bundle.putString("type", "4");
        MyApplication.openActivityForResult(context, ReportActivity.class, bundle, 1006);
    }
}

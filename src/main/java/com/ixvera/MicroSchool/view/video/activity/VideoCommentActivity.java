/*
 * Shows the paged comment list for one video and lets the user follow commenters, like comments,
 * reply, report and flip the sort order. onCreate configures the presenter from the intent extras
 * and the logged-in user, and the refresh layout's listeners ask it for pages. Its callbacks
 * (getCommentSuccess, onFollowSuccess, onPraiseSuccess, onReplySuccess) then update the adapter's
 * rows in place. A row click first records clickIndex, and the later response, reply or report
 * reads the row at that index, so clickIndex is state shared between a click and its result.
 * Replies, sort changes and some returning screens reload from page 0 through autoRefresh.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.VideoCommentAdapter;
import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.VideoCommentContract;
import com.ixvera.MicroSchool.pop.ReplyPop;
import com.ixvera.MicroSchool.pop.ReportPop;
import com.ixvera.MicroSchool.presenter.VideoCommentPresenter;
import com.ixvera.MicroSchool.view.question.Activity.ReportActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;

/**
 * Serves as the presenter's view and as the listener for adapter row clicks, the reply popup and
 * the report popup, so all of these callbacks arrive in this one object.
 */
public class VideoCommentActivity extends StatusActivity<VideoCommentPresenter> implements VideoCommentContract.View, VideoCommentAdapter.CommentItemClickListener, ReplyPop.onReplyListener, ReportPop.onReportListener {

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

    BaseQuickAdapter photoAdapter;

    private VideoCommentAdapter commentAdapter;
    /**
     * Holds the video id from the extras; it is the target of every list request and video reply,
     * and is passed as "answerId" to the all-replies screen.
     */
    private String answerId = "";
    private String type = "";
    /**
     * Either empty or "1"; the sort icon toggles it, each list request sends it, and
     * getCommentSuccess picks the icon by whether it is empty.
     */
    private String sort = "";
    private String userId = "";
    private String userName;
    /**
     * page is the last page that loaded (0-based) and requestPage the one last asked for;
     * getCommentSuccess copies requestPage into page.
     */
    private int page = 0;
    private int requestPage = 0;
    /**
     * Adapter position of the last clicked row; follow, praise, reply and report results act on
     * whatever row sits at this position when they arrive.
     */
    private int clickIndex = 0;
    /**
     * sendReply reads this flag: true replies to the video itself, false replies to the comment at
     * clickIndex.
     */
    private boolean isQuesReply = false;// 是否是提问的直接回复

    /**
     * Both popups are created on first use and then reused, so each listener is attached only
     * once.
     */
    private ReplyPop replyPop;
    private ReportPop reportPop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads "videoId" and "userName"; userName is shown as the target when replying to the
        // video and is passed on to the all-replies screen.
        Bundle bundle = getIntent().getExtras();
        answerId = bundle.getString("videoId");
        userName = bundle.getString("userName");
        userId = String.valueOf(UserUtil.getUserId(context));
        LogUtils.e("userId","  useriD  "+userId);
        // The user id, id and type are set on the presenter before getData runs.
        presenter.setUserId(userId);
        presenter.setId(answerId);
        presenter.setType("1");
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }


    @Override
    public void initView() {
        initTitle("全部评论");
        initRightImage(R.mipmap.icon_reply_more);
        ivRight.setContentDescription(getString(R.string.desc_sort));



        rlvReply.setHasFixedSize(true);
        rlvReply.setFocusable(false);
        rlvReply.setNestedScrollingEnabled(false);
        rlvReply.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty; the first page to load replaces its list through setNewData.
        commentAdapter = new VideoCommentAdapter(new ArrayList<>());
        commentAdapter.setCommentItemClickListener(this);
        rlvReply.setAdapter(commentAdapter);
        slList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting both counters makes the response count as page 0, so it replaces the
                // rows instead of being appended.
                page = 0;
                requestPage = 0;
                presenter.getCommentLists( answerId, "", "1", String.valueOf(page), sort, userId);
            }
        });
        slList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loading from page 0 asks for page 1 next, which becomes the page only once it
                // loads; a failed page is asked for again.
                requestPage = page + 1;
                presenter.getCommentLists( answerId,"", "1", String.valueOf(requestPage), sort, userId);

            }
        });


    }

    @Override
    protected VideoCommentPresenter initPresenter() {
        return new VideoCommentPresenter(context);
    }

    @Override
    public void getCommentSuccess(VideoCommentListBean listData) {
        page = requestPage;
        // Both spinners are stopped, whichever gesture started the request.
        slList.finishRefresh();
        slList.finishLoadMore();
        // The icon shows the sort order that was in effect for this response.
        if(TextUtils.isEmpty(sort)){
            ivRight.setImageResource(R.mipmap.icon_reply_more);
        }else{
            ivRight.setImageResource(R.mipmap.icon_more_top);
        }

        int pageCount = listData.getLast_page();
        // On page 0, a null list shows the empty state and returns before setNoMoreData, so the
        // footer keeps its previous no-more state. Otherwise the header shows the total and the
        // rows are replaced.
        if (page == 0) {
            if (listData.getData() == null) {
                showViewEmpty();
                return;
            }
            tvAllComment.setText("全部"+listData.getTotal()+"评论");
            commentAdapter.setNewData(listData.getData());
        } else if (listData.getData() != null) {
            // Later pages are appended to the adapter's rows and shown.
            commentAdapter.addData(listData.getData());
        }

        // Example with last_page 3: after page 0 or 1, 1 < 3 and 2 < 3 keep loading enabled; after
        // page 2, 3 >= 3 stops it, so pages 0 to last_page - 1 get requested.
        if (page + 1 >= pageCount) {
            slList.setNoMoreData(true);
        } else {
            slList.setNoMoreData(false);
        }
    }

    @Override
    public void onFollowSuccess() {
        // The clicked row's user and current follow flag are read before any change, and the flag
        // is then flipped on every row by that user, since one user can have several comments in
        // the list.
        int clickUserId = commentAdapter.getData().get(clickIndex).getUser_id();
        int is_follow = commentAdapter.getData().get(clickIndex).getIs_follow();
        if (is_follow == 0) {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (clickUserId==commentAdapter.getData().get(i).getUser_id()){
                    commentAdapter.getData().get(i).setIs_follow(1);
                }

            }
        } else {
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (clickUserId==commentAdapter.getData().get(i).getUser_id()){
                    commentAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }

        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPraiseSuccess() {
        // Only the clicked row changes. For example, is_like 0 with like_num 5 becomes 1 and 6,
        // and is_like 1 with 6 becomes 0 and 5. The loop visits every row but matches only
        // clickIndex.
        int is_like = commentAdapter.getData().get(clickIndex).getIs_like();
        int likeNum;
        if (is_like==0){//没有赞
            likeNum = commentAdapter.getData().get(clickIndex).getLike_num()+1;
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (i == clickIndex) {
                    commentAdapter.getData().get(i).setIs_like(1);
                    commentAdapter.getData().get(i).setLike_num(likeNum);
                }
            }
        }else {
            likeNum = commentAdapter.getData().get(clickIndex).getLike_num()-1;
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (clickIndex == i) {
                    commentAdapter.getData().get(i).setIs_like(0);
                    commentAdapter.getData().get(i).setLike_num(likeNum);
                }
            }
        }

        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReplySuccess() {
        ToastUtils.show(context, "回复成功");
        if (replyPop != null && replyPop.isShowing()) {
            replyPop.dismiss();
        }
        // autoRefresh fires the refresh listener, which reloads page 0 so the new reply shows.
        slList.autoRefresh();
    }

    @Override
    public void onReplyFail() {
        // On failure the popup closes but the list is not reloaded.
        ToastUtils.show(context, "回复失败");
        if (replyPop != null && replyPop.isShowing()) {
            replyPop.dismiss();
        }
    }

    @Override
    public void onCommentFollow(int position) {
        clickIndex = position;
        // Follow is keyed by the row's user id, while praise below uses the comment id.
        presenter.onFollow(String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentPraise(int position) {
        clickIndex = position;
        presenter.onPraise(String.valueOf(commentAdapter.getData().get(position).getId()));
    }

    @Override
    public void onCommentReply(int position) {
        clickIndex = position;
        isQuesReply = false;
        if(replyPop == null){
            replyPop = new ReplyPop(context);
            replyPop.setOnReplyListener(this);
        }
        // Because the popup is reused, the target name is set again before each show.
        replyPop.setUserName(commentAdapter.getData().get(position).getUser_nickname());
        replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onAllReply(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("answerId",answerId);
        bundle.putString("commentId", String.valueOf(commentAdapter.getData().get(position).getId()));
        bundle.putString("userName",userName);
        // Uses request code 1006; onActivityResult reloads only if the screen returns
        // CommonConfig.TO_ALLREPLY as its result code.
        MyApplication.openActivityForResult(context, AllVideoReplyActivity.class, bundle, 1006);
    }

    @Override
    public void onCommentReport(int position,ImageView img_more) {
        clickIndex = position;
        if(reportPop == null){
            reportPop = new ReportPop(context);
            reportPop.setOnReportListener(this);
        }
        // The report popup drops down below the row's more icon; choosing report calls onToReport,
        // which reads the row at clickIndex.
        reportPop.showAsDropDown(img_more);
    }

    @Override
    public void sendReply(String content) {
        // A direct reply sends an empty comment id with type "1", and a reply to a comment sends
        // that comment's id with type "2".
        if (isQuesReply) {//直接回复
            presenter.onReply(answerId, "","1", content);
        } else {//回复回复
            presenter.onReply(answerId,  String.valueOf(commentAdapter.getData().get(clickIndex).getId()), "2",  content);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_close, R.id.edt_reply, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Back and close both set result 1006 before finishing.
                setResult(1006);
                finish();
                break;
            case R.id.tv_close://关闭评论
                setResult(1006);
                finish();
                break;
            case R.id.edt_reply:
                isQuesReply = true;
                if(replyPop == null){
                    replyPop = new ReplyPop(context);
                    replyPop.setOnReplyListener(this);
                }
                replyPop.setUserName(userName);
                replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_right:
                // Toggling between "" and "1" and then refreshing reloads from page 0 in the new
                // order; the icon changes only once that load succeeds.
                if(TextUtils.isEmpty(sort)){
                    sort = "1";
                }else{
                    sort = "";
                }
                slList.autoRefresh();

                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a reload happens whenever a screen started here with
        // 1006 (replies or report) returns TO_ALLREPLY.
        if(resultCode == CommonConfig.TO_ALLREPLY){
            slList.autoRefresh();
        }

    }

    @Override
    public void onToReport() {
        Bundle bundle = new Bundle();
        // The report names the comment id and its author's id, and type "4" is passed unchanged to
        // the report screen.
        bundle.putString("reportId",String.valueOf(commentAdapter.getData().get(clickIndex).getId()));
        bundle.putString("reportUserId",String.valueOf(commentAdapter.getData().get(clickIndex).getUser_id()));
        bundle.putString("type", "4");
        MyApplication.openActivityForResult(context, ReportActivity.class, bundle, 1006);
    }






}

/*
 * Shows one question with its paged answers and lets the user follow, like ("同问"), invite
 * answerers and share. onCreate gives the presenter the question id and asks for data; the
 * presenter replies through the View callbacks: getQuesDetailSuccess keeps the question, and
 * getAnswerListsSuccess fills the header on page 0 and then replaces or appends answers.
 * Pull-to-refresh, load-more and the two sort tabs all send page, requestPage and type into answer
 * requests. Follows started from the asker header, an answer row or the invitation pop share one
 * success callback, so isMeFollow, isInvitation and answerClickIndex record which one started it.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AnswerListAdapter;
import com.ixvera.MicroSchool.adapter.QuestionImageAdapter;
import com.ixvera.MicroSchool.bean.AnswerListBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.QuestionDetailBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.QuestionDetailContract;
import com.ixvera.MicroSchool.pop.InvitationAnswerPop;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.presenter.QuestionDetailPresenter;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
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
 * @describe 问题详情
 * @file QuestionDetailsActivity.java
 */

public class QuestionDetailsActivity extends StatusActivity<QuestionDetailPresenter> implements QuestionDetailContract.View, AnswerListAdapter.OnAnswerListClickListener, InvitationAnswerPop.SelectTeacherOrFriend, SharePop.ShareListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.loading_layout)
    LoadingLayout llLoading;
    @BindView(R.id.tv_to_answer)
    TextView tvToAnswer;
    @BindView(R.id.tv_question_person)
    TextView tvQuestionPerson;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.llyt_line)
    LinearLayout llytLine;
    @BindView(R.id.rlv_answer)
    CustomRecyclerView rlvAnswer;
    @BindView(R.id.sfl_list)
    SmartRefreshLayout sflList;
    @BindView(R.id.crv_detail)
    CustomRecyclerView crvDetail;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_collect_name)
    TextView tvCollectName;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;
    @BindView(R.id.tv_ask_comment_num)
    TextView tvAskCommentNum;
    @BindView(R.id.tv_ask_collection_num)
    TextView tvAskCollectionNum;
    @BindView(R.id.tv_invitation_answer)
    TextView tvInvitationAnswer;
    @BindView(R.id.iv_collection_choose)
    ImageView ivCollectionChoose;
    @BindView(R.id.civ_collection_image)
    CircleImageView civCollectionImage;
    /**
     * Image URLs for the question, replaced by the question's image list when page 0 arrives and
     * shown through crvDetail.
     */
    private List<String> images;
    private String imageHeads = "";
    /**
     * User id of the asker, taken from the question on page 0; used for following the asker, for
     * praise and for the share pop.
     */
    private int userId;
    /**
     * Zero-based index of the last answer page that loaded; a value of 0 means the next success
     * replaces the list and redraws the header.
     */
    private int page = 0;
    /**
     * Page index of the request in flight; getAnswerListsSuccess copies it into page, so both must
     * be reset together when the list restarts.
     */
    private int requestPage = 0;
    private List<AnswerListBean.DataBean> answerLists;
    private AnswerListAdapter answerListAdapter;

    private String id = "";
    private String type = "";
    private QuestionImageAdapter questionImageAdapter;
    private int isMe = 0;//是否是自己的问题，0否 1是

    /**
     * Follow state of the asker, toggled locally in onFollowSuccess rather than by fetching the
     * question again.
     */
    private int isFollow = 0;//是否关注 0未关注 1关注
    private int isPraise = 0;//是否点赞：0=否，1=是
    /**
     * Like count shown as "N同问", kept locally so onPraiseSuccess can change it by one without a
     * reload.
     */
    private int praiseNum = 0;

    private InvitationAnswerPop invitationAnswerPop;
    private SharePop sharePop;
    private QuestionDetailBean questionDetailBean;
    /**
     * Row whose author follow was requested from the answer list; read back in onFollowSuccess to
     * find that author.
     */
    private int answerClickIndex;
    /**
     * True when the follow came from the asker header, false when it came from an answer row; only
     * read when isInvitation is false.
     */
    private boolean isMeFollow = true;
    private boolean isInvitation = false;//是否是邀请界面传递过来的数据
    /**
     * Ids and names chosen in the invitation pop, replaced by the pop's lists in selectResult and
     * joined for the request and the toast.
     */
    private List<String> selectId;
    private List<String> selectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getExtras().getString("id");
        LogUtils.e("问题id", "  id  " + id);
        presenter.setType("");
        presenter.setId(id);
        presenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle("问题详情");
        initRightImage(R.mipmap.icon_invitation_share);
        images = new ArrayList<>();
        answerLists = new ArrayList<>();
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        answerListAdapter = new AnswerListAdapter(answerLists);
        rlvAnswer.setHasFixedSize(true);
        rlvAnswer.setFocusable(false);
        // Both lists have their own nested scrolling turned off so scroll gestures go to the
        // enclosing layout and the refresh layout sees load-more.
        rlvAnswer.setNestedScrollingEnabled(false);
        rlvAnswer.setLayoutManager(new LinearLayoutManager(context));
        rlvAnswer.setAdapter(answerListAdapter);
        answerListAdapter.setOnAnswerListClickListener(this);

        crvDetail.setHasFixedSize(true);
        crvDetail.setFocusable(false);
        crvDetail.setNestedScrollingEnabled(false);
        crvDetail.setLayoutManager(new LinearLayoutManager(context));
        sflList.setOnRefreshListener(new OnRefreshListener() {
            // A refresh restarts at page 0, which makes getAnswerListsSuccess redraw the header
            // and replace the list rather than append to it.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                presenter.getData();
            }
        });

        sflList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page becomes the page only once it loads, so a failed request is asked
                // for again; the current type keeps the ordering of the active tab.
                requestPage = page + 1;
                presenter.getAnswerLists(id, type, String.valueOf(requestPage), "20");
            }
        });

        answerListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("answerId", String.valueOf(answerListAdapter.getData().get(position).getAid()));
                bundle.putString("userName", answerListAdapter.getData().get(position).getUser_nickname());
                bundle.putString("userHeader", answerListAdapter.getData().get(position).getHead_img());
                bundle.putInt("userId", answerListAdapter.getData().get(position).getUser_id());
                bundle.putInt("isMe", answerListAdapter.getData().get(position).getIs_me());
                bundle.putInt("isFollow", answerListAdapter.getData().get(position).getIs_follow());
                MyApplication.openActivityForResult(QuestionDetailsActivity.this.context, AnswerDetailsActivity.class, bundle, 1005);
            }
        });
    }

    @Override
    protected QuestionDetailPresenter initPresenter() {
        return new QuestionDetailPresenter(context);
    }

    @OnClick({R.id.tv_to_answer, R.id.tv_invitation_answer, R.id.tv_new, R.id.tv_default, R.id.iv_right, R.id.iv_praise, R.id.cl_header})
    public void onViewClicked(View view) {
        LogUtils.e("点击事件", "  点击");
        switch (view.getId()) {
            case R.id.cl_header://关注
                isMeFollow = true;
                // isMe comes from the question on page 0; for one's own question the header click
                // does nothing, matching the hidden follow icon.
                if (isMe == 0) {
                    isInvitation = false;
                    presenter.onFollow(String.valueOf(userId));
                }
                break;
            case R.id.iv_praise:
                presenter.onPraise(id, "1", String.valueOf(userId));
                break;
            case R.id.iv_right:
                LogUtils.e("点击事件", "  最右边分享");
                // Sharing starts with the friend list; the share pop itself only opens in
                // getMyFriendListsSuccess once that list arrives.
                presenter.getMyFriedLists("", 0);//获取好友
                break;
            case R.id.tv_to_answer:
                Bundle bundle = new Bundle();
                bundle.putString("questionId", id);
                MyApplication.openActivity(context, AnswerActivity.class, bundle);
                break;
            case R.id.tv_invitation_answer:
                if (invitationAnswerPop == null) {
                    invitationAnswerPop = new InvitationAnswerPop(context);
                    invitationAnswerPop.setSelectTeacherOrFriend(this);
                }
                // A showing pop is left as is; otherwise the selection lists are cleared before
                // being handed to it, so each opening starts with no choice.
                if (!invitationAnswerPop.isShowing()) {
                    if (selectId != null) {
                        selectId.clear();
                    }
                    if (selectName != null) {
                        selectName.clear();
                    }
                    invitationAnswerPop.setSelectId(selectId);
                    invitationAnswerPop.setSelectName(selectName);
                    invitationAnswerPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_default:
                // The two tabs differ only in type ("" here, "1" for the other) and in which label
                // is styled as active; both restart at page 0 so the new order replaces the list
                // instead of being appended.
                type = "";
                presenter.setType(type);
                tvDefault.setBackgroundResource(R.drawable.shape_83b928_25radius);
                tvDefault.setTextColor(getResources().getColor(R.color.white));
                tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvNew.setBackgroundResource(R.color.transparent);
                tvNew.setTextColor(getResources().getColor(R.color.color_333333));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                page = 0;
                requestPage = 0;
                presenter.getAnswerLists(id, type, String.valueOf(page), "20");
                break;
            case R.id.tv_new:
                type = "1";
                page = 0;
                requestPage = 0;
                presenter.setType(type);
                tvNew.setBackgroundResource(R.drawable.shape_83b928_25radius);
                tvNew.setTextColor(getResources().getColor(R.color.white));
                tvNew.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDefault.setBackgroundResource(R.color.transparent);
                tvDefault.setTextColor(getResources().getColor(R.color.color_333333));
                tvDefault.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                presenter.getAnswerLists(id, type, String.valueOf(page), "20");
                break;
        }
    }

    @Override
    public void getQuesDetailSuccess(QuestionDetailBean bean) {
        questionDetailBean = bean;
    }

    @Override
    public void getAnswerListsSuccess(AnswerListBean bean) {
        page = requestPage;
        sflList.finishRefresh();
        sflList.finishLoadMore();
        // The page-0 branch reads questionDetailBean, so the question detail must have arrived
        // before the first answer page; later pages leave the header alone.
        if (page == 0) {
            SpanUtils.setSpanText(questionDetailBean.getCate_name(), questionDetailBean.getTitle());
            tvTitle.setText(SpanUtils.setSpanText(questionDetailBean.getCate_name(), questionDetailBean.getTitle()));
            if (TextUtils.isEmpty(questionDetailBean.getRemark())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(questionDetailBean.getRemark());
            }

            images = questionDetailBean.getImages_arr();
            LogUtils.e("问题详情", "   tupian  " + (images != null ? images.size() : 0));
            if (images != null && images.size() > 0) {
                crvDetail.setVisibility(View.VISIBLE);
                questionImageAdapter = new QuestionImageAdapter(images);
                crvDetail.setAdapter(questionImageAdapter);
            } else {
                crvDetail.setVisibility(View.GONE);
            }
            //提问者的数据
            imageHeads = questionDetailBean.getHead_img();
            userId = questionDetailBean.getUser_id();
            isMe = questionDetailBean.getIs_me();
            isFollow = questionDetailBean.getIs_follow();
            GlideUtils.loadUserHeader(context, imageHeads, civCollectionImage);
            // For someone else's question the follow icon shows and invitation hides; for one's
            // own question it is the other way round.
            if (questionDetailBean.getIs_me() == 0) {
                tvInvitationAnswer.setVisibility(View.GONE);
                ivCollectionChoose.setVisibility(View.VISIBLE);
                if (questionDetailBean.getIs_follow() == 0) {
                    ivCollectionChoose.setImageResource(R.mipmap.ic_add_flag);
                } else {
                    ivCollectionChoose.setImageResource(R.mipmap.icon_select_yes);
                }
            } else {
                tvInvitationAnswer.setVisibility(View.VISIBLE);
                ivCollectionChoose.setVisibility(View.GONE);
            }
            tvCollectName.setText(questionDetailBean.getUser_nickname());
            tvAskNum.setText(questionDetailBean.getReply_num() + "回答");
            tvAskCommentNum.setText(questionDetailBean.getComment_num() + "评论");
            tvAskCollectionNum.setText(questionDetailBean.getCollect_num() + "收藏");
            tvCommentNum.setText("（" + questionDetailBean.getReply_num() + "）");
            tvQuestionPerson.setText(questionDetailBean.getLike_num() + "同问");
            isPraise = questionDetailBean.getIs_like();
            praiseNum = questionDetailBean.getLike_num();
            if (questionDetailBean.getIs_like() == 0) {
                ivPraise.setImageResource(R.mipmap.icon_praise_no);
            } else {
                ivPraise.setImageResource(R.mipmap.icon_praise_yes);
            }
        }
        // last_page is a page count while page is zero-based, so with last_page 3 the pages are 0,
        // 1 and 2, and page + 1 >= lastpage becomes true after page 2, which turns load-more off.
        int lastpage = bean.getLast_page();
        if (page == 0) {
            answerListAdapter.setNewData(bean.getData());
        } else {
            // Appends to the adapter's own list, so one notifyDataSetChanged at the end redraws
            // both the replaced and the extended cases.
            if (bean.getData() != null) {
                answerListAdapter.getData().addAll(bean.getData());
            }
        }

        if (page + 1 >= lastpage) {
            sflList.setNoMoreData(true);
        } else {
            sflList.setNoMoreData(false);
        }
        answerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowSuccess() {
        if (isInvitation) {
            if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
                invitationAnswerPop.setFollowData();
            }
        } else {
            if (isMeFollow) {
                // Follow and unfollow share one request, so success just flips the icon and
                // isFollow.
                if (isFollow == 0) {
                    isFollow = 1;
                    ivCollectionChoose.setImageResource(R.mipmap.icon_select_yes);
                } else {
                    isFollow = 0;
                    ivCollectionChoose.setImageResource(R.mipmap.ic_add_flag);
                }
            } else {
                // Every row by the same author is updated, not just the tapped one, so an author
                // who wrote answers 2 and 5 shows the same follow state on both; a toast appears
                // only when following.
                if (answerListAdapter.getData().get(answerClickIndex).getIs_follow() == 0) {
                    ToastUtils.show(context, "关注成功");
                    int currentUserId = answerListAdapter.getData().get(answerClickIndex).getUser_id();
                    for (int i = 0; i < answerListAdapter.getData().size(); i++) {
                        if (currentUserId == answerListAdapter.getData().get(i).getUser_id()) {
                            answerListAdapter.getData().get(i).setIs_follow(1);
                        }
                    }
                } else {
                    int currentUserId = answerListAdapter.getData().get(answerClickIndex).getUser_id();
                    for (int i = 0; i < answerListAdapter.getData().size(); i++) {
                        if (currentUserId == answerListAdapter.getData().get(i).getUser_id()) {
                            answerListAdapter.getData().get(i).setIs_follow(0);
                        }
                    }
                }
                answerListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPraiseSuccess() {
        // Likes toggle locally too: with isPraise 0 and praiseNum 5 a success gives isPraise 1,
        // praiseNum 6 and the label "6同问"; a second success returns to 0 and 5.
        if (isPraise == 0) {
            isPraise = 1;
            praiseNum++;
            ivPraise.setImageResource(R.mipmap.icon_praise_yes);
            tvQuestionPerson.setText(praiseNum + "同问");
        } else {
            isPraise = 0;
            praiseNum--;
            tvQuestionPerson.setText(praiseNum + "同问");
            ivPraise.setImageResource(R.mipmap.icon_praise_no);
        }

    }

    @Override
    public void getTeachListSuccess(TeacherListBean bean) {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setTeacherData(bean);
        }
    }

    @Override
    public void getTeachListFail() {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setError();
        }
    }

    @Override
    public void getFriendSuccess(FriendListBean bean) {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFriendData(bean);
        }
    }

    @Override
    public void questionInvitationSuccess() {
        if (selectName != null && selectName.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectName.size(); i++) {
                if (i == selectName.size() - 1) {
                    stringBuilder.append(selectName.get(i));
                } else {
                    stringBuilder.append(selectName.get(i)).append(",");
                }
            }
            ToastUtils.show(context, "已成功邀请" + stringBuilder.toString());
        }
    }

    @Override
    public void getMyFriendListsSuccess(MyFriendBean myFriendBean) {
        //好友列表
        if (questionDetailBean == null) {
            return;
        }
        sharePop = new SharePop(context, "2", id, String.valueOf(userId),"2",true,questionDetailBean.getShare_url());
        sharePop.setShareListener(this);
        sharePop.setFriendBeans(myFriendBean);
        sharePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void shareFriendSuccess() {
        ToastUtils.show(context, "分享成功");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; autoRefresh runs the onRefresh listener above, which
        // resets the pages and reloads everything.
        if (resultCode == 1005) {
            sflList.autoRefresh();
        }
    }

    @Override
    public void onAnswerFollow(int position) {
        answerClickIndex = position;
        isMeFollow = false;
        isInvitation = false;
        presenter.onFollow(String.valueOf(answerListAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void selectResult(List<String> teacherId, List<String> teacherName) {
        this.selectId = teacherId;
        this.selectName = teacherName;
        if (selectId != null && selectId.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectId.size(); i++) {
                if (i == selectId.size() - 1) {
                    stringBuilder.append(selectId.get(i));
                } else {
                    stringBuilder.append(selectId.get(i)).append(",");
                }
            }
            presenter.questionInvitation(id, stringBuilder.toString());
        }
    }

    @Override
    public void invitationGetTeacher(String page, String size, String type) {
        presenter.getTeachList(page, size, type);
    }

    @Override
    public void invitationGetFriend(String page, String size, String type) {
        presenter.getFriendList(page, size, type);
    }

    @Override
    public void invitaitonFollow(String userId) {
        isInvitation = true;
        presenter.onFollow(userId);
    }

    @Override
    public void shareFriends(String userId, String groupId, String question) {
        presenter.shareFriend(userId, groupId, question);
    }
}

/*
 * Shows one answer to a question: the question's category, title, remark and images, the answer's
 * author and the asker, the reply text and images, a horizontal gift strip and a comment list.
 * From this screen the user can follow, praise, collect, reward, reply, report, invite and share.
 * onCreate reads the answer id and the asker's details from the intent extras, hands the id to the
 * presenter and asks it to load data. Results come back through the contract's View callbacks, and
 * getAnswerDetailSuccess fills the page. Before each request the code sets clickIndex and the
 * flags isQuesFollow, isQuesPraise, isQuesReply and isInvitation, so the shared success callbacks
 * know which target the result belongs to. Result codes 1006 or CommonConfig.TO_ALLREPLY from
 * child screens reload the detail.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.CommentAdapter;
import com.ixvera.MicroSchool.adapter.GiftAdapter;
import com.ixvera.MicroSchool.adapter.QuestionImageAdapter;
import com.ixvera.MicroSchool.bean.AnswerDetailBean;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.AnswerDetailsContract;
import com.ixvera.MicroSchool.pop.InvitationAnswerPop;
import com.ixvera.MicroSchool.pop.ReplyPop;
import com.ixvera.MicroSchool.pop.ReportPop;
import com.ixvera.MicroSchool.pop.RewardFailPop;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.presenter.AnswerDetailsPresenter;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.OnClickEventUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces of the reply, report, invitation and share popups, so each
 * popup calls back into this activity once it has been given it as listener.
 */
public class AnswerDetailsActivity extends StatusActivity<AnswerDetailsPresenter> implements AnswerDetailsContract.View, CommentAdapter.CommentItemClickListener, ReplyPop.onReplyListener, ReportPop.onReportListener, InvitationAnswerPop.SelectTeacherOrFriend, SharePop.ShareListener {
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.tv_question_name)
    TextView tvQuestionName;
    @BindView(R.id.tv_answer_que)
    TextView tvQuestionContent;
    @BindView(R.id.rv_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_ask_num)
    TextView tvAskNum;
    @BindView(R.id.tv_ask_comment_num)
    TextView tvAskCommentNum;
    @BindView(R.id.tv_ask_collection_num)
    TextView tvAskCollectionNum;
    @BindView(R.id.tv_invitation)
    BLTextView tvInvitation;
    @BindView(R.id.iv_reply)
    ImageView ivReply;
    @BindView(R.id.llyt_all_comment)
    LinearLayout llytAllComment;
    // 是否已经点赞  0.否 1.是
    private int isPraise = 0;
    // 是否自己的回答  0.否 1.是
    private int isMe = 0;
    // 是否关注  0.否 1.是
    private int isFollow = 0;
    // 是否已经收藏  0.否 1.是
    private int isCollect = 0;
    /**
     * Adapter for the question's images in rlvImage; it is rebuilt on every detail load.
     */
    private QuestionImageAdapter questionImageAdapter;
    /**
     * Adapter for the reply's images in rvPhoto; it is also rebuilt on every detail load.
     */
    private QuestionImageAdapter replyImageAdapter;
    /**
     * Filled by getGiftSuccess and read only inside getAnswerDetailSuccess, so the gift strip is
     * shown only when a non-empty gift list has arrived before the detail.
     */
    private List<GiftBean> giftLists;
    /**
     * Key for collect, reward, reply, share and the comment and reply screens; it is read from the
     * "answerId" extra in onCreate.
     */
    private String answerId = "";//回答的id

    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.clv_gift)
    CustomRecyclerView clvGift;
    /**
     * Created lazily and shared by the reply on the answer and the reply on a comment; isQuesReply
     * tells sendReply which one is meant.
     */
    private ReplyPop replyPop;
    private ReportPop reportPop;
    private RewardFailPop rewardFailPop;
    /**
     * Created on the first detail load that has gifts, then refreshed in place on later loads.
     */
    private GiftAdapter giftAdapter;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_question_num)
    TextView tvQuestionNum;//同问的数量
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_praise)
    ImageView tvPraise;
    @BindView(R.id.tv_reply_content)
    TextView tvReplyContent;
    @BindView(R.id.tv_all_comment)
    TextView tvAllComment;
    @BindView(R.id.rv_comment)
    CustomRecyclerView rvComment;
    @BindView(R.id.rlv_image)
    CustomRecyclerView rlvImage;
    @BindView(R.id.tv_bootom_name)
    TextView tvBootomName;
    @BindView(R.id.riv_head_bottom)
    RoundedImageView rivHeadBottom;
    @BindView(R.id.iv_bootom_follow)
    ImageView ivBootomFollow;
    private InvitationAnswerPop invitationAnswerPop;
    /**
     * Replaced on every detail load; every handler that indexes it by clickIndex or position reads
     * the current instance.
     */
    private CommentAdapter commentAdapter;
    /**
     * Index into commentAdapter's data of the comment last acted on. onFollowSuccess,
     * onPraiseSuccess, sendReply and onToReport read it, so it must still point at the same row
     * when the result arrives.
     */
    private int clickIndex;//评论的位置
    /**
     * True for the head-image follow path and false for a follow started from a comment row;
     * onFollowSuccess branches on it.
     */
    private boolean isQuesFollow;//问题的关注
    /**
     * True for the question praise button and false for a comment praise; onPraiseSuccess branches
     * on it.
     */
    private boolean isQuesPraise;///问题的点赞
    private boolean isQuesReply;//问题的回复
    /**
     * Checked first in onFollowSuccess; when true the result goes to the invitation popup and the
     * page state is left alone.
     */
    private boolean isInvitation;//是否是邀请
    private String questionId = ""; //问题的id
    private String userName;//要回复的人
    private String sendUserName = "";//发送人的名字
    private String sendUserHeader = "";//发送人头像
    private int sendIsMe = 0;//是否是自己
    private int sendIsFollow = 0;//是否关注
    private MediaPlayer player;
    private AssetManager assetManager;
    /**
     * Set from answer.getUser_id() in getAnswerDetailSuccess. It is compared with comment authors
     * to keep ivFollow in step and is sent with praise and share requests.
     */
    private int userId;//提问人的id
    private int sendUserId = 0;//发送人的id
    /**
     * Starts as true and picks the ivFollow branch over the ivBootomFollow branch in
     * onFollowSuccess when isQuesFollow is set.
     */
    private boolean isUser = true;//是否是关注提问人的
    /**
     * Cleared each time the invitation popup opens, and replaced by the popup's selection in
     * selectResult.
     */
    private List<String> selectId;//选中的老师的id
    private List<String> selectName;//选中的老师的名字
    private SharePop sharePop;
    /**
     * Updated by onShareSuccess after each onResume request, and passed to the share popup when it
     * is built.
     */
    private String mShareUrl;
    /**
     * Local like count, first taken from the detail and then changed by one on each successful
     * question praise.
     */
    private int praiseNum = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Bundle bundle = this.getIntent().getExtras();
        // 回答的id
        answerId = bundle.getString("answerId");
        sendUserName = bundle.getString("userName");
        sendUserId = bundle.getInt("userId");
        sendUserHeader = bundle.getString("userHeader");
        sendIsMe = bundle.getInt("isMe");
        sendIsFollow = bundle.getInt("isFollow");
        LogUtils.e("answerid  ", "  id  " + answerId);
        // The id is handed to the presenter before getData is called.
        presenter.setAnswerId(answerId);
        presenter.getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share URL is requested again on every resume. The answer arrives in onShareSuccess
        // and is used the next time the share popup is built.
        presenter.onShareUrl();
    }

    @Override
    protected void onDestroy() {
        // Releases the player that onRewardSuccess may have created, so no media resources outlive
        // the screen.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        // Gives the base class the LoadingLayout it uses to show loading and status views.
        return llLoading;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_details;
    }

    @Override
    public void initView() {
        initTitle("回答详情");
        // The selection lists are created here so the invitation click can clear them and hand
        // them to the popup.
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        initCollect();
        initRightImage(R.mipmap.icon_invitation_share);

        //问题的图片
        rlvImage.setHasFixedSize(true);
        rlvImage.setFocusable(false);
        // Nested scrolling is turned off on every list so that they scroll with the outer page
        // instead of on their own.
        rlvImage.setNestedScrollingEnabled(false);
        rlvImage.setLayoutManager(new LinearLayoutManager(context));

        //回复的图片
        rvPhoto.setHasFixedSize(true);
        rvPhoto.setFocusable(false);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.setLayoutManager(new LinearLayoutManager(context));
        //评论的列表
        rvComment.setHasFixedSize(true);
        rvComment.setFocusable(false);
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(context));
        //礼物列表
        clvGift.setHasFixedSize(true);
        clvGift.setFocusable(false);
        clvGift.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Only the gift strip runs horizontally; the image and comment lists use vertical
        // LinearLayoutManagers.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        clvGift.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected AnswerDetailsPresenter initPresenter() {
        return new AnswerDetailsPresenter(context);
    }

    @Override
    public void getAnswerDetailSuccess(AnswerDetailBean answerDetailBean) {
        //礼物列表
        if (giftLists != null && giftLists.size() > 0) {
            // The first load with gifts creates the adapter; later loads swap in the new list and
            // redraw it.
            if (giftAdapter == null) {
                giftAdapter = new GiftAdapter(giftLists);
                clvGift.setAdapter(giftAdapter);
            } else {
                giftAdapter.setDiffNewData(giftLists);
                giftAdapter.notifyDataSetChanged();
            }
            //礼物的点击 - 打赏
            giftAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    presenter.onReward(answerId, String.valueOf(giftAdapter.getData().get(position).getId()));
                }
            });
        }
        AnswerDetailBean.AnswerBean answer = answerDetailBean.getAnswer();
        //问题的名字
        String catenName = answer.getCate_name();
        // SpanUtils builds one styled text from the category name and the title.
        tvQuestionName.setText(SpanUtils.setSpanText(catenName, answer.getTitle()));
        //问题的介绍
        tvQuestionContent.setText(answer.getRemark());
        userId = answer.getUser_id();//问题提出人的userId
        // Stored for the praise, answer and invitation requests, which all take the question's id
        // as a String.
        questionId = String.valueOf(answer.getAid());
        List<String> images_arr = answer.getImages_arr();//问题的图片
        if (images_arr != null && images_arr.size() > 0) {
            rlvImage.setVisibility(View.VISIBLE);
            questionImageAdapter = new QuestionImageAdapter(images_arr);
            rlvImage.setAdapter(questionImageAdapter);
        } else {
            rlvImage.setVisibility(View.GONE);
        }
        //回答人得头像
        GlideUtils.loadUserHeader(context, answer.getHead_img(), rivHead);
        //提问人的头像
        GlideUtils.loadUserHeader(context, sendUserHeader, rivHeadBottom);
        //是否自己的回答
        isMe = answer.getIs_me();
        isFollow = answer.getIs_follow();

        // If the answer is not the user's own, the follow icon is shown and the invitation button
        // is hidden. For the user's own answer it is the other way round.
        if (answer.getIs_me() == 0) {
            //如果不是自己得回答就可以关注
            ivFollow.setVisibility(View.VISIBLE);
            //如果  =0  就是没关注   ！=0  就是已经关注
            if (answer.getIs_follow() == 0) {
                ivFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivFollow.setImageResource(R.mipmap.icon_select_yes);
            }
            // 邀请
            tvInvitation.setVisibility(View.GONE);
        } else {
            ivFollow.setVisibility(View.GONE);
            tvInvitation.setVisibility(View.VISIBLE);
        }

        //提问人的关注
        if (sendIsMe == 0) {
            //如果不是自己的问题就可以关注
            ivBootomFollow.setVisibility(View.VISIBLE);
            //如果  =0  就是没关注   ！=0  就是已经关注
            if (sendIsFollow == 0) {
                ivBootomFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivBootomFollow.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            //是自己的问题就不可以关注
            ivBootomFollow.setVisibility(View.GONE);
        }

        tvTeacherName.setText(answer.getUser_nickname());
        tvBootomName.setText(sendUserName);
        tvAskNum.setText(answer.getReply_num() + "回答");
        tvAskCommentNum.setText(answer.getComment_num() + "评论");
        tvAskCollectionNum.setText(answer.getCollect_num() + "收藏");
        //问题的点赞
        //没点赞- (0 - 否)
        isPraise = answer.getIs_like();
        if (answer.getIs_like() == 0) {
            tvPraise.setImageResource(R.mipmap.icon_praise_no);
        } else {
            tvPraise.setImageResource(R.mipmap.icon_praise_yes);
        }
        //点赞数
        tvQuestionNum.setText(answer.getLike_num() + "同问");
        praiseNum = answer.getLike_num();

        //我要回答的内容
        AnswerDetailBean.ReplyBean reply = answerDetailBean.getReply();
        // The collect state comes from the reply bean, not the answer bean, and onCollectSuccess
        // later toggles it locally.
        isCollect = reply.getIs_collect();

        // This nickname is shown in the reply popup for a reply on the answer and is passed to the
        // all-comments and all-replies screens.
        userName = reply.getUser_nickname();
        //是否收藏了  1 是  0 否
        if (isCollect == 0) {
            ivCollect.setImageResource(R.mipmap.icon_collect_no);
        } else {
            ivCollect.setImageResource(R.mipmap.icon_collect_yes);
        }
        //我要回答的内容
        tvReplyContent.setText(reply.getReply());
        //图片
        List<String> reply_images_arr = reply.getReply_images_arr();
        if (reply_images_arr != null && reply_images_arr.size() > 0) {
            rvPhoto.setVisibility(View.VISIBLE);
            replyImageAdapter = new QuestionImageAdapter(reply_images_arr);
            rvPhoto.setAdapter(replyImageAdapter);
        } else {
            rvPhoto.setVisibility(View.GONE);
        }
        //评论的列表
        List<AnswerDetailBean.CommentBean> comList = answerDetailBean.getComment();
        // A new adapter is set on each load, so a reload after a child screen replaces the whole
        // comment list.
        commentAdapter = new CommentAdapter(comList);
        rvComment.setAdapter(commentAdapter);
        commentAdapter.setCommentItemClickListener(this);
        //全部评论
        tvAllComment.setText("全部" + reply.getComment_num() + "评论");
    }


    @Override
    public void onFollowSuccess() {
        //关注或取消关注成功
        if (isInvitation) {
            //去邀请回答-关注
            if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
                invitationAnswerPop.setFollowData();
            }
        } else {
            if (isQuesFollow) {
                //关注提问的人
                if (isUser) {
                    //关注提问人
                    if (isFollow == 0) {
                        isFollow = 1;
                        ivFollow.setImageResource(R.mipmap.icon_select_yes);
                        //同步下面列表中的关注状态
                        int i = 0;
                        while (i < commentAdapter.getData().size()) {
                            //同步
                            if (userId == commentAdapter.getData().get(i).getUser_id()) {
                                commentAdapter.getData().get(i).setIs_follow(1);
                            }
                            i++;
                        }
                    } else {
                        isFollow = 0;
                        ivFollow.setImageResource(R.mipmap.ic_add_flag);
                        //同步下面列表中的关注状态
                        int i = 0;
                        while (i < commentAdapter.getData().size()) {
                            //同步
                            if (userId == commentAdapter.getData().get(i).getUser_id()) {
                                commentAdapter.getData().get(i).setIs_follow(0);
                            }
                            i++;
                        }
                    }

                } else {
                    // The same flip for the asker: sendIsFollow and ivBootomFollow are toggled,
                    // and the new value is copied onto comments whose author is sendUserId.
                    if (sendIsFollow == 0) {
                        sendIsFollow = 1;
                        ivBootomFollow.setImageResource(R.mipmap.icon_select_yes);
                        //同步下面列表中的关注状态
                        int i = 0;
                        while (i < commentAdapter.getData().size()) {
                            //同步
                            if (sendUserId == commentAdapter.getData().get(i).getUser_id()) {
                                commentAdapter.getData().get(i).setIs_follow(1);
                            }
                            i++;
                        }
                    } else {
                        sendIsFollow = 0;
                        ivBootomFollow.setImageResource(R.mipmap.ic_add_flag);
                        //同步下面列表中的关注状态
                        int i = 0;
                        while (i < commentAdapter.getData().size()) {
                            //同步
                            if (sendUserId == commentAdapter.getData().get(i).getUser_id()) {
                                commentAdapter.getData().get(i).setIs_follow(0);
                            }
                            i++;
                        }
                    }
                }
            } else {
                //关注评论的列表的人
                int userId = commentAdapter.getData().get(clickIndex).getUser_id();
                // If the comment author is also the answer's user or the asker, the matching
                // header icon is toggled too, so the header and the list agree.
                if (userId == this.userId) {
                    if (isFollow == 0) {
                        isFollow = 1;
                        ivFollow.setImageResource(R.mipmap.icon_select_yes);
                    } else {
                        isFollow = 0;
                        ivFollow.setImageResource(R.mipmap.ic_add_flag);
                    }
                }
                if (userId == sendUserId) {
                    if (sendIsFollow == 0) {
                        sendIsFollow = 1;
                        ivBootomFollow.setImageResource(R.mipmap.icon_select_yes);
                    } else {
                        sendIsFollow = 0;
                        ivBootomFollow.setImageResource(R.mipmap.ic_add_flag);
                    }
                }
                // The new state is the opposite of the clicked comment's old is_follow and is
                // applied to every comment by that author. For example, an old value of 0 on the
                // clicked row sets 1 on all of that author's rows.
                if (commentAdapter.getData().get(clickIndex).getIs_follow() == 0) {
                    //同步评论的关注状态
                    int i = 0;
                    while (i < commentAdapter.getData().size()) {
                        //同步
                        if (userId == commentAdapter.getData().get(i).getUser_id()) {
                            commentAdapter.getData().get(i).setIs_follow(1);
                        }
                        i++;
                    }
                } else {
                    //同步评论的关注状态
                    int i = 0;
                    while (i < commentAdapter.getData().size()) {
                        //同步
                        if (userId == commentAdapter.getData().get(i).getUser_id()) {
                            commentAdapter.getData().get(i).setIs_follow(0);
                        }
                        i++;
                    }
                }
            }
            // One redraw covers both the header path and the comment path, but not the invitation
            // path.
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onShareSuccess(String url) {

        // Keeps only the latest URL; the share popup reads it when it is created.
        mShareUrl = url;

    }

    @Override
    public void onPraiseSuccess() {
        //点赞/取消点赞成功
        if (isQuesPraise) {
            //问题的点赞
            if (isPraise == 0) {
                isPraise = 1;
                praiseNum++;
                tvPraise.setImageResource(R.mipmap.icon_praise_yes);
                tvQuestionNum.setText(praiseNum + "同问");
            } else {
                isPraise = 0;
                praiseNum--;
                tvPraise.setImageResource(R.mipmap.icon_praise_no);
                tvQuestionNum.setText(praiseNum + "同问");
            }
        } else {
            //评论的点赞
            if (commentAdapter.getData().get(clickIndex).getIs_like() == 0) {
                int likeNum = commentAdapter.getData().get(clickIndex).getLike_num() + 1;
                int i = 0;
                while (i < commentAdapter.getData().size()) {
                    if (i == clickIndex) {
                        commentAdapter.getData().get(i).setIs_like(1);
                        commentAdapter.getData().get(i).setLike_num(likeNum);
                    }
                    i++;
                }
            } else {
                int likeNum = commentAdapter.getData().get(clickIndex).getLike_num() - 1;
                int i = 0;
                while (i < commentAdapter.getData().size()) {
                    if (clickIndex == i) {
                        commentAdapter.getData().get(i).setIs_like(0);
                        commentAdapter.getData().get(i).setLike_num(likeNum);
                    }
                    i++;
                }

            }

            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCollectSuccess() {
        //收藏或取消收藏成功
        if (isCollect == 0) {
            isCollect = 1;
            ivCollect.setImageResource(R.mipmap.icon_collect_yes);
        } else {
            isCollect = 0;
            ivCollect.setImageResource(R.mipmap.icon_collect_no);
        }

    }

    @Override
    public void getGiftSuccess(List<GiftBean> giftLists) {
        //礼物列表
        if (this.giftLists == null) {
            this.giftLists = new ArrayList<>();
        }
        this.giftLists = giftLists;
    }

    @Override
    public void onRewardSuccess() {
        //打赏成功
        ToastUtils.show(context, "打赏成功");
        try {
            // The sound is played from the app's assets. Any earlier player is released first, so
            // only one instance is held at a time.
            AssetFileDescriptor fileDescriptor = getAssets().openFd("bingo.mp3");
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            // The descriptor is closed once setDataSource has taken its file descriptor, offset
            // and length.
            fileDescriptor.close();
            // prepare runs synchronously before start, and an IOException is only printed because
            // the success toast has already been shown.
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardFail() {
        //打赏失败
        ToastUtils.show(context, "打赏失败");
        // The failure popup is created once and then reused, centred on the page.
        if (rewardFailPop == null) {
            rewardFailPop = new RewardFailPop(context);
        }
        rewardFailPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onReplySuccess() {
        // 回复成功
        ToastUtils.show(context, "回复成功");
        // replyPop exists here because sendReply, which starts the reply request, is only called
        // by that popup.
        replyPop.dismiss();
    }

    @Override
    public void onReplyFail() {
        //回复失败
        ToastUtils.show(context, "回复失败");
        replyPop.dismiss();
    }

    @Override
    public void getTeachListSuccess(TeacherListBean teacherListBean) {
        // Teacher and friend results are dropped when the invitation popup is not showing.
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setTeacherData(teacherListBean);
        }
    }

    @Override
    public void getTeachListFail() {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setError();
        }
    }

    @Override
    public void getFriendSuccess(FriendListBean friendListBean) {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFriendData(friendListBean);
        }

    }


    @OnClick({R.id.img_back, R.id.iv_right, R.id.riv_head_bottom, R.id.iv_collect, R.id.iv_reply, R.id.tv_to_answer, R.id.tv_invitation, R.id.riv_head, R.id.llyt_all_comment, R.id.tv_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // Result code 1005 is set before finishing so the calling screen gets it.
                setResult(1005);
                finish();
                break;
            case R.id.iv_collect:
                //回答的收藏
                presenter.onCollect(answerId, "5");
                break;
            case R.id.iv_right:
                LogUtils.e("点击事件", "  最右边分享");
                // The fast-click guard stops repeated taps. The share popup is only built once the
                // friend list arrives in getMyFriendListsSuccess.
                if (!OnClickEventUtils.isFastClick()) {
                    presenter.getMyFriedLists("", 0);
                }
                break;
            case R.id.iv_reply:
                // isQuesReply is set before the popup opens so that sendReply sends a reply on the
                // answer with an empty comment id.
                isQuesReply = true;
                if (replyPop == null) {
                    replyPop = new ReplyPop(context);
                    replyPop.setOnReplyListener(this);
                }
                replyPop.setUserName(userName);
                replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_to_answer:
                //去回答
                Bundle bundle = new Bundle();
                bundle.putString("questionId", questionId);
                // Opens the answer screen for the same question, using the questionId saved from
                // the detail.
                MyApplication.openActivity(context, AnswerActivity.class, bundle);
                break;
            case R.id.tv_invitation:
                //邀请
                if (invitationAnswerPop == null) {
                    invitationAnswerPop = new InvitationAnswerPop(context);
                    invitationAnswerPop.setSelectTeacherOrFriend(this);
                }
                // The selections are cleared only when the popup is not already open. The same
                // list objects are then handed to the popup, so its picks start empty each time.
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
            case R.id.riv_head_bottom:
            case R.id.riv_head:
                isQuesFollow = true;
                // Both head images send a follow for sendUserId, and only when sendIsMe is 0.
                // isInvitation is reset so the result takes the header path in onFollowSuccess.
                if (sendIsMe == 0) {
                    //去关注
                    isInvitation = false;
                    presenter.onFollow(String.valueOf(sendUserId));
                }
                break;
            case R.id.llyt_all_comment:
                //全部评论
                Bundle bundle1 = new Bundle();
                bundle1.putString("answerId", answerId);
                bundle1.putString("userName", userName);
                // Opens the all-comments screen with request code 1006; a return with result code
                // 1006 reloads the detail in onActivityResult.
                MyApplication.openActivityForResult(context, AllCommentActivity.class, bundle1, 1006);
                break;
            case R.id.tv_praise:
                //问题的点赞或者取消点赞
                isQuesPraise = true;
                // The question praise sends questionId with the type string "1" and userId;
                // onPraiseSuccess applies the result because isQuesPraise is true.
                presenter.onPraise(questionId, "1", String.valueOf(userId));
                break;
        }
    }

    @Override
    public void onCommentFollow(int position) {
        //关注/取消关注
        clickIndex = position;
        isQuesFollow = false;
        isInvitation = false;
        presenter.onFollow(String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentPraise(int position) {
        //评论点赞/取消点赞-评论的id
        isQuesPraise = false;
        clickIndex = position;
        presenter.onPraise(String.valueOf(commentAdapter.getData().get(position).getAid()), "2", String.valueOf(commentAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCommentCheckAll(int position) {
        //查看该条评论的所有回复
        Bundle bundle = new Bundle();
        bundle.putString("answerId", answerId);
        // Opens the replies screen for one comment, keyed by the comment's aid, with request code
        // 1006.
        bundle.putString("commentId", String.valueOf(commentAdapter.getData().get(position).getAid()));
        bundle.putString("userName", userName);
        MyApplication.openActivityForResult(context, AllReplyActivity.class, bundle, 1006);
    }

    @Override
    public void onCommentReply(int position) {
        //回复
        clickIndex = position;
        isQuesReply = false;
        if (replyPop == null) {
            replyPop = new ReplyPop(context);
            replyPop.setOnReplyListener(this);
        }
        replyPop.setUserName(commentAdapter.getData().get(position).getUser_nickname());
        replyPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onCommentReport(int postion, ImageView ivClick) {
        //举报
        clickIndex = postion;
        if (reportPop == null) {
            reportPop = new ReportPop(context);
            reportPop.setOnReportListener(this);
        }
        reportPop.showAsDropDown(ivClick);
    }

    @Override
    public void sendReply(String content) {
        //回复-发送
        if (isQuesReply) {
            //问题的回复
            presenter.onReply(answerId, "", "1", content);
        } else {
            //评论的回复
            presenter.onReply(answerId, String.valueOf(commentAdapter.getData().get(clickIndex).getAid()), "2", content);
        }
    }

    @Override
    public void onToReport() {
        //举报评论
        Bundle bundle = new Bundle();
        // Sends the comment's aid, its author's id and the type string "4" to the report screen,
        // which is opened with request code 1006.
        bundle.putString("reportId", String.valueOf(commentAdapter.getData().get(clickIndex).getAid()));
        bundle.putString("reportUserId", String.valueOf(commentAdapter.getData().get(clickIndex).getUser_id()));
        bundle.putString("type", "4");
        MyApplication.openActivityForResult(context, ReportActivity.class, bundle, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any screen that returns 1006 or CommonConfig.TO_ALLREPLY
        // reloads the detail through getAnswerDetail.
        if (resultCode == 1006 || resultCode == CommonConfig.TO_ALLREPLY) {
            //刷新答案详情
            presenter.getAnswerDetail(answerId);
        }
    }


    @Override
    public void selectResult(List<String> selectId, List<String> selectName) {//选择了老师或者好友
        //选择的老师
        this.selectId = selectId;
        this.selectName = selectName;
        // The chosen ids are joined with commas and no trailing comma. For example, ["7","9","12"]
        // becomes "7,9,12". An empty or null selection sends nothing.
        if (selectId != null && selectId.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < this.selectId.size(); i++) {
                if (i == this.selectId.size() - 1) {
                    stringBuilder.append(this.selectId.get(i));
                } else {
                    stringBuilder.append(this.selectId.get(i) + ",");
                }
            }
            presenter.questionInvitation(questionId, stringBuilder.toString());
        }
    }

    @Override
    public void invitationGetTeacher(String pickCode, String pickValue, String type) {
        //获取老师列表
        presenter.getTeachList(pickCode, pickValue, type);
    }

    @Override
    public void invitationGetFriend(String type, String distr, String labelId) {
        //获取好友列表
        presenter.getFriendList(type, distr, labelId);
    }

    @Override
    public void invitaitonFollow(String userId) {
        //邀请列表中的关注
        isInvitation = true;
        presenter.onFollow(userId);
    }

    @Override
    public void questionInvitationSuccess() {
        //邀请成功
        if (selectName != null && selectName.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectName.size(); i++) {
                if (i == selectName.size() - 1) {
                    builder.append(selectName.get(i));
                } else {
                    builder.append(selectName.get(i) + ",");
                }
            }
            ToastUtils.show(context, "已成功邀请" + builder.toString());
        }
    }

    @Override
    public void getMyFriendListsSuccess(MyFriendBean myFriendLists) {
        //我的好友列表
        sharePop = new SharePop(context, "3", answerId, String.valueOf(userId), "2", true, mShareUrl + "");
        sharePop.setShareListener(this);
        sharePop.setFriendBeans(myFriendLists);
        sharePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void shareFriendSuccess() {
        ToastUtils.show(context, "分享成功");
    }

    @Override
    public void shareFriends(String idStr, String friendListStr, String targetId) {
        // The friend ids and target id chosen in the share popup are passed to the presenter
        // unchanged.
        presenter.shareFriend(idStr, friendListStr, targetId);
    }

}

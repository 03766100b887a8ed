package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyMessageAdapter;
import com.ixvera.MicroSchool.bean.MyMessageHomeBean;
import com.ixvera.MicroSchool.contract.MyMessageHomeContract;
import com.ixvera.MicroSchool.presenter.MyMessageHomePresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.AnswerDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.ixvera.base.ui.activity.StatusActivity;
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

/**
 * 我的消息
 */
public class MyMessageActivity extends StatusActivity<MyMessageHomePresenter>
    implements MyMessageHomeContract.View {
  @BindView(R.id.tv_invitation_msg_num)
  TextView tvInvitationMsgNum;
  @BindView(R.id.rlyt_invitation_us)
  RelativeLayout rlytInvitationUs;
  @BindView(R.id.tv_comment_msg_num)
  TextView tvCommentMsgNum;
  @BindView(R.id.rlyt_comment_us)
  RelativeLayout rlytCommentUs;
  @BindView(R.id.tv_answer_msg_num)
  TextView tvAnswerMsgNum;
  @BindView(R.id.rlyt_answer_us)
  RelativeLayout rlytAnswerUs;
  @BindView(R.id.tv_praise_msg_num)
  TextView tvPraiseMsgNum;
  @BindView(R.id.rlyt_praise_us)
  RelativeLayout rlytPraiseUs;
  @BindView(R.id.rlv_message)
  CustomRecyclerView rlvMessage;
  @BindView(R.id.srl_list)
  SmartRefreshLayout srlList;
  @BindView(R.id.ll_loading)
  LoadingLayout llLoading;
  private List<MyMessageHomeBean.SystemNewBean.DataBean> messageLists;
  private MyMessageAdapter myMessageAdapter;
  // 分页
  private int page = 0;
  private int requestPage = 0;
  // 当前点击的条目位置
  private int clickIndex = 0;

  @Override
  public int getLayoutId() {
    return R.layout.activity_my_message;
  }

  @Override
  protected MyMessageHomePresenter initPresenter() {
    return new MyMessageHomePresenter(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    presenter.getData();
  }

  boolean isFirst = true;

  @Override
  protected void onResume() {
    super.onResume();
    if (isFirst) {
      isFirst = false;
    } else {
      srlList.autoRefresh();
    }
  }

  @Override
  public LoadingLayout getMultiplesStatusView() {
    return llLoading;
  }

  @Override
  public void initView() {
    initTitle("我的消息");
    messageLists = new ArrayList<>();
    myMessageAdapter = new MyMessageAdapter(messageLists);
    rlvMessage.setLayoutManager(new LinearLayoutManager(this));
    rlvMessage.setHasFixedSize(true);
    rlvMessage.setFocusable(false);
    rlvMessage.setNestedScrollingEnabled(false);
    rlvMessage.setAdapter(myMessageAdapter);
    srlList.setOnRefreshListener(
        new OnRefreshListener() {
          @Override
          public void onRefresh(RefreshLayout refreshLayout) {
            page = 0;
            requestPage = 0;
            presenter.getMessageHomeList("20", String.valueOf(page));
          }
        });
    srlList.setOnLoadMoreListener(
        new OnLoadMoreListener() {
          @Override
          public void onLoadMore(RefreshLayout refreshLayout) {
            requestPage = page + 1;
            presenter.getMessageHomeList("20", String.valueOf(requestPage));
          }
        });
    myMessageAdapter.setOnItemClickListener(
            new OnItemClickListener() {
              @Override
              public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                clickIndex = position;
                // 0 代表未读1代表已读
                if (myMessageAdapter.getData().get(position).getIs_read() == 0) {
                  presenter.onMessageRead(String.valueOf(myMessageAdapter.getData().get(position).getAid()));
                } else {
                  toMessageDetails();
                }
              }
            });
  }

  private void toMessageDetails() {
    // 消息列表跳转
    int type = myMessageAdapter.getData().get(clickIndex).getType();
    if (1 == type
            || 3 == type
            || 4 == type
            || 5 == type
            || type==16) {
      // 进入系统消息详情
      Intent intent =
              new Intent(context, SystimMsgActivity.class)
                      .putExtra("title", myMessageAdapter.getData().get(clickIndex).getType_name())
                      .putExtra("content", EaseSmileUtils.getSmiledText(context,myMessageAdapter.getData().get(clickIndex).getContent()).toString());

      startActivity(intent);
    } else if (2 == type) {
      Bundle bundle = new Bundle();
      bundle.putString("type", String.valueOf(type));
      bundle.putString("courseId", String.valueOf(myMessageAdapter.getData().get(clickIndex).getLink()));
      MyApplication.openActivity(context, LiveDetailsActivity.class,bundle);
    } else if (6 == type) {
      MyApplication.openActivity(context, MyCurrencyActivity.class);
    } else if (7 == type||
            11 == type|| 19 == type) {
      Bundle bundle = new Bundle();
      bundle.putString("id", String.valueOf(myMessageAdapter.getData().get(clickIndex).getLink()));
      MyApplication.openActivity(context, QuestionDetailsActivity.class, bundle);
    } else if (8 == type
        || 9 == type || 12 == type || 10==type ) {
      Bundle bundle = new Bundle();
      bundle.putString(
          "answerId",
          String.valueOf(myMessageAdapter.getData().get(clickIndex).getLink()));
      MyApplication.openActivity(context, AnswerDetailsActivity.class, bundle);
    } else if (13 == type ||
            14 == type ||
            15 == type || 18==type) {
      startActivity(
          new Intent(context, SpeakActivity.class)
              .putExtra("videoId", String.valueOf(myMessageAdapter.getData().get(clickIndex).getLink()))
              .putExtra("is_info","2"));

    } else if (17 == type ) {
      Bundle bundle = new Bundle();
      bundle.putInt("index", 1);
      MyApplication.openActivity(context, InvitationUsActivity.class, bundle);
    } else if (21 == type ) {
      Bundle bundle = new Bundle();
      bundle.putString("type", "3");
      bundle.putString("courseId", myMessageAdapter.getData().get(clickIndex).getLink());
      MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
    }else if (20 == type ) {
      Bundle bundle = new Bundle();
      bundle.putString("type", "1");
      bundle.putString("courseId", myMessageAdapter.getData().get(clickIndex).getLink());
      MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
    }else if (22 == type ) {
      Bundle bundle = new Bundle();
      bundle.putString("type","2");
      bundle.putString("courseId", myMessageAdapter.getData().get(clickIndex).getLink());
      MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
    }
  }

  @OnClick({
    R.id.rlyt_invitation_us,
    R.id.rlyt_comment_us,
    R.id.rlyt_answer_us,
    R.id.rlyt_praise_us
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rlyt_invitation_us:
        // 邀请我的
        {
          Bundle bundle = new Bundle();
          bundle.putInt("index", 0);
          bundle.putBoolean("fromMsg", true);
          MyApplication.openActivity(context, InvitationUsActivity.class, bundle);
        }
        break;
      case R.id.rlyt_comment_us:
        // 评论我的
        MyApplication.openActivity(context, CommentUsActivity.class);
        break;
      case R.id.rlyt_answer_us:
        // 回答我的
        MyApplication.openActivity(context, AnswerUsActivity.class);
        break;
      case R.id.rlyt_praise_us:
        // 赞我的
        MyApplication.openActivity(context, PraiseUsActivity.class);
        break;
    }
  }

  @Override
  public void getMessageHomeListSuccess(MyMessageHomeBean data) {
    page = requestPage;
    srlList.finishRefresh();
    srlList.finishLoadMore();
    int last_page = data.getSystem_new().getLast_page();
    if (page == 0) {
      String invite_num = data.getInvite_num();
      String comment_num = data.getComment_num();
      String reply_num = data.getReply_num();
      String like_num = data.getLike_num();

      // 0没有消息不显示
      if ("0".equals(invite_num)) {
        tvInvitationMsgNum.setVisibility(View.GONE);
      } else {
        tvInvitationMsgNum.setVisibility(View.VISIBLE);
        tvInvitationMsgNum.setText(invite_num);
      }
      if ("0".equals(comment_num)) {
        tvCommentMsgNum.setVisibility(View.GONE);
      } else {
        tvCommentMsgNum.setVisibility(View.VISIBLE);
        tvCommentMsgNum.setText(comment_num);
      }
      if ("0".equals(reply_num)) {
        tvAnswerMsgNum.setVisibility(View.GONE);
      } else {
        tvAnswerMsgNum.setVisibility(View.VISIBLE);
        tvAnswerMsgNum.setText(reply_num);
      }
      if ("0".equals(like_num)) {
        tvPraiseMsgNum.setVisibility(View.GONE);
      } else {
        tvPraiseMsgNum.setVisibility(View.VISIBLE);
        tvPraiseMsgNum.setText(like_num);
      }
      myMessageAdapter.setNewData(data.getSystem_new().getData());
    } else {
      if (data.getSystem_new().getData() != null)
        myMessageAdapter.addData(data.getSystem_new().getData());
    }
    if (page + 1 >= last_page) {
      srlList.setNoMoreData(true);
    } else {
      srlList.setNoMoreData(false);
    }
  }

  @Override
  public void onMessageReadSuccess() {
    ToastUtils.show(context, "消息已读成功");
    myMessageAdapter.getData().get(clickIndex).setIs_read(1);
    myMessageAdapter.notifyItemChanged(clickIndex);
    toMessageDetails();
  }
}

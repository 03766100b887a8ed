/*
 * Shows a paged list of questions for either the signed-in user or another user named in the
 * launch extras, and lets the owner mark rows to delete or invite teachers and friends to answer
 * one question. Requests go out through the presenter, and the contract callbacks bring results
 * back. Those callbacks fill the adapter, end the refresh or load-more gesture and set the
 * no-more-data flag. Edit mode is shared state spread over the title toggle, row clicks, the
 * select-all bar and the list callback: the adapter's editor flag, each row's select flag,
 * isChooseAll and selectQuestionId must change together. The invitation pop-up reports the chosen
 * people through selectResult, which uses the row index saved when the invite began.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyQuestionAdapter;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyQuestionBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.contract.MyQuestionContract;
import com.ixvera.MicroSchool.pop.InvitationAnswerPop;
import com.ixvera.MicroSchool.presenter.MyQuestionPresenter;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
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

public class MyQuestionActivity extends StatusActivity<MyQuestionPresenter> implements MyQuestionContract.View, MyQuestionAdapter.OnMyQuestionItemClickListener, InvitationAnswerPop.SelectTeacherOrFriend {

    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.iv_choose_all)
    ImageView ivChooseAll;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.llyt_choose_all)
    LinearLayout llytChooseAll;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.llyt_works_bootom)
    LinearLayout llytWorksBootom;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;

    private MyQuestionAdapter questionAdapter;
    private List<MyQuestionBean.DataBean> questionLists;
    private String userId = "";
    /**
     * Zero-based page index sent to the presenter. Refresh resets it to 0 and load-more increments
     * it, and the list callback reads it to decide whether to replace or append rows.
     */
    private int page = 0;
    /**
     * Read later by selectResult to find the aid of the question being invited to.
     */
    private int clickIndex = 0;  //点击邀请回答的item索引
    private boolean isChooseAll = false; //是否选择了全部
    /**
     * Set by deleteMyQuestionSuccess so that the next list result leaves edit mode.
     */
    private boolean isDelete = false;
    /**
     * The aid strings of rows marked for deletion. They mirror the rows' select flags and are
     * joined with commas when delete is pressed.
     */
    private List<String> selectQuestionId;
    private InvitationAnswerPop invitationAnswerPop;
    /**
     * People last chosen in the invitation pop-up, by id and by name. The lists are handed back to
     * the pop-up so it reopens with that choice, and selectResult replaces them.
     */
    private List<String> selectId;
    private List<String> selectName;
    /**
     * True when the list belongs to another user; the adapter is told so, and the title bar offers
     * no edit toggle.
     */
    private boolean isOther = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // For another user the id comes from the extras and the right title is empty. Since
        // onViewClicked only enters edit mode when the title reads "编辑", that user's rows cannot
        // be edited or deleted here.
        isOther=getIntent().getExtras().getBoolean("isOther");
        if (isOther){
            userId=getIntent().getExtras().getString("userId");
            initTitle("他的提问");
            initRightTitle("");
        }else {
            initTitle("我的提问");
            initRightTitle("编辑");
            userId = String.valueOf(UserUtil.getUserId(context));
        }
        // The presenter must hold the user id before getData starts the first load.
        presenter.setUserId(userId);
        presenter.getData();

    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        isOther=getIntent().getExtras().getBoolean("isOther");
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        selectQuestionId = new ArrayList<>();
        questionLists = new ArrayList<>();
        questionAdapter = new MyQuestionAdapter(questionLists);
        questionAdapter.setOther(isOther);
        questionAdapter.setOnItemClickListener(this);
        rlvMyWorks.setHasFixedSize(true);
        rlvMyWorks.setFocusable(false);
        rlvMyWorks.setNestedScrollingEnabled(false);
        rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
        rlvMyWorks.setAdapter(questionAdapter);

        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 0 with a page size of 20, so the result replaces every
                // row.
                page = 0;
                presenter.getMyQuestionList(userId, String.valueOf(page), "20");
            }
        });
        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the result is appended after the
                // current rows.
                page++;
                presenter.getMyQuestionList(userId, String.valueOf(page), "20");
            }
        });
        // In edit mode a tap toggles the row's mark; otherwise it opens the question details,
        // passing the aid as "id".
        questionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (questionAdapter.isEditor()) {
                    // Deselecting drops the row's aid string from selectQuestionId and selecting
                    // adds it, so the id list tracks the flags.
                    if (questionAdapter.getData().get(position).isSelect()) {
                        questionAdapter.getData().get(position).setSelect(false);
                        if (selectQuestionId.contains(String.valueOf(questionAdapter.getData().get(position).getAid()))) {
                            selectQuestionId.remove(String.valueOf(questionAdapter.getData().get(position).getAid()));
                        }

                    } else {
                        questionAdapter.getData().get(position).setSelect(true);
                        selectQuestionId.add(String.valueOf(questionAdapter.getData().get(position).getAid()));
                    }
                    questionAdapter.notifyDataSetChanged();

                    // The select-all icon follows whether every row is marked. For example, 3
                    // marked of 3 shows the yes icon; unmarking one gives 2 of 3 and the no icon.
                    if (questionAdapter.getSelectNum() == questionAdapter.getData().size()) {
                        isChooseAll = true;
                        ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                    } else {
                        isChooseAll = false;
                        ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(questionAdapter.getData().get(position).getAid()));
                    MyApplication.openActivity(context, QuestionDetailsActivity.class, bundle);
                }
            }
        });
    }

    @Override
    protected MyQuestionPresenter initPresenter() {
        return new MyQuestionPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_launch;
    }

    @OnClick({R.id.llyt_choose_all, R.id.btn_delete, R.id.right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                // The title text doubles as the mode flag, where "编辑" means not editing. Edit mode
                // starts only when the list has at least one row, so an empty list does nothing.
                if (rightTitle.getText().toString().equals("编辑")) {
                    if (questionAdapter.getData().size() > 0) {
                        rightTitle.setText("完成");
                        llytWorksBootom.setVisibility(View.VISIBLE);
                        questionAdapter.setEditor(true);
                    }
                } else {
                    // Leaving edit mode also drops select-all, every row's mark and all collected
                    // ids, so no stale selection carries into the next edit.
                    rightTitle.setText("编辑");
                    isChooseAll = false;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    llytWorksBootom.setVisibility(View.GONE);
                    if (selectQuestionId != null) {
                        selectQuestionId.clear();
                    }
                    for (int i = 0; i < questionAdapter.getData().size(); i++) {
                        questionAdapter.getData().get(i).setSelect(false);
                    }
                    questionAdapter.setEditor(false);
                }
                break;
            case R.id.llyt_choose_all:
                // Select-all adds ids only for rows not yet marked, which keeps any aid from being
                // added twice. With row A marked and B, C unmarked, only B and C are added.
                if (!isChooseAll) {
                    //全选
                    isChooseAll = true;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                    for (int i = 0; i < questionAdapter.getData().size(); i++) {
                        if (!questionAdapter.getData().get(i).isSelect()) {
                            questionAdapter.getData().get(i).setSelect(true);
                            selectQuestionId.add(String.valueOf(questionAdapter.getData().get(i).getAid()));
                        }
                    }
                    questionAdapter.notifyDataSetChanged();
                } else {
                    //全不选
                    isChooseAll = false;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    if (selectQuestionId != null) {
                        selectQuestionId.clear();
                    }
                    for (int i = 0; i < questionAdapter.getData().size(); i++) {
                        questionAdapter.getData().get(i).setSelect(false);
                    }
                    questionAdapter.notifyDataSetChanged();

                }
                break;
            case R.id.btn_delete:
                // Joins the ids with commas and no trailing comma, so ["12","15"] gives "12,15".
                // An empty selection shows a prompt instead of calling the presenter.
                if (selectQuestionId != null && selectQuestionId.size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < selectQuestionId.size(); i++) {
                        if (i == selectQuestionId.size() - 1) {
                            stringBuilder.append(selectQuestionId.get(i));
                        } else {
                            stringBuilder.append(selectQuestionId.get(i) + ",");
                        }
                    }
                    presenter.deleteMyQuestion(stringBuilder.toString());
                } else {
                    ToastUtils.show(context, "请选择要删除的问题");
                }
                break;
        }
    }

    @Override
    public void invInvitationAnswer(int indexr) {
        // Keeps the tapped row index for selectResult. The pop-up is built once and reused with
        // this activity as its listener. The previous choice is passed in each time it opens, and
        // a tap while it is already showing does nothing.
        clickIndex = indexr;
        if (invitationAnswerPop==null) {
            invitationAnswerPop = new InvitationAnswerPop(context);
            invitationAnswerPop.setSelectTeacherOrFriend(this);
        }
        if (!invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setSelectId(selectId);
            invitationAnswerPop.setSelectName(selectName);
            invitationAnswerPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
        }
    }

    /***
     * 提问列表
     * @param myQuestionBean
     */
    @Override
    public void getMyQuestionListSuccess(MyQuestionBean myQuestionBean) {
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        int lastPage = myQuestionBean.getLast_page();
        // After a delete, the reload that deleteMyQuestionSuccess starts arrives here and takes
        // the screen out of edit mode.
        if (isDelete) {
            isDelete = false;
            questionAdapter.setEditor(false);
            llytWorksBootom.setVisibility(View.GONE);
            rightTitle.setText("编辑");
        }
        //初始化这个参数
        ivChooseAll.setImageResource(R.mipmap.icon_select_no);
        // Any reload clears select-all; the selected ids go only when page 0 replaces the rows,
        // since an appended page keeps the marked rows.
        isChooseAll = false;
        if (page == 0 && this.selectQuestionId != null) {
            this.selectQuestionId.clear();
        }
        // On page 0 with no data the empty view is shown and the method returns before the no-more
        // flag is touched. A later page with no data appends nothing.
        if (page == 0) {
            if (myQuestionBean.getData() == null) {
                showViewEmpty();
                return;
            }
            questionAdapter.setNewData(myQuestionBean.getData());
        } else {
            if (myQuestionBean.getData() != null) {
                questionAdapter.addData(myQuestionBean.getData());
            }
        }
        // Pages are zero-based while last_page is a count. With last_page 3, loading page 2 gives
        // 2+1 >= 3 and stops load-more, while page 0 leaves it on.
        if (page + 1 >= lastPage) {
            //没有数据了
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }

    }

    /***
     * 关注成功
     */
    @Override
    public void onFollowSuccess() {
        // Each pop-up callback forwards its result only while the pop-up is showing; results
        // arriving after it closes are dropped.
        if (invitationAnswerPop!=null&&invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFollowData();
        }
    }

    /***
     * 列表老师
     * @param teacherListBean
     */
    @Override
    public void getTeachListSuccess(TeacherListBean teacherListBean) {
        if (invitationAnswerPop!=null&&invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setTeacherData(teacherListBean);
        }
    }

    @Override
    public void getTeachListFail() {
        if (invitationAnswerPop!=null&&invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setError();
        }
    }

    /***
     * 好友列表
     * @param friendListBean
     */
    @Override
    public void getFriendSuccess(FriendListBean friendListBean) {
        if (invitationAnswerPop!=null&&invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFriendData(friendListBean);
        }
    }

    /***
     * 邀请回答成功
     */
    @Override
    public void questionInvitationSuccess() {
        // The toast names everyone invited, comma-joined, so ["A","B"] reads "A,B".
        if (selectName!=null&&selectName.size()>0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectName.size(); i++) {
                if (i == selectName.size() - 1) {
                    sb.append(selectName.get(i));
                } else {
                    sb.append(selectName.get(i) + ",");
                }
            }
            ToastUtils.show(context, "已成功邀请" + sb.toString());

        }
    }

    @Override
    public void deleteMyQuestionSuccess() {
        // autoRefresh fires the refresh listener, which reloads page 0; the list callback then
        // sees isDelete and resets edit mode.
        isDelete = true;
        if (this.selectQuestionId != null) {
            this.selectQuestionId.clear();
        }
        srlWorks.autoRefresh();
        llytWorksBootom.setVisibility(View.GONE);
    }

    @Override
    public void deleteMyQuestionFail() {

    }

    /***
     * 选中的人
     * @param selectId
     * @param selectName
     */
    @Override
    public void selectResult(List<String> selectId, List<String> selectName) {
        // The lists are stored so the pop-up reopens with this choice. An invitation is sent only
        // when at least one id was chosen, for the question at clickIndex, with the ids
        // comma-joined.
        this.selectId = selectId;
        this.selectName = selectName;
        LogUtils.e("选择的名字","   size  "+this.selectName.size());
        if (this.selectId != null && this.selectId.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < this.selectId.size(); i++) {
                if (i == this.selectId.size() - 1) {
                    sb.append(this.selectId.get(i));
                } else {
                    sb.append(this.selectId.get(i) + ",");
                }
            }
            presenter.questionInvitation(String.valueOf(questionAdapter.getData().get(clickIndex).getAid()), sb.toString());
        }
    }

    //邀请回答：获取老师列表
    @Override
    public void invitationGetTeacher(String teacherId, String courseType, String postType) {
        presenter.getTeachList(teacherId, courseType, postType);
    }

    //邀请回答：获取好友列表
    @Override
    public void invitationGetFriend(String type, String groupId, String searchName) {
        presenter.getFriendList(type, groupId, searchName);
    }

    @Override
    public void invitaitonFollow(String userId) {
        // The pop-up is updated through onFollowSuccess once the presenter reports back.
        presenter.onFollow(userId);
    }

}

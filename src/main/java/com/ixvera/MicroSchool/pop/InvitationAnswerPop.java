/*
 * A popup that lets the user pick teachers or friends to invite, at most five at a time by
 * tapping, and pages each list through a host that makes the actual requests. The host is set with
 * setSelectTeacherOrFriend and receives page and follow requests. It answers by calling
 * setFriendData, setTeacherData, setError or setFollowData. The right title text, together with
 * isRefresh, decides which list getData asks for. Searching, pull-to-refresh and load-more all run
 * through the SmartRefreshLayout, and isLoadingSuccess holds back a new search while a load is
 * running. Chosen ids and nicknames are kept in two lists, side by side, which the confirm button
 * hands back.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.InvitaFriendAdapter;
import com.ixvera.MicroSchool.adapter.TeacherAdapter;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.ui.activity.BasicsActivity;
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
 * 选择名师/好友弹窗
 */
public class InvitationAnswerPop extends BasePopup implements TeacherAdapter.onTeacherClickListener, InvitaFriendAdapter.onFriendClickListener {
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.llyt_search)
    LinearLayout llytSearch;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rlv_teacher)
    RecyclerView rlvTeacher;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;

    /**
     * Both adapters share one RecyclerView. The one attached is whichever list's first page last
     * arrived with data.
     */
    private TeacherAdapter teacherAdapter;
    private InvitaFriendAdapter friendAdapter;

    private List<TeacherListBean.DataBean> listBeans;
    private List<FriendListBean.DataBean> friendBeans;

    /**
     * Zero-based page index sent to the host. Refresh and showing reset it to 0, load-more raises
     * it, and setError lowers it again after a failure.
     */
    private int page = 0;

    // 最近一次关注操作是否来自老师列表
    private boolean isTeacher = false;
    /**
     * Positions of the last follow tap in each list, read back by setFollowData.
     */
    private int teacherClick, friendClick;
    private SelectTeacherOrFriend selectTeacherOrFriend;
    /**
     * Ids and nicknames of the chosen rows, added and removed together on each tap. After
     * setSelectId or setSelectName these are the caller's own lists, which the popup then changes
     * in place.
     */
    private List<String> selectId, selectName;

    // 为 false 时表示点击了切换按钮，下次加载切换到另一个列表
    private boolean isRefresh = true;

    // 当前列表加载成功才可以搜索
    private boolean isLoadingSuccess = false;

    // 记录修改前后的搜索关键字
    private String beforeSearch = "", afterSearch = "";

    private Activity activity;

    // 搜索的关键字
    private String searchKey = "";

    @Override
    protected int getLayoutId() {
        return R.layout.pop_invitation_answer;
    }

    /**
     * initView runs here and dereferences the bound view fields, so they must already be set by
     * the time the superclass constructor returns.
     */
    public InvitationAnswerPop(BasicsActivity activity) {
        super(activity, 1);
        this.activity = activity;
        initView();
        // 分类列表弹出/关闭动画
        this.setAnimationStyle(R.style.popwindow_anim_style);
    }

    public void setSelectId(List<String> selectId) {
        this.selectId = selectId;
    }

    public void setSelectName(List<String> selectName) {
        this.selectName = selectName;
    }

    /**
     * Callbacks to the host. The two get methods ask for a page as strings, with a page size of
     * "20" and a zero-based page, and the host must answer with setFriendData, setTeacherData or
     * setError. invitaitonFollow must be answered with setFollowData so the tapped row's follow
     * state flips.
     */
    public interface SelectTeacherOrFriend {
        void selectResult(List<String> teacherId, List<String> teacherName);

        void invitationGetTeacher(String keyWord, String pageSize, String page);

        void invitationGetFriend(String keyWord, String pageSize, String page);

        void invitaitonFollow(String userId);
    }

    public void setSelectTeacherOrFriend(SelectTeacherOrFriend selectTeacherOrFriend) {
        this.selectTeacherOrFriend = selectTeacherOrFriend;
    }

    @OnClick({R.id.tv_title_right, R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // isRefresh=false makes the next getData ask for the other list, and selections are
            // dropped so ids from the two lists never mix. isLoadingSuccess is forced true so
            // getSearchData goes through even if a load was pending, and its autoRefresh then
            // resets the page through onRefresh.
            case R.id.tv_title_right:
                // 点击切换数据列表，并重置参数，重新加载数据。
                isRefresh = false;
                srlList.finishRefresh();
                srlList.finishLoadMore();

                if (selectId != null)
                    selectId.clear();
                if (selectName != null)
                    selectName.clear();

                isLoadingSuccess = true;
                getSearchData(searchKey);
                break;
            case R.id.tv_cancel:
                srlList.finishRefresh();
                srlList.finishLoadMore();
                dismiss();
                break;
            // The lists themselves are passed, not copies, so the receiver shares them with this
            // popup.
            case R.id.tv_sure:
                if (selectTeacherOrFriend != null)
                    selectTeacherOrFriend.selectResult(selectId, selectName);
                dismiss();
                break;
        }
    }

    private void initView() {
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        listBeans = new ArrayList<>();
        friendBeans = new ArrayList<>();

        teacherAdapter = new TeacherAdapter(listBeans);
        teacherAdapter.setOnTeacherClickListener(this);
        friendAdapter = new InvitaFriendAdapter(friendBeans);
        friendAdapter.setOnFriendClickListener(this);

        rlvTeacher.setHasFixedSize(true);
        rlvTeacher.setFocusable(false);
        rlvTeacher.setNestedScrollingEnabled(false);
        rlvTeacher.setLayoutManager(new LinearLayoutManager(activity));
        // showAtLocation loads friends first, so the friend adapter is attached from the start.
        rlvTeacher.setAdapter(friendAdapter);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeSearch = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                afterSearch = editable.toString();

                isRefresh = true;

                getSearchData(afterSearch);
            }
        });

        srlList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isLoadingSuccess = false;
                llLoading.showLoading();
                page = 0;
                teacherAdapter.getData().clear();
                friendAdapter.getData().clear();
                teacherAdapter.notifyDataSetChanged();
                friendAdapter.notifyDataSetChanged();
                getData();
            }
        });

        srlList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If this page fails, setError steps page back so the next load-more asks for the
                // same page again.
                page++;
                getData();
            }
        });

        teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping toggles a row. Deselecting drops its id and nickname, while selecting is
                // refused with a toast once five are chosen; for example, with 5 ids a sixth tap
                // leaves the row unselected. The count covers selections from both lists.
                if (teacherAdapter.getData().get(position).isSelect()) {
                    // 选中--不选中
                    teacherAdapter.getData().get(position).setSelect(false);
                    if (selectId.contains(String.valueOf(teacherAdapter.getData().get(position).getId()))) {
                        selectId.remove(String.valueOf(teacherAdapter.getData().get(position).getId()));
                        selectName.remove(teacherAdapter.getData().get(position).getUser_nickname());
                    }
                } else {
                    // 未选中--选中
                    if (selectId.size() >= 5) { // 限制最多选中 5 个
                        ToastUtils.show(activity, "只能选择5个");
                    } else {
                        teacherAdapter.getData().get(position).setSelect(true);
                        selectId.add(String.valueOf(teacherAdapter.getData().get(position).getId()));
                        selectName.add(teacherAdapter.getData().get(position).getUser_nickname());
                    }
                }
                teacherAdapter.notifyDataSetChanged();
            }
        });

        // 好友列表点击切换选中状态
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 点击选中当前内容
                if (friendAdapter.getData().get(position).isSelect()) {
                    friendAdapter.getData().get(position).setSelect(false);
                    // The contains check means a row that is marked selected but whose id is not
                    // in selectId only loses its mark.
                    if (selectId.contains(String.valueOf(friendAdapter.getData().get(position).getId()))) {
                        selectId.remove(String.valueOf(friendAdapter.getData().get(position).getId()));
                        selectName.remove(friendAdapter.getData().get(position).getUser_nickname());
                    }
                } else {
                    // Same limit of 5 as the teacher list, counted over all selections.
                    if (selectId.size() >= 5) {
                        ToastUtils.show(activity, "只能选择5个");
                    } else {
                        friendAdapter.getData().get(position).setSelect(true);
                        selectId.add(String.valueOf(friendAdapter.getData().get(position).getId()));
                        selectName.add(friendAdapter.getData().get(position).getUser_nickname());
                    }
                }
                friendAdapter.notifyDataSetChanged();
            }
        });
    }

    // 获取数据列表
    private void getData() {
        // After setFriendData the title reads 名师, so a normal reload (isRefresh true) asks for
        // friends again, while a switch (false) asks for teachers. After setTeacherData it reads
        // 好友 and the two choices swap.
        if (isRefresh) {
            // 按当前列表类型加载：标题为名师时当前为好友列表
            if (tvTitleRight.getText().equals("名师")) {
                if (selectTeacherOrFriend != null)
                    selectTeacherOrFriend.invitationGetFriend(searchKey, "20", String.valueOf(page));
            } else {
                if (selectTeacherOrFriend != null)
                    selectTeacherOrFriend.invitationGetTeacher(searchKey, "20", String.valueOf(page));
            }

        } else {
            // 点击了切换按钮，加载另一个列表
            if (tvTitleRight.getText().equals("名师")) {
                if (selectTeacherOrFriend != null)
                    selectTeacherOrFriend.invitationGetTeacher(searchKey, "20", String.valueOf(page));
            } else {
                if (selectTeacherOrFriend != null)
                    selectTeacherOrFriend.invitationGetFriend(searchKey, "20", String.valueOf(page));
            }
        }
    }

    // 提供数据接口，用于搜索
    private void getSearchData(String afterSearch) {
        // The key is stored only when a reload starts. The loaded setters later compare it with
        // the input box and catch up.
        // 请求数据逻辑 列表加载成功
        if (isLoadingSuccess) {
            searchKey = afterSearch;
            // autoRefresh triggers onRefresh, which resets to page 0 and calls getData with this
            // key.
            srlList.autoRefresh();
        }
    }

    // 好友数据
    public void setFriendData(FriendListBean bean) {
        llLoading.showContent();

        // Friend data is shown, so the title now offers the teacher list. isRefresh then
        // returns to normal reloads.
        tvTitleRight.setText("名师");
        isRefresh = true;
        srlList.finishRefresh();
        srlList.finishLoadMore();

        // 总共多少页
        int last_page = bean.getLast_page();
        // Each row's selected flag is rebuilt from selectId, so choices made on earlier pages or
        // before a search show as selected again after reloading.
        List<FriendListBean.DataBean> newsList = new ArrayList<>();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                String userId = String.valueOf(bean.getData().get(i).getId());
                if (selectId.contains(userId)) {
                    // 恢复已选中的状态
                    bean.getData().get(i).setSelect(true);
                } else {
                    bean.getData().get(i).setSelect(false);
                }
                newsList.add(bean.getData().get(i));
            }
        }

        if (page == 0) {
            // On the first page a null list shows the empty view and returns early. It still
            // unblocks searching and catches up a key typed during the load.
            if (bean.getData() == null) {
                isLoadingSuccess = true;
                llLoading.showEmpty();
                // 判断当前搜索框内容是否已经更新
                if (!searchKey.equals(edtSearch.getText().toString())) {
                    searchKey = edtSearch.getText().toString();
                    srlList.autoRefresh();
                }
                return;
            }
            // Attaching the friend adapter here swaps the RecyclerView back if the teacher list
            // was showing.
            rlvTeacher.setAdapter(friendAdapter);
            friendAdapter.setNewData(newsList);
        } else {
            friendAdapter.getData().addAll(newsList);
        }

        // last_page is the page count. With last_page 3, pages 0 and 1 leave load-more on and page
        // 2 turns it off; with last_page 0 or 1, page 0 already ends it.
        if (page + 1 >= last_page) {
            srlList.setNoMoreData(true);
        } else {
            srlList.setNoMoreData(false);
        }

        friendAdapter.notifyDataSetChanged();
        // Searching is allowed again only now. A key typed during the load starts one more refresh
        // with the box's current text.
        isLoadingSuccess = true;
        // 判断当前搜索框内容是否已经更新
        if (!searchKey.equals(edtSearch.getText().toString())) {
            searchKey = edtSearch.getText().toString();
            srlList.autoRefresh();
        }
    }

    // 老师数据
    public void setTeacherData(TeacherListBean bean) {
        // Mirrors setFriendData for the teacher adapter, and the 好友 title makes the next normal
        // reload ask for teachers again.
        llLoading.showContent();

        // Teacher data is shown, so the title now offers the friend list.
        tvTitleRight.setText("好友");
        isRefresh = true;
        srlList.finishRefresh();
        srlList.finishLoadMore();

        // 总共多少页
        int last_page = bean.getLast_page();
        List<TeacherListBean.DataBean> newsList = new ArrayList<>();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                String userId = String.valueOf(bean.getData().get(i).getId());
                if (selectId.contains(userId)) {
                    // 恢复已选中的状态
                    bean.getData().get(i).setSelect(true);
                } else {
                    bean.getData().get(i).setSelect(false);
                }
                newsList.add(bean.getData().get(i));
            }
        }

        if (page == 0) {
            if (bean.getData() == null) {
                isLoadingSuccess = true;
                llLoading.showEmpty();
                // 判断当前搜索框内容是否已经更新
                if (!searchKey.equals(edtSearch.getText().toString())) {
                    searchKey = edtSearch.getText().toString();
                    srlList.autoRefresh();
                }
                return;
            }

            rlvTeacher.setAdapter(teacherAdapter);
            teacherAdapter.setNewData(newsList);
        } else if (bean.getData() != null) {
            teacherAdapter.getData().addAll(newsList);
        }

        if (page + 1 >= last_page) {
            srlList.setNoMoreData(true);
        } else {
            srlList.setNoMoreData(false);
        }
        teacherAdapter.notifyDataSetChanged();
        isLoadingSuccess = true;
        if (!searchKey.equals(edtSearch.getText().toString())) {
            searchKey = edtSearch.getText().toString();
            srlList.autoRefresh();
        }
    }

    /**
     * The error view is shown, the pending refresh or load-more is finished, a failed page is
     * undone and searching is allowed again.
     */
    public void setError() {
        srlList.finishRefresh();
        srlList.finishLoadMore();
        // For example, load-more raised page to 2 and failed, so page returns to 1; page 0 stays
        // 0.
        if (page > 0)
            page--;
        isLoadingSuccess = true;
        llLoading.showError();
    }

    // 关注/取消关注成功后更新状态
    public void setFollowData() {
        // 老师列表
        if (isTeacher) {
            if (teacherAdapter.getData().get(teacherClick).getIs_follow() == 0) {
                teacherAdapter.getData().get(teacherClick).setIs_follow(1);
            } else {
                teacherAdapter.getData().get(teacherClick).setIs_follow(0);
            }
            teacherAdapter.notifyDataSetChanged();
        } else {
            if (friendAdapter.getData().get(friendClick).isFollow()) {
                friendAdapter.getData().get(friendClick).setFollow(false);
            } else {
                friendAdapter.getData().get(friendClick).setFollow(true);
            }
            friendAdapter.notifyDataSetChanged();

            // 好友关注刷新列表
            isRefresh = true;
            // With isRefresh true and the title still 名师 from friend data, this reloads the friend
            // list from page 0.
            srlList.autoRefresh();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        page = 0;
        llLoading.showLoading();
        edtSearch.setText("");
        tvTitleRight.setText("名师");
        friendAdapter.getData().clear();
        friendAdapter.notifyDataSetChanged();
        if (selectTeacherOrFriend != null)
            selectTeacherOrFriend.invitationGetFriend(edtSearch.getText().toString(), "20", String.valueOf(page));
    }

    @Override
    public void onTeacherFollow(int position) {
        // Records which list and row were tapped before asking the host to follow, for
        // setFollowData to use.
        isTeacher = true;
        teacherClick = position;
        if (selectTeacherOrFriend != null) {
            selectTeacherOrFriend.invitaitonFollow(String.valueOf(teacherAdapter.getData().get(position).getId()));
        }
    }

    @Override
    public void onFriendFollow(int position) {
        isTeacher = false;
        friendClick = position;
        if (selectTeacherOrFriend != null) {
            selectTeacherOrFriend.invitaitonFollow(String.valueOf(friendAdapter.getData().get(position).getId()));
        }
    }
}

/*
 * Shows one user's collected items of a single kind, chosen by the "type" argument: "1" for
 * videos, "2" for questions and "3" for courses. Each kind has its own adapter and item-click
 * handling, but only the adapter for this fragment's type is created. Pages are requested through
 * the presenter with a zero-based page counter: a refresh resets the counter to 0 and replaces the
 * rows, and a load-more increments it and appends rows. In edit mode, tapping a row toggles its
 * selection, and selected ids are collected in selectQuestionId. The delete button joins those ids
 * with commas for the presenter; the refresh that follows a successful delete ends edit mode and
 * tells the CollectDeleteSuccess listener. A follow tap records the row index so that
 * onFollowSuccess can flip the follow state on every row by the same author or teacher.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.CollectionAskAdapter;
import com.ixvera.MicroSchool.adapter.CollectionCourseAdapter;
import com.ixvera.MicroSchool.adapter.CollectionSpeakAdapter;
import com.ixvera.MicroSchool.bean.MyCollectListBean;
import com.ixvera.MicroSchool.contract.MyCollectionContract;
import com.ixvera.MicroSchool.presenter.MyCollectListPresenter;
import com.ixvera.MicroSchool.view.course.activity.LiveDetailsActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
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

/**
 * A fragment that implements the contract's View callbacks, which the presenter calls, and the
 * adapters' follow-click listeners.
 */
public class MyCollectFragment extends StatusFragment<MyCollectListPresenter> implements MyCollectionContract.View, CollectionCourseAdapter.OnCollectCourseItemClickListener, CollectionAskAdapter.OnCollectAskItemClickListener, CollectionSpeakAdapter.OnCollectSpeakItemClickListener {

    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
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

    /**
     * The collection kind, read from the arguments in init. Any value other than "1", "2" or "3"
     * creates no adapter.
     */
    private String type;

    private boolean isEditor = false;

    /**
     * Mirrors the select-all icon. It is set when every row is selected, whether by taps or by the
     * select-all control, and it is cleared by any result, deselect or hide.
     */
    private boolean isChooseAll = false;

    private String TAG = "MyCollectFragment";
    /**
     * Zero-based page index sent to the presenter. It also decides whether a result replaces the
     * rows (0) or is appended to them.
     */
    private int page = 0;
    private String userId = "";

    /**
     * Only the field that matches type is assigned in init. The other two stay null, so every
     * branch checks type before using one.
     */
    private CollectionAskAdapter answerAdapter;
    private CollectionCourseAdapter courseAdapter;
    private CollectionSpeakAdapter videoAdapter;

    private List<String> mSelectLists;
    /**
     * String ids of the selected rows, in the order they were chosen, which is also their order in
     * the delete request. Types "1" and "2" use getAid, and type "3" uses getId.
     */
    private List<String> selectQuestionId;
    /**
     * Empty starting list handed to whichever adapter init creates.
     */
    private List<MyCollectListBean.DataBean> dataBeans;
    /**
     * Adapter position of the last follow tap. onFollowSuccess reads it to find the row whose
     * author or teacher was followed.
     */
    private int clickIndex = 0;
    /**
     * Set by deleteSuccess so that the next list result is known to be the reload after a delete.
     */
    private boolean isDelete = false;

    /**
     * Returns the listener that is told, with this fragment's type, when the list reloads after a
     * delete.
     */
    public CollectDeleteSuccess getCollectDeleteSuccess() {
        return collectDeleteSuccess;
    }

    /**
     * Registers the listener. If none is set, the reload after a delete notifies no one.
     */
    public void setCollectDeleteSuccess(CollectDeleteSuccess collectDeleteSuccess) {
        this.collectDeleteSuccess = collectDeleteSuccess;
    }

    private CollectDeleteSuccess collectDeleteSuccess;

    /**
     * Called once per completed delete, after the refreshed list has arrived, with the type of the
     * fragment that deleted.
     */
    public interface CollectDeleteSuccess {
        void deleteSuccess(String type);
    }

    /**
     * Puts type and userId into the arguments, which init reads. A fragment built any other way
     * has no arguments, so init cannot read them.
     */
    public static MyCollectFragment newInstance(String type, String userId) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MyCollectListPresenter initPresenter() {
        // The presenter does the list, delete and follow requests and reports back through the
        // View callbacks below.
        return new MyCollectListPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_works;
    }

    @Override
    protected void init() {
        // The selection list is created and the presenter is given userId and type before its
        // first getData call.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        selectQuestionId = new ArrayList<>();
        presenter.setUserId(userId);
        presenter.setType(type);
        presenter.getData();
        dataBeans = new ArrayList<>();

        LogUtils.e(TAG, "得到的 type  " + type);
        // All three cases set up the RecyclerView the same way and differ only in adapter, in
        // which id is selected and in which screen a plain tap opens.
        switch (type) {
            case "1":
                videoAdapter = new CollectionSpeakAdapter(dataBeans);
                videoAdapter.setSpeakItemClickListener(this);
                rlvMyWorks.setHasFixedSize(true);
                rlvMyWorks.setFocusable(false);
                rlvMyWorks.setNestedScrollingEnabled(false);
                rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
                rlvMyWorks.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // In edit mode a tap toggles the row. Selecting adds its aid and
                        // deselecting removes one matching entry. For example, tapping a row with
                        // aid 42 adds "42", and tapping it again removes "42".
                        if (videoAdapter.isEditor()) {
                            if (videoAdapter.getData().get(position).isSelect()) {
                                videoAdapter.getData().get(position).setSelect(false);

                                if (selectQuestionId.contains(String.valueOf(videoAdapter.getData().get(position).getAid()))) {
                                    selectQuestionId.remove(String.valueOf(videoAdapter.getData().get(position).getAid()));
                                }

                            } else {
                                videoAdapter.getData().get(position).setSelect(true);
                                selectQuestionId.add(String.valueOf(videoAdapter.getData().get(position).getAid()));
                            }
                            videoAdapter.notifyDataSetChanged();

                            // The icon shows selected only when the adapter's selected count
                            // equals the row count. For example, 3 selected of 3 shows selected,
                            // and 2 of 3 shows not selected.
                            if (videoAdapter.getSelectNum() == videoAdapter.getData().size()) {
                                isChooseAll = true;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                            } else {
                                isChooseAll = false;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                            }
                        } else {
                            // Outside edit mode, opens the video screen with the row's aid as
                            // videoId and is_info "2".
                            startActivity(new Intent(context, SpeakActivity.class).putExtra("videoId", String.valueOf(videoAdapter.getData().get(position).getAid())).putExtra("is_info", "2"));
                        }
                    }
                });
                break;
            case "2":
                answerAdapter = new CollectionAskAdapter(dataBeans);
                answerAdapter.setAskItemClickListener(this);
                rlvMyWorks.setHasFixedSize(true);
                rlvMyWorks.setFocusable(false);
                rlvMyWorks.setNestedScrollingEnabled(false);
                rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
                rlvMyWorks.setAdapter(answerAdapter);
                answerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Same toggle as for videos. Selection is keyed by aid, even though the
                        // detail screen below is opened by answer_id.
                        if (answerAdapter.isEditor()) {
                            if (answerAdapter.getData().get(position).isSelect()) {
                                answerAdapter.getData().get(position).setSelect(false);
                                if (selectQuestionId.contains(String.valueOf(answerAdapter.getData().get(position).getAid()))) {
                                    selectQuestionId.remove(String.valueOf(answerAdapter.getData().get(position).getAid()));
                                }

                            } else {
                                answerAdapter.getData().get(position).setSelect(true);
                                selectQuestionId.add(String.valueOf(answerAdapter.getData().get(position).getAid()));
                            }
                            answerAdapter.notifyDataSetChanged();

                            if (answerAdapter.getSelectNum() == answerAdapter.getData().size()) {
                                isChooseAll = true;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                            } else {
                                isChooseAll = false;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                            }

                        } else {
                            Bundle bundle = new Bundle();
                            // Question details are opened with the row's answer_id, not the aid
                            // used for selection.
                            bundle.putString("id", String.valueOf(answerAdapter.getData().get(position).getAnswer_id()));
                            MyApplication.openActivity(context, QuestionDetailsActivity.class, bundle);
                        }
                    }
                });
                break;
            case "3":
                courseAdapter = new CollectionCourseAdapter(dataBeans);
                courseAdapter.setOnItemClickListener(this);
                rlvMyWorks.setHasFixedSize(true);
                rlvMyWorks.setFocusable(false);
                rlvMyWorks.setNestedScrollingEnabled(false);
                rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
                rlvMyWorks.setAdapter(courseAdapter);
                courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // For courses, selection is keyed by getId, which is also the courseId
                        // passed to the detail screen.
                        if (courseAdapter.isEditor()) {
                            if (courseAdapter.getData().get(position).isSelect()) {
                                courseAdapter.getData().get(position).setSelect(false);
                                if (selectQuestionId.contains(String.valueOf(courseAdapter.getData().get(position).getId()))) {
                                    selectQuestionId.remove(String.valueOf(courseAdapter.getData().get(position).getId()));
                                }

                            } else {
                                courseAdapter.getData().get(position).setSelect(true);
                                selectQuestionId.add(String.valueOf(courseAdapter.getData().get(position).getId()));
                            }
                            courseAdapter.notifyDataSetChanged();

                            if (courseAdapter.getSelectNum() == courseAdapter.getData().size()) {
                                isChooseAll = true;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                            } else {
                                isChooseAll = false;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                            }

                        } else {
                            Bundle bundle = new Bundle();
                            // Course types 1, 2 and 3 are forwarded as strings. Any other value
                            // leaves "type" out of the bundle.
                            if (1 == courseAdapter.getData().get(position).getType()) {
                                bundle.putString("type", "1");
                            } else if (2 == courseAdapter.getData().get(position).getType()) {
                                bundle.putString("type", "2");
                            } else if (3 == courseAdapter.getData().get(position).getType()) {
                                bundle.putString("type", "3");
                            }
                            bundle.putString("courseId", String.valueOf(courseAdapter.getData().get(position).getId()));
                            MyApplication.openActivity(context, LiveDetailsActivity.class, bundle);
                        }
                    }
                });
                break;
            default:
                break;
        }

        // A pull-to-refresh goes back to page 0 with a page size of 20. getCollectListSuccess then
        // replaces the rows and clears the selection.
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                presenter.getCollectList(userId, "20", String.valueOf(page), type);
            }
        });

        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request, so the result is handled as a later
                // page and appended.
                page++;
                presenter.getCollectList(userId, "20", String.valueOf(page), type);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && llytWorksBootom != null) {
            LogUtils.e(TAG, "是否是隐藏的   type  " + type + "      isVisibleToUser  " + isVisibleToUser);
            llytWorksBootom.setVisibility(View.GONE);
            isEditor = false;
            isChooseAll = false;
            if (selectQuestionId != null) {
                selectQuestionId.clear();
            }
            updateChooseNo();
            visableNoEditor();
        }
    }

    /**
     * Turns off edit mode only on the adapter that matches type.
     */
    private void visableNoEditor() {
        if ("1".equals(type)) {
            videoAdapter.setEditor(false);
        } else if ("2".equals(type)) {
            answerAdapter.setEditor(false);
        } else if ("3".equals(type)) {
            courseAdapter.setEditor(false);
        }
    }

    @OnClick({R.id.llyt_choose_all, R.id.btn_delete})
    public void onViewClicked(View view) {
        // The select-all control toggles between ticking every row and clearing every row. The
        // delete button sends the selected ids, or shows a toast when none are selected.
        switch (view.getId()) {
            case R.id.llyt_choose_all:
                if (!isChooseAll) {
                    isChooseAll = true;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                    updateChooseAll();
                } else {
                    isChooseAll = false;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    if (selectQuestionId != null) {
                        selectQuestionId.clear();
                    }
                    updateChooseNo();
                }
                break;
            case R.id.btn_delete:
                LogUtils.e("删除的问题id ", "id   " + selectQuestionId.size());
                if (selectQuestionId != null && selectQuestionId.size() > 0) {
                    // Joins the ids with commas and no trailing separator. For example, ["5", "9",
                    // "12"] becomes "5,9,12".
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < selectQuestionId.size(); i++) {
                        if (i == selectQuestionId.size() - 1) {
                            builder.append(selectQuestionId.get(i));
                        } else {
                            builder.append(selectQuestionId.get(i) + ",");
                        }
                    }
                    presenter.deleteCollect(builder.toString(), type);
                } else {
                    ToastUtils.show(context, "请选择要删除的问题");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only rows not yet selected are marked and added, so ids chosen earlier are not duplicated.
     * For example, with aids 1, 2 and 3 and 2 already chosen, the list ["2"] becomes ["2", "1",
     * "3"].
     */
    private void updateChooseAll() {
        if ("1".equals(type)) {
            for (int i = 0; i < videoAdapter.getData().size(); i++) {
                if (!videoAdapter.getData().get(i).isSelect()) {
                    videoAdapter.getData().get(i).setSelect(true);
                    selectQuestionId.add(String.valueOf(videoAdapter.getData().get(i).getAid()));
                }
            }
            videoAdapter.notifyDataSetChanged();
        } else if ("2".equals(type)) {
            for (int i = 0; i < answerAdapter.getData().size(); i++) {
                if (!answerAdapter.getData().get(i).isSelect()) {
                    answerAdapter.getData().get(i).setSelect(true);
                    selectQuestionId.add(String.valueOf(answerAdapter.getData().get(i).getAid()));
                }
            }
            answerAdapter.notifyDataSetChanged();
        } else if ("3".equals(type)) {
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                if (!courseAdapter.getData().get(i).isSelect()) {
                    courseAdapter.getData().get(i).setSelect(true);
                    selectQuestionId.add(String.valueOf(courseAdapter.getData().get(i).getId()));
                }
            }
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears only the rows' select flags. Callers clear selectQuestionId themselves where needed.
     */
    private void updateChooseNo() {
        if ("1".equals(type)) {
            for (int i = 0; i < videoAdapter.getData().size(); i++) {
                videoAdapter.getData().get(i).setSelect(false);
            }
            videoAdapter.notifyDataSetChanged();
        } else if ("2".equals(type)) {
            for (int i = 0; i < answerAdapter.getData().size(); i++) {
                answerAdapter.getData().get(i).setSelect(false);
            }
            answerAdapter.notifyDataSetChanged();
        } else if ("3".equals(type)) {
            for (int i = 0; i < courseAdapter.getData().size(); i++) {
                courseAdapter.getData().get(i).setSelect(false);
            }
            courseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by the parent to switch edit mode. currentIndex must match this fragment's type,
     * because only that adapter exists: 0 for "1", 1 for "2" and 2 for "3". The bottom bar follows
     * isEditor even when the list is empty, but the adapter's editor flag changes only when there
     * are rows.
     */
    public void setAdapterEditor(int currentIndex, boolean isEditor) {

        if (isEditor) {
            llytWorksBootom.setVisibility(View.VISIBLE);
        } else {
            llytWorksBootom.setVisibility(View.GONE);
        }

        switch (currentIndex) {
            case 0:
                if (videoAdapter.getData().size() > 0) {
                    videoAdapter.setEditor(isEditor);
                }
                break;
            case 1:
                if (answerAdapter.getData().size() > 0) {
                    answerAdapter.setEditor(isEditor);
                }
                break;
            case 2:
                if (courseAdapter.getData().size() > 0) {
                    courseAdapter.setEditor(isEditor);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void onFollowSuccess() {
        if ("1".equals(type)) {
            if (videoAdapter.getData().get(clickIndex).getIs_follow() == 0) {
                int id = videoAdapter.getData().get(clickIndex).getUser_id();
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    if (id == videoAdapter.getData().get(i).getUser_id()) {
                        videoAdapter.getData().get(i).setIs_follow(1);
                    }
                }
            } else {
                int id = videoAdapter.getData().get(clickIndex).getUser_id();
                for (int i = 0; i < videoAdapter.getData().size(); i++) {
                    if (id == videoAdapter.getData().get(i).getUser_id()) {
                        videoAdapter.getData().get(i).setIs_follow(0);
                    }
                }
            }
            videoAdapter.notifyDataSetChanged();
        } else if ("2".equals(type)) {

            if (answerAdapter.getData().get(clickIndex).getIs_follow() == 0) {
                int id = answerAdapter.getData().get(clickIndex).getUser_id();
                for (int i = 0; i < answerAdapter.getData().size(); i++) {
                    if (id == answerAdapter.getData().get(i).getUser_id()) {
                        answerAdapter.getData().get(i).setIs_follow(1);
                    }
                }
            } else {
                int id = answerAdapter.getData().get(clickIndex).getUser_id();
                for (int i = 0; i < answerAdapter.getData().size(); i++) {
                    if (id == answerAdapter.getData().get(i).getUser_id()) {
                        answerAdapter.getData().get(i).setIs_follow(0);
                    }
                }
            }

            answerAdapter.notifyDataSetChanged();
        } else if ("3".equals(type)) {
            // Course rows are matched by teacher_id instead of user_id.
            if (courseAdapter.getData().get(clickIndex).getIs_follow() == 0) {
                int teacher_id = courseAdapter.getData().get(clickIndex).getTeacher_id();
                for (int i = 0; i < courseAdapter.getData().size(); i++) {
                    if (teacher_id == courseAdapter.getData().get(i).getTeacher_id()) {
                        courseAdapter.getData().get(i).setIs_follow(1);
                    }
                }
            } else {
                int teacher_id = courseAdapter.getData().get(clickIndex).getTeacher_id();
                for (int i = 0; i < courseAdapter.getData().size(); i++) {
                    if (teacher_id == courseAdapter.getData().get(i).getTeacher_id()) {
                        courseAdapter.getData().get(i).setIs_follow(0);
                    }
                }
            }

            courseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getCollectListSuccess(MyCollectListBean myCollectBean) {
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        // If this result is the reload after a delete, it ends edit mode, hides the bottom bar and
        // notifies the listener. That happens before the data checks, so it runs even when the
        // reloaded list is empty.
        if (isDelete) {
            isDelete = false;
            if (collectDeleteSuccess != null) {
                collectDeleteSuccess.deleteSuccess(type);
            }
            if ("1".equals(type)) {
                videoAdapter.setEditor(false);
            } else if ("2".equals(type)) {
                answerAdapter.setEditor(false);
            } else if ("3".equals(type)) {
                courseAdapter.setEditor(false);
            }

            llytWorksBootom.setVisibility(View.GONE);
        }

        // The select-all icon is reset on every result. After a load-more, the new rows are
        // unselected, so not all rows are selected anyway.
        ivChooseAll.setImageResource(R.mipmap.icon_select_no);
        isChooseAll = false;

        int lastPage = myCollectBean.getLast_page();
        // A null data list on the first page shows the empty view and returns before the
        // no-more-data flag is set. On later pages a null list just leaves the existing rows in
        // place. Page 0 replaces the rows, so the ids chosen among them go too.
        if (page == 0) {
            if (selectQuestionId != null) {
                selectQuestionId.clear();
            }
            if (myCollectBean.getData() == null) {
                showViewEmpty();
                return;
            }
            setOnePageData(myCollectBean);
        } else if (myCollectBean.getData() != null) {
            setOtherPageData(myCollectBean);
        }

        // page is zero-based, so page + 1 is the number of pages loaded. For example, with page 0
        // and last_page 1, loading stops; with page 0 and last_page 3, more is offered.
        if (page + 1 >= lastPage) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void deleteSuccess() {
        isDelete = true;
        if (selectQuestionId != null) {
            selectQuestionId.clear();
        }
        srlWorks.autoRefresh();
    }

    /**
     * Replaces all rows of the active adapter with the first page.
     */
    private void setOnePageData(MyCollectListBean myCollectBean) {
        if ("1".equals(type)) {
            videoAdapter.setNewData(myCollectBean.getData());
        } else if ("2".equals(type)) {
            answerAdapter.setNewData(myCollectBean.getData());
        } else if ("3".equals(type)) {
            courseAdapter.setNewData(myCollectBean.getData());
        }
    }

    /**
     * Later pages are appended to the adapter's rows and shown.
     */
    private void setOtherPageData(MyCollectListBean myCollectBean) {
        // Appended rows are not added to selectQuestionId, so after a select-all they are left out
        // of a delete unless they are tapped.
        if ("1".equals(type)) {
            videoAdapter.addData(myCollectBean.getData());
        } else if ("2".equals(type)) {
            answerAdapter.addData(myCollectBean.getData());
        } else if ("3".equals(type)) {
            courseAdapter.addData(myCollectBean.getData());
        }
    }

    @Override
    public void onAskFollowClick(int position) {
        clickIndex = position;
        presenter.onFollow(String.valueOf(answerAdapter.getData().get(position).getUser_id()));
    }

    @Override
    public void onCourseFollow(int position) {
        clickIndex = position;
        presenter.onFollow(String.valueOf(courseAdapter.getData().get(position).getTeacher_id()));
    }

    @Override
    public void onSpeakFollow(int position) {
        clickIndex = position;
        presenter.onFollow(String.valueOf(videoAdapter.getData().get(position).getUser_id()));
    }
}

/*
 * Shows one user's works of a single kind, chosen by the "type" argument ("1", "2" or "3"), using
 * the one adapter built for that kind, with pull-to-refresh and load-more in pages of 20 through
 * the presenter. The host turns on edit mode with setAdapterEditor. Taps then select rows and
 * record their ids in selectQuestionId, and the delete button sends those ids joined by commas to
 * presenter.deleteWorks. deleteSuccess sets isDelete and triggers a refresh, and the resulting
 * getWorksListSuccess notifies the CollectDeleteSuccess listener and leaves edit mode. The shared
 * page counter decides whether a result replaces the list or is appended to it.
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
import com.ixvera.MicroSchool.adapter.MyWorksAskAdapter;
import com.ixvera.MicroSchool.adapter.MyWorksCourseAdapter;
import com.ixvera.MicroSchool.adapter.MyWorksSpeakAdapter;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.contract.MyWorksContract;
import com.ixvera.MicroSchool.presenter.MyWorksPresenter;
import com.ixvera.MicroSchool.view.course.activity.LaunchClassCourseActivity;
import com.ixvera.MicroSchool.view.course.activity.LaunchLiveCourseActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.MicroSchool.view.video.activity.SpeakActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.base.utils.GsonUtils;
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

public class MyWorksFragment extends StatusFragment<MyWorksPresenter> implements MyWorksContract.View {


    @BindView(R.id.rlv_my_works)
    RecyclerView rlvMyWorks;
    @BindView(R.id.srl_works)
    SmartRefreshLayout srlWorks;
    /**
     * Only the adapter matching type is created in init and the other two stay null, so every
     * later use first dispatches on type or tabType.
     */
    private MyWorksAskAdapter answerAdapter;
    private MyWorksCourseAdapter courseAdapter;
    private MyWorksSpeakAdapter videoAdapter;
    /**
     * Holds the "type" argument; a value other than "1", "2" or "3" leaves all three adapters
     * null.
     */
    private String type;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.iv_choose_all)
    ImageView ivChooseAll;
    @BindView(R.id.tv_choose_all)
    TextView tvChooseAll;
    @BindView(R.id.llyt_works_bootom)
    LinearLayout llytWorksBootom;
    @BindView(R.id.llyt_choose_all)
    LinearLayout llytChooseAll;
    /**
     * Starts empty and is handed to whichever adapter is built; rows arrive later through
     * setNewData or addData.
     */
    private List<MyWorksListBean.DataBean> dataBeans;
    private boolean isEditor = false;
    /**
     * Mirrors the select-all icon: true only when the icon was last set to the selected image.
     */
    private boolean isChooseAll = false;
    private String TAG = "MyCollectFragment";
    /**
     * Zero-based page index sent to the presenter; 0 makes the result replace the list, and
     * anything higher appends.
     */
    private int page = 0;
    private String userId = "";
    private List<String> mSelectLists;
    /**
     * String ids of the selected rows: aid for the video and answer lists, id for the course list.
     * They are joined with commas when deleting.
     */
    private List<String> selectQuestionId;
    private int clickIndex = 0;
    /**
     * Set by deleteSuccess so that the next list result, which comes from the refresh it triggers,
     * runs the post-delete cleanup once.
     */
    private boolean isDelete = false;
    /**
     * When true, tapping a course row outside edit mode opens nothing.
     */
    private boolean isOther = false;
    /**
     * Optional listener told the type after a delete and its refresh finish; it is skipped when
     * null.
     */
    private CollectDeleteSuccess collectDeleteSuccess;

    public CollectDeleteSuccess getCollectDeleteSuccess() {
        return collectDeleteSuccess;
    }

    public void setCollectDeleteSuccess(CollectDeleteSuccess collectDeleteSuccess) {
        this.collectDeleteSuccess = collectDeleteSuccess;
    }


    @Override
    protected void init() {

        // Arguments come from newInstance. type must be non-null, because the switch below throws
        // NullPointerException on a null String.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        isOther = getArguments().getBoolean("isOther");
        selectQuestionId = new ArrayList<>();
        // The presenter gets the user and type before getData requests the first load; refreshes
        // later call getWorksList directly with explicit paging.
        presenter.setUserId(userId);
        presenter.setType(type);
        presenter.getData();

        dataBeans = new ArrayList<>();
        LogUtils.e(TAG, "得到的 type  " + type);
        // Each case builds one adapter, gives the RecyclerView the same setup (fixed size, no
        // focus, nested scrolling off, vertical linear layout) and attaches its own tap handler.
        switch (type) {
            //type   1视频     2答疑     3课程
            case "1":
                videoAdapter = new MyWorksSpeakAdapter(dataBeans);

                rlvMyWorks.setHasFixedSize(true);
                rlvMyWorks.setFocusable(false);
                rlvMyWorks.setNestedScrollingEnabled(false);
                rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
                rlvMyWorks.setAdapter(videoAdapter);


                // In edit mode a tap toggles the row's select flag and adds or removes its aid
                // string; otherwise the tap starts SpeakActivity with that aid as "videoId" and
                // "is_info" set to "1".
                videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> parent, View view, int position) {

                        //编辑状态
                        if (videoAdapter.isEditor()) {
                            //是选中状态  点击取消
                            if (videoAdapter.getData().get(position).isSelect()) {
                                videoAdapter.getData().get(position).setSelect(false);
                                if (selectQuestionId.contains(String.valueOf(videoAdapter.getData().get(position).getAid()))) {
                                    selectQuestionId.remove(String.valueOf(videoAdapter.getData().get(position).getAid()));
                                }
                            } else {
                                videoAdapter.getData().get(position).setSelect(true);
                                //记录选中的问题
                                selectQuestionId.add(String.valueOf(videoAdapter.getData().get(position).getAid()));
                            }
                            // The icon is recomputed after each toggle. For example, with 3 rows
                            // of which getSelectNum reports 2, 2 != 3, so the icon shows
                            // unselected and isChooseAll is false.
                            videoAdapter.notifyDataSetChanged();
                            //选择的数量等于全部的数量  显示全选
                            if (videoAdapter.getSelectNum() == videoAdapter.getData().size()) {
                                isChooseAll = true;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                            } else {
                                isChooseAll = false;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                            }
                        } else {
                            //非编辑
                            startActivity(new Intent(context, SpeakActivity.class).putExtra("videoId", String.valueOf(videoAdapter.getData().get(position).getAid())).putExtra("is_info", "1"));
                        }
                    }
                });

                break;
            case "2":
                answerAdapter = new MyWorksAskAdapter(dataBeans);

                rlvMyWorks.setHasFixedSize(true);
                rlvMyWorks.setFocusable(false);
                rlvMyWorks.setNestedScrollingEnabled(false);
                rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
                rlvMyWorks.setAdapter(answerAdapter);


                // Selection for answers records aid, but opening a row passes answer_id instead.
                answerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> parent, View view, int position) {

                        //编辑状态
                        if (answerAdapter.isEditor()) {
                            //是选中状态  点击取消
                            if (answerAdapter.getData().get(position).isSelect()) {
                                answerAdapter.getData().get(position).setSelect(false);
                                if (selectQuestionId.contains(String.valueOf(answerAdapter.getData().get(position).getAid()))) {
                                    selectQuestionId.remove(String.valueOf(answerAdapter.getData().get(position).getAid()));
                                }
                            } else {
                                answerAdapter.getData().get(position).setSelect(true);
                                //记录选中的问题
                                selectQuestionId.add(String.valueOf(answerAdapter.getData().get(position).getAid()));
                            }
                            answerAdapter.notifyDataSetChanged();
                            //选择的数量等于全部的数量  显示全选
                            if (answerAdapter.getSelectNum() == answerAdapter.getData().size()) {
                                isChooseAll = true;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                            } else {
                                isChooseAll = false;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                            }
                        } else {
                            //非编辑
                            Bundle bundle=new Bundle();
                            // The details screen receives answer_id under the key "id", not the
                            // aid that is used for deletion.
                            bundle.putString("id", String.valueOf(answerAdapter.getData().get(position).getAnswer_id()));
                            MyApplication.openActivity(context, QuestionDetailsActivity.class,bundle);

                        }

                    }
                });

                break;
            case "3":

                courseAdapter = new MyWorksCourseAdapter(dataBeans);

                rlvMyWorks.setHasFixedSize(true);
                rlvMyWorks.setFocusable(false);
                rlvMyWorks.setNestedScrollingEnabled(false);
                rlvMyWorks.setLayoutManager(new LinearLayoutManager(context));
                rlvMyWorks.setAdapter(courseAdapter);

                // Course rows are tracked for deletion by getId rather than getAid.
                courseAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> parent, View view, int position) {

                        //编辑状态

                        if (courseAdapter.isEditor()) {

                            //是选中状态  点击取消
                            if (courseAdapter.getData().get(position).isSelect()) {
                                courseAdapter.getData().get(position).setSelect(false);
                                if (selectQuestionId.contains(String.valueOf(courseAdapter.getData().get(position).getId()))) {
                                    selectQuestionId.remove(String.valueOf(courseAdapter.getData().get(position).getId()));
                                }

                            } else {
                                courseAdapter.getData().get(position).setSelect(true);
                                //记录选中的问题
                                selectQuestionId.add(String.valueOf(courseAdapter.getData().get(position).getId()));
                            }
                            courseAdapter.notifyDataSetChanged();
                            //选择的数量等于全部的数量  显示全选
                            if (courseAdapter.getSelectNum() == courseAdapter.getData().size()) {
                                isChooseAll = true;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                            } else {
                                isChooseAll = false;
                                ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                            }
                        } else {
                            //非编辑
                            Bundle bundle = new Bundle();
                            //1:直播公开课2：独立课程3：班级课程
                            if (!isOther) {
                                // Course types 1 and 3 serialize the whole row to JSON under
                                // "information", with "isCreat" false, and pass it to the live
                                // course or class course screen.
                                if (1 == courseAdapter.getData().get(position).getType()) {
                                    //直播公开课
                                    bundle.putBoolean("isCreat", false);
                                    bundle.putString("information", GsonUtils.getInstance().toJson(courseAdapter.getData().get(position)));
                                            LogUtils.e("data  ", "   data  " + GsonUtils.getInstance().toJson(courseAdapter.getData().get(position)));

                                    MyApplication.openActivity(context, LaunchLiveCourseActivity.class, bundle);
                                } else if (2 == courseAdapter.getData().get(position).getType()) {
                                    //独立课程
                                 bundle.putString("type","2");

                                } else if (3 == courseAdapter.getData().get(position).getType()) {
                                    //班级课程
                                    bundle.putBoolean("isCreat", false);
                                    bundle.putString("information", GsonUtils.getInstance().toJson(courseAdapter.getData().get(position)));

                                    MyApplication.openActivity(context, LaunchClassCourseActivity.class, bundle);
                                }
                            }
                        }
                    }
                });


                break;
            default:
                break;
        }

        // Pull-to-refresh resets page to 0 so that the result replaces the list and clears the
        // selection; the page size is always "20".
        srlWorks.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                //下拉刷新
                page = 0;
                presenter.getWorksList(userId, "20", String.valueOf(page), type);
            }
        });

        srlWorks.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so the first load-more asks for page 1, the
                // second page of the list.
                page++;
                presenter.getWorksList(userId, "20", String.valueOf(page), type);
            }
        });
    }

    /**
     * The tab string becomes the "type" argument read in init.
     */
    public static MyWorksFragment newInstance(String tab, String userId, boolean isOther) {
        MyWorksFragment fragment = new MyWorksFragment();
        Bundle args = new Bundle();

        args.putString("type", tab);
        args.putString("userId", userId);
        args.putBoolean("isOther", isOther);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the hide transition resets state, so when the user switches away from this list,
        // edit mode, selection and the bottom bar are all dropped.
        if (!isVisibleToUser) {
            // A null bound view means the views are not bound yet, and then nothing is reset.
            if (llytWorksBootom != null) {
                //不是显示的fragment
                LogUtils.e(TAG, "是否是隐藏的   type  " + type + "      isVisibleToUser  " + isVisibleToUser);
                llytWorksBootom.setVisibility(View.GONE);
                isEditor = false;
                isChooseAll = false;
                if (selectQuestionId != null) {
                    selectQuestionId.clear();
                }
                // Both helpers dereference the adapter for type, which exists once init has run.
                updateChooseNo();
                visableNoEditor();
            }
        }
    }

    //修改适配器为非编辑状态
    private void visableNoEditor() {
        // Dispatches on type because only that adapter was constructed.
        if ("1".equals(type)) {
            videoAdapter.setEditor(false);
        } else if ("2".equals(type)) {
            answerAdapter.setEditor(false);
        } else if ("3".equals(type)) {
            courseAdapter.setEditor(false);
        }
    }


    @OnClick({R.id.btn_delete, R.id.llyt_choose_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_choose_all:
                //点击的是  全选
                if (!isChooseAll) {
                    isChooseAll = true;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_yes);
                    //选中全部条目
                    updateChooseAll();
                } else {
                    isChooseAll = false;
                    ivChooseAll.setImageResource(R.mipmap.icon_select_no);
                    // The ids are cleared here because updateChooseNo only unflags rows.
                    if (selectQuestionId != null) {
                        selectQuestionId.clear();
                    }
                    updateChooseNo();
                }
                break;
            case R.id.btn_delete:
                //点击的是删除
                LogUtils.e("删除的问题id ", "id   " + selectQuestionId.size());
                if (selectQuestionId != null && selectQuestionId.size() > 0) {
                    // Puts a comma after every id except the last. For example, ids ["12", "7"]
                    // give "12,7".
                    StringBuilder builder = new StringBuilder();
                    //拼接所有选择的id
                    for (int i = 0; i < selectQuestionId.size(); i++) {
                        if (i == selectQuestionId.size() - 1) {
                            builder.append(selectQuestionId.get(i));
                        } else {
                            builder.append(selectQuestionId.get(i) + ",");
                        }
                    }
                    // On success the presenter's response leads to deleteSuccess, which refreshes
                    // the list.
                    presenter.deleteWorks(builder.toString(), type);
                } else {
                    // Nothing is sent when no row is selected.
                    ToastUtils.show(context, "请选择要删除的问题");
                }

                break;
            default:
                break;
        }
    }

    /**
     * Marks every unselected row as selected and records its id, using aid for types "1" and "2"
     * and id for type "3", then redraws once.
     */
    private void updateChooseAll() {
        //type   1视频     2答疑     3课程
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
     * Clears only the row flags; callers clear selectQuestionId themselves when needed.
     */
    private void updateChooseNo() {
        //type   1视频     2答疑     3课程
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

    //管理 删除
    public void setAdapterEditor(int tabType, boolean isEditor) {
        // The bottom bar follows isEditor even when the list is empty.
        if (isEditor) {
            llytWorksBootom.setVisibility(View.VISIBLE);
        } else {
            llytWorksBootom.setVisibility(View.GONE);
        }


        switch (tabType) {
            case 0:
                //视频

                if (videoAdapter.getData().size() > 0) {
                    videoAdapter.setEditor(isEditor);
                }


                break;

            case 1:
                //答疑
                if (answerAdapter.getData().size() > 0) {
                    answerAdapter.setEditor(isEditor);
                }
                break;

            case 2:
                //课程
                if (courseAdapter.getData().size() > 0) {
                    courseAdapter.setEditor(isEditor);
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_works;
    }

    @Override
    protected MyWorksPresenter initPresenter() {
        return new MyWorksPresenter(context);
    }


    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }


    @Override
    public void getWorksListSuccess(MyWorksListBean bean) {

        // Both indicators are stopped because the same callback serves refresh and load-more.
        srlWorks.finishRefresh();
        srlWorks.finishLoadMore();
        //删除成功   回调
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
            //删除后隐藏底部栏
            llytWorksBootom.setVisibility(View.GONE);
        }

        // Every result resets the select-all state, including appended pages, because new rows
        // arrive unselected.
        ivChooseAll.setImageResource(R.mipmap.icon_select_no);
        isChooseAll = false;
        //总 页数
        int lastPage = bean.getLast_page();

        // Page 0 replaces the whole list, and a null data list on page 0 switches to the empty
        // view and returns before the footer state is touched. Later pages only append, so a null
        // page there leaves the current rows as they are. The ids chosen among replaced rows go
        // with them.
        if (page == 0) {
            if (selectQuestionId != null) {
                selectQuestionId.clear();
            }
            if (bean.getData() != null) {
                setOnePageData(bean);
            } else {
                showViewEmpty();
                return;
            }

        } else {
            if (bean.getData() != null) {
                //后续页
                setOtherPageData(bean);
            }

        }
        // The footer's no-more-data flag is set once the page fetched (counted from 0) is the last
        // of the last_page pages the server reports.
        if (page + 1 >= lastPage) {
            srlWorks.setNoMoreData(true);
        } else {
            srlWorks.setNoMoreData(false);
        }
    }

    @Override
    public void deleteSuccess() {
        //请求删除成功
        isDelete = true;
        if (selectQuestionId != null) {
            selectQuestionId.clear();
        }
        srlWorks.autoRefresh();
    }

    /**
     * setNewData replaces the adapter's rows with the first page.
     */
    private void setOnePageData(MyWorksListBean bean) {
        //type   1视频     2答疑     3课程
        if ("1".equals(type)) {
            videoAdapter.setNewData(bean.getData());
        } else if ("2".equals(type)) {
            answerAdapter.setNewData(bean.getData());
        } else if ("3".equals(type)) {
            courseAdapter.setNewData(bean.getData());
        }
    }

    /**
     * addData appends the page after the existing rows, keeping their select flags.
     */
    private void setOtherPageData(MyWorksListBean bean) {
        //type   1视频     2答疑     3课程
        if ("1".equals(type)) {
            videoAdapter.addData(bean.getData());
        } else if ("2".equals(type)) {
            answerAdapter.addData(bean.getData());
        } else if ("3".equals(type)) {
            courseAdapter.addData(bean.getData());
        }
    }


    /**
     * Implemented by the host to learn which type finished a delete, for example to reset its own
     * edit controls.
     */
    public interface CollectDeleteSuccess {
        void deleteSuccess(String type);
    }
}

/*
 * Shows the user's wrong-answer list for one question type, filtered by four header dropdowns,
 * with pull-to-refresh, paging, and delete and correct actions on each item. A header click sets
 * level and either toggles an existing popup or asks the presenter for categories, which come back
 * in getCourseCateSuccess to fill that level's popup. Picking or clearing an entry updates the
 * filter ids and reloads from page 0 through getWrongLists. getWrongListsSuccess commits
 * requestPage into page and replaces or appends the adapter's data. A delete runs deleteWrong,
 * then clickDelete, then deleteWrongSuccess, and all three share deletePosition.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.MyWrongAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.WrongBean;
import com.ixvera.MicroSchool.contract.WrongTopicContract;
import com.ixvera.MicroSchool.pop.CourseLevelPop;
import com.ixvera.MicroSchool.pop.DeleteWarnPop;
import com.ixvera.MicroSchool.pop.ErrorCorrectPop;
import com.ixvera.MicroSchool.presenter.WrongTopicPresenter;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class MyWrongFragment extends StatusFragment<WrongTopicPresenter> implements WrongTopicContract.View, MyWrongAdapter.WrongClickListener, DeleteWarnPop.DeleteOnClickListener,CourseLevelPop.CourseTypePopClickListener {

    @BindView(R.id.rlv_currency)
    RecyclerView rlvCurrency;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.llyt_one)
    LinearLayout llytOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.llyt_two)
    LinearLayout llytTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.llyt_three)
    LinearLayout llytThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.llyt_four)
    LinearLayout llytFour;
    @BindView(R.id.sl_list)
    SmartRefreshLayout slList;
    private MyWrongAdapter myWrongAdapter;
    /**
     * Only the starting list given to the adapter; after that, loaded pages go through the
     * adapter's setNewData and addData.
     */
    private List<WrongBean.DataBean> wrongBeans;
    private int type;
    /**
     * Pages count from 0; a refresh resets to 0 and load-more asks for the next page, which
     * becomes the page only once it loads.
     */
    private int page = 0;
    /**
     * Copied into page only on success, so a load-more whose request never succeeds leaves page
     * unchanged and the next load-more asks for that same page again.
     */
    private int requestPage = 0;
    private DeleteWarnPop deletePop;
    /**
     * Written by deleteWrong and read later by clickDelete and deleteWrongSuccess; a second
     * deleteWrong before the first delete finishes moves the target.
     */
    private int deletePosition = 0;
    private ErrorCorrectPop errorCorrectPop;
    private WrongBean.DataBean.QuestionBean deleteQuestion;
    private String ids = "";
    private String TAG = "MyWrongFragment";
    /**
     * Last header clicked (1 to 4); popup callbacks switch on this field to decide which filter an
     * entry belongs to.
     */
    private int level = 1;
    /**
     * Popups are created on first use and reused; levels 3 and 4 get fresh lists each time they
     * open because their parent category can change.
     */
    private CourseLevelPop oneLevelPop,twoLevelPop,threeLevelPop,fourLevelPop;
    /**
     * An empty string means no selection. cateId holds the deepest id chosen among levels one,
     * three and four and is the category sent with the list request, while twoLevel is sent as a
     * separate argument.
     */
    private String oneLevel ="",twoLevel="", threeLevel ="",fourLevel="",cateId="";

    /**
     * init reads the "type" argument, so the fragment must be built here; getArguments() would be
     * null otherwise.
     */
    public static MyWrongFragment newInstance(int type) {
        MyWrongFragment fragment = new MyWrongFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected WrongTopicPresenter initPresenter() {
        return new WrongTopicPresenter(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_wrong;
    }


        /**
         * Returns the bound LoadingLayout as this fragment's status view, which showViewEmpty then
         * switches to its empty state.
         */
        @Override
        public LoadingLayout getMultiplesStatusView() {
            return llLoading;
        }

    @Override
    protected void init() {
        wrongBeans = new ArrayList<>();
        type = getArguments().getInt("type");
        // The type is passed to the presenter as a string and also goes into every getWrongLists
        // request.
        presenter.setType(type+"");
        presenter.getData();
        myWrongAdapter = new MyWrongAdapter(wrongBeans, context);
        rlvCurrency.setHasFixedSize(true);
        rlvCurrency.setFocusable(false);
        rlvCurrency.setNestedScrollingEnabled(false);
        rlvCurrency.setLayoutManager(new LinearLayoutManager(context));
        rlvCurrency.setAdapter(myWrongAdapter);
        myWrongAdapter.setWrongClickListener(this);

        // A refresh resets both counters before requesting, so the response replaces the list
        // instead of appending to it.
        slList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                requestPage = 0;
                getWrongLists();
            }
        });
        slList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the requested page moves ahead; for example, with page 1 this asks for page
                // 2 while page stays 1 until the response arrives.
                requestPage = page + 1;
                getWrongLists();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getWrongListsSuccess(WrongBean wrongBean) {
        page = requestPage;
        if (wrongBean.getData()!=null && !wrongBean.getData().isEmpty()){
            LogUtils.e("成功","   data  "+wrongBean.getData().get(0).getAnswer());
        }

        // Both indicators are finished because the response may answer either a refresh or a
        // load-more.
        slList.finishRefresh();
        slList.finishLoadMore();
        int lastPage = wrongBean.getLast_page();

        // Page 0 replaces the data. A null list there shows the empty view and disables load-more,
        // while a non-null empty list goes to setNewData and the last-page check. On later pages a
        // null list adds nothing.
        if (page == 0) {
            if (wrongBean.getData() != null) {
                myWrongAdapter.setNewData(wrongBean.getData());
            } else {
                showViewEmpty();
                slList.setNoMoreData(true);
                return;
            }
        } else {
            if (wrongBean.getData() != null) {
                myWrongAdapter.addData(wrongBean.getData());
            }
        }
        // No-more-data once the page fetched (counted from 0) is the last of last_page pages.
        if (page + 1 >= lastPage) {
            slList.setNoMoreData(true);
        } else {
            slList.setNoMoreData(false);
        }

    }

    @Override
    public void deleteWrongSuccess() {
        LogUtils.e(TAG, "删除问题成功");
        myWrongAdapter.getData().remove(deletePosition);
        myWrongAdapter.notifyDataSetChanged();
    }

    @Override
    public void submitResonSuccess() {
        ToastUtils.show(context, "纠错成功");
    }

    @Override
    public void getCourseCateSuccess(List<CourseCategoryBean> courseCategoryBeans) {
        List<CourseCategoryBean> courseCategoryBeanList = new ArrayList<>();
        if (courseCategoryBeans != null&&courseCategoryBeans.size() > 0) {
            for (int i = 0; i < courseCategoryBeans.size(); i++) {
                CourseCategoryBean courseCategoryBean = courseCategoryBeans.get(i);
                if (i == 0) {
                    courseCategoryBean.setSelect(true);
                } else {
                    courseCategoryBean.setSelect(false);
                }
                courseCategoryBeanList.add(courseCategoryBean);
            }
            if (level == 1) {
                // The level-1 popup keeps the list it was built with, since onViewClicked fetches
                // level-1 categories only while oneLevelPop is still null.
                if (oneLevelPop == null) {
                    oneLevelPop = new CourseLevelPop(context, courseCategoryBeanList);
                }

                oneLevelPop.setClickListener(this);
                oneLevelPop.showAsDropDown(llytOne);
                // The arrow shows the close icon while a popup is open, and each dismiss listener
                // restores the open icon.
                ivOne.setImageResource(R.mipmap.icon_close);
                oneLevelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivOne.setImageResource(R.mipmap.icon_open);
                    }
                });
            }  else if (level == 3) {
                if (threeLevelPop == null) {
                    threeLevelPop = new CourseLevelPop(context, courseCategoryBeanList);
                }
                // The list is replaced even on a reused popup, because the level-3 entries depend
                // on the current level-1 choice.
                threeLevelPop .setCourseLists(courseCategoryBeanList);
                threeLevelPop.showAsDropDown(llytThree);
                threeLevelPop.setClickListener(this);
                ivThree.setImageResource(R.mipmap.icon_close);
                threeLevelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivThree.setImageResource(R.mipmap.icon_open);
                    }
                });
            } else if (level == 4) {

                if (fourLevelPop == null) {
                    fourLevelPop = new CourseLevelPop(context, courseCategoryBeanList);
                }
                fourLevelPop.setCourseLists(courseCategoryBeanList);
                fourLevelPop.showAsDropDown(llytFour);
                fourLevelPop.setClickListener(this);
                ivFour.setImageResource(R.mipmap.icon_close);
                fourLevelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivFour.setImageResource(R.mipmap.icon_open);
                    }
                });
            }
        } else {
            ToastUtils.show(context,"已经没有下一级了");
        }
    }


    @OnClick({R.id.llyt_four, R.id.llyt_one, R.id.llyt_three, R.id.llyt_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_four:
                level = 4;
                // Level 4 lists the children of the chosen level-3 category, so a level-3 choice
                // is required first.
                if (TextUtils.isEmpty(threeLevel)) {
                    ToastUtils.show(context,"请选择三级分类");
                    return;
                }
                presenter.getCourseCate(threeLevel,"1");
                break;
            case R.id.llyt_one:
                level = 1;
                // The first click fetches the top categories (empty parent id), and later clicks
                // only toggle the popup built from that result.
                if (oneLevelPop == null ){
                    presenter.getCourseCate("","1");
                }else {
                    if ( oneLevelPop.isShowing()) {
                        oneLevelPop.dismiss();
                    }else {
                        ivOne.setImageResource(R.mipmap.icon_close);
                        oneLevelPop.showAsDropDown(llytOne);
                    }
                }
                break;
            case R.id.llyt_three:
                level = 3;
                // Level 3 lists the children of the chosen level-1 category, so it needs a level-1
                // choice.
                if (TextUtils.isEmpty(oneLevel)) {
                    ToastUtils.show(context,"请选择一级分类");                    return;
                }
                presenter.getCourseCate(oneLevel,"1");
                break;
            case R.id.llyt_two:
                level = 2;
                // Level 2 needs no request: the popup is built once from two fixed entries, with
                // aid 1 selected and aid 2 not.
                if (twoLevelPop == null) {

                    CourseCategoryBean courseCategoryBean = new CourseCategoryBean();
                    courseCategoryBean.setAid(1);
                    courseCategoryBean.setSelect(true);
                    courseCategoryBean.setName("基础考点");
                    CourseCategoryBean courseCategoryBean1 = new CourseCategoryBean();
                    courseCategoryBean1.setAid(2);
                    courseCategoryBean1.setSelect(false);
                    courseCategoryBean1.setName("拓展考点");
                    List<CourseCategoryBean> categoryBeanList = new ArrayList<>();
                    categoryBeanList.add(courseCategoryBean);
                    categoryBeanList.add(courseCategoryBean1);
                    twoLevelPop = new CourseLevelPop(context, categoryBeanList);
                    twoLevelPop.setClickListener(this);
                    twoLevelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            ivTwo.setImageResource(R.mipmap.icon_open);
                        }
                    });
                }
                if (twoLevelPop.isShowing()) {
                    twoLevelPop.dismiss();
                }else {
                    ivTwo.setImageResource(R.mipmap.icon_close);
                    twoLevelPop.showAsDropDown(llytTwo);
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Every request asks for pages of 20 at requestPage, filtered by cateId, type and twoLevel.
     */
    private void getWrongLists() {
        presenter.getWrongLists("", cateId, type + "", "20", requestPage + "",twoLevel);
    }


    @Override
    public void deleteWrong(int position) {
        deletePosition = position;
        if (deletePop == null) {
            deletePop = new DeleteWarnPop(context);
            deletePop.setDeleteOnClickListener(this);
        }
        deletePop.showAtLocation(llParent, Gravity.CENTER, 0, 0);
    }


    @Override
    public void correctWrong(int position) {

        // The popup is bound to the id of the clicked item, so it is rebuilt on every click
        errorCorrectPop = new ErrorCorrectPop(context, presenter, myWrongAdapter.getData().get(position).getId() + "");
        errorCorrectPop.showAtLocation(llParent, Gravity.CENTER, 0, 0);

    }

    @Override
    public void clickDelete() {
        // Reads the id at deletePosition when the user confirms, so the row chosen in deleteWrong
        // is the one deleted.
        String id = myWrongAdapter.getData().get(deletePosition).getId() + "";
        presenter.deleteWrong(id);
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean courseCategoryBean, int level) {

        if (this.level == 1) {

            // A new level-1 choice makes the level-3 and level-4 choices meaningless, so they are
            // cleared, and cateId becomes the level-1 id; level 2 is left as it is.
            cateId = courseCategoryBean.getAid() + "";
            oneLevel = courseCategoryBean.getAid() + "";
            tvOne.setText(courseCategoryBean.getName());
            threeLevel = "";
            fourLevel = "";
            tvThree.setText("全部分类");
            tvFour.setText("全部分类");
        } else if (this.level == 2){
            twoLevel = courseCategoryBean.getAid()+"";
            tvTwo.setText(courseCategoryBean.getName());
        } else if (this.level == 3) {
            // For example, choosing level-1 aid 5 and then level-3 aid 12 moves cateId from "5" to
            // "12".
            cateId = courseCategoryBean.getAid() + "";
            threeLevel = courseCategoryBean.getAid() + "";
            tvThree.setText(courseCategoryBean.getName());
            fourLevel = "";
            tvFour.setText("全部分类");
        } else if (this.level == 4) {
            cateId = courseCategoryBean.getAid() + "";
            fourLevel = courseCategoryBean.getAid() + "";
            tvFour.setText(courseCategoryBean.getName());
        }
        // Every filter change restarts paging from page 0 so the response replaces the list.
        page = 0;
        requestPage = 0;
        getWrongLists();
    }

    @Override
    public void courseSet() {
        if (this.level == 1) {
            oneLevel = "";
            cateId = "";
            tvOne.setText("全部分类");
        } else if (this.level == 2) {
            twoLevel = "";
            tvTwo.setText("全部分类");
        } else if (this.level == 3) {
            threeLevel = "";
            // For example, clearing level 3 after choosing level-1 aid 5 and level-3 aid 12 sets
            // cateId back to "5".
            cateId = oneLevel;
            tvThree.setText("全部分类");
        } else if (this.level == 4) {
            fourLevel = "";
            // If level 3 was never chosen, the fallback skips it and goes to level 1, or to an
            // empty string when nothing is chosen.
            cateId = TextUtils.isEmpty(threeLevel) ? oneLevel : threeLevel;
            tvFour.setText("全部分类");
        }
        page = 0;
        requestPage = 0;
        getWrongLists();
    }

}

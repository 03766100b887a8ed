/*
 * Lets the user narrow test questions through four dropdown category filters, then fetches the
 * questions and opens them. The level field records which dropdown was tapped last.
 * getCourseCateSuccess, courseItemClickListener and courseSet read it to decide which pop to show
 * and which selection to store. Levels one, three and four come from the presenter: level three is
 * keyed by the chosen level-one id and level four by the chosen level-three id. Level two is a
 * fixed two-item list. Starting needs a category id and a level-two choice, and a non-empty
 * question list opens NextQuestionActivity.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.QuestionBean;
import com.ixvera.MicroSchool.contract.TestContract;
import com.ixvera.MicroSchool.pop.CourseLevelPop;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.presenter.TestPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BasicsMVPActivity<TestPresenter> implements TestContract.View, CourseLevelPop.CourseTypePopClickListener {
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
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    /**
     * Each pop is created the first time its level has data, and is reused afterwards.
     */
    private CourseLevelPop oneLevelPop;
    private CourseLevelPop twoLevelPop;
    private CourseLevelPop threeLevelPop;
    private CourseLevelPop fourLevelPop;
    private String type = "1"; // 1.考点微记 其他.考点微测
    private SharePop shareNoFriendPop;
    /**
     * Filled by onShareSuccess after each onResume request.
     */
    private String mShareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // The launching intent must carry an extras bundle; a missing "type" key falls back to
        // "1", which selects the first title.
        type = getIntent().getExtras().getString("type", "1");
        if ("1".equals(type)) {
            initTitle("考点微记");
        } else {
            initTitle("考点微测");
        }
        initRightImage(R.mipmap.icon_invitation_share);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share link is requested again every time the screen resumes.
        presenter.onShareUrl();
    }

    @Override
    protected TestPresenter initPresenter() {
        return new TestPresenter(this.context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @OnClick({R.id.tv_begin_answer, R.id.llyt_two, R.id.llyt_one, R.id.llyt_three, R.id.llyt_four, R.id.right_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llyt_one:
                // level is set before any request, so the later presenter callback and the pop's
                // item clicks apply to this dropdown.
                level = 1;
                // The first tap only requests top-level categories, using an empty parent id, and
                // getCourseCateSuccess builds and shows the pop; later taps just toggle it.
                if (oneLevelPop == null) {
                    presenter.getCourseCate("", "1");
                    return;
                }
                if (oneLevelPop.isShowing()) {
                    oneLevelPop.dismiss();
                } else {
                    // The close icon marks an open dropdown; the dismiss listener set in
                    // getCourseCateSuccess restores the open icon.
                    ivOne.setImageResource(R.mipmap.icon_close);
                    oneLevelPop.showAsDropDown(llytOne);
                }
                break;
            case R.id.llyt_two:
                level = 2;
                // Level two needs no request: its pop holds two fixed entries, aid 1 selected by
                // default and aid 2, and is built once.
                if (twoLevelPop == null) {
                    CourseCategoryBean one = new CourseCategoryBean();
                    one.setAid(1);
                    one.setSelect(true);
                    one.setName("基础考点");
                    CourseCategoryBean two = new CourseCategoryBean();
                    two.setAid(2);
                    two.setSelect(false);
                    two.setName("拓展考点");

                    List<CourseCategoryBean> courseCategoryBeans = new ArrayList<>();
                    courseCategoryBeans.add(one);
                    courseCategoryBeans.add(two);
                    twoLevelPop = new CourseLevelPop(context, courseCategoryBeans);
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
                } else {
                    ivTwo.setImageResource(R.mipmap.icon_close);
                    twoLevelPop.showAsDropDown(llytTwo);
                }
                break;
            case R.id.llyt_three:
                level = 3;
                // Level three lists children of the chosen level-one category, so it is refused
                // until oneLevel is set, and it is fetched again on each tap.
                if (TextUtils.isEmpty(oneLevel)) {
                    ToastUtils.show(context, "请选择一级分类");
                    return;
                }
                presenter.getCourseCate(oneLevel, "1");
                break;
            case R.id.llyt_four:
                level = 4;
                // Likewise, level four lists children of the chosen level-three category.
                if (TextUtils.isEmpty(threeLevel)) {
                    ToastUtils.show(context, "请选择三级分类");
                    return;
                }
                presenter.getCourseCate(threeLevel, "1");
                break;
            case R.id.tv_begin_answer: //开始答题
                // cateId holds the deepest category picked among levels one, three and four. For
                // example, choosing aid 5 at level one, the second fixed entry at level two and
                // aid 12 at level three sends getTestData("12", type, "2").
                if (TextUtils.isEmpty(cateId)) {
                    ToastUtils.show(context, "请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(twoLevel)) {
                    ToastUtils.show(context, "请选择二级分类");
                    return;
                }
                presenter.getTestData(cateId, type, twoLevel);
                break;
        }
    }


    @Override
    public void getTestDataSuccess(List<QuestionBean> questionBeans) {
        // A null or empty list shows the toast instead of opening NextQuestionActivity.
        if (questionBeans != null && !questionBeans.isEmpty()) {
            Bundle bundle = new Bundle();
            // The cast requires the list delivered by the presenter to be Serializable so it can
            // travel in the bundle.
            bundle.putSerializable("questionList", (Serializable) questionBeans);
            bundle.putString("type", type);
            // The level-two choice travels as test_type, next to the screen type.
            bundle.putString("test_type", twoLevel);
            MyApplication.openActivity(context, NextQuestionActivity.class, bundle);
        } else {
            ToastUtils.show(context, "选择分类下没有测试题，请重新选择");
        }
    }

    private String cateId = "";
    private String oneLevel = "";
    private String twoLevel = "";
    private String threeLevel = "";
    private String fourLevel = "";
    /**
     * Which dropdown is active, from 1 to 4; getCourseCateSuccess, courseItemClickListener and
     * courseSet dispatch on it.
     */
    private int level = 1;

    @Override
    public void getCourseCateSuccess(List<CourseCategoryBean> courseCategoryBeans) {
        // Items are copied into a new list with the first marked selected and the rest cleared, so
        // the first entry carries the selected flag.
        List<CourseCategoryBean> lists = new ArrayList<>();
        if (courseCategoryBeans != null && courseCategoryBeans.size() > 0) {
            for (int i = 0; i < courseCategoryBeans.size(); i++) {
                CourseCategoryBean courseCategoryBean = courseCategoryBeans.get(i);
                if (i == 0) {
                    courseCategoryBean.setSelect(true);
                } else {
                    courseCategoryBean.setSelect(false);
                }
                lists.add(courseCategoryBean);
            }
            if (level == 1) {
                // The level-one pop keeps its first list, while for levels three and four
                // setCourseLists swaps in the fresh children each time, because their parent can
                // change.
                if (oneLevelPop == null) {
                    oneLevelPop = new CourseLevelPop(context, lists);
                }
                oneLevelPop.setClickListener(this);
                oneLevelPop.showAsDropDown(llytOne);
                ivOne.setImageResource(R.mipmap.icon_close);
                oneLevelPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ivOne.setImageResource(R.mipmap.icon_open);
                    }
                });
            } else if (level == 3) {
                if (threeLevelPop == null) {
                    threeLevelPop = new CourseLevelPop(context, lists);
                }
                threeLevelPop.setCourseLists(lists);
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
                    fourLevelPop = new CourseLevelPop(context, lists);
                }
                fourLevelPop.setCourseLists(lists);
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
            // An empty or null result, for example a category without children, shows this toast
            // and leaves the pops unchanged.
            ToastUtils.show(context, "已经没有下一级了");
        }
    }

    @Override
    public void onShareSuccess(String data) {
        mShareUrl = data;
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean courseCategoryBean, int position) {
        // Picking at a level stores the item's aid as text in that level's field; levels one,
        // three and four also move cateId to it.
        LogUtils.e("cateId", "cateId   " + String.valueOf(courseCategoryBean.getAid()));
        if (level == 1) {
            cateId = String.valueOf(courseCategoryBean.getAid());
            oneLevel = String.valueOf(courseCategoryBean.getAid());
            tvOne.setText(courseCategoryBean.getName());
            // A new level-one choice invalidates deeper picks, so levels three and four are
            // cleared and their labels reset.
            threeLevel = "";
            fourLevel = "";
            tvThree.setText("全部分类");
            tvFour.setText("全部分类");
        } else if (level == 2) {
            twoLevel = String.valueOf(courseCategoryBean.getAid());
            tvTwo.setText(courseCategoryBean.getName());
        } else if (level == 3) {
            cateId = String.valueOf(courseCategoryBean.getAid());
            threeLevel = String.valueOf(courseCategoryBean.getAid());
            tvThree.setText(courseCategoryBean.getName());
            // A new level-three choice likewise clears level four.
            fourLevel = "";
            tvFour.setText("全部分类");
        } else if (level == 4) {
            cateId = String.valueOf(courseCategoryBean.getAid());
            fourLevel = String.valueOf(courseCategoryBean.getAid());
            tvFour.setText(courseCategoryBean.getName());
        }
    }

    @Override
    public void courseSet() {
        //设置为全部分类
        if (level == 1) {
            // Only the level's own id and label are reset here; cateId keeps the last value set in
            // courseItemClickListener.
            oneLevel = "";
            tvOne.setText("全部分类");
        } else if (level == 2) {
            twoLevel = "";
            tvTwo.setText("全部分类");
        } else if (level == 3) {
            threeLevel = "";
            tvThree.setText("全部分类");
        } else if (level == 4) {
            fourLevel = "";
            tvFour.setText("全部分类");
        }
    }
}

/*
 * Shows the courses of one category on three swipeable pages (同课, 微问, 微讲), each a fragment created
 * with the category id from the launching intent, and lets the user switch category from a
 * drop-down. The tab strip and the ViewPager each have a listener that moves the other, so they
 * stay in step. Categories are fetched from the presenter only on the first tap of the selector.
 * getCourseSuccess builds the ChooseCoursePop once, and later taps only toggle it. Picking a
 * category retitles the screen, gives the new id to all three fragments and refreshes only the
 * visible one.
 */
package com.ixvera.MicroSchool.view.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ResultCourseAdapter;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.ChooseCourseContract;
import com.ixvera.MicroSchool.pop.ChooseCoursePop;
import com.ixvera.MicroSchool.presenter.ChooseCoursePresenter;
import com.ixvera.MicroSchool.view.home.fragment.TypeCourseFragment;
import com.ixvera.MicroSchool.view.home.fragment.TypeQuestionFragment;
import com.ixvera.MicroSchool.view.home.fragment.TypeSpeakFragment;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the pop's click listener, so network results and
 * category picks both arrive in this class.
 */
public class ChooseCourseActivity extends BasicsMVPActivity<ChooseCourseContract.ChooseCoursePresenter> implements
        ChooseCourseContract.View, ChooseCoursePop.ChooseCoursePopClickListener {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.llyt_choose_course)
    LinearLayout llytChooseCourse;
    @BindView(R.id.tablayout_course)
    CommonTabLayout tablayoutCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.llyt_choose)
    LinearLayout llytChoose;
    @BindView(R.id.rlv_all_course)
    RecyclerView rlvAllCourse;
    @BindView(R.id.llyt_all_course)
    LinearLayout llytAllCourse;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    private List<Fragment> fragments;
    /**
     * The three pages are also kept as fields so courseItemClickListener can reach each one
     * directly rather than looking it up through the adapter.
     */
    private TypeCourseFragment typeCourseFragment;
    private TypeQuestionFragment typeQuestionFragment;
    private TypeSpeakFragment typeSpeakFragment;
    private ResultCourseAdapter courseAdapter;
    private ArrayList<CustomTabEntity> customTabEntities;
    private TabViewpagerAdapter tabViewpagerAdapter;
    private List<String> tabs;
    private List<String> historyLists;
    /**
     * cateId is replaced on every category pick. cateName is set only from the intent, so it only
     * decides which entry starts selected and the first title.
     */
    private String cateId = "";
    private String cateName = "";
    /**
     * Stays null until the first category fetch succeeds. onViewClicked uses that null to choose
     * between fetching and toggling.
     */
    private ChooseCoursePop chooseCoursePop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_course;
    }

    @Override
    public void initView() {
        // The activity must be started with extras. getExtras returns null when there are none,
        // and the next line would then throw.
        Bundle bundle = getIntent().getExtras();
        cateId = bundle.getString("cateId");
        cateName = bundle.getString("cateName");
        customTabEntities = new ArrayList<>();
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        tabs.add("同课");
        tabs.add("微问");
        tabs.add("微讲");
        // Fragments are added in the same index order as tabs, so page i and tab i always refer to
        // the same content type.
        for (int i = 0; i < tabs.size(); i++) {
            if (i == 0) {
                typeCourseFragment = TypeCourseFragment.newInstance(cateId);
                fragments.add(typeCourseFragment);
            } else if (i == 1) {
                typeQuestionFragment = TypeQuestionFragment.newInstance(cateId);
                fragments.add(typeQuestionFragment);
            } else if (i == 2) {
                typeSpeakFragment = TypeSpeakFragment.newInstance(cateId);
                fragments.add(typeSpeakFragment);
            }
            // The loop index is copied into a final local because the anonymous tab entry reads it
            // later, whenever the tab strip asks for a title.
            final int index = i;
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabs.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    // No icon resource is supplied for either state, so each tab is title-only.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        tabViewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, tabs);
        vpCourse.setAdapter(tabViewpagerAdapter);
        tablayoutCourse.setTabData(customTabEntities);
        // The limit equals the tab count (3), so the ViewPager keeps every page alive instead of
        // destroying pages that go off screen.
        vpCourse.setOffscreenPageLimit(tabs.size());
        // Tapping a tab moves the pager. The page listener below does the reverse, so swiping also
        // updates the highlighted tab.
        tablayoutCourse.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpCourse.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayoutCourse.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpCourse.setCurrentItem(0);
        centerTitle.setText(cateName);
    }

    @Override
    protected ChooseCoursePresenter initPresenter() {
        return new ChooseCoursePresenter(context);
    }


    /**
     * Both ids are wired to this method by the generated binding class. Its clicks are debounced
     * there.
     */
    @OnClick({R.id.llyt_choose_course, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llyt_choose_course:
                // On the first tap nothing has been built yet, so categories are requested. The
                // pop appears later, in getCourseSuccess.
                if (chooseCoursePop == null) {
                    presenter.getCourse("", "");
                } else {
                    // On later taps the pop only toggles, and the arrow icon is switched to match
                    // its new state.
                    if (chooseCoursePop.isShowing()) {
                        chooseCoursePop.dismiss();
                        ivTop.setImageResource(R.mipmap.icon_open);
                    } else {
                        chooseCoursePop.showAsDropDown(llytChooseCourse);
                        ivTop.setImageResource(R.mipmap.icon_close);
                    }
                }
                break;
            default:
                break;


        }
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> data) {
        // Builds the list the pop shows: a "全部" entry before the first item and a blank spacer
        // before the third. For example, data [A,B,C,D] becomes [全部, A, B, "", C, D]. With fewer
        // than three items no spacer is added, and with no items the pop opens empty.
        List<CourseCategoryBean> courseCategoryBeanList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                //拼接全部
                CourseCategoryBean allCourseBean = new CourseCategoryBean();
                allCourseBean.setName("全部");
                allCourseBean.setSelect(false);
                courseCategoryBeanList.add(allCourseBean);
            }
            if (i == 2) {
                //拼接空白项
                CourseCategoryBean moreCourseBean = new CourseCategoryBean();
                moreCourseBean.setName("");
                moreCourseBean.setSelect(false);
                courseCategoryBeanList.add(moreCourseBean);
            }
            CourseCategoryBean courseBean = data.get(i);
            // Only the category whose name equals the intent's cateName starts selected. The
            // inserted "全部" and spacer entries never do.
            if (cateName.equals(data.get(i).getName())) {
                courseBean.setSelect(true);
            } else {
                courseBean.setSelect(false);
            }
            courseCategoryBeanList.add(courseBean);
        }
        if (chooseCoursePop != null && chooseCoursePop.isShowing()) {
            chooseCoursePop.dismiss();
        }
        // The pop is created once, shown straight away under the selector, and reused by
        // onViewClicked afterwards.
        chooseCoursePop = new ChooseCoursePop(context, courseCategoryBeanList);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAsDropDown(llytChooseCourse);
        ivTop.setImageResource(R.mipmap.icon_close);
        // Resets the arrow whenever the pop closes, including closes that do not go through
        // onViewClicked.
        chooseCoursePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivTop.setImageResource(R.mipmap.icon_open);
            }
        });

    }

    @Override
    public void courseItemClickListener(CourseCategoryBean courseCategoryBean, int position) {
        centerTitle.setText(courseCategoryBean.getName());
        // The new id is taken from the picked bean's aid and replaces the one from the intent.
        cateId = String.valueOf(courseCategoryBean.getAid());
        if (typeSpeakFragment != null) {
            typeSpeakFragment.setCateId(cateId);
        }
        if (typeQuestionFragment != null) {
            typeQuestionFragment.setCateId(cateId);
        }
        if (typeCourseFragment != null) {
            typeCourseFragment.setCateId(cateId);
        }
        // Only the page currently shown is refreshed. The other two pages just have their id
        // updated.
        if (vpCourse.getCurrentItem() == 0) {
            typeCourseFragment.refreshData();
        } else if (vpCourse.getCurrentItem() == 1) {
            typeQuestionFragment.refreshData();
        } else if (vpCourse.getCurrentItem() == 2) {
            typeSpeakFragment.refreshData();
        }

    }

}

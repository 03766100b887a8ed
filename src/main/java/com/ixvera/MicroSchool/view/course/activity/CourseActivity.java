/*
 * Hosts a three-tab course screen. initView fills three index-aligned lists (tab titles, tab
 * entities for the CommonTabLayout, and fragments) and hands the fragments and titles to a
 * TabViewpagerAdapter. Two listeners then keep the tab strip and the ViewPager in step, each
 * forwarding the selected position to the other. The back view finishes the activity and the
 * search view opens SearchActivity.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.contract.CurrencyContract;
import com.ixvera.MicroSchool.view.course.fragment.CourseAttentionFragment;
import com.ixvera.MicroSchool.view.course.fragment.CourseFindFragment;
import com.ixvera.MicroSchool.view.search.activity.SearchActivity;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tablayout_title)
    CommonTabLayout tablayoutTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;

    /**
     * tabs, customTabEntities and fragments are parallel: entry i in each describes the same page,
     * and tab/pager syncing by position relies on that.
     */
    private List<String> tabs;
    private ArrayList<CustomTabEntity> customTabEntities;
    private List<Fragment> fragments;
    private TabViewpagerAdapter tabViewpagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler below to views in this
        // activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    public void initView() {
        tabs = new ArrayList<>();
        customTabEntities = new ArrayList<>();
        fragments = new ArrayList<>();

        // The three titles and three fragments must stay equal in count and order. Pages two and
        // three are both CourseAttentionFragment, told apart only by their string argument ("2" or
        // "3").
        tabs.add("发现");
        tabs.add("推荐");
        tabs.add("关注");
        fragments.add(CourseFindFragment.newInstance());
        fragments.add(CourseAttentionFragment.newInstance("2"));
        fragments.add(CourseAttentionFragment.newInstance("3"));

        // Each entity captures its own final copy of i, so getTabTitle still returns the right
        // title after the loop ends. Returning 0 for both icons supplies no icon resource.
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabs.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        LogUtils.e("list", "    fragments " + fragments.size());

        tabViewpagerAdapter = new TabViewpagerAdapter(context.getSupportFragmentManager(), context, fragments, tabs);
        vpCourse.setAdapter(tabViewpagerAdapter);
        tablayoutTitle.setTabData(customTabEntities);
        // A limit equal to the page count (3 here) keeps every page's fragment retained while off
        // screen, so switching tabs does not rebuild them.
        vpCourse.setOffscreenPageLimit(tabs.size());


        // A tab tap moves the pager here, and the page listener below moves the tab, so either
        // control keeps the other in sync. Re-selecting the current tab does nothing.
        tablayoutTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpCourse.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //viewPager改变选中tab
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayoutTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on page 0, the CourseFindFragment.
        vpCourse.setCurrentItem(0);
    }


    @OnClick({R.id.img_back, R.id.iv_search})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick are routed here, so there is no default case.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_search:
              MyApplication.openActivity(context, SearchActivity.class);
                break;
        }
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        return null;
    }
}

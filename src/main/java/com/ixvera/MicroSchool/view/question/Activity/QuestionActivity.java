/*
 * Hosts a three-tab question home page: a tab strip of titles above a ViewPager. Its pages are one
 * QuestionFindFragment and two QuestionAttentionFragment instances created with "2" and "3".
 * initView builds the titles, fragments and tab entities in matching order, gives the fragments
 * and titles to TabViewpagerAdapter, and links the strip and the pager in both directions through
 * listeners. The back icon closes the screen and the search icon opens SearchActivity.
 */
package com.ixvera.MicroSchool.view.question.Activity;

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
import com.ixvera.MicroSchool.view.question.Fragment.QuestionAttentionFragment;
import com.ixvera.MicroSchool.view.question.Fragment.QuestionFindFragment;
import com.ixvera.MicroSchool.view.search.activity.SearchActivity;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题首页
 */
public class QuestionActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tablayout_title)
    CommonTabLayout tablayoutTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;

    private TabViewpagerAdapter tabViewpagerAdapter;
    /**
     * tabs, fragments and customTabEntities share positions, so index i in each refers to the same
     * page. Adding a tab means adding to all three in the same order.
     */
    private List<String> tabs;//标题数据
    private ArrayList<CustomTabEntity> customTabEntities;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course;
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tabs = new ArrayList<>();
        customTabEntities = new ArrayList<>();
        fragments = new ArrayList<>();
        tabs.add("发现");
        tabs.add("推荐");
        tabs.add("关注");
        fragments.add(QuestionFindFragment.newInstance());
        fragments.add(QuestionAttentionFragment.newInstance("2"));
        fragments.add(QuestionAttentionFragment.newInstance("3"));
        for (int i = 0; i < tabs.size(); i++) {
            // Copying i into the final index lets each anonymous entity return its own title,
            // since the changing loop variable cannot be captured.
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
        // A limit equal to the tab count (3) covers both neighbours of any page, so all three
        // fragments stay created while the user switches tabs.
        vpCourse.setOffscreenPageLimit(tabs.size());

        // Tab taps move the pager, and the page-change listener below moves the tab highlight when
        // the user swipes, keeping the two in step.
        tablayoutTitle.setOnTabSelectListener(new OnTabSelectListener() {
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
                tablayoutTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on position 1, the 推荐 tab, instead of the first page.
        vpCourse.setCurrentItem(1);
    }

    /**
     * Both icons share this handler and are told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_search:
                MyApplication.openActivity(context, SearchActivity.class);
                break;
        }
    }
}

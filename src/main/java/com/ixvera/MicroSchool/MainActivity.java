package com.ixvera.MicroSchool;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.view.home.fragment.HomeFragment;
import com.ixvera.MicroSchool.view.mine.fragment.MineFragment;
import com.ixvera.MicroSchool.view.order.Fragment.OrderFragment;
import com.ixvera.MicroSchool.view.question.Fragment.PutQuestionFragment;
import com.ixvera.MicroSchool.view.video.activity.ShortVideoActivity;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the home, question, order and mine pages in a pager under a bottom tab bar.
 * The pager's adapter tells each page when it becomes visible (setUserVisibleHint). The middle tab
 * is no page: it opens ShortVideoActivity to record and publish a short video (type "0").
 * Results of screens that the pages start with this activity come here and go on to the pages.
 */
public class MainActivity extends BasicsActivity {

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;

    /** The tab of the publish entry; the tabs after it show page (tab - 1). */
    private static final int PUBLISH_TAB = 2;
    private String[] tabTitles = {"首页", "提问", "发布", "订单", "我的"};
    private int[] tabSelectIcons = {R.mipmap.icon_tab_home_select, R.mipmap.icon_tab_question_select,
            R.mipmap.icon_tab_publish, R.mipmap.icon_tab_order_select, R.mipmap.icon_tab_mine_select};
    private int[] tabUnselectIcons = {R.mipmap.icon_tab_home_unselect, R.mipmap.icon_tab_question_unselect,
            R.mipmap.icon_tab_publish, R.mipmap.icon_tab_order_unselect, R.mipmap.icon_tab_mine_unselect};

    private PutQuestionFragment putQuestionFragment;
    private MineFragment mineFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        putQuestionFragment = new PutQuestionFragment();
        mineFragment = new MineFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(putQuestionFragment);
        fragments.add(new OrderFragment());
        fragments.add(mineFragment);
        List<String> titles = new ArrayList<>();
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            if (i != PUBLISH_TAB) titles.add(tabTitles[i]);
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabTitles[index];
                }

                @Override
                public int getTabSelectedIcon() {
                    return tabSelectIcons[index];
                }

                @Override
                public int getTabUnselectedIcon() {
                    return tabUnselectIcons[index];
                }
            });
        }
        vpMain.setAdapter(new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, titles));
        vpMain.setOffscreenPageLimit(fragments.size());
        tlMain.setTabData(customTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == PUBLISH_TAB) {
                    // The tab bar keeps showing the page that stays behind the recorder.
                    tlMain.setCurrentTab(toTab(vpMain.getCurrentItem()));
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    MyApplication.openActivity(context, ShortVideoActivity.class, bundle);
                } else {
                    vpMain.setCurrentItem(position < PUBLISH_TAB ? position : position - 1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tlMain.setCurrentTab(toTab(position));
            }
        });
    }

    private static int toTab(int page) {
        return page < PUBLISH_TAB ? page : page + 1;
    }

    /**
     * The pages start screens with this activity, so their results arrive here: the mine page
     * takes the settings result and the question page the picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mineFragment.setResultListener(requestCode, resultCode, data);
        putQuestionFragment.setResultListener(requestCode, resultCode, data);
    }
}

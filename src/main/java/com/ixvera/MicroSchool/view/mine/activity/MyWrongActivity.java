/*
 * Shows the wrong-answer collection as two tabs, each backed by a MyWrongFragment created with
 * type 1 or 2. The tabs are paged through a ViewPager. The CommonTabLayout and the pager keep each
 * other on the same position, each through its own listener. No requests go through the presenter
 * in this class, and the back image just finishes the activity.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.contract.CurrencyContract;
import com.ixvera.MicroSchool.view.mine.fragment.MyWrongFragment;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的错题集
 */

public class MyWrongActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tablayout_wrong)
    CommonTabLayout tablayoutWrong;
    @BindView(R.id.vp_wrong)
    ViewPager vpWrong;

    /**
     * Tab titles in the same order as fragments, which the adapter and the tab entities both index
     * into.
     */
    private List<String> tabs;
    private List<Fragment> fragments;
    private TabViewpagerAdapter tabViewpagerAdapter;
    private ArrayList<CustomTabEntity> customTabEntities;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        // The presenter is null; nothing in this class calls it.
        return null;
    }

    @Override
    public void initView() {
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        customTabEntities = new ArrayList<>();
        tabs.add("微记错题");
        tabs.add("微测错题");

        for (int i = 0; i < tabs.size(); i++) {
            //微记错题和微测错题共用一个fragment，用类型  1 2 区分
            MyWrongFragment fragment = MyWrongFragment.newInstance(i+1);
            // The fragment at index i shows page i, so type 1 is the first tab and type 2 the
            // second.
            fragments.add(fragment);

            final int index = i;
            // Each entity captures its own index and reads its title from tabs when asked; it
            // supplies no icons.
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
        tabViewpagerAdapter = new TabViewpagerAdapter(context.getSupportFragmentManager(), context, fragments, tabs);
        vpWrong.setAdapter(tabViewpagerAdapter);
        tablayoutWrong.setTabData(customTabEntities);
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        vpWrong.setOffscreenPageLimit(2);
        tablayoutWrong.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpWrong.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpWrong.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Syncs the tab strip when the page changes by swiping; the tab listener above
                // handles the opposite direction.
                tablayoutWrong.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first tab, 微记错题.
        vpWrong.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_wrong;
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            // The back image is the only registered click target, so this check always matches.
            finish();
        }
    }

}

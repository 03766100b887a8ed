/*
 * Shows a user's works in three tabs, each backed by a MyWorksFragment created with a type string
 * ("1", "2", "3"), the user id and the isOther flag. initView reads the intent extras to choose
 * between two modes. For someone else's works the right-hand action is hidden; for your own works
 * an edit toggle is shown and the id comes from UserUtil. The CommonTabLayout and the ViewPager
 * each move the other to the same position through their listeners. The right-title text also
 * holds the edit state: tapping it switches the current fragment in or out of edit mode, and page
 * changes or the fragments' deleteSuccess callback set it back to "编辑".
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.view.mine.fragment.MyWorksFragment;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品界面
 */

public class MyWorksActivity extends BasicsActivity implements MyWorksFragment.CollectDeleteSuccess {

    @BindView(R.id.tablayout_works)
    CommonTabLayout tablayoutWorks;
    @BindView(R.id.vp_works)
    ViewPager vpWorks;
    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * Tab titles; index i here matches index i in fragments and customTabEntities, which the
     * adapter and the tab layout rely on.
     */
    private List<String> tabs;
    private List<Fragment> fragments;
    private TabViewpagerAdapter tabViewpagerAdapter;
    private ArrayList<CustomTabEntity> customTabEntities;
    /**
     * The three fields point at the same objects that are stored in fragments, one per tab.
     */
    private MyWorksFragment speakFragment;
    private MyWorksFragment questionFragment;
    private MyWorksFragment courseFragment;

    private boolean isOther = false;  //判断是否是查看其他人的作品，默认不是
    /**
     * Passed to every fragment; it is either the "userId" extra or the logged-in user's id turned
     * into a string.
     */
    private String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // getExtras() must be non-null, so the activity has to be started with extras; a missing
        // "isOther" key reads as false.
        isOther = getIntent().getExtras().getBoolean("isOther");
        if (isOther) {
            userId = getIntent().getExtras().getString("userId");
            initTitle("他的作品");
            initRightTitle("");
            rightTitle.setVisibility(View.GONE);
        } else {
            initTitle("我的作品");
            initRightTitle("编辑");
            userId = String.valueOf(UserUtil.getUserId(context));
            rightTitle.setVisibility(View.VISIBLE);
        }
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        customTabEntities = new ArrayList<>();
        tabs.add("微讲");
        tabs.add("微问");
        tabs.add("同课");

        // Each pass builds the fragment and tab entry for one position; the type string is i + 1,
        // e.g. i = 0 gives "1" for 微讲.
        for (int i = 0; i < tabs.size(); i++) {
            if (0 == i) {
                //微讲
                speakFragment = MyWorksFragment.newInstance(String.valueOf(i + 1), userId,isOther);
                speakFragment.setCollectDeleteSuccess(this);
                fragments.add(speakFragment);
            } else if (1 == i) {
                //微问
                questionFragment = MyWorksFragment.newInstance(String.valueOf(i + 1), userId,isOther);
                questionFragment.setCollectDeleteSuccess(this);
                fragments.add(questionFragment);
            } else if (2 == i) {
                //同课
                courseFragment = MyWorksFragment.newInstance(String.valueOf(i + 1), userId,isOther);
                courseFragment.setCollectDeleteSuccess(this);
                fragments.add(courseFragment);
            }
            // A final copy of i for the anonymous tab entity; the title is looked up in tabs each
            // time getTabTitle is called.
            final int index = i;
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabs.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Both icon getters return 0, so the entities carry only titles.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        LogUtils.e("list", "    fragments " + fragments.size());
        tabViewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, tabs);
        vpWorks.setAdapter(tabViewpagerAdapter);
        tablayoutWorks.setTabData(customTabEntities);
        // With three pages and a limit of three, every fragment stays created while switching
        // tabs, so its loaded list and edit mode are not rebuilt.
        vpWorks.setOffscreenPageLimit(tabs.size());
        tablayoutWorks.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpWorks.setCurrentItem(position);
                // Only your own works reset the label on a tab tap; in the other mode the label is
                // hidden anyway.
                if (!isOther) {
                    rightTitle.setText("编辑");
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        vpWorks.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayoutWorks.setCurrentTab(position);
                rightTitle.setText("编辑");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpWorks.setCurrentItem(0);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_works;
    }

    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_title) {
            // The cast holds because fragments contains only MyWorksFragment instances, at the
            // same indices as the pages.
            MyWorksFragment fragment = (MyWorksFragment) fragments.get(vpWorks.getCurrentItem());
            // Edit state is read from the label itself: "编辑" means not editing, so a tap enters
            // edit mode and shows "完成"; any other text leaves edit mode.
            String isEdit = rightTitle.getText().toString();
            if (isEdit.equals("编辑")) {
                rightTitle.setText("完成");
                fragment.setAdapterEditor(vpWorks.getCurrentItem(), true);
            } else {
                rightTitle.setText("编辑");
                fragment.setAdapterEditor(vpWorks.getCurrentItem(), false);
            }
        }
    }

    @Override
    public void deleteSuccess(String success) {
        // Only the label is reset here; the fragment's edit mode is not changed by this method.
        rightTitle.setText("编辑");
    }
}

/*
 * Builds a two-page tab screen from parallel lists: tab titles, fragments in the same order, and
 * tab entities that read their titles from the first list. The pager gets the fragments through
 * TabViewpagerAdapter and the tab strip gets the entities. Selecting a tab moves the pager and a
 * page change moves the tab strip, so either can drive the other. The start index is then applied
 * to both.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.view.mine.fragment.InvitationAnswerFragment;
import com.ixvera.MicroSchool.view.mine.fragment.InvitationSpeakFragment;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请我的: two tabs, the invitations to answer a question (InvitationAnswerFragment) and the
 * invitations to teach a course (InvitationSpeakFragment). The int extra "index" picks the tab
 * shown first.
 */
public class InvitationUsActivity extends BasicsActivity {

    @BindView(R.id.tablayout_works)
    CommonTabLayout tablayoutWorks;
    @BindView(R.id.vp_works)
    ViewPager vpWorks;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_works;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.title_invitation_us));
        final List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.tab_invitation_answer));
        tabs.add(getString(R.string.tab_invitation_speak));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(InvitationAnswerFragment.newInstance());
        fragments.add(InvitationSpeakFragment.newInstance());
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of i is needed for the anonymous entity to capture, so each entity
            // returns the title at its own position.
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
        vpWorks.setAdapter(new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, tabs));
        // With the limit equal to the tab count, both pages stay alive while the other is shown,
        // so switching tabs does not rebuild them.
        vpWorks.setOffscreenPageLimit(tabs.size());
        tablayoutWorks.setTabData(customTabEntities);
        tablayoutWorks.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpWorks.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpWorks.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tablayoutWorks.setCurrentTab(position);
            }
        });
        // A missing extra means the first tab.
        int index = getIntent().getIntExtra("index", 0);
        vpWorks.setCurrentItem(index);
        // The tab strip is set directly because selecting the pager's current page, such as 0 on a
        // fresh pager, fires no page change.
        tablayoutWorks.setCurrentTab(index);
    }
}

/*
 * Builds a three-tab collections screen whose tab titles, fragments and tab entities share one
 * order, so a pager position indexes all of them. initView takes the user id from the extras or
 * from the signed-in user, creates one collect fragment per tab and registers itself as each
 * fragment's delete callback. The right title's text is the edit state: 编辑 means not editing and
 * 完成 means editing. A click flips it and tells the visible fragment; a page change (for the
 * signed-in user) and a delete reset it to 编辑.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.view.mine.fragment.MyCollectFragment;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.base.utils.UserUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 收藏: three MyCollectFragment tabs (type "1" 微讲, "2" 微问, "3" 同课). The extra "isOther" says
 * whether another user's collections are shown (then "userId" names that user, and there is no
 * editing); otherwise they are the signed-in user's, and the right title 编辑/完成 toggles the
 * visible tab's edit mode.
 */
public class MyCollectionActivity extends BasicsActivity implements MyCollectFragment.CollectDeleteSuccess {

    @BindView(R.id.tablayout_works)
    CommonTabLayout tablayoutWorks;
    @BindView(R.id.vp_works)
    ViewPager vpWorks;
    @BindView(R.id.right_title)
    TextView rightTitle;

    /**
     * Position sets the fragment type: index 0 becomes "1", index 1 becomes "2" and index 2
     * becomes "3".
     */
    private final List<String> tabs = Arrays.asList("微讲", "微问", "同课");
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_works;
    }

    @Override
    public void initView() {
        // The starting intent must carry extras; without isOther, the signed-in user's own
        // collections are shown.
        final boolean isOther = getIntent().getExtras().getBoolean("isOther");
        String userId;
        if (isOther) {
            userId = getIntent().getExtras().getString("userId");
            initTitle(getString(R.string.label_other_collect));
            initRightTitle("");
        } else {
            userId = String.valueOf(UserUtil.getUserId(context));
            initTitle(getString(R.string.label_privacy_collection));
            initRightTitle("编辑");
        }
        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            // For i = 1, the fragment is created with type "2" and the chosen user id.
            MyCollectFragment fragment = MyCollectFragment.newInstance(String.valueOf(i + 1), userId);
            fragment.setCollectDeleteSuccess(this);
            fragments.add(fragment);
            final String title = tabs.get(i);
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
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
        tablayoutWorks.setTabData(customTabEntities);
        // Both other pages are kept alive, so the fragments are not rebuilt when tabs switch.
        vpWorks.setOffscreenPageLimit(tabs.size());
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
                // A newly shown tab starts out of edit mode.
                if (!isOther) {
                    rightTitle.setText("编辑");
                }
            }
        });
        // On a fresh pager this fires no page change, so the label set in the branch above stays.
        vpWorks.setCurrentItem(0);
    }

    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.right_title) {
            // The cast holds because every page added is a MyCollectFragment.
            MyCollectFragment fragment = (MyCollectFragment) fragments.get(vpWorks.getCurrentItem());
            // Example: the label 编辑 gives isEditor true, so the label becomes 完成 and the fragment
            // is told true; the next tap reverses this.
            boolean isEditor = "编辑".equals(rightTitle.getText().toString());
            rightTitle.setText(isEditor ? "完成" : "编辑");
            fragment.setAdapterEditor(vpWorks.getCurrentItem(), isEditor);
        }
    }

    @Override
    public void deleteSuccess(String type) {
        // The deleted type is ignored, so any delete resets the label.
        rightTitle.setText("编辑");
    }
}

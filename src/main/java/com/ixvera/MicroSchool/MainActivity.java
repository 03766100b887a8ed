package com.ixvera.MicroSchool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixvera.MicroSchool.view.home.fragment.HomeFragment;
import com.ixvera.MicroSchool.view.mine.fragment.MineFragment;
import com.ixvera.MicroSchool.view.order.Fragment.OrderFragment;
import com.ixvera.MicroSchool.view.question.Fragment.PutQuestionFragment;
import com.ixvera.MicroSchool.view.video.activity.ShortVideoActivity;
import com.ixvera.base.ui.activity.BasicsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the home, question, order and mine pages under a bottom tab bar. The middle
 * tab is no page: it opens ShortVideoActivity to record and publish a short video (type "0").
 * Results of screens that the pages start with this activity come here and go on to the pages.
 */
public class MainActivity extends BasicsActivity {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.tl_main)
    CommonTabLayout tlMain;

    /** The tab of the publish entry; the tabs after it show page (tab - 1). */
    private static final int PUBLISH_TAB = 2;
    private String[] tabTitles = {"首页", "提问", "发布", "订单", "我的"};
    private int[] tabSelectIcons = {R.mipmap.icon_tab_home_select, R.mipmap.icon_tab_question_select,
            R.mipmap.icon_tab_publish, R.mipmap.icon_tab_order_select, R.mipmap.icon_tab_mine_select};
    private int[] tabUnselectIcons = {R.mipmap.icon_tab_home_unselect, R.mipmap.icon_tab_question_unselect,
            R.mipmap.icon_tab_publish, R.mipmap.icon_tab_order_unselect, R.mipmap.icon_tab_mine_unselect};

    private List<Fragment> fragments;
    private PutQuestionFragment putQuestionFragment;
    private MineFragment mineFragment;
    private int currentPage = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        putQuestionFragment = new PutQuestionFragment();
        mineFragment = new MineFragment();
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(putQuestionFragment);
        fragments.add(new OrderFragment());
        fragments.add(mineFragment);
        // All pages are added here, before the window shows: OrderFragment fills its own pager
        // through its child fragment manager, which must not be busy when it does.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(R.id.fl_main, fragments.get(i));
            if (i != currentPage) {
                transaction.hide(fragments.get(i));
                fragments.get(i).setUserVisibleHint(false);
            }
        }
        transaction.commit();

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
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
        tlMain.setTabData(customTabEntities);
        tlMain.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == PUBLISH_TAB) {
                    // The tab bar keeps showing the page that stays behind the recorder.
                    tlMain.setCurrentTab(currentPage < PUBLISH_TAB ? currentPage : currentPage + 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "0");
                    MyApplication.openActivity(context, ShortVideoActivity.class, bundle);
                } else {
                    showPage(position < PUBLISH_TAB ? position : position - 1);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /** Shows one page and hides the others; the pages learn it through setUserVisibleHint. */
    private void showPage(int page) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == page) {
                transaction.show(fragments.get(i));
            } else {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
        fragments.get(currentPage).setUserVisibleHint(false);
        currentPage = page;
        fragments.get(page).setUserVisibleHint(true);
    }

    /**
     * The pages start screens with this activity, so their results arrive here and go on to them:
     * the mine page's settings and profile editor, and the question page's picked images.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mineFragment.onActivityResult(requestCode, resultCode, data);
        mineFragment.setResultListener(requestCode, resultCode, data);
        putQuestionFragment.setResultListener(requestCode, resultCode, data);
    }
}

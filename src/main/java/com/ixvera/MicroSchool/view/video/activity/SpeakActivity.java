/*
 * Hosts a three-page swipeable screen with a tab header. Page 0 is a SpeakFindFragment, page 1 is
 * a VideoListFragment whose mode depends on an optional "videoId" intent extra, and page 2 is
 * another VideoListFragment in mode "3". initView builds the pages and opens on page 1. Every page
 * change runs changeTop, which restyles the header labels and underlines and then calls
 * setSelectView to restyle the title bar and status bar and pause the page-1 video; a page change
 * can come from a swipe, a header tap in onViewClicked or a pick on the find page. The header
 * positions, the fragments list and the tabs list all share indexes 0 to 2.
 */
package com.ixvera.MicroSchool.view.video.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.contract.CurrencyContract;
import com.ixvera.MicroSchool.view.search.activity.SearchActivity;
import com.ixvera.MicroSchool.view.video.fragment.SpeakFindFragment;
import com.ixvera.MicroSchool.view.video.fragment.VideoListFragment;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpeakActivity extends BasicsMVPActivity<CurrencyContract.Presenter> implements CurrencyContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_top_left)
    TextView tvTopLeft;
    @BindView(R.id.v_top_left)
    View vTopLeft;
    @BindView(R.id.ll_top_left)
    LinearLayout llTopLeft;
    @BindView(R.id.tv_top_center)
    TextView tvTopCenter;
    @BindView(R.id.v_top_center)
    View vTopCenter;
    @BindView(R.id.ll_top_center)
    LinearLayout llTopCenter;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.v_top_right)
    View vTopRight;
    @BindView(R.id.ll_top_right)
    LinearLayout llTopRight;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.llyt_line)
    LinearLayout llytLine;
    @BindView(R.id.llyt_title)
    LinearLayout llytTitle;
    private TabViewpagerAdapter tabViewpagerAdapter;
    /**
     * Page fragments in pager order; each index must match the tabs list and the 0 to 2 positions
     * used by changeTop and onViewClicked.
     */
    private List<Fragment> fragments;
    private List<String> tabs;
    private SpeakFindFragment speakFindFragment;
    /**
     * The page-1 list, which the find page's listener and changeTop refresh and setSelectView
     * pauses; the page-2 list is not kept in a field.
     */
    private VideoListFragment videoListFragment;
    boolean isFirst = true;
    /**
     * Optional id from the launching intent; when it is non-empty, page 1 starts in mode "1" on
     * that id and changeTop never switches it to mode "2".
     */
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the annotated view fields and hooks up onViewClicked; those fields stay null until
        // this returns.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Gives the status spacer view the status bar's height.
        viewStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        fragments = new ArrayList<>();
        speakFindFragment = SpeakFindFragment.newInstance();
        // A pick on the find page jumps to page 1 and reloads it in mode "1" on the picked id;
        // videoListFragment is assigned further down this method, before any click can arrive.
        speakFindFragment.setOnClickListener(new SpeakFindFragment.onClickListener() {
            @Override
            public void onClick(String videoId) {
                vpCourse.setCurrentItem(1);
                videoListFragment.reFreshList("1", videoId);
            }
        });
        isFirst = true;
        videoId = getIntent().getStringExtra("videoId");
        String isInfo = getIntent().getStringExtra("is_info");
        // With an id such as "42", page 1 is built as newInstance("1", "42", isInfo); a missing or
        // empty id gives mode "2" instead.
        if (!StringUtils.isEmpty(videoId)) {
            videoListFragment = VideoListFragment.newInstance("1", videoId,isInfo);
        } else {
            videoListFragment = VideoListFragment.newInstance("2");
        }

        fragments.add(speakFindFragment);
        fragments.add(videoListFragment);
        fragments.add(VideoListFragment.newInstance("3"));
        tabs = new ArrayList<>();
        tabs.add("发现");
        tabs.add("推荐");
        tabs.add("关注");

        tabViewpagerAdapter = new TabViewpagerAdapter(context.getSupportFragmentManager(), context, fragments, tabs);
        vpCourse.setAdapter(tabViewpagerAdapter);
        // With only three pages, a limit of 3 covers every other page from any position, so no
        // page fragment is destroyed while swiping.
        vpCourse.setOffscreenPageLimit(3);
        vpCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTop(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The pager starts at 0, so this move fires onPageSelected(1), which runs changeTop(1) and
        // styles the header for the middle page.
        vpCourse.setCurrentItem(1);

    }

    private void setSelectView() {
        // Page 0 gets a white title bar and status bar, the dark back icon and the divider line;
        // pages 1 and 2 get a transparent bar, the white back icon and no line.
        if (vpCourse.getCurrentItem() == 0) {
            imgBack.setImageResource(R.mipmap.ic_back_black);
            llytLine.setVisibility(View.VISIBLE);
            llytTitle.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtils.setStatusBarColor(context,R.color.white);
        } else{
            imgBack.setImageResource(R.mipmap.icon_back_white);
            llytLine.setVisibility(View.GONE);
            llytTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
            StatusBarUtils.setStatusBarColor(context,R.color.transparent);

        }
        // Runs on every page change, including a change to page 1 itself, so the page-1 video is
        // paused each time the pager moves.
        if (videoListFragment != null) {
            Log.e("szy","onPauseVideo");
            videoListFragment.onPauseVideo();
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_speak;
    }

    @Override
    protected CurrencyContract.Presenter initPresenter() {
        return null;
    }

    @OnClick({R.id.img_back, R.id.iv_search, R.id.ll_top_left, R.id.ll_top_center, R.id.ll_top_right})
    public void onViewClicked(View view) {
        // Header taps only move the pager; the styling and any refresh then follow through
        // onPageSelected.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_search:
                MyApplication.openActivity(context, SearchActivity.class);
                break;
            case R.id.ll_top_left:
                vpCourse.setCurrentItem(0);
                break;
            case R.id.ll_top_center:
                vpCourse.setCurrentItem(1);
                break;
            case R.id.ll_top_right:
                vpCourse.setCurrentItem(2);
                break;
        }
    }

    /**
     * One label is highlighted with its underline shown and the others are dimmed; the other
     * underlines are INVISIBLE rather than GONE, so they keep their space and the header layout
     * does not shift.
     */
    private void changeTop(int position) {
        switch (position) {
            case 0:
                tvTopLeft.setTextColor(Color.parseColor("#83B928"));
                vTopLeft.setVisibility(View.VISIBLE);
                tvTopCenter.setTextColor(Color.parseColor("#666666"));
                vTopCenter.setVisibility(View.INVISIBLE);
                tvTopRight.setTextColor(Color.parseColor("#666666"));
                vTopRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvTopLeft.setTextColor(Color.parseColor("#BFBFBF"));
                vTopLeft.setVisibility(View.INVISIBLE);
                tvTopCenter.setTextColor(Color.parseColor("#FFFFFF"));
                vTopCenter.setVisibility(View.VISIBLE);
                tvTopRight.setTextColor(Color.parseColor("#BFBFBF"));
                vTopRight.setVisibility(View.INVISIBLE);
                // Reloads page 1 in mode "2" each time it is selected, but only when no id came in
                // the intent. With no intent id, a pick on the find page runs this first, inside
                // setCurrentItem(1), and the listener's mode "1" reload follows it.
                if (StringUtils.isEmpty(videoId)) {
                    videoListFragment.reFreshList("2","");
                }

                break;
            case 2:
                tvTopLeft.setTextColor(Color.parseColor("#BFBFBF"));
                vTopLeft.setVisibility(View.INVISIBLE);
                tvTopCenter.setTextColor(Color.parseColor("#BFBFBF"));
                vTopCenter.setVisibility(View.INVISIBLE);
                tvTopRight.setTextColor(Color.parseColor("#FFFFFF"));
                vTopRight.setVisibility(View.VISIBLE);
                break;
        }
        setSelectView();
    }


}

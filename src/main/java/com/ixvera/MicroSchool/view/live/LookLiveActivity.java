/*
 * Plays a live room full-screen inside a vertical ViewPager, keeping the screen on while it is
 * open. initView reads listId and shareUrl from the intent and finishes at once if listId is
 * empty. Otherwise initLiveUserId wraps them in one JoinUserInfoBean, and initViewPager shows that
 * list. Page listeners switch auto load-more on for the last page and off elsewhere. Both refresh
 * and load-more handlers only close their indicators after a delay. Activity results are forwarded
 * to UMShareAPI.
 */
package com.ixvera.MicroSchool.view.live;

import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.utils.SoftKeyboardFixerForFullscreen;
import com.ixvera.MicroSchool.view.live.adapter.VerticalViewPagerAdapter;
import com.ixvera.MicroSchool.view.live.bean.LiveRoomBean;
import com.ixvera.MicroSchool.widget.VerticalViewPager;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 观看直播
 */
public class LookLiveActivity extends BasicsActivity implements OnRefreshLoadMoreListener {
    private static final String TAG = "LookLiveActivity";

    @BindView(R.id.vvp_content)
    VerticalViewPager vvpContent;

    @BindView(R.id.stl_layout)
    SmartRefreshLayout stlLayout;


    /**
     * Backs the pager adapter; initLiveUserId adds its only entry.
     */
    private List<LiveRoomBean.JoinUserInfoBean> mLiveRoomBeanList = new ArrayList<>();
    private VerticalViewPagerAdapter pagerAdapter;
    private String mListId;
    private String mShareUrl;
    private int livePosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_live;
    }


    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        SoftKeyboardFixerForFullscreen.assistActivity(mContext);//软件盘的另一种处理方式
        mListId = getIntent().getStringExtra("listId");
        mShareUrl = getIntent().getStringExtra("shareUrl");
        livePosition = getIntent().getIntExtra("livePosition", 0);
        // Returning after finish keeps the rest of the setup from running on a closing activity.
        if (StringUtils.isEmpty(mListId)) {
            finish();
            return;
        }
        // Refresh and load-more both start disabled; the page listeners only change auto load-more
        // and refresh.
        stlLayout.setEnableLoadMore(false);
        stlLayout.setEnableRefresh(false);
        stlLayout.setPrimaryColorsId(R.color.transparent, R.color.text_white);
        stlLayout.setRefreshHeader(new ClassicsHeader(this));
        stlLayout.setRefreshFooter(new ClassicsFooter(this));
        stlLayout.setOnRefreshLoadMoreListener(this);
        initLiveUserId();

    }



    /**
     * Hands the shared list to a new adapter, makes the pager vertical and selects position; the
     * posted getItem call runs after the pager's current layout pass.
     */
    private void initViewPager(final int position) {
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setUrlList(mLiveRoomBeanList);
        vvpContent.setVertical(true);
        vvpContent.setAdapter(pagerAdapter);

        vvpContent.setCurrentItem(position);
        vvpContent.post(new Runnable() {
            @Override
            public void run() {
                pagerAdapter.getItem(position);
            }
        });
        vvpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // An offset of 0 means the pager has settled exactly on position.
                if (positionOffset == 0) {
                    //划到最顶部
                    if (position == 0) {
                        vvpContent.removeOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                    // When a page after the first settles, pull-to-refresh is disabled and another
                    // listener is added that applies the same last-page rule as onPageSelected.
                    if (position > 0) {
                        stlLayout.setEnableRefresh(false);
                        vvpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            }

                            @Override
                            public void onPageSelected(int position) {

                                if (position == mLiveRoomBeanList.size() - 1) {
                                    stlLayout.setEnableAutoLoadMore(true);

                                } else {
                                    stlLayout.setEnableAutoLoadMore(false);
                                    stlLayout.setEnableLoadMore(false);
                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // With the single entry from initLiveUserId, position 0 is also the last page, so
                // this branch turns auto load-more on; on any other page, load-more is turned off
                // entirely.
                if (position == mLiveRoomBeanList.size() - 1) {
                    stlLayout.setEnableAutoLoadMore(true);
                } else {
                    stlLayout.setEnableAutoLoadMore(false);
                    stlLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the one pager entry from the intent's listId and shareUrl, opens the pager at 0, and
     * disables load-more again afterwards.
     */
    void initLiveUserId() {
        if (!TextUtils.isEmpty(mListId)) {
            LiveRoomBean.JoinUserInfoBean liveRoomBean = new LiveRoomBean.JoinUserInfoBean();
            liveRoomBean.setLiveId(mListId);
            liveRoomBean.setShareUrl(mShareUrl);
            mLiveRoomBeanList.add(liveRoomBean);
            initViewPager(0);
            stlLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng share SDK so that share screens opened from this
        // activity receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Adds no pages; it only ends the load-more animation 2000 ms later.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mLiveRoomBeanList != null && !mLiveRoomBeanList.isEmpty()) {
        }
        refreshLayout.finishLoadMore(2000);

    }

    /**
     * Likewise only ends the refresh animation after 2000 ms.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(2000);
    }
}

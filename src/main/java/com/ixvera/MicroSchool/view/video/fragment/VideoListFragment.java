/*
 * Shows a full-screen, vertically paged feed of videos that shares one player, which is moved into
 * whichever page is selected. The presenter loads pages of twenty items. getVideoListSuccess
 * replaces the list and plays from index 0 when page 1 arrives, and appends for later pages.
 * Pull-to-refresh is enabled only on the first item, and load-more only on the last. startPlay
 * finds the attached page view for a position, moves the player into it, and binds that item's
 * labels and click handlers. Collect, follow and share store clickIndex, and the tapped icon,
 * before calling the presenter, so the matching success callback knows which item and icon to
 * change.
 */
package com.ixvera.MicroSchool.view.video.fragment;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.GiftAdapter;
import com.ixvera.MicroSchool.adapter.VideoAdapter;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.VideoBean;
import com.ixvera.MicroSchool.contract.VideoListContract;
import com.ixvera.MicroSchool.pop.RewardFailPop;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.presenter.VideoListPresenter;
import com.ixvera.MicroSchool.view.live.LookLiveActivity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.MicroSchool.view.video.activity.VideoCommentActivity;
import com.ixvera.base.ui.fragment.StatusFragment;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.ixvera.tiktok.tiktok.TikTokController;
import com.ixvera.tiktok.tiktok.Utils;
import com.ixvera.tiktok.tiktok.VerticalViewPager;
import com.ixvera.tiktok.videoplayer.player.VideoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ezy.ui.layout.LoadingLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the adapter's click handler and as the share popup's listener,
 * so every user action and every server reply passes through this one instance.
 */
public class VideoListFragment extends StatusFragment<VideoListPresenter> implements VideoListContract.View, VideoAdapter.onAdapterClickListener, SharePop.ShareListener {

    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.stf_layout)
    SmartRefreshLayout stfLayout;
    @BindView(R.id.fl_parent)
    FrameLayout flParent;
    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    @BindView(R.id.view_status)
    View viewStatus;

    /**
     * page is the last page actually loaded and requestPage is the page being asked for, both
     * counted from 1, while the server gets page minus one. For example, once page 1 has loaded,
     * load-more sets requestPage to 2 and sends "1".
     */
    private int page = 1;
    private int requestPage = 1;
    private List<VideoBean.DataBean> mVideoList; //数据源
    private int mCurPos = 0;  //当前正在播放/将要播放的 位置
    private VideoView mVideoView; //播放器
    private PreloadManager mPreloadManager; //预加载管理器
    private TikTokController mController;
    private VideoAdapter videoAdapter;
    /**
     * Empty until init reads it from the arguments; it is passed to the presenter before any load.
     */
    private String type = "";
    /**
     * Index in mVideoList of the item whose collect, follow or share request is pending. A second
     * tap before the reply arrives replaces it, and the reply then updates the newer item.
     */
    private int clickIndex = 0;
    private int videoId = 0;
    /**
     * The icons captured from the tapped page, so that onCollectSuccess and onFollowSuccess can
     * change their images without searching the pager.
     */
    private ImageView mCollect;
    private ImageView mFollow;
    private SharePop sharePop;
    /**
     * Starts empty and is replaced by getGiftSuccess. setGiftLists gives this same list to each
     * loaded item, so items loaded before the gifts arrive keep the older list.
     */
    private List<GiftBean> giftBeanList;
    private RewardFailPop rewardFailPop;

    public static VideoListFragment newInstance(String type) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    /**
     * When videoId is non-empty, init passes it to getDatas and passes is_info to the presenter;
     * otherwise the feed loads with an empty id.
     */
    public static VideoListFragment newInstance(String type, String videoId, String is_info) {
        VideoListFragment videoListFragment = new VideoListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("videoId", videoId);
        bundle.putString("is_info", is_info);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    protected VideoListPresenter initPresenter() {
        return new VideoListPresenter(context);
    }

    /**
     * Resets paging to page 1 and reloads. The type is stored even before the presenter exists,
     * but no request is sent in that case.
     */
    public void reFreshList(String type, String id) {
        this.type = type;
        if (presenter == null) {
            return;
        }
        this.page = 1;
        this.requestPage = 1;
        presenter.setType(this.type);
        presenter.getDatas(id);
    }

    @Override
    protected void init() {
        // Sizes the spacer view to the status bar height so the overlays are not drawn beneath it.
        viewStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(context);
        viewPager.setBackgroundColor(getResources().getColor(R.color.transparent));
        giftBeanList = new ArrayList<>();
        // Must run before any callback touches mVideoList or videoAdapter, because both are
        // created there.
        initViewPager();
        initVideoView();
        type = getArguments().getString("type");
        String videoId = getArguments().getString("videoId");
        String is_info = getArguments().getString("is_info");
        mPreloadManager = PreloadManager.getInstance(context);
        presenter.setType(type);
        // The presenter loads with an empty id when no videoId argument was given.
        if (StringUtils.isEmpty(videoId)) {
            presenter.getDatas("");
        } else {
            presenter.setIs_info(is_info);
            presenter.getDatas(videoId);
        }
    }

    /**
     * 初始化播放器VideoView
     */
    private void initVideoView() {
        // A single VideoView is reused for every page. startPlay detaches it and adds it to the
        // selected page, and looping makes each clip replay until the user swipes.
        mVideoView = new VideoView(context);
        mVideoView.setLooping(true);
        //根据项目需求自定义的播放控制器
        mController = new TikTokController(context);
    }

    /**
     * viewpage 初始化
     */
    private void initViewPager() {
        mVideoList = new ArrayList<>();
        // Keeps up to four pages on each side of the current one attached, and startPlay can only
        // find pages that are attached.
        viewPager.setOffscreenPageLimit(4);

        videoAdapter = new VideoAdapter(mVideoList, this, getContext());
        viewPager.setAdapter(videoAdapter);

        // Load-more stays off until the user reaches the last loaded item, where onPageSelected
        // turns it on.
        stfLayout.setEnableLoadMore(false);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        stfLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestPage = 1;
                // Refresh always asks for offset "0" with a page size of "20".
                presenter.getVideoList(type, "", "20",
                        String.valueOf(page - 1));
            }
        });
        stfLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number becomes the page only once it loads, and
                // getVideoListSuccess reads it to decide whether to replace or append.
                requestPage = page + 1;
                presenter.getVideoList(type, "", "20",
                        String.valueOf(requestPage - 1));
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // mCurItem is the page where the current drag began, and mIsReverseScroll says whether
            // the scroll heads toward lower positions; the preload manager uses that direction.
            private int mCurItem;
            private boolean mIsReverseScroll;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Example: a drag starts at item 3. Scrolling back reports position 2, which sets
                // reverse to true. Scrolling forward keeps reporting 3, which returns early, so
                // the flag keeps its last value.
                if (position == mCurItem) {
                    return;
                }
                mIsReverseScroll = position < mCurItem;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                isRefresh(position);
                startPlay(position);
                // With 20 items loaded, selecting index 19 enables load-more, and selecting any
                // other index disables it again.
                if (position == mVideoList.size() - 1) {
                    stfLayout.setEnableLoadMore(true);
                } else {
                    stfLayout.setEnableLoadMore(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mCurItem = viewPager.getCurrentItem();
                }
                // Preloading resumes around mCurPos, which startPlay has just updated, once
                // scrolling stops; it is paused while dragging or settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mPreloadManager.resumePreload(mCurPos, mIsReverseScroll);
                } else {
                    //手指滑动时，暂停预加载
                    mPreloadManager.pausePreload(mCurPos, mIsReverseScroll);
                }
            }
        });
    }


    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    public void startPlay(int position) {
        // Only page views currently attached to the pager are searched. If none matches the
        // position, nothing plays and mCurPos is left unchanged.
        int count = viewPager.getChildCount();
        for (int i = 0; i < count; i++) {
            View itemView = viewPager.getChildAt(i);
            // Relies on each page view's tag being its VideoAdapter.ViewHolder and on mPosition
            // holding its index in the list.
            VideoAdapter.ViewHolder viewHolder = (VideoAdapter.ViewHolder) itemView.getTag();

            if (viewHolder.mPosition == position) {

                // Ends the previous playback and detaches the shared player, since a View may have
                // only one parent and addView below would throw if it were still attached.
                mVideoView.release();
                Utils.removeViewFormParent(mVideoView);

                final VideoBean.DataBean tiktokBean = mVideoList.get(position);
                // The preload manager maps the item's path to the URL actually played, so playback
                // can use data it has already fetched.
                String playUrl = mPreloadManager.getPlayUrl(tiktokBean.getVideo_path());
                mController.addControlComponent(viewHolder.videoPlayView, true);
                mVideoView.setVideoController(mController);
                mVideoView.setUrl(playUrl);

                LogUtils.e("videoPaht", "videoPath   " + playUrl);
                // Index 0 places the player beneath the page's other overlays.
                viewHolder.mPlayerContainer.addView(mVideoView, 0);

                mVideoView.start();
                mCurPos = position;

                // Queues a preload task for this item at its position.
                PreloadManager.getInstance(context)
                        .addPreloadTask(tiktokBean.getVideo_path(), position);

                GlideUtils.loadUserHeader(context, tiktokBean.getHead_img(), viewHolder.ivHeader);
                                viewHolder.mTitle.setText("【" + tiktokBean.getCate_name() + "】" + tiktokBean.getTitle());

                GlideUtils.loadUserHeader(context, tiktokBean.getHead_img(), viewHolder.ivHeader);
                viewHolder.mTitle.setText("【" + tiktokBean.getCate_name() + "】" + tiktokBean.getTitle());
                viewHolder.mRemark.setText(tiktokBean.getRemark());

                // The follow badge shows only on other users' videos, with its image taken from
                // is_follow.
                if (tiktokBean.getIs_me() == 0) {
                    viewHolder.ivFollow.setVisibility(View.VISIBLE);
                    if (tiktokBean.getIs_follow() == 0) {
                        viewHolder.ivFollow.setImageResource(R.mipmap.ic_add_flag);
                    } else {
                        viewHolder.ivFollow.setImageResource(R.mipmap.icon_select_yes);
                    }
                } else {
                    viewHolder.ivFollow.setVisibility(View.GONE);
                }

                            /*收藏状态判断*/
                if (tiktokBean.getIs_collection() == 0) {
                    viewHolder.ivCollect.setImageResource(R.mipmap.ic_video_start);
                } else {
                    viewHolder.ivCollect.setImageResource(R.mipmap.icon_collect_yes);
                }
                // The item's type, 1 to 4, decides which overlays show. For type 1, the gift bar
                // is hidden on the user's own videos; type 3 shows a notice built from the live
                // date plus start and end times; type 4 shows the live icon and header back. Views
                // that a branch does not set, and every view for other types, keep the visibility
                // they already had.
                if (1 == tiktokBean.getType()) {
                    if (tiktokBean.getUser_id() == UserUtil.getUserId(getContext())) {
                        viewHolder.clvGift.setVisibility(View.GONE);
                    } else {
                        viewHolder.clvGift.setVisibility(View.VISIBLE);
                    }
                    viewHolder.tvAdver.setVisibility(View.GONE);
                    viewHolder.tvNotice.setVisibility(View.GONE);
                    viewHolder.ivLive.setVisibility(View.GONE);
                    if(TextUtils.isEmpty( tiktokBean.getFriend_label())){
                        viewHolder.tvFriend.setVisibility(View.GONE);
                    }else {
                        viewHolder.tvFriend.setVisibility(View.VISIBLE);
                        viewHolder.tvFriend.setText(tiktokBean.getFriend_label());
                    }
                    viewHolder.ivHeaderBack.setVisibility(View.GONE);
                } else if (2 == tiktokBean.getType()) {
                    viewHolder.clvGift.setVisibility(View.GONE);
                    viewHolder.tvFriend.setVisibility(View.GONE);
                    viewHolder.tvNotice.setVisibility(View.GONE);
                    viewHolder.ivLive.setVisibility(View.GONE);
                    viewHolder.ivHeaderBack.setVisibility(View.GONE);
                } else if (3 == tiktokBean.getType()) {
                    viewHolder.clvGift.setVisibility(View.GONE);
                    viewHolder.tvFriend.setVisibility(View.GONE);
                    viewHolder.tvAdver.setVisibility(View.GONE);
                    viewHolder.tvNotice.setVisibility(View.VISIBLE);
                    viewHolder.tvNotice.setText("直播预告：" + tiktokBean.getLive_date()
                            + tiktokBean.getStart_time() + "-" + tiktokBean.getEnd_time());
                    viewHolder.ivLive.setVisibility(View.GONE);
                    viewHolder.ivHeaderBack.setVisibility(View.GONE);
                } else if (4 == tiktokBean.getType()) {
                    viewHolder.clvGift.setVisibility(View.GONE);
                    viewHolder.tvFriend.setVisibility(View.GONE);
                    viewHolder.tvAdver.setVisibility(View.GONE);
                    viewHolder.tvNotice.setVisibility(View.GONE);
                    viewHolder.ivLive.setVisibility(View.VISIBLE);
                    viewHolder.ivHeaderBack.setVisibility(View.VISIBLE);
                }
                viewHolder.tvName.setText(tiktokBean.getUser_nickname());
                viewHolder.clvGift.setHasFixedSize(true);
                viewHolder.clvGift.setFocusable(false);
                viewHolder.clvGift.setNestedScrollingEnabled(false);
                // A horizontal gift row gets a new adapter each time, built from this item's gift
                // list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.clvGift.setLayoutManager(layoutManager);
                final GiftAdapter giftAdapter = new GiftAdapter(tiktokBean.getGiftBeans());
                viewHolder.clvGift.setAdapter(giftAdapter);
                giftAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // This position is the tapped gift's index in the gift adapter, not the
                        // page position.
                        onGiftClick(tiktokBean, giftAdapter.getData().get(position).getId());
                    }
                });

                viewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes this page's icon so that onCollectSuccess can change its image.
                        collectClick(tiktokBean, position, viewHolder.ivCollect);
                    }
                });
                viewHolder.ivReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        onReplyClick(tiktokBean, position);
                    }
                });
                viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        shareClick(tiktokBean, position);
                    }
                });
                viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The last argument is true while the author is not yet followed.
                        // onFollowClick then sends a follow request; otherwise it opens the
                        // author's profile.
                        onFollowClick(tiktokBean, position, viewHolder.ivFollow, tiktokBean.getIs_follow() == 0);
                    }
                });
                viewHolder.tvAdver.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onSeeAdver(tiktokBean, position);
                    }
                });
                viewHolder.ivLive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toLive(tiktokBean, position);
                    }
                });
                // Stops after the matching page, since only one view holds the given position.
                break;
            }
        }
    }

    private void isRefresh(int position) {
        //如果不是第一个视频,下拉不刷新
        LogUtils.e("isRefresh", "   isRefresh  " + position);
        if (position == 0) {
            stfLayout.setEnableRefresh(true);
        } else {
            stfLayout.setEnableRefresh(false);
        }
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    //刷新视频列表
    void updateVideoList(List<VideoBean.DataBean> tiktokBeans, final int position) {
        addData(tiktokBeans);
        viewPager.setCurrentItem(position);
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                startPlay(position);
            }
        });
    }

    /**
     * Appends without removing duplicates and redraws every page.
     */
    public void addData(List<VideoBean.DataBean> list) {
        mVideoList.addAll(list);
        videoAdapter.notifyDataSetChanged();
    }

    public void onPauseVideo() {
        if (mVideoView != null) {
            Log.e("szy", "mVideoView");
            mVideoView.pause();
        }
    }

    @Override
    public void getVideoListSuccess(VideoBean data) {
        // The requested page becomes current only once it has loaded. Example: load-more from page
        // 2 sets requestPage to 3, and success then sets page to 3 and appends; refresh resets
        // both to 1, which makes the next success replace the list.
        page = requestPage;
        stfLayout.finishRefresh();
        stfLayout.finishLoadMore();
        int lastPage = data.getLast_page();
        LogUtils.e("111", "页数：" + page + "最终页数：" + lastPage + "  返回后传递过来的videobean:" + data.toString());
        // Page 1 replaces the list and plays from the first item, while later pages append and
        // leave the current item alone.
        if (page == 1) {
            if (data == null || data.getData() == null) {
                showViewEmpty();
                return;
            } else {
                if (!mVideoList.isEmpty()) {
                    mVideoList.clear();
                }
                updateVideoList(setGiftLists(data), 0);
            }
        } else {
            if (data != null && data.getData() != null) {
                addData(setGiftLists(data));
            }
        }
        // Once the last page is reached, for example page 3 with last_page 3, the layout is told
        // that no more data exists.
        if (page >= lastPage) {
            stfLayout.setNoMoreData(true);
        } else {
            stfLayout.setEnableLoadMore(true);

        }
    }

    /**
     * Plays the reward sound. It is released before each replacement and again in onDestroy.
     */
    private MediaPlayer player;

    @Override
    public void getGiftSuccess(List<GiftBean> data) {
        // A null reply keeps the previous gift list.
        if (data != null) {
            this.giftBeanList = data;
        }
    }

    @Override
    public void onRewardSuccess() {
        ToastUtils.show(context, "打赏成功");
        try {
            // Opens the bundled sound. The descriptor is closed once the data source is set,
            // whether or not that call succeeds, and prepare runs synchronously before start. An
            // IOException is only logged, and no sound plays.
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("bingo.mp3");
            if (player != null) {
                player.release();
            }
            player = new MediaPlayer();
            try {
                player.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                fileDescriptor.close();
            }
            player.prepare();
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /**
     * The shared player also pauses and resumes with the base fragment's own view hooks, not only
     * with the system onPause and onResume.
     */
    @Override
    protected void onViewPause() {
        super.onViewPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onViewResume() {
        super.onViewResume();
        if (mVideoView != null) {
            mVideoView.resume();
        }
    }

    @Override
    public void onCollectSuccess() {

        // Flips the collected flag of the item at clickIndex and the icon captured in
        // collectClick, without reading state from the reply, then hands the list to the adapter.
        if (mVideoList.get(clickIndex).getIs_collection() == 0) {
            mVideoList.get(clickIndex).setIs_collection(1);
            mCollect.setImageResource(R.mipmap.icon_collect_yes);
        } else {
            mVideoList.get(clickIndex).setIs_collection(0);
            mCollect.setImageResource(R.mipmap.ic_video_start);
        }
        videoAdapter.setmVideoBeans(mVideoList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // Cancels every preload task that this feed queued.
        mPreloadManager.removeAllPreloadTask();
    }

    @Override
    public void onFollowSuccess() {

        // Flips the follow flag of the item at clickIndex, and the icon captured in onFollowClick,
        // in the same way as collection.
        if (mVideoList.get(clickIndex).getIs_follow() == 0) {
            mVideoList.get(clickIndex).setIs_follow(1);
            mFollow.setImageResource(R.mipmap.icon_select_yes);
        } else {
            mVideoList.get(clickIndex).setIs_follow(0);
            mFollow.setImageResource(R.mipmap.ic_add_flag);
        }
        videoAdapter.setmVideoBeans(mVideoList);
    }

    @Override
    public void onRewardFail() {
        // The failure popup is created once and reused each time it is shown.
        if (rewardFailPop == null) {
            rewardFailPop = new RewardFailPop(context);
        }
        rewardFailPop.showAtLocation(flParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getMyFriendListsSuccess(MyFriendBean data, String shareUrl) {
        // Builds a new share popup from the item at clickIndex, which shareClick stored before
        // requesting the friend list.
        sharePop = new SharePop(context, "1", String.valueOf(
                mVideoList.get(clickIndex).getCourse_id()), String.valueOf(mVideoList.get(clickIndex).getUser_id()),
                "1", true, shareUrl);
        sharePop.setShareListener(this);
        sharePop.setFriendBeans(data);
        sharePop.showAtLocation(flParent, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void shareFriendSuccess() {
        ToastUtils.show(context, "分享");
    }

    /**
     * Each returned item gets a reference to the same giftBeanList, and a reply with null data
     * yields an empty list.
     */
    private List<VideoBean.DataBean> setGiftLists(VideoBean data) {
        List<VideoBean.DataBean> bs = new ArrayList<>();
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                VideoBean.DataBean bean = data.getData().get(i);
                bean.setGiftBeans(giftBeanList);
                bs.add(bean);
            }
        }
        return bs;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Restarts playback at mCurPos when the fragment becomes visible. The null check covers
        // calls that come before the views are bound.
        if (isVisibleToUser && viewPager != null) {
            startPlay(mCurPos);
        }
    }

    @Override
    public void shareClick(VideoBean.DataBean data, int clickIndex) {
        this.clickIndex = clickIndex;
        presenter.getMyFriedLists("", 0, data.getShare_url());
    }

    @Override
    public void collectClick(VideoBean.DataBean data, int clickIndex, ImageView mCollect) {
        this.clickIndex = clickIndex;
        this.mCollect = mCollect;
        presenter.onCollect(String.valueOf(data.getAid()));
    }

    @Override
    public void onReplyClick(VideoBean.DataBean data, int clickIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("videoId", String.valueOf(data.getAid()));
        bundle.putString("userName", data.getUser_nickname());
        MyApplication.openActivity(context, VideoCommentActivity.class, bundle);
    }

    @Override
    public void onGiftClick(VideoBean.DataBean dataBean, int giftId) {
        LogUtils.e("userid", " 打赏  userId  " + dataBean.getUser_id());
        presenter.onReward(String.valueOf(dataBean.getAid()), String.valueOf(giftId));
    }

    @Override
    public void onFollowClick(VideoBean.DataBean data, int clickIndex, ImageView mFollow, boolean isFollow) {
        LogUtils.e("userid", " userId  " + data.getUser_id() + "是否关注：" + !isFollow);
        if (UserUtil.getUserId(getContext()) == data.getUser_id()) {
            ToastUtils.show(getContext(), "无法关注自己！");
        } else {
            if (!isFollow) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", data.getUser_id() + "");
                MyApplication.openActivity(getContext(), PersonHomeActivity.class, bundle);
            } else {
                this.clickIndex = clickIndex;
                this.mFollow = mFollow;
                presenter.onFollow(String.valueOf(data.getUser_id()));
            }
        }
    }

    @Override
    public void onSeeAdver(VideoBean.DataBean data, int clickIndex) {
    }

    @Override
    public void toLive(VideoBean.DataBean data, int clickIndex) {
        Bundle bundle = new Bundle();
        bundle.putString("listId", String.valueOf(data.getAid()));
        bundle.putString("shareUrl", String.valueOf(data.getShare_url()));
        bundle.putInt("livePosition", clickIndex);
        MyApplication.openActivity(getActivity(), LookLiveActivity.class, bundle);
    }

    @Override
    public void shareFriends(String friendId, String shareId, String type) {
        presenter.shareFriend(friendId, shareId, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

}

/*
 * Binds a list of short-video entries to the pages of a ViewPager and keeps detached page views in
 * a pool so they can be reused. instantiateItem takes a pooled view or inflates a new one, fills
 * it through the ViewHolder stored in the view's tag, shows or hides overlays by entry type, and
 * sends taps to an onAdapterClickListener. Each shown page registers its video path with
 * PreloadManager. destroyItem removes that same path and returns the view to the pool. getCount
 * reads the current list, so a list swapped in with setmVideoBeans takes effect on the pager's
 * next count.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.VideoBean;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.MicroSchool.widget.VideoPlayView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.tiktok.tiktok.PreloadManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.List;

public class VideoAdapter extends PagerAdapter {

    /**
     * Entries backing the pages, where the list index equals the pager position; may be null, in
     * which case getCount reports zero pages.
     */
    private List<VideoBean.DataBean> mVideoBeans;
    /**
     * Receives every tap forwarded from a page; each handler checks it for null, so it may be left
     * unset.
     */
    private onAdapterClickListener clicklistener;
    /**
     * Used only to read the current user's id in the type-1 branch; views are inflated with the
     * container's context instead.
     */
    private Context mContext;

    public VideoAdapter(List<VideoBean.DataBean> mVideoBeans, onAdapterClickListener clicklistener, Context mContext) {
        this.mVideoBeans = mVideoBeans;
        this.clicklistener = clicklistener;
        this.mContext = mContext;
    }

    public List<VideoBean.DataBean> getmVideoBeans() {
        return mVideoBeans;
    }

    public void setmVideoBeans(List<VideoBean.DataBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so an identity
        // comparison is enough to match them.
        return view == object;
    }

    /**
     * Views detached in destroyItem wait here until instantiateItem takes them from the front;
     * they keep their ViewHolder tag, so reuse skips inflation and view lookups.
     */
    private List<View> mViewPool = new ArrayList<>();

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view = null;
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder viewHolder = null;
        // A newly inflated view gets a ViewHolder whose constructor stores itself as the view's
        // tag; a pooled view's holder is read back from that tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_video, container, false);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final VideoBean.DataBean item = mVideoBeans.get(position);
        // Preload is keyed by video path, and destroyItem removes the task by the same path when
        // the page goes away.
        PreloadManager.getInstance(context).addPreloadTask(item.getVideo_path(), position);

        GlideUtils.loadUserHeader(context, item.getHead_img(), viewHolder.ivHeader);
        // The category name is wrapped in the bracket characters and prefixed to the title, e.g.
        // category "Math" and title "Lesson 1" give "【Math】Lesson 1".
        viewHolder.mTitle.setText("【" + item.getCate_name() + "】" + item.getTitle());
        viewHolder.mRemark.setText(item.getRemark());
        // The follow icon appears only when is_me is 0; is_follow 0 shows the add icon and any
        // other value shows the selected icon.
        if (0 == item.getIs_me()) {
            viewHolder.ivFollow.setVisibility(View.VISIBLE);
            if (0 == item.getIs_follow()) {
                viewHolder.ivFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                viewHolder.ivFollow.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            viewHolder.ivFollow.setVisibility(View.GONE);
        }
        // is_collection 0 shows the uncollected icon; any other value shows the collected one.
        if (0 == item.getIs_collection()) {
            viewHolder.ivCollect.setImageResource(R.mipmap.ic_video_start);
        } else {
            viewHolder.ivCollect.setImageResource(R.mipmap.icon_collect_yes);
        }
        // 绑定不同的type的数据
        if (1 == item.getType()) {
            // 1-普通视频，去掉下面的
            if (item.getUser_id() == UserUtil.getUserId(mContext)) {
                // 本人的视频不显示礼物
                viewHolder.clvGift.setVisibility(View.GONE);
            } else {
                viewHolder.clvGift.setVisibility(View.VISIBLE);
            }
            viewHolder.tvAdver.setVisibility(View.GONE);
            viewHolder.tvNotice.setVisibility(View.GONE);
            viewHolder.ivLive.setVisibility(View.GONE);
            // The friend label view is shown only for a non-empty label.
            if (TextUtils.isEmpty(item.getFriend_label())) {
                viewHolder.tvFriend.setVisibility(View.GONE);
            } else {
                viewHolder.tvFriend.setVisibility(View.VISIBLE);
                viewHolder.tvFriend.setText(item.getFriend_label());
            }
            viewHolder.ivHeaderBack.setVisibility(View.GONE);
        } else if (2 == item.getType()) {
            // 2-广告，去掉下面的
            viewHolder.clvGift.setVisibility(View.GONE);
            viewHolder.tvAdver.setVisibility(View.VISIBLE);
            viewHolder.tvFriend.setVisibility(View.GONE);
            viewHolder.tvNotice.setVisibility(View.GONE);
            viewHolder.ivLive.setVisibility(View.GONE);
            viewHolder.ivHeaderBack.setVisibility(View.GONE);
        } else if (3 == item.getType()) {
            // 3-直播预告，去掉下面的
            viewHolder.clvGift.setVisibility(View.GONE);
            viewHolder.tvFriend.setVisibility(View.GONE);
            viewHolder.tvAdver.setVisibility(View.GONE);
            viewHolder.tvNotice.setVisibility(View.VISIBLE);
            // The notice text is the prefix, then live_date with start_time appended directly,
            // with no separator, then "-" and end_time.
            viewHolder.tvNotice.setText("直播预告：" + item.getLive_date() + item.getStart_time() + "-" + item.getEnd_time());
            viewHolder.ivLive.setVisibility(View.GONE);
            viewHolder.ivHeaderBack.setVisibility(View.GONE);
        } else if (4 == item.getType()) {
            // 4-正在直播，显示背景头像，去掉下面的
            viewHolder.clvGift.setVisibility(View.GONE);
            viewHolder.tvFriend.setVisibility(View.GONE);
            viewHolder.tvAdver.setVisibility(View.GONE);
            viewHolder.tvNotice.setVisibility(View.GONE);
            viewHolder.ivLive.setVisibility(View.VISIBLE);
            viewHolder.ivHeaderBack.setVisibility(View.VISIBLE);
        }
        viewHolder.tvName.setText(item.getUser_nickname());

        // 礼物
        viewHolder.clvGift.setHasFixedSize(true);
        viewHolder.clvGift.setFocusable(false);
        viewHolder.clvGift.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.clvGift.setLayoutManager(linearLayoutManager);
        final GiftAdapter giftAdapter = new GiftAdapter(item.getGiftBeans());
        viewHolder.clvGift.setAdapter(giftAdapter);
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (null != clicklistener) {
                    // The clicked gift's id, read from the gift adapter's data at the tapped
                    // index, goes into onGiftClick's second argument.
                    clicklistener.onGiftClick(item, giftAdapter.getData().get(position).getId());
                }
            }
        });
        // Anonymous classes may capture only effectively final locals, and viewHolder is assigned
        // on two paths, so a final copy is captured instead.
        final ViewHolder finalViewHolder = viewHolder;
        // Listeners are replaced on every bind, so a reused view calls back with the current item
        // and position rather than those of its previous page.
        viewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clicklistener) {
                    clicklistener.collectClick(item, position, finalViewHolder.ivCollect);
                }
            }
        });
        viewHolder.ivReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clicklistener) {
                    clicklistener.onReplyClick(item, position);
                }
            }
        });
        viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clicklistener) {
                    clicklistener.shareClick(item, position);
                }
            }
        });
        viewHolder.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clicklistener) {
                    // is_follow is read at tap time, so the flag is true when the entry is not yet
                    // followed; ivFollow is handed over together with it.
                    clicklistener.onFollowClick(item, position, finalViewHolder.ivFollow, 0 == item.getIs_follow());
                }
            }
        });
        viewHolder.tvAdver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clicklistener) {
                    clicklistener.onSeeAdver(item, position);
                }
            }
        });
        viewHolder.ivLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != clicklistener) {
                    clicklistener.toLive(item, position);
                }
            }
        });

        // Stores the page position on the holder, which other code can reach through the view's
        // tag.
        viewHolder.mPosition = position;

        // The adapter adds the page to the container itself and returns it as the key object that
        // isViewFromObject later compares against.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the container and its preload task is dropped before it goes
        // back into the pool for reuse.
        View view = (View) object;
        container.removeView(view);
        // 释放视频缓存
        VideoBean.DataBean dataBean = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(dataBean.getVideo_path());

        mViewPool.add(view);
    }

    /**
     * Caches a page's child views; most are looked up inside the VideoPlayView, the player
     * container from the root. The constructor sets itself as the root's tag, which
     * instantiateItem relies on when reusing pooled views.
     */
    public static class ViewHolder {
        public VideoPlayView videoPlayView;
        public TextView mTitle;
        public ImageView mThumb;
        public FrameLayout mPlayerContainer;
        public TextView mRemark;
        public ImageView ivCollect;
        public ImageView ivReply;
        public ImageView ivShare;
        public TextView tvName;
        public CircleImageView ivHeader;
        public ImageView ivFollow;
        public CustomRecyclerView clvGift;
        public TextView tvAdver;
        public BLTextView tvNotice;
        public BLTextView tvFriend;
        public ImageView ivLive;
        public CircleImageView ivHeaderBack;
        public int mPosition;

        ViewHolder(View rootView) {
            videoPlayView = rootView.findViewById(R.id.vpv);
            mTitle = videoPlayView.findViewById(R.id.title);
            mThumb = videoPlayView.findViewById(R.id.iv_thumb);
            mPlayerContainer = (FrameLayout) rootView.findViewById(R.id.container);
            mRemark = videoPlayView.findViewById(R.id.tv_remark);
            ivCollect = videoPlayView.findViewById(R.id.iv_collect);
            ivReply = videoPlayView.findViewById(R.id.iv_reply);
            ivShare = videoPlayView.findViewById(R.id.iv_share);
            tvName = videoPlayView.findViewById(R.id.tv_name);
            ivHeader = videoPlayView.findViewById(R.id.iv_header);
            ivHeaderBack = videoPlayView.findViewById(R.id.iv_header_back);
            ivFollow = videoPlayView.findViewById(R.id.iv_follow);
            clvGift = videoPlayView.findViewById(R.id.clv_gift);
            tvAdver = videoPlayView.findViewById(R.id.tv_adver);
            tvNotice = videoPlayView.findViewById(R.id.tv_notice);
            tvFriend = videoPlayView.findViewById(R.id.tv_friend);
            ivLive = videoPlayView.findViewById(R.id.iv_live);
            rootView.setTag(this);
        }
    }

    /**
     * Tap callbacks from a page; each gets the entry, and all except onGiftClick get its page
     * position, while the collect and follow callbacks also receive their icon view.
     */
    public interface onAdapterClickListener {
        void collectClick(VideoBean.DataBean item, int position, ImageView ivCollect);

        void onReplyClick(VideoBean.DataBean item, int position);

        void shareClick(VideoBean.DataBean item, int position);

        void onFollowClick(VideoBean.DataBean item, int position, ImageView ivFollow, boolean isFollow);

        void onGiftClick(VideoBean.DataBean item, int position);

        void toLive(VideoBean.DataBean item, int position);

        void onSeeAdver(VideoBean.DataBean item, int position);
    }
}

/*
 * Share sheet for an item, with a five-column grid of social platforms, an optional horizontal
 * friend list, and rows that open BadPostActivity or ReportActivity. The constructor stores the
 * item type, id, user id, share type, URL and friend flag, then myInitView builds the platform
 * grid and, if the flag is set, the friend adapter. Platform taps go through shareToPlatform to a
 * Umeng ShareAction. Friend taps go to the ShareListener set by the caller. Report and bad-post
 * taps open an activity with a Bundle of the stored ids. Platform, report, bad-post and cancel
 * taps all dismiss the popup.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.FriendsShareAdapter;
import com.ixvera.MicroSchool.adapter.ShareAdapter;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.ShareBean;
import com.ixvera.MicroSchool.view.question.Activity.BadPostActivity;
import com.ixvera.MicroSchool.view.question.Activity.ReportActivity;
import com.ixvera.commoncore.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.noober.background.view.BLTextView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

public class SharePop extends BasePopup {

    @BindView(R.id.rv_share)
    RecyclerView rvShare;
    @BindView(R.id.tv_cancel)
    BLTextView tvCancel;
    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;
    @BindView(R.id.llyt_report)
    LinearLayout llytReport;
    @BindView(R.id.llyt_pop_bottom)
    LinearLayout llytPopBottom;
    @BindView(R.id.llyt_bad)
    LinearLayout llytBad;
    /**
     * Receiver for friend taps. While it is null, a friend tap does nothing, not even dismiss.
     */
    private ShareListener shareFriendsListener;
    /**
     * Labels and icons are paired by index and must have equal length. myInitView loops to
     * shareNameArr.length and indexes shareResourceId with the same i, and the click handler maps
     * positions 0 to 4 in this same order.
     */
    String[] shareNameArr = new String[]{"微信", "朋友圈", "QQ", "QQ朋友圈", "微博"};
    int[] shareResourceId = new int[]{R.mipmap.ic_share_wechat2, R.mipmap.ic_moments, R.mipmap.ic_share_qq2, R.mipmap.ic_share_qq_zone, R.mipmap.ic_weibo};
    private Activity mActivity;
    private MyFriendBean friendBeans;
    private FriendsShareAdapter friendAdapter;
    /**
     * The empty defaults are overwritten by the constructor with whatever the caller passes.
     */
    private String itemId = "";
    private String userId = "";
    private String itemType = "";
    private String shareUrl = "";
    private String shareType; //帖子or视频 post video

    /**
     * Decides at construction whether friendAdapter is created; when it is false the adapter stays
     * null.
     */
    private boolean isHaveFriends = false;

    public void setShareListener(ShareListener listener) {
        shareFriendsListener = listener;
    }

    public interface ShareListener {
        //参数 条目id 朋友Id 分享类型
        void shareFriends(String videoId, String friendId, String shareType);
    }

    /**
     * Always stores the data. Only when the friend list was set up does it hide rvFriend and
     * re-show it if the data has at least one entry. For example, an empty list leaves rvFriend
     * hidden, while two friends show both. When isHaveFriends was false, this only stores the
     * bean.
     */
    public void setFriendBeans(MyFriendBean dataBeans) {
        this.friendBeans = dataBeans;
        if (friendAdapter != null && rvFriend != null) {
            rvFriend.setVisibility(View.GONE);
            if (dataBeans != null) {
                if (dataBeans.getData() != null && dataBeans.getData().size() > 0) {
                    rvFriend.setVisibility(View.VISIBLE);
                    friendAdapter.setNewData(dataBeans.getData());
                }
            }
        }
    }

    /**
     * Reads a bound view, so it is meant to be called after construction.
     */
    public void setShowState() {
        llytPopBottom.setVisibility(View.GONE);
    }

    /**
     * 存入mACtivity
     *
     * @param mActivity
     */
    public SharePop(Activity mActivity, String itemType, String itemId, String userId, String shareType, boolean isHaveFriends, String shareUrl) {
        super(mActivity, 1);
        // Fields are assigned before myInitView because it reads mActivity and isHaveFriends
        // immediately, and its click listeners read itemId and shareType later.
        this.mActivity = mActivity;
        this.itemId = itemId;
        this.userId = userId;
        this.itemType = itemType;
        this.shareUrl = shareUrl;
        this.shareType = shareType;
        this.isHaveFriends = isHaveFriends;
        myInitView();
    }

    private void myInitView() {
        List<ShareBean> beanList = new ArrayList<>();
        // Starts with an empty bean; setFriendBeans supplies real data afterwards.
        friendBeans = new MyFriendBean();
        for (int i = 0; i < shareNameArr.length; i++) {
            ShareBean bean = new ShareBean();
            bean.setName(shareNameArr[i]);
            bean.setResourceId(shareResourceId[i]);
            beanList.add(bean);
        }
        ShareAdapter adapter = new ShareAdapter();
        // Five columns let the five platforms fit on one row.
        rvShare.setLayoutManager(new GridLayoutManager(mActivity, 5));
        rvShare.setAdapter(adapter);
        adapter.setNewInstance(beanList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions follow the order of shareNameArr: 0 WEIXIN, 1 WEIXIN_CIRCLE, 2 QQ, 3
                // QZONE, 4 SINA. Any other position only dismisses.
                if (position == 0) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                    ToastUtils.show(mActivity, "微信分享");


                } else if (position == 1) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    ToastUtils.show(mActivity, "微信朋友圈分享");

                } else if (position == 2) {
                    shareToPlatform(SHARE_MEDIA.QQ);
                    ToastUtils.show(mActivity, "qq朋友圈分享");

                } else if (position == 3) {
                    shareToPlatform(SHARE_MEDIA.QZONE);
                    ToastUtils.show(mActivity, "qq朋友圈分享");

                } else if (position == 4) {
                    ToastUtils.show(mActivity, "微博分享");
                    shareToPlatform(SHARE_MEDIA.SINA);

                }
                // Dismissal follows right after the share is started; the share result is not
                // awaited.
                dismiss();
            }
        });

        if (isHaveFriends) {
            friendAdapter = new FriendsShareAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvFriend.setLayoutManager(layoutManager);
            rvFriend.setAdapter(friendAdapter);
            friendAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (shareFriendsListener != null) {
                        // The friend id is read from the adapter's current data at the tapped
                        // position and converted to a string, while the share type is the one
                        // given to the constructor.
                        shareFriendsListener.shareFriends(itemId, String.valueOf(friendAdapter.getData().get(position).getFriend_id()), shareType);
                        dismiss();
                    }
                }
            });
        } else {
            rvFriend.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a web card with a fixed title and description and the launcher icon as thumbnail,
     * pointing at shareUrl, and starts a ShareAction for the one chosen platform.
     */
    private void shareToPlatform(SHARE_MEDIA platfrom) {
        UMImage image = new UMImage(mActivity, R.mipmap.ic_launcher);
        UMWeb web = new UMWeb("" + shareUrl);
        web.setDescription("这个是分享");
        web.setThumb(image);//缩略图
        web.setTitle("微学堂");
        new ShareAction(mActivity)
                .withMedia(web)
                .setPlatform(platfrom)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                }).share();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_share2;
    }


    @OnClick({R.id.llyt_bad, R.id.llyt_report, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // A fresh Bundle per click. Both activity paths send the same type key but use different
        // id key names, badId/badUserId versus reportId/reportUserId, which each target activity
        // must read.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llyt_bad:
                bundle.putString("type", itemType);
                bundle.putString("badId",itemId);
                bundle.putString("badUserId", userId);
                MyApplication.openActivity(mActivity, BadPostActivity.class, bundle);
                dismiss();
                break;
            case R.id.llyt_report:
                bundle.putString("type", itemType);
                bundle.putString("reportId", itemId);
                bundle.putString("reportUserId", userId);
                MyApplication.openActivity(mActivity, ReportActivity.class, bundle);
                dismiss();

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}

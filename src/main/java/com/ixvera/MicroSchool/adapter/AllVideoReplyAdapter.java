/*
 * Renders replies to video comments from VideoCommentListBean.DataBean, using the item_all_reply
 * layout. It fills the avatar, follow badge, like icon, emoji-expanded content, like count and raw
 * creation time. Avatar, like and report taps are forwarded to its CommentItemClickListener with
 * the adapter position read when tapped. The adapter itself never changes a bean.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllVideoReplyAdapter extends BaseQuickAdapter<VideoCommentListBean.DataBean, BaseViewHolder> {

    /**
     * Null until set; every handler checks it, so taps do nothing before then.
     */
    private CommentItemClickListener commentItemClickListener;

    public void setCommentItemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    public AllVideoReplyAdapter(List<VideoCommentListBean.DataBean> data) {
        super(R.layout.item_all_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoCommentListBean.DataBean bean) {

        RoundedImageView headView = baseViewHolder.getView(R.id.riv_head);
        ImageView followView = baseViewHolder.getView(R.id.iv_follow);
        ImageView praiseView = baseViewHolder.getView(R.id.iv_praise);
        ImageView ivReport = baseViewHolder.getView(R.id.iv_report);


        // The avatar goes through GlideUtils.loadUserHeader.
        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), headView);
        // is_me 0 shows the badge and any other value hides it; inside, is_follow 0 picks the add
        // icon and any other value the followed icon.
        if (bean.getIs_me() == 0) {
            followView.setVisibility(View.VISIBLE);

            if (bean.getIs_follow() == 0) {
                followView.setImageResource(R.mipmap.ic_add_flag);
            } else {
                followView.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            followView.setVisibility(View.GONE);
        }

        // Zero is unliked; any other value is liked.
        if (bean.getIs_like() == 0) {
            praiseView.setImageResource(R.mipmap.icon_praise_no);
        } else {
            praiseView.setImageResource(R.mipmap.icon_praise_yes);
        }

        baseViewHolder.setText(R.id.tv_name, bean.getUser_nickname());
        // The content is run through EaseSmileUtils so emoji codes show as images.
        baseViewHolder.setText(R.id.tv_content, EaseSmileUtils.getSmiledText(getContext(), bean.getContent()));

        baseViewHolder.setText(R.id.tv_praise_num, String.valueOf(bean.getLike_num()));
        // Unlike top-level comments, no suffix is added to the time.
        baseViewHolder.setText(R.id.tv_time, bean.getCreate_time());


        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An avatar tap reports follow unless is_me is exactly 1.
                if (commentItemClickListener != null && (1 != bean.getIs_me())) {
                    commentItemClickListener.onCommentFollow(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // The like tap only reports the position; updating the bean and rebinding is left to the
        // listener.
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentPraise(baseViewHolder.getAdapterPosition());
                }
            }
        });


        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    // Hands over the report icon view together with the position.
                    commentItemClickListener.onCommentReport(baseViewHolder.getAdapterPosition(), ivReport);
                }
            }
        });
    }


    /**
     * Positions are read at tap time and may be RecyclerView.NO_POSITION (-1) if the row is
     * mid-removal.
     */
    public interface CommentItemClickListener {
        void onCommentFollow(int pos);

        void onCommentPraise(int pos);


        void onCommentReport(int position, ImageView ivReport);
    }
}

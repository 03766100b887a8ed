/*
 * Renders comment entries in a BaseQuickAdapter list, filling avatar, follow and like icons, like
 * count, emoji-converted content and time for each row. Taps on the avatar, like icon, reply icon,
 * view-replies text and report icon pass the row's position to a CommentItemClickListener set
 * through setCommentItemClickListener. Positions are read with getAdapterPosition when the tap
 * happens, not captured at bind time. Without a listener, every tap is ignored.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.VideoCommentListBean;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentListBean.DataBean, BaseViewHolder> {
    /**
     * Handlers read this field when tapped, so the listener can be set or replaced after rows are
     * bound.
     */
    public void setCommentItemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    private CommentItemClickListener commentItemClickListener;


    public VideoCommentAdapter(List<VideoCommentListBean.DataBean> data) {
        super(R.layout.item_detail_comment, data);
    }

    @Override
    protected void convert(
            final BaseViewHolder baseViewHolder,
            final VideoCommentListBean.DataBean bean) {
        RoundedImageView avatar = baseViewHolder.getView(R.id.riv_head);
        ImageView followIcon = baseViewHolder.getView(R.id.iv_follow);
        ImageView praiseIcon = baseViewHolder.getView(R.id.iv_praise);
        ImageView replyIcon = baseViewHolder.getView(R.id.iv_reply);
        TextView checkText = baseViewHolder.getView(R.id.tv_check);
        ImageView ivReport = baseViewHolder.getView(R.id.iv_report);
        // The view-replies text is set to a fixed label on every bind.
        checkText.setText("查看回复");
        GlideUtils.loadImage(getContext(), bean.getHead_img(), avatar);
        // 自己的评论不显示关注按钮
        if (0 == bean.getIs_me()) {
            followIcon.setVisibility(View.VISIBLE);
            // is_follow 0 shows the add icon; any other value shows the selected icon.
            if (0 == bean.getIs_follow()) {
                followIcon.setImageResource(R.mipmap.ic_add_flag);
            } else {
                followIcon.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            followIcon.setVisibility(View.GONE);
        }
        // is_like 0 shows the unliked icon; any other value shows the liked one.
        if (0 == bean.getIs_like()) {
            praiseIcon.setImageResource(R.mipmap.icon_praise_no);
        } else {
            praiseIcon.setImageResource(R.mipmap.icon_praise_yes);
        }
        baseViewHolder.setText(R.id.tv_name, bean.getUser_nickname());
        // Content goes through EaseSmileUtils.getSmiledText before display, so text and emoji are
        // rendered together.
        baseViewHolder.setText(R.id.tv_content, EaseSmileUtils
                .getSmiledText(getContext(), bean.getContent()));
        // The like count is an int and is converted to a String so this setText overload gets text
        // rather than a resource id.
        baseViewHolder.setText(R.id.tv_praise_num, String.valueOf(bean.getLike_num()));
        baseViewHolder.setText(R.id.tv_time, bean.getCreate_time() + "回复");

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == commentItemClickListener) {
                    return;
                }
                // The avatar tap asks to follow only when is_me is not 1, so tapping one's own
                // comment does nothing.
                if (1 != bean.getIs_me()) {
                    // getAdapterPosition reflects inserts and removals since binding; during a
                    // removal RecyclerView can return NO_POSITION (-1).
                    commentItemClickListener.onCommentFollow(baseViewHolder.getAdapterPosition());
                }
            }
        });
        praiseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commentItemClickListener) {
                    commentItemClickListener.onCommentPraise(baseViewHolder.getAdapterPosition());
                }
            }
        });
        replyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commentItemClickListener) {
                    commentItemClickListener.onCommentReply(baseViewHolder.getAdapterPosition());
                }
            }
        });
        checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commentItemClickListener) {
                    commentItemClickListener.onAllReply(baseViewHolder.getAdapterPosition());
                }
            }
        });
        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != commentItemClickListener) {
                    // The report icon view itself is handed over along with the row position.
                    commentItemClickListener.onCommentReport(baseViewHolder.getAdapterPosition(), ivReport);
                }
            }
        });
    }

    /**
     * Each callback gets the row's adapter position; onCommentReport also gets the tapped report
     * icon.
     */
    public interface CommentItemClickListener {
        void onCommentFollow(int position);

        void onCommentPraise(int position);

        void onCommentReply(int position);

        void onAllReply(int position);

        void onCommentReport(int position, ImageView imageView);
    }
}

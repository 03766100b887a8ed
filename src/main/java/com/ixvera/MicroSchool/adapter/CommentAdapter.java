/*
 * Binds AnswerDetailBean.CommentBean items into item_detail_comment rows and forwards taps on five
 * row views to one CommentItemClickListener: the avatar, like icon, check-all text, reply icon and
 * report icon. The listener sits in a single field that each click handler reads only when tapped,
 * so it can be set before or after rows are bound. Each callback gets the holder's current adapter
 * position, not an index captured at bind time, so the host can look the comment up in its own
 * data even after inserts or removals.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.AnswerDetailBean;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<AnswerDetailBean.CommentBean, BaseViewHolder> {

    /**
     * Null until setCommentItemClickListener is called; every click handler checks it at tap time
     * and does nothing while it is null.
     */
    private CommentItemClickListener commentItemClickListener;

    public void setCommentItemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    public CommentAdapter(List<AnswerDetailBean.CommentBean> data) {
        super(R.layout.item_detail_comment, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final AnswerDetailBean.CommentBean item) {
        RoundedImageView riv_head = helper.getView(R.id.riv_head);
        ImageView iv_follow = helper.getView(R.id.iv_follow);
        ImageView iv_praise = helper.getView(R.id.iv_praise);
        ImageView iv_reply = helper.getView(R.id.iv_reply);
        ImageView iv_report = helper.getView(R.id.iv_report);
        TextView tv_check = helper.getView(R.id.tv_check);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), riv_head);
        // The flags are only compared with zero: is_me of 0 shows the follow badge and any other
        // value hides it; is_follow of 0 shows the add icon and any non-zero value shows the
        // selected icon.
        if (item.getIs_me() == 0) {
            iv_follow.setVisibility(View.VISIBLE);
            if (item.getIs_follow() == 0) {
                iv_follow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                iv_follow.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            iv_follow.setVisibility(View.GONE);
        }
        // Both branches set an image because rows are recycled, so a row that showed a liked
        // comment must be reset for an unliked one.
        if (item.getIs_like() == 0) {
            iv_praise.setImageResource(R.mipmap.icon_praise_no);
        } else {
            iv_praise.setImageResource(R.mipmap.icon_praise_yes);
        }
        helper.setText(R.id.tv_name, item.getUser_nickname());
        // Content goes through EaseSmileUtils.getSmiledText so emoji codes in the text can be
        // shown as images rather than raw text.
        helper.setText(R.id.tv_content, EaseSmileUtils.getSmiledText(getContext(), item.getContent()));
        helper.setText(R.id.tv_praise_num, String.valueOf(item.getLike_num()));
        helper.setText(R.id.tv_time, item.getCreate_time() + "回复");
        // The follow callback is suppressed only when is_me equals exactly 1, while the badge
        // above is hidden for any non-zero is_me, so a value such as 2 hides the badge but still
        // reaches onCommentFollow.
        riv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null && 1 != item.getIs_me()) {
                    commentItemClickListener.onCommentFollow(helper.getAdapterPosition());
                }
            }
        });
        iv_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentPraise(helper.getAdapterPosition());
                }
            }
        });
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentCheckAll(helper.getAdapterPosition());
                }

            }
        });
        iv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentReply(helper.getAdapterPosition());
                }
            }
        });
        // The tapped report icon view is passed along with the position, so the host receives the
        // view itself as well as which row it belongs to.
        iv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentReport(helper.getAdapterPosition(), iv_report);
                }
            }
        });
    }


    /**
     * Each callback receives the row's adapter position at tap time, which RecyclerView reports as
     * NO_POSITION (-1) if the row is being removed or not yet laid out.
     */
    public interface CommentItemClickListener {
        void onCommentFollow(int position);

        void onCommentPraise(int position);

        void onCommentCheckAll(int position);

        void onCommentReply(int position);

        void onCommentReport(int position, ImageView view);

    }
}

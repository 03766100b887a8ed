/*
 * Renders top-level comments: avatar, follow badge, like icon, emoji-expanded text, like count and
 * time. Taps on the avatar, like, reply, "view replies" and report icons are forwarded to a
 * CommentItemClickListener with the row's adapter position. Nothing in the bean changes here, so
 * an icon changes only after the owner updates the data and the row is rebound.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllCommentAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {

    /**
     * Optional; every click handler checks it for null, so taps do nothing until it is set.
     */
    private CommentItemClickListener commentItemClickListener;

    public void setCommentItemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    public AllCommentAdapter(List<CommentListBean.DataBean> data) {
        super(R.layout.item_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentListBean.DataBean bean) {

        RoundedImageView headView = baseViewHolder.getView(R.id.riv_head);
        ImageView followView = baseViewHolder.getView(R.id.iv_follow);
        ImageView praiseView = baseViewHolder.getView(R.id.iv_praise);
        ImageView replyView = baseViewHolder.getView(R.id.iv_reply);
        TextView checkView = baseViewHolder.getView(R.id.tv_check);
        ImageView ivReport = baseViewHolder.getView(R.id.iv_report);

        // The label text is fixed and set on every bind.
        checkView.setText("查看回复");


        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), headView);
        // The follow badge appears only when is_me is 0. Within that case, is_follow 0 shows the
        // add icon and any other value shows the followed icon. Any non-zero is_me hides the
        // badge.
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

        // Any non-zero is_like is drawn as liked.
        if (bean.getIs_like() == 0) {
            praiseView.setImageResource(R.mipmap.icon_praise_no);
        } else {
            praiseView.setImageResource(R.mipmap.icon_praise_yes);
        }

        baseViewHolder.setText(R.id.tv_name, bean.getUser_nickname());
        // EaseSmileUtils turns the raw content into text with emoji images in place.
        baseViewHolder.setText(R.id.tv_content, EaseSmileUtils.getSmiledText(getContext(), bean.getContent()));

        baseViewHolder.setText(R.id.tv_praise_num, String.valueOf(bean.getLike_num()));
        // Appends the "回复" suffix to the creation time; the reply adapters show the time without
        // it.
        baseViewHolder.setText(R.id.tv_time, bean.getCreate_time() + "回复");


        // Listeners are reassigned on every bind, so a recycled row never keeps another item's
        // handler. Each one reads the position only when tapped.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An avatar tap asks to follow unless is_me is exactly 1.
                if (commentItemClickListener != null && (1 != bean.getIs_me())) {
                    commentItemClickListener.onCommentFollow(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // The like icon is not toggled here; the listener owner has to update is_like and like_num
        // and rebind.
        praiseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentPraise(baseViewHolder.getAdapterPosition());
                }
            }
        });

        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onCommentReply(baseViewHolder.getAdapterPosition());
                }
            }
        });

        checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    commentItemClickListener.onAllReply(baseViewHolder.getAdapterPosition());
                }
            }
        });

        ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentItemClickListener != null) {
                    // Passes the report icon view itself along with the position.
                    commentItemClickListener.onCommentReport(baseViewHolder.getAdapterPosition(), ivReport);
                }
            }
        });
    }

    /**
     * Every method receives getAdapterPosition() read at tap time, which can be
     * RecyclerView.NO_POSITION (-1) if the row is being removed.
     */
    public interface CommentItemClickListener {
        void onCommentFollow(int pos);
        void onCommentPraise(int pos);

        void onCommentReply(int pos);

        void onAllReply(int pos);

        void onCommentReport(int position, ImageView ivReport);
    }
}

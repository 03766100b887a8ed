/*
 * Renders replies under a comment, using the item_all_reply layout and the same
 * CommentListBean.DataBean as top-level comments. These rows have no reply or "view replies"
 * controls, and they show the creation time without a suffix. Avatar, like and report taps go to
 * this adapter's own CommentItemClickListener with the position read at tap time.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CommentListBean;
import com.ixvera.MicroSchool.widget.emojicon.EaseSmileUtils;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AllReplyAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {

    /**
     * Unset means all three click handlers silently ignore taps.
     */
    private CommentItemClickListener commentItemClickListener;

    public void setCommentItemClickListener(CommentItemClickListener commentItemClickListener) {
        this.commentItemClickListener = commentItemClickListener;
    }

    public AllReplyAdapter(List<CommentListBean.DataBean> data) {
        super(R.layout.item_all_reply, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentListBean.DataBean bean) {

        RoundedImageView headView = baseViewHolder.getView(R.id.riv_head);
        ImageView followView = baseViewHolder.getView(R.id.iv_follow);
        ImageView praiseView = baseViewHolder.getView(R.id.iv_praise);


        // The avatar goes through GlideUtils.loadUserHeader, the same loader the comment list
        // uses.
        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), headView);
        ImageView ivReport = baseViewHolder.getView(R.id.iv_report);

        // The badge shows only for is_me 0; within it, is_follow 0 means not yet followed and any
        // other value means followed.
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

        // Any non-zero is_like shows the liked icon.
        if (bean.getIs_like() == 0) {
            praiseView.setImageResource(R.mipmap.icon_praise_no);
        } else {
            praiseView.setImageResource(R.mipmap.icon_praise_yes);
        }

        baseViewHolder.setText(R.id.tv_name, bean.getUser_nickname());
        baseViewHolder.setText(R.id.tv_content, EaseSmileUtils.getSmiledText(getContext(), bean.getContent()));

        baseViewHolder.setText(R.id.tv_praise_num, String.valueOf(bean.getLike_num()));
        // The time is shown exactly as the bean holds it.
        baseViewHolder.setText(R.id.tv_time, bean.getCreate_time());


        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow is requested on an avatar tap unless is_me is exactly 1.
                if (commentItemClickListener != null && (1 != bean.getIs_me())) {
                    commentItemClickListener.onCommentFollow(baseViewHolder.getAdapterPosition());
                }
            }
        });

        // Only the position is passed on; the icon and count stay as bound until the data changes
        // and the row is rebound.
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
                    // The report icon view goes along with the position.
                    commentItemClickListener.onCommentReport(baseViewHolder.getAdapterPosition(), ivReport);
                }
            }
        });



    }


    /**
     * Positions come from getAdapterPosition() at tap time and can be RecyclerView.NO_POSITION
     * (-1) for a row being removed.
     */
    public interface CommentItemClickListener {
        void onCommentFollow(int pos);

        void onCommentPraise(int pos);


        void onCommentReport(int position, ImageView ivReport);
    }
}

/*
 * Binds each answer record to the item_answer_us row. The row shows the author's avatar, a follow
 * badge, reply and question texts built with SpanUtils, an optional remark and picture, and four
 * counters. A host registers an onAnswerUsClickListener with setOnAnswerUsClickListener. Tapping
 * the avatar then reports the row's adapter position through onFollowClick, so the host must look
 * up the record itself.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.AnswerUsListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AnswerUsAdapter extends BaseQuickAdapter<AnswerUsListBean.DataBean, BaseViewHolder> {
    /**
     * Optional; while it is null, avatar taps are ignored.
     */
    private onAnswerUsClickListener onAnswerUsClickListener;

    public void setOnAnswerUsClickListener(AnswerUsAdapter.onAnswerUsClickListener onAnswerUsClickListener) {
        this.onAnswerUsClickListener = onAnswerUsClickListener;
    }

    public AnswerUsAdapter(List<AnswerUsListBean.DataBean> data) {
        super(R.layout.item_answer_us, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerUsListBean.DataBean dataBean) {
        LinearLayout llytLine = baseViewHolder.getView(R.id.llyt_line);
        // The divider row is hidden for every item, whatever the record holds.
        llytLine.setVisibility(View.GONE);
        CircleImageView civHeader = baseViewHolder.getView(R.id.civ_header);
        ImageView ivFollow = baseViewHolder.getView(R.id.iv_follow);
        GlideUtils.loadUserHeader(getContext(),dataBean.getHead_img(),civHeader);
        // The follow badge only applies to other users: is_me 0 shows it and any other value hides
        // it. is_follow then picks the add icon for 0 and the selected icon for any other value.
        if (dataBean.getIs_me() == 0) {
            ivFollow.setVisibility(View.VISIBLE);
            if (dataBean.getIs_follow() == 0) {//  0--未关注  1--已关注
                ivFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivFollow.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivFollow.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_comment_centent,SpanUtils.setReplySpanText("回答了我：",dataBean.getReply()));
        baseViewHolder.setText(R.id.tv_comment_name,dataBean.getUser_nickname());
        baseViewHolder.setText(R.id.tv_comment_time,dataBean.getCreate_time());
        baseViewHolder.setText(R.id.tv_comment_title,SpanUtils.setSpanText(dataBean.getCate_name(),dataBean.getTitle()));
        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        CornerImageView civCommentPic = baseViewHolder.getView(R.id.civ_comment_image);
        // The remark and the picture are each set to visible or gone on every bind, so a recycled
        // row never keeps the previous record's state.
        if (TextUtils.isEmpty(dataBean.getRemark())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataBean.getRemark());
        }
        // images_arr is passed to GlideUtils.loadImage as one string, so at most one picture is
        // shown per row.
        String images_arr = dataBean.getImages_arr();
        if (TextUtils.isEmpty(images_arr)) {
            civCommentPic.setVisibility(View.GONE);
        } else {
            civCommentPic.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(),images_arr,civCommentPic);
        }
        // Each counter is the number followed by its label; for example, reply_num 3 gives "3回答".
        baseViewHolder.setText(R.id.tv_answer_num,dataBean.getReply_num()+"回答");
        baseViewHolder.setText(R.id.tv_adopt_num,dataBean.getAdopt_num()+"采纳");
        baseViewHolder.setText(R.id.tv_comment_num,dataBean.getComment_num()+"评论");
        baseViewHolder.setText(R.id.tv_collection_num,dataBean.getCollect_num()+"收藏");

        civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAnswerUsClickListener != null){
                    // The position is read at click time rather than bind time, so it follows
                    // later inserts and moves. If the row is being removed, RecyclerView returns
                    // NO_POSITION (-1), which reaches the listener as is.
                    onAnswerUsClickListener.onFollowClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
    /**
     * Callback to the host for avatar taps on a row.
     */
    public interface onAnswerUsClickListener {
        /**
         * 关注
         * @param position
         */
        void onFollowClick(int position);
    }
}

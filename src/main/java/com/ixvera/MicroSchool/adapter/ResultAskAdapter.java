/*
 * Binds question items into item_collect_ask rows. Each row shows the category-spanned title, an
 * optional remark, the avatar, an answered or unanswered block, a follow badge, an optional image,
 * the nickname and an optional label. A tap on the avatar sends the row's position to the
 * registered listener. It does so only while the item's is_me is not 1, which matches the rows
 * where the badge is shown. Every visibility is set in both branches because views are recycled,
 * and a skipped branch would keep the previous item's state.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.QuestionListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 收藏页面问答适配
 */
public class ResultAskAdapter extends BaseQuickAdapter<QuestionListBean.DataBean, BaseViewHolder> {

    /**
     * Optional; while it is null, avatar taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives getAdapterPosition() at tap time, which can be RecyclerView.NO_POSITION (-1)
         * while the row is being removed or rebound.
         */
        void onFollowClick(int position);
    }

    public ResultAskAdapter(List<QuestionListBean.DataBean> list) {
        super(R.layout.item_collect_ask, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuestionListBean.DataBean bean) {
        baseViewHolder.setText(R.id.tv_works_ask_title,SpanUtils.setSpanText(bean.getCate_name(),bean.getTitle()));
        // A null or empty remark hides the content view; otherwise the view is shown and filled.
        if(TextUtils.isEmpty(bean.getRemark())){
            baseViewHolder.setGone(R.id.tv_works_ask_content,true);
        }else{
            baseViewHolder.setGone(R.id.tv_works_ask_content,false);
            baseViewHolder.setText(R.id.tv_works_ask_content,bean.getRemark());
        }
        CircleImageView civIcon = baseViewHolder.getView(R.id.civ_collection_image);
        CornerImageView ivImage = baseViewHolder.getView(R.id.iv_ask_image);
        ImageView ivChoose = baseViewHolder.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), civIcon);
        TextView level = baseViewHolder.getView(R.id.tv_collect_name_type);

        // Only 0 and 1 are handled; any other is_reply value leaves both blocks and the counts as
        // the recycled view last had them.
        if (bean.getIs_reply() == 0) {
            baseViewHolder.setGone(R.id.llyt_yes_answer, true);
            baseViewHolder.setGone(R.id.llyt_no_answer, false);
        } else if (1 == bean.getIs_reply()) {
            baseViewHolder.setGone(R.id.llyt_yes_answer, false);
            baseViewHolder.setGone(R.id.llyt_no_answer, true);
            // Counts are plain concatenations, e.g. reply_num 4 gives "4回答".
            baseViewHolder.setText(R.id.tv_ask_num, bean.getReply_num() + "回答");
            baseViewHolder.setText(R.id.tv_ask_comment_num, bean.getComment_num() + "评论");
            baseViewHolder.setText(R.id.tv_ask_collection_num, bean.getCollect_num() + "收藏");
        }
        // is_follow 0 shows the add icon and 1 the selected icon; other values keep whatever image
        // the recycled view held.
        if (1 == bean.getIs_me()) {
            ivChoose.setVisibility(View.GONE);
        } else {
            ivChoose.setVisibility(View.VISIBLE);
            if (bean.getIs_follow() == 0) {
                ivChoose.setImageResource(R.mipmap.ic_add_flag);
            }  else if (1 == bean.getIs_follow()) {
                ivChoose.setImageResource(R.mipmap.icon_select_yes);
            }
        }
        // images_arr is used as one string and passed straight to the image loader as a single
        // source.
        if (!TextUtils.isEmpty(bean.getImages_arr())) {
            LogUtils.e("resultadater","  imagelist  "+bean.getImages_arr());
            ivImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), bean.getImages_arr(), ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_collect_name,bean.getUser_nickname());
        TextView tvName = baseViewHolder.getView(R.id.tv_collect_name);
        // The listener and is_me are read when the tap happens, so a listener set after binding
        // still receives taps.
        civIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    if (1 != bean.getIs_me()) {
                        onItemClickListener.onFollowClick(baseViewHolder.getAdapterPosition());
                    }
                }
            }
        });
        // Without a label the name is centered and the label view hidden; with one, the name moves
        // to the top and the label is shown.
        if(TextUtils.isEmpty(bean.getLabel())){
            tvName.setGravity(Gravity.CENTER);
            level.setVisibility(View.GONE);
        }else{
            tvName.setGravity(Gravity.TOP);
            level.setVisibility(View.VISIBLE);
            level.setText(bean.getLabel());
        }
    }
}

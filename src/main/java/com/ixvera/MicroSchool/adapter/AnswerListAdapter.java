/*
 * Renders answers with the author avatar and follow badge, nickname, an optional reply image and
 * reply text, comment and collection counts, and time. Optional parts have their visibility set
 * both ways on every bind, so recycled rows don't keep another item's state. Only the avatar is
 * clickable here; it reports a follow request through OnAnswerListClickListener.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.AnswerListBean;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AnswerListAdapter extends BaseQuickAdapter<AnswerListBean.DataBean, BaseViewHolder> {


    /**
     * Optional; the avatar handler checks it for null.
     */
    private OnAnswerListClickListener onAnswerListClickListener;


    public void setOnAnswerListClickListener(OnAnswerListClickListener onAnswerListClickListener) {
        this.onAnswerListClickListener = onAnswerListClickListener;
    }


    public AnswerListAdapter(List<AnswerListBean.DataBean> data) {
        super(R.layout.item_answer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AnswerListBean.DataBean bean) {

        CircleImageView collectionImage = baseViewHolder.getView(R.id.civ_collection_image);
        ImageView chooseView = baseViewHolder.getView(R.id.iv_collection_choose);
        CornerImageView replyImageView = baseViewHolder.getView(R.id.civ_image);
        TextView replyView = baseViewHolder.getView(R.id.tv_reply);



        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), collectionImage);
        // The badge shows only when is_me is 0; is_follow 0 picks the add icon, anything else the
        // followed icon.
        if (bean.getIs_me() == 0) {
            chooseView.setVisibility(View.VISIBLE);

            if (bean.getIs_follow() == 0) {
                chooseView.setImageResource(R.mipmap.ic_add_flag);
            } else {
                chooseView.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            chooseView.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_collect_name, bean.getUser_nickname());

        // Visibility is decided by getReply_images, but the picture loaded comes from
        // getReply_images_arr.
        if (!TextUtils.isEmpty(bean.getReply_images())) {
            replyImageView.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), bean.getReply_images_arr(), replyImageView);
        } else {
            replyImageView.setVisibility(View.GONE);
        }


        // TextUtils.isEmpty is true for both null and "", so either hides the reply text.
        if (!TextUtils.isEmpty(bean.getReply())) {
            replyView.setVisibility(View.VISIBLE);
            replyView.setText(bean.getReply());
        } else {
            replyView.setVisibility(View.GONE);
        }

        // Counts are concatenated with fixed labels; for example, comment_num 3 shows "3评论".
        baseViewHolder.setText(R.id.tv_comment_num, bean.getComment_num() + "评论");
        baseViewHolder.setText(R.id.tv_collection_num, bean.getCollection_num() + "收藏");
        baseViewHolder.setText(R.id.tv_time, bean.getCreate_time());

        collectionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow is requested on an avatar tap unless is_me is exactly 1; the position is
                // read when tapped.
                if (onAnswerListClickListener != null && (1 != bean.getIs_me())) {
                    onAnswerListClickListener.onAnswerFollow(baseViewHolder.getAdapterPosition());
                }
            }
        });


    }

    /**
     * The position passed in may be RecyclerView.NO_POSITION (-1) if the row is being removed when
     * tapped.
     */
    public interface OnAnswerListClickListener {
        void onAnswerFollow(int pos);

    }


}

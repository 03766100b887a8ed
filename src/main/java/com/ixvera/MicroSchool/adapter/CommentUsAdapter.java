/*
 * Binds CommentUsListBean.DataBean items into item_comment_us rows that show a reply to the
 * viewer, the replier's avatar and name, a time, the title of the item replied to, and an optional
 * remark and image. The optional parts are set to GONE when empty and back to VISIBLE when
 * present, so a recycled row never keeps the previous item's remark or image. The only tap
 * forwarded is the avatar, sent to onCommentUsClickListener with the row's current adapter
 * position.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CommentUsListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentUsAdapter extends BaseQuickAdapter<CommentUsListBean.DataBean, BaseViewHolder> {

    /**
     * Null until setOnCommentUsClickListener is called; the avatar handler checks it on each tap.
     */
    private onCommentUsClickListener onCommentUsClickListener;

    public void setOnCommentUsClickListener(CommentUsAdapter.onCommentUsClickListener onCommentUsClickListener) {
        this.onCommentUsClickListener = onCommentUsClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentUsListBean.DataBean item) {
        CircleImageView civ_header = helper.getView(R.id.civ_header);
        ImageView iv_follow = helper.getView(R.id.iv_follow);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), civ_header);
        // Same flag rule as the detail comments: is_me of 0 shows the follow badge, is_follow of 0
        // picks the add icon and any non-zero value the selected icon.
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
        // The reply text is joined to a fixed prefix and styled by SpanUtils.setReplySpanText.
        helper.setText(R.id.tv_comment_centent, SpanUtils.setReplySpanText("回复@我：", item.getReply()));
        helper.setText(R.id.tv_comment_name, item.getUser_nickname());
        helper.setText(R.id.tv_comment_time, item.getCreate_time());
        // The title line is built from the category name and the title by SpanUtils.setSpanText.
        helper.setText(R.id.tv_comment_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        TextView tv_content = helper.getView(R.id.tv_content);
        CornerImageView civ_comment_image = helper.getView(R.id.civ_comment_image);
        // TextUtils.isEmpty is true for both null and "", so either hides the remark view.
        if (TextUtils.isEmpty(item.getRemark())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getRemark());
        }
        // images_arr is handed to Glide as one image source, so a non-empty value shows a single
        // image.
        String images_arr = item.getImages_arr();
        if (TextUtils.isEmpty(images_arr)) {
            civ_comment_image.setVisibility(View.GONE);
        } else {
            civ_comment_image.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), images_arr, civ_comment_image);
        }
        // The avatar tap is forwarded whatever is_me is, while the follow badge above is hidden
        // for the viewer's own entries.
        civ_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentUsClickListener != null) {
                    onCommentUsClickListener.onFollowClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface onCommentUsClickListener {

        void onFollowClick(int position);

    }

    public CommentUsAdapter(List<CommentUsListBean.DataBean> data) {
        super(R.layout.item_comment_us, data);
    }
}

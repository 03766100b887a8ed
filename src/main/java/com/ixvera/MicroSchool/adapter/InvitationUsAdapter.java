/*
 * Binds question-invitation rows: the asker's avatar and follow icon, nickname, invite text with
 * creation time, a title with category, an optional remark and image, and four counters. Whether
 * the user has already replied decides which of two buttons shows. The write button opens
 * AnswerActivity with the item's aid under "questionId", and the check button opens
 * QuestionDetailsActivity with it under "id". An avatar tap sends the position to the optional
 * follow listener.
 */
package com.ixvera.MicroSchool.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.InvitationUsListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.view.question.Activity.AnswerActivity;
import com.ixvera.MicroSchool.view.question.Activity.QuestionDetailsActivity;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class InvitationUsAdapter extends BaseQuickAdapter<InvitationUsListBean.DataBean, BaseViewHolder> {

    /**
     * Null until set; while null, avatar taps do nothing.
     */
    private OnInvitationClickListener onInvitationClickListener;

    public void setOnInvitationClickListener(InvitationUsAdapter.OnInvitationClickListener onInvitationClickListener) {
        this.onInvitationClickListener = onInvitationClickListener;
    }

    public InvitationUsAdapter(List<InvitationUsListBean.DataBean> data) {
        super(R.layout.item_invitation_us, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationUsListBean.DataBean item) {
        TextView mTvCheckAnswer = helper.getView(R.id.tv_check_answer);
        TextView mTvWriteAnswer = helper.getView(R.id.tv_write);
        // is_me_reply 0 shows write and hides check; any other value does the reverse. Both views
        // are set every time because rows are reused.
        if (item.getIs_me_reply() == 0) {//选择回答
            mTvWriteAnswer.setVisibility(View.VISIBLE);
            mTvCheckAnswer.setVisibility(View.GONE);
        } else {
            mTvWriteAnswer.setVisibility(View.GONE);
            mTvCheckAnswer.setVisibility(View.VISIBLE);
        }
        mTvWriteAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The item is looked up by the position at tap time rather than taken from the
                // bound item, and its aid is sent as a string; for example, aid 57 becomes "57".
                bundle.putString("questionId", String.valueOf(getData().get(helper.getAdapterPosition()).getAid()));
                MyApplication.openActivity(getContext(), AnswerActivity.class, bundle);
            }
        });
        mTvCheckAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The two screens get the same aid value but under different keys, "id" here and
                // "questionId" above.
                bundle.putString("id", String.valueOf(getData().get(helper.getAdapterPosition()).getAid()));
                MyApplication.openActivity(getContext(), QuestionDetailsActivity.class, bundle);
            }
        });
        CircleImageView mIvImage = helper.getView(R.id.civ_header);
        ImageView collectionChooseImage = helper.getView(R.id.iv_follow);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), mIvImage);
        // The follow icon shows only when is_me is 0, with the add flag for is_follow 0 and the
        // selected icon otherwise.
        if (item.getIs_me() == 0) {
            collectionChooseImage.setVisibility(View.VISIBLE);
            if (item.getIs_follow() == 0) {
                collectionChooseImage.setImageResource(R.mipmap.ic_add_flag);
            } else {
                collectionChooseImage.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            collectionChooseImage.setVisibility(View.GONE);
        }

        // The nickname goes in its own view; this line is the fixed invite text followed by a
        // space and the create_time value.
        helper.setText(R.id.tv_comment_centent, "的提问期待你的解答 " + item.getCreate_time());
        helper.setText(R.id.tv_comment_name, item.getUser_nickname());
        helper.setText(R.id.tv_comment_title,SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        TextView commentTitle=helper.getView(R.id.tv_content);
        CornerImageView mIvWorksImage = helper.getView(R.id.civ_comment_image);
        // TextUtils.isEmpty is true for null as well as for an empty string, so either one hides
        // the remark view.
        if (TextUtils.isEmpty(item.getRemark())) {
            commentTitle.setVisibility(View.GONE);
        } else {
            commentTitle.setVisibility(View.VISIBLE);
            commentTitle.setText(item.getRemark());

        }
        // The images_arr string is passed unchanged to GlideUtils.loadImage, and an empty or null
        // value hides the image view.
        String heanderImage=item.getImages_arr();
        if (TextUtils.isEmpty(heanderImage)) {
            mIvWorksImage.setVisibility(View.GONE);
        }else {
            mIvWorksImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(),heanderImage,mIvWorksImage);
        }
        // Each counter is its number followed by a fixed word; for example, reply_num 4 gives
        // "4回答".
        helper.setText(R.id.tv_answer_num, item.getReply_num() + "回答");
        helper.setText(R.id.tv_adopt_num, item.getAdopt_num() + "采纳");
        helper.setText(R.id.tv_comment_num, item.getComment_num() + "评论");
        helper.setText(R.id.tv_collection_num, item.getCollect_num() + "收藏");

        // The position is read at tap time, so it reflects moves made since the row was bound.
        mIvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null !=onInvitationClickListener){
                    onInvitationClickListener.onFollowClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnInvitationClickListener {
        void onFollowClick(int positon);
    }
}

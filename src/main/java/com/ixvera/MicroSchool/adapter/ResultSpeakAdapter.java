/*
 * Binds speech items into item_collect_speak rows. Each row shows the category-spanned title, an
 * optional remark, a cover image, the avatar with a follow badge, the nickname and label, and the
 * comment and collection counts. The cover comes from the thumbnail URL when present, falls back
 * to the video path, and is hidden when both are empty. A tap on the avatar sends the row position
 * to the listener without checking is_me.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.SpeakListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 收藏界面言论适配器
 */
public class ResultSpeakAdapter extends BaseQuickAdapter<SpeakListBean.DataBean, BaseViewHolder> {

    /**
     * Optional; while it is null, avatar taps are ignored.
     */
    private onResultSpeakListener onResultSpeakListener;

    public void setOnResultSpeakListener(onResultSpeakListener onResultSpeakListener){
       this.onResultSpeakListener =  onResultSpeakListener;
    }

    /**
     * The position comes from getAdapterPosition() at tap time and can be NO_POSITION (-1) during
     * removal.
     */
    public interface onResultSpeakListener {
        void onFollowClick(int position);
    }

    public ResultSpeakAdapter(List<SpeakListBean.DataBean> list) {
        super(R.layout.item_collect_speak, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SpeakListBean.DataBean bean) {
        baseViewHolder.setText(R.id.tv_works_speak_title, SpanUtils.setSpanText(bean.getCate_name(),bean.getTitle()));
        CornerImageView ivCover = baseViewHolder.getView(R.id.iv_speak_image);
        TextView tvContent = baseViewHolder.getView(R.id.tv_works_speak_content);
        // The content view is hidden for an empty remark, and shown again otherwise, so recycled
        // rows never keep stale text.
        if(TextUtils.isEmpty(bean.getRemark())){
            tvContent.setVisibility(View.GONE);
        }else{
            tvContent.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_works_speak_content,bean.getRemark());
        }
        // The thumbnail wins. Only when it is empty is video_path loaded as the image, and only
        // when both are empty is the cover hidden.
        if(TextUtils.isEmpty(bean.getThumb_image_url())){
               if(!TextUtils.isEmpty(bean.getVideo_path())){
                   ivCover.setVisibility(View.VISIBLE);
                   GlideUtils.loadImage(getContext(),bean.getVideo_path(),ivCover);
               }else{
                   ivCover.setVisibility(View.GONE);
               }
        }else{
            ivCover.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(),bean.getThumb_image_url(),ivCover);
        }
        CircleImageView civHeader = baseViewHolder.getView(R.id.civ_collection_speak_image);
        ImageView ivCollectionType = baseViewHolder.getView(R.id.iv_collection_speak_type);
        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), civHeader);
        // Only is_me 0 shows the badge. is_follow 0 shows the add icon, and any other value shows
        // the selected icon.
        if (bean.getIs_me() == 0) {
            ivCollectionType.setVisibility(View.VISIBLE);
            if (bean.getIs_follow() == 0) {
                ivCollectionType.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivCollectionType.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivCollectionType.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_collect_speak_name,bean.getUser_nickname());
        TextView tvName = baseViewHolder.getView(R.id.tv_collect_speak_name);
        TextView tvSign = baseViewHolder.getView(R.id.tv_collect_speak_grade);
        // An empty label centers the name and hides the label view; otherwise the name is
        // top-aligned and the label is shown with its text.
        if(TextUtils.isEmpty(bean.getLabel())){
            tvName.setGravity(Gravity.CENTER);
            tvSign.setVisibility(View.GONE);
        }else{
            tvName.setGravity(Gravity.TOP);
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(bean.getLabel());
        }

        // Counts are concatenated, e.g. comment_num 5 gives "5评论" and collection_num 2 gives
        // "2收藏".
        baseViewHolder.setText(R.id.tv_collect_speak_comment_num,bean.getComment_num()+"评论");
        baseViewHolder.setText(R.id.tv_collect_speak_num,bean.getCollection_num()+"收藏");

        // A new listener is attached on each bind and replaces the one from the view's previous
        // item.
        civHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onResultSpeakListener!=null){
                    onResultSpeakListener.onFollowClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
}

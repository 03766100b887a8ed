/*
 * Binds rows for collected speaking works: title, optional remark and thumbnail, author, label,
 * follow state, and comment and collection counts, plus a selection mark in edit mode. A single
 * isEditor flag drives every row's checkbox and changes only through setEditor, which rebinds the
 * list. Each bean's isSelect flag holds its selection, and getSelectNum counts those flags. A tap
 * on the author avatar is forwarded with the row's position.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyCollectListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * describe:作品我的收藏
 * 口才
 *
 */

public class CollectionSpeakAdapter extends BaseQuickAdapter<MyCollectListBean.DataBean, BaseViewHolder> {
    public boolean isEditor() {
        return isEditor;
    }

    public void setSpeakItemClickListener(OnCollectSpeakItemClickListener speakItemClickListener) {
        this.speakItemClickListener = speakItemClickListener;
    }

    private OnCollectSpeakItemClickListener speakItemClickListener;

    /**
     * Host callback for an avatar tap. Once set, it fires on every avatar tap, with no getIs_me()
     * check in this adapter.
     */
    public interface OnCollectSpeakItemClickListener {
        void onSpeakFollow(int position);
    }

    public CollectionSpeakAdapter(List<MyCollectListBean.DataBean> data) {
        super(R.layout.item_collect_speak, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectListBean.DataBean item) {
        ImageView ivChoose = helper.getView(R.id.iv_collect_speak_choose);
        // The checkbox is visible only in edit mode, but its image always follows isSelect.
        if (isEditor) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        if (item.isSelect()) {
            ivChoose.setImageResource(R.mipmap.icon_select_yes);
        } else {
            ivChoose.setImageResource(R.mipmap.icon_select_no);
        }
        helper.setText(R.id.tv_works_speak_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        CornerImageView ivSpeakImage = helper.getView(R.id.iv_speak_image);
        TextView tvContent = helper.getView(R.id.tv_works_speak_content);
        // An empty remark hides the text line, and an empty thumbnail path hides the image. Both
        // are reset to visible otherwise, so recycled rows match their bean.
        if (TextUtils.isEmpty(item.getRemark())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_works_speak_content, item.getRemark());
        }
        if (TextUtils.isEmpty(item.getThumb_image())) {
            ivSpeakImage.setVisibility(View.GONE);
        } else {
            ivSpeakImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(),item.getThumb_image(),ivSpeakImage);
        }
        CircleImageView civImage = helper.getView(R.id.civ_collection_speak_image);
        ImageView ivType = helper.getView(R.id.iv_collection_speak_type);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), civImage);
        // The follow mark shows only when getIs_me() is 0. Then 0 gives the add icon and any other
        // value the followed icon.
        if (item.getIs_me() == 0) {
            ivType.setVisibility(View.VISIBLE);
            if (item.getIs_follow() == 0) {
                ivType.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivType.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivType.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_collect_speak_name, item.getUser_nickname());
        TextView tvName = helper.getView(R.id.tv_collect_speak_name);
        TextView tvGrade = helper.getView(R.id.tv_collect_speak_grade);
        // With no label the name is centred. With a label, the name moves to the top and the label
        // is shown.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            tvGrade.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            tvGrade.setVisibility(View.VISIBLE);
            tvGrade.setText(item.getLabel());
        }
        helper.setText(R.id.tv_collect_speak_comment_num,item.getComment_num()+"评论");
        helper.setText(R.id.tv_collect_speak_num,item.getCollection_num()+"收藏");
        // The position is read at tap time, so it stays correct after rows above are inserted or
        // removed.
        civImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(speakItemClickListener!=null){
                    speakItemClickListener.onSpeakFollow(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Rebinds every row, so all checkboxes follow the new mode at once.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
        notifyDataSetChanged();
    }

    private boolean isEditor;

    /**
     * Walks the whole list on each call and returns 0 for an empty list.
     */
    public int getSelectNum() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                count++;
            }
        }
        return count;
    }
}

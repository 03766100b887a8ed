/*
 * Binds rows for collected questions: poster, counts, optional remark and thumbnail, plus a
 * selection mark in edit mode. isEditor is shared by all rows. setEditor changes it and rebinds
 * the whole list, and convert reads it to show or hide each row's checkbox. Selection lives in
 * each bean's isSelect flag, which getSelectNum counts. An avatar tap is passed to the host with
 * the row's position.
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
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * describe:作品我的收藏
 * 问答列表
 *
 */

public class CollectionAskAdapter extends BaseQuickAdapter<MyCollectListBean.DataBean, BaseViewHolder> {
    public boolean isEditor() {
        return isEditor;
    }

    public void setAskItemClickListener(OnCollectAskItemClickListener askItemClickListener) {
        this.askItemClickListener = askItemClickListener;
    }
    private  OnCollectAskItemClickListener askItemClickListener;

    /**
     * Host callback for an avatar tap. It is called only when a listener is set and only for rows
     * whose getIs_me() is not 1.
     */
    public interface OnCollectAskItemClickListener{
        void onAskFollowClick(int position);
    }

    public CollectionAskAdapter(List<MyCollectListBean.DataBean> data) {
        super(R.layout.item_collect_ask, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectListBean.DataBean item) {
        ImageView ivChoose=helper.getView(R.id.iv_collect_ask_choose);
        // The checkbox appears only in edit mode, but its image always follows isSelect, so it is
        // already correct when edit mode turns on.
        if (isEditor) {
          ivChoose.setVisibility(View.VISIBLE);
        } else {
          ivChoose.setVisibility(View.GONE);
        }
        if(item.isSelect()){
          ivChoose.setImageResource(R.mipmap.icon_select_yes);
        }else {
          ivChoose.setImageResource(R.mipmap.icon_select_no);
        }
        helper.setText(R.id.tv_works_ask_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        // setGone(id, true) hides the view, so the remark line disappears when its text is empty.
        if(TextUtils.isEmpty(item.getRemark())){
            helper.setGone(R.id.tv_works_ask_content,true);
        }else {
            helper.setGone(R.id.tv_works_ask_content,false);
            helper.setText(R.id.tv_works_ask_content,item.getRemark());
        }
        CircleImageView civImage=helper.getView(R.id.civ_collection_image);
        CornerImageView ivAskImage=helper.getView(R.id.iv_ask_image);
        ImageView ivCollectionChoose=helper.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), civImage);

        TextView tvType = helper.getView(R.id.tv_collect_name_type);
        // Whatever the bean holds, the answered block is always shown and the unanswered block
        // always hidden.
        helper.setGone(R.id.llyt_yes_answer, false);
        helper.setGone(R.id.llyt_no_answer, true);
        helper.setText(R.id.tv_ask_num, item.getReply_num() + "回答");
        helper.setText(R.id.tv_ask_comment_num, item.getComment_num() + "评论");
        helper.setText(R.id.tv_ask_collection_num, item.getCollect_num() + "收藏");

        // The follow mark is hidden on the user's own posts (getIs_me() == 1). For other posts, 0
        // shows the add icon and 1 the followed icon. Any other value leaves the image from the
        // view's last bind.
        if (1 == item.getIs_me()) {
            ivCollectionChoose.setVisibility(View.GONE);
        } else {
            ivCollectionChoose.setVisibility(View.VISIBLE);
            if (item.getIs_follow() == 0) {
                ivCollectionChoose.setImageResource(R.mipmap.ic_add_flag);
            } else if (1 == item.getIs_follow()) {
                ivCollectionChoose.setImageResource(R.mipmap.icon_select_yes);
            }
        }
        // The thumbnail is hidden when its URL is empty, so a recycled row does not keep showing
        // an earlier image.
        if(!TextUtils.isEmpty(item.getThumb_image_url())){
            LogUtils.e("resultadater","  imagelist  "+item.getThumb_image_url());
            ivAskImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(),item.getThumb_image_url(),ivAskImage);
        }else {
            ivAskImage.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_collect_name, item.getUser_nickname());
        TextView tvName = helper.getView(R.id.tv_collect_name);
        civImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(askItemClickListener!=null){
                    if(1!=item.getIs_me()){
                        askItemClickListener.onAskFollowClick(helper.getAdapterPosition());
                    }
                }
            }
        });
        // With no label the name is centred. With a label, the name moves to the top and the label
        // is shown.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            tvType.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getLabel());
        }

    }

    /**
     * Rebinds every row, so all checkboxes show or hide at once.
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

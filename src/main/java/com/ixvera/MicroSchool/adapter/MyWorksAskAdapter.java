/*
 * Binds the user's works questions to rows with a category-prefixed title, an optional remark,
 * reply, comment and collect counts, an optional thumbnail, and a selection mark shown in edit
 * mode. setEditor switches the shared mode and rebinds all rows. The host toggles each item's
 * isSelect and reads the total from getSelectNum.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * <p>description：作品提问管理<p>
 */
public class MyWorksAskAdapter extends BaseQuickAdapter<MyWorksListBean.DataBean, BaseViewHolder> {

    /**
     * One flag for all rows; set it through setEditor so visible rows refresh.
     */
    private boolean isEditor;

    public MyWorksAskAdapter(List<MyWorksListBean.DataBean> data) {
        super(R.layout.item_works_ask, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyWorksListBean.DataBean item) {
        ImageView ivChoose = baseViewHolder.getView(R.id.iv_works_ask_choose);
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
        baseViewHolder.setText(R.id.tv_works_ask_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        // setGone(id, true) hides the view and false shows it; both paths run because rows are
        // recycled.
        if (TextUtils.isEmpty(item.getRemark())) {
            baseViewHolder.setGone(R.id.tv_works_ask_content, true);
        } else {
            baseViewHolder.setGone(R.id.tv_works_ask_content, false);
            baseViewHolder.setText(R.id.tv_works_ask_content, item.getRemark());
        }
        // Counts are concatenated as-is, e.g. a reply number of 3 gives "3回答".
        baseViewHolder.setText(R.id.tv_ask_num, item.getReply_num() + "回答");
        baseViewHolder.setText(R.id.tv_ask_comment_num, item.getComment_num() + "评论");
        baseViewHolder.setText(R.id.tv_ask_collection_num, item.getCollect_num() + "收藏");
        CornerImageView civ_collection_image = baseViewHolder.getView(R.id.iv_works_ask_image);

        // The thumbnail is removed when its URL is null or empty and loaded through Glide
        // otherwise.
        if (TextUtils.isEmpty(item.getThumb_image_url())) {
            civ_collection_image.setVisibility(View.GONE);
        } else {
            LogUtils.e("resultadater", "  imagelist  " + item.getThumb_image_url());
            civ_collection_image.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), item.getThumb_image_url(), civ_collection_image);
        }
    }

    /**
     * 设置是否开启编辑模式
     *
     * @param isEditor
     */
    public void setEditor(boolean isEditor) {
        this.isEditor = isEditor;
        // Without this rebind, visible rows would keep the old mark visibility until they scroll.
        notifyDataSetChanged();
    }

    /**
     * 获取当前是不是编辑状态
     */
    public boolean isEditor() {
        return isEditor;
    }

    /**
     * 获取选中数据
     */
    public int getSelectNum() {
        // Walks every item in the data list; returns 0 when none are selected or the list is
        // empty.
        int size = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                size++;
            }
        }
        return size;
    }
}

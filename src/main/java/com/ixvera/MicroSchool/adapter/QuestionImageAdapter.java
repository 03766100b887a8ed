/*
 * Binds a list of image URL strings, one image per row, as used for question images by the
 * wrong-answer list.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuestionImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QuestionImageAdapter(List<String> data) {
        super(R.layout.item_detail_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        CornerImageView imageView = holder.getView(R.id.civ_detail);
        LogUtils.e("图片","   图片  "+item);
        // A null or empty URL hides the image view without loading anything; a non-empty one is
        // shown and loaded through GlideUtils.
        if(!TextUtils.isEmpty(item)){
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(),item,imageView);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }
}

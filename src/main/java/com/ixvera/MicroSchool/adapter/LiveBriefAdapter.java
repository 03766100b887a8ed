/*
 * Loads each URL string into a rounded image through GlideUtils, one row per picture.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The pictures of a course's introduction, one per row.
 */
public class LiveBriefAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveBriefAdapter(List<String> data) {
        super(R.layout.item_detail_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        CornerImageView imageView = holder.getView(R.id.civ_detail);
        // An empty or null URL hides the image, so that row collapses. Visibility is set in both
        // branches because rows are recycled.
        if (!TextUtils.isEmpty(item)) {
            imageView.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(getContext(), item, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}

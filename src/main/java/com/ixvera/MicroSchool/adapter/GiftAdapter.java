/*
 * Loads each gift's image URL into a cell through ImageUtils. The callback set in the constructor
 * drives BaseQuickAdapter's diffing when a new list comes in. Items with the same id count as the
 * same gift, and such a gift is only bound again when its image URL differs.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The gifts a viewer can give, in a row of images. A new gift list can be handed over with
 * setDiffNewData: gifts are matched by id.
 */
public class GiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    public GiftAdapter(List<GiftBean> data) {
        super(R.layout.item_live_gift, data);
        setDiffCallback(new DiffUtil.ItemCallback<GiftBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull GiftBean oldItem, @NonNull GiftBean newItem) {
                // A matching id keeps or moves the existing cell instead of removing it and
                // inserting a new one.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull GiftBean oldItem, @NonNull GiftBean newItem) {
                // TextUtils.equals treats two null URLs as equal. A change in any other field
                // leaves the cell as it was drawn.
                return TextUtils.equals(oldItem.getImage_url(), newItem.getImage_url());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        ImageUtils.getPic(item.getImage_url(), (ImageView) helper.getView(R.id.riv_show_gift), getContext());
    }
}

/*
 * Displays each gift in a list cell by loading the gift's image URL into the cell's image view.
 */
package com.ixvera.MicroSchool.view.live.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.GiftBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LiveGiftAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {

    private Context mContext;

    public LiveGiftAdapter(Context mContext) {
        super(R.layout.item_live_gift);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {

        // The cell holds nothing but the image; no text or click handling is bound here.
        ImageUtils.getPic(item.getImage_url(), (ImageView) helper.getView(R.id.riv_show_gift), mContext);
    }
}

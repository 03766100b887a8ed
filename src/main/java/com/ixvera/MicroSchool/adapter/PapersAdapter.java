/*
 * Binds PapersBean items to rows built from the item_papers layout; the constructor passes only
 * the layout and no initial list.
 */
package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.PapersBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PapersAdapter extends BaseQuickAdapter<PapersBean, BaseViewHolder> {
    public PapersAdapter() {
        super(R.layout.item_papers);
    }

    @Override
    protected void convert(BaseViewHolder helper, PapersBean item) {

    }
}

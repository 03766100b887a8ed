/*
 * Holds ChangeLikeBean rows for the item_recharge layout. It keeps the Context passed at
 * construction in its own mContext field, alongside the base adapter's getContext.
 */
package com.ixvera.MicroSchool.adapter;

import android.content.Context;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.ChangeLikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<ChangeLikeBean, BaseViewHolder> {
    private Context mContext;
    public RechargeAdapter(Context mContext,List<ChangeLikeBean> data) {
        super(R.layout.item_recharge, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeLikeBean item) {

    }
}

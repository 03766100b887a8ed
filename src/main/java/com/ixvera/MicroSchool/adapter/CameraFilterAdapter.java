/*
 * Renders camera filter choices in item_camera_filter, showing each filter's icon resource and
 * name and greying the name of the selected filter.
 */
package com.ixvera.MicroSchool.adapter;

import android.graphics.Color;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CameraFilterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CameraFilterAdapter extends BaseQuickAdapter<CameraFilterBean, BaseViewHolder> {
    /**
     * Created with no list, so BaseQuickAdapter starts empty until items are set.
     */
    public CameraFilterAdapter() {
        super(R.layout.item_camera_filter);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameraFilterBean item) {
        helper.setImageResource(R.id.iv_filter_flag,item.getResId());
        helper.setText(R.id.tv_filter_name,item.getName());
        // The colour is set in both branches, so a recycled row does not stay grey after its
        // filter is deselected.
        if (item.isSelect()){
            helper.setTextColor(R.id.tv_filter_name, Color.parseColor("#979191"));
        }else {
            helper.setTextColor(R.id.tv_filter_name,Color.parseColor("#ffffff"));
        }
    }
}

/*
 * Binds DownLoadFileBean items into item_data_list rows with a thumbnail, a title and a tv_send
 * view whose visibility follows the is_datum flag.
 */
package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.DownLoadFileBean;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class DataListAdapter extends BaseQuickAdapter<DownLoadFileBean, BaseViewHolder> {

    public DataListAdapter(List<DownLoadFileBean> datas) {
        super(R.layout.item_data_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownLoadFileBean item) {
        CornerImageView iv_data_list = helper.getView(R.id.iv_data_list);
        GlideUtils.loadImage(getContext(), item.getThumb(), iv_data_list);
        helper.setText(R.id.tv_title, item.getTitle());
        // setGone(id, true) hides the view, so is_datum of 0 hides tv_send and any non-zero value
        // shows it; both branches run so recycled rows are reset.
        if (item.getIs_datum() == 0) {
            helper.setGone(R.id.tv_send, true);
        } else {
            helper.setGone(R.id.tv_send, false);
        }
    }
}

/*
 * Binds SelectAnswerBean rows to the item_test_answer layout. BaseQuickAdapter calls convert for
 * each row it shows, using the list passed to the constructor.
 */
package com.ixvera.MicroSchool.adapter;

import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.SelectAnswerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The options of a test question while it is answered: a tick on each selected option.
 */
public class TestAnswerAdapter extends BaseQuickAdapter<SelectAnswerBean, BaseViewHolder> {

    public TestAnswerAdapter(List<SelectAnswerBean> data) {
        super(R.layout.item_test_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAnswerBean item) {
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        // Both branches set an image, so a recycled row never keeps the previous item's tick. A
        // changed flag appears only after the row is bound again.
        ivChoose.setImageResource(item.isSelect() ? R.mipmap.icon_select_yes : R.mipmap.icon_select_no);
        helper.setText(R.id.tv_content, item.getAnswerContent());
    }
}

/*
 * Shows each answer option with its text and an icon chosen from two flags: a selected correct
 * option gets the yes icon, a selected wrong option gets the wrong icon.
 */
package com.ixvera.MicroSchool.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.SelectAnswerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 显示答题结果（选中项对错）的Adapter
 */
public class WrongAnswerAdapter extends BaseQuickAdapter<SelectAnswerBean, BaseViewHolder> {

    public WrongAnswerAdapter(List<SelectAnswerBean> data) {
        super(R.layout.item_test_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAnswerBean item) {
        ImageView ivChoose=helper.getView(R.id.iv_choose);
        TextView tvContent=helper.getView(R.id.tv_content);
        // An unselected option gets the plain icon whether or not it is correct, so only the
        // user's picks reveal right or wrong.
        if (item.isSelect()) {
            if (item.isReally()) {
                ivChoose.setImageResource(R.mipmap.icon_select_yes);
            } else {
                ivChoose.setImageResource(R.mipmap.icon_choose_wrong);
            }
        } else {
            ivChoose.setImageResource(R.mipmap.icon_select_no);
        }
        tvContent.setText(item.getAnswerContent());
    }
}

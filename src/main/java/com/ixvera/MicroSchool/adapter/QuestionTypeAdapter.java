/*
 * Shows course categories as selectable text chips in the item_choose_course layout. Each chip's
 * selected state mirrors the item's select flag. Taps report the row position to
 * OnItemClickListener.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLTextView;

import java.util.List;

public class QuestionTypeAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public QuestionTypeAdapter(List<CourseCategoryBean> data) {
        super(R.layout.item_choose_course, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean item) {
        helper.setText(R.id.tv_hot_content, item.getName());
        BLTextView blTextView = helper.getView(R.id.tv_hot_content);
        // An empty name uses INVISIBLE rather than GONE, so the cell keeps its space in the
        // layout.
        if (TextUtils.isEmpty(item.getName())) {
            blTextView.setVisibility(View.INVISIBLE);
        } else {
            blTextView.setVisibility(View.VISIBLE);
        }
        // setSelected puts the view into its selected state, which a state-based background can
        // draw differently.
        if (item.isSelect()) {
            blTextView.setSelected(true);
        } else {
            blTextView.setSelected(false);
        }
        blTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Position is read when the chip is tapped, so it matches the current data
                    // order rather than the order at bind time.
                    onItemClickListener.onItemClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }
}

/*
 * Renders CourseCategoryBean items as text chips in item_course_level rows and mirrors each bean's
 * isSelect flag into the view's selected state for selector-based styling. A tap only reports the
 * position; the adapter never changes any bean's flag itself, so the host must update the flags
 * and refresh the list for the highlight to move.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.noober.background.view.BLTextView;

import java.util.List;

public class CourseLevelAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CourseLevelAdapter(List<CourseCategoryBean> data) {
        super(R.layout.item_course_level, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCategoryBean item) {
        helper.setText(R.id.tv_hot_content, item.getName());
        BLTextView tvHotContent = helper.getView(R.id.tv_hot_content);
        // Both branches are needed because rows are recycled, so a chip left selected by a
        // previous item has to be cleared.
        if (item.isSelect()) {
            tvHotContent.setSelected(true);
        } else {
            tvHotContent.setSelected(false);
        }
        tvHotContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time and must be set before any chip is tapped.
                onItemClickListener.onItemClick(helper.getAdapterPosition());
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}

/*
 * Renders course categories as selectable text chips in item_choose_course and reports chip taps
 * to an OnItemClickListener registered by the host. A chip's selected state mirrors the bean's
 * isSelect flag, so a change only shows once the flag is updated and the row is bound again.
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

public class ChooseCourseAdapter extends BaseQuickAdapter<CourseCategoryBean, BaseViewHolder> {
    /**
     * Optional; while it is null, chip taps are ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(ChooseCourseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * 选择课程
         * @param position
         */
        void onItemClick(int position);
    }
    public ChooseCourseAdapter(List<CourseCategoryBean> data) {
        super(R.layout.item_choose_course, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseCategoryBean dataBean) {
        baseViewHolder.setText(R.id.tv_hot_content,dataBean.getName());
        BLTextView tvContent = baseViewHolder.getView(R.id.tv_hot_content);
        // An empty name leaves the chip INVISIBLE rather than GONE, so it still takes its space in
        // the layout.
        if (TextUtils.isEmpty(dataBean.getName())){
            tvContent.setVisibility(View.INVISIBLE);
        }else {
            tvContent.setVisibility(View.VISIBLE);
        }
        if (dataBean.isSelect()){
            tvContent.setSelected(true);
        }else {
            tvContent.setSelected(false);
        }
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null){
                    // Taps on the item at adapter position 3 are never reported. Every other
                    // position, read at click time, is passed to the listener.
                    if (baseViewHolder.getAdapterPosition() != 3){
                        onItemClickListener.onItemClick(baseViewHolder.getAdapterPosition());
                    }
                }
            }
        });
    }
}

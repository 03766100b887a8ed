/*
 * Shows each search-history string in an item_search_history row with a delete icon. Tapping the
 * icon passes the row's adapter position to the registered listener. The adapter does not remove
 * the entry itself; updating the list and notifying the adapter are left to the listener.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixvera.MicroSchool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 搜索历史适配器
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private onSerchHistoryItemClickListener onSerchHistoryItemClickListener;

    public void setOnSerchHistoryItemClickListener(SearchHistoryAdapter.onSerchHistoryItemClickListener onSerchHistoryItemClickListener) {
        this.onSerchHistoryItemClickListener = onSerchHistoryItemClickListener;
    }

    public interface onSerchHistoryItemClickListener {
        /**
         * The position is read at tap time and can be NO_POSITION (-1) if the row is already
         * leaving the list.
         */
        void deleteItem(int position);
    }

    public SearchHistoryAdapter(List<String> list) {
        super(R.layout.item_search_history, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String content) {
        baseViewHolder.setText(R.id.tv_history_content, content);
        ImageView imgDelete = baseViewHolder.getView(R.id.img_delete);
        // Re-registered on every bind, so a recycled view never reports its earlier item.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSerchHistoryItemClickListener != null) {
                    onSerchHistoryItemClickListener.deleteItem(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
}

/*
 * Shows each hot-search string as the text of an item_search_hot row, with no click handling of
 * its own.
 */
package com.ixvera.MicroSchool.adapter;

import com.ixvera.MicroSchool.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHotAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public SearchHotAdapter(List<String> list) {
        super(R.layout.item_search_hot,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_hot_content,s);
    }
}

/*
 * Lists course categories in item_change_like with a selected or unselected mark, and counts how
 * many are selected. The same list is given to BaseQuickAdapter and kept in seleteLikes. Flag
 * changes made on the beans are therefore seen by both rendering and getSeleteLikesNum.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.ChangeLikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChangeLikeAdapter extends BaseQuickAdapter<ChangeLikeBean, BaseViewHolder> {
    private List<ChangeLikeBean> seleteLikes;
    public ChangeLikeAdapter(@Nullable List<ChangeLikeBean> seleteLikes) {
        super(R.layout.item_change_like, seleteLikes);
        this.seleteLikes = seleteLikes;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeLikeBean item) {
        // Requires every item to carry a non-null CourseCategoryBean.
        helper.setText(R.id.tv_change_like,item.getCourseCategoryBean().getName());
        ImageView ivLike = helper.getView(R.id.iv_selete_like);
        LinearLayout llytLike = helper.getView(R.id.llyt_change_like_item);
        if (item.isSelete()){
            ivLike.setImageResource(R.mipmap.icon_yes_selete_like);
        }else {
            ivLike.setImageResource(R.mipmap.icon_no_selete_like);
        }
        View view = helper.getView(R.id.view);
        // The divider view shows only from layout position 3 onward; positions 0 to 2 hide it.
        if (helper.getLayoutPosition() > 2){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the beans whose isSelete is true in one full pass; for example, flags true, false,
     * true give 2. The list passed to the constructor must be non-null, or this throws
     * NullPointerException.
     */
    public int getSeleteLikesNum() {
        int num = 0;
        for (int i = 0; i < seleteLikes.size(); i++) {
            if (seleteLikes.get(i).isSelete()){
                num = num + 1;
            }
        }
        return num;
    }
}

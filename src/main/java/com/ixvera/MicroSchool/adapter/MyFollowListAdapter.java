/*
 * Binds each followed user to a row of avatar, nickname and a follow button, and sends button taps
 * to an optional listener with the row's adapter position. State comes from the boolean
 * isFollow(). False selects the button with the first label, and true deselects it with the
 * second.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyFollowBean;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import java.util.List;

public class MyFollowListAdapter extends BaseQuickAdapter<MyFollowBean.DataBean, BaseViewHolder> {

    /**
     * Despite its name, this holds this class's own OnFollowClickListener type; while it is null,
     * taps are dropped.
     */
    private OnFollowClickListener onFansFollowClickListener;

    public void setOnFansFollowClickListener(OnFollowClickListener onFansFollowClickListener) {
        this.onFansFollowClickListener = onFansFollowClickListener;
    }

    public MyFollowListAdapter(List<MyFollowBean.DataBean> data) {
        super(R.layout.item_my_follow_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFollowBean.DataBean item) {
        RoundedImageView ivImage = holder.getView(R.id.iv_avatar);
        BLTextView tvFollow = holder.getView(R.id.tv_follow);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img_url(), ivImage);
        holder.setText(R.id.tv_name, item.getUser_nickname());
        // Both branches set selection and text because a recycled row still carries the previous
        // item's state.
        if (!item.isFollow()) {
            tvFollow.setSelected(true);
            tvFollow.setText("关注");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("取消关注");
        }
        // The position is looked up on each tap, not captured at bind time, so the listener gets
        // the row's current index.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFansFollowClickListener != null) {
                    onFansFollowClickListener.onFollowClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public interface OnFollowClickListener {
        void onFollowClick(int position);
    }
}

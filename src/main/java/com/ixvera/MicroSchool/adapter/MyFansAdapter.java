/*
 * Binds each fan entry to a row with avatar, nickname and a follow button, and forwards button
 * taps to an optional listener by adapter position. The button's selected state and text come from
 * is_follow. A value of 0 selects the button and shows the first label; any other value deselects
 * it and shows the second. This lets one view carry both looks.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyFansBean;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import java.util.List;

public class MyFansAdapter extends BaseQuickAdapter<MyFansBean.DataBean, BaseViewHolder> {

    private OnFansFollowClickListener onFansFollowClickListener;

    public void setOnFansFollowClickListener(OnFansFollowClickListener onFansFollowClickListener) {
        this.onFansFollowClickListener = onFansFollowClickListener;
    }

    public MyFansAdapter(List<MyFansBean.DataBean> data) {
        super(R.layout.item_my_fans_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFansBean.DataBean item) {
        RoundedImageView ivImage = holder.getView(R.id.iv_avatar);
        BLTextView tvFollow = holder.getView(R.id.tv_follow);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img_url(), ivImage);
        holder.setText(R.id.tv_name, item.getUser_nickname());
        if (item.getIs_follow() == 0) {
            tvFollow.setSelected(true);
            tvFollow.setText("关注");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("取消关注");
        }
        // The position is read when tapped, so it stays correct after rows above are inserted or
        // removed; taps made before a listener is set are ignored.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFansFollowClickListener != null) {
                    onFansFollowClickListener.onFollowClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public interface OnFansFollowClickListener {
        void onFollowClick(int position);
    }
}

/*
 * Binds friend entries into the same item_my_follow_list layout the follow list uses. The avatar,
 * name and follow-button ids must therefore stay in that layout for both adapters. The follow
 * button is selected with the first label when isFollow() is false and deselected with the second
 * when it is true, and taps go to an optional listener by adapter position.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import java.util.List;

public class MyFriendAdapter extends BaseQuickAdapter<MyFriendBean.DataBean, BaseViewHolder> {

    private OnFriendFollowClickListener onFriendFollowClickListener;

    public void setOnFriendFollowClickListener(OnFriendFollowClickListener onFriendFollowClickListener) {
        this.onFriendFollowClickListener = onFriendFollowClickListener;
    }

    public MyFriendAdapter(List<MyFriendBean.DataBean> data) {
        super(R.layout.item_my_follow_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFriendBean.DataBean item) {
        RoundedImageView ivImage = holder.getView(R.id.iv_avatar);
        BLTextView tvFollow = holder.getView(R.id.tv_follow);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img_url(), ivImage);
        // Each branch sets both selection and text so a recycled row cannot keep another friend's
        // state.
        if (!item.isFollow()) {
            tvFollow.setSelected(true);
            tvFollow.setText("关注");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("取消关注");
        }
        // The position is read at tap time; a null listener means the tap does nothing.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFriendFollowClickListener != null) {
                    onFriendFollowClickListener.onFollowClick(holder.getAdapterPosition());
                }
            }
        });
        // The nickname is set last; the order does not matter because each call touches a
        // different view.
        holder.setText(R.id.tv_name, item.getUser_nickname());
    }

    public interface OnFriendFollowClickListener {
        void onFollowClick(int position);
    }
}

package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The friends a post can be shared to, in a row: avatar and name (the follow-list row without its
 * button).
 */
public class FriendsShareAdapter extends BaseQuickAdapter<MyFriendBean.DataBean, BaseViewHolder> {

    public FriendsShareAdapter() {
        super(R.layout.item_my_follow_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFriendBean.DataBean item) {
        RoundedImageView ivImage = holder.getView(R.id.iv_avatar);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img_url(), ivImage);
        holder.setText(R.id.tv_name, item.getUser_nickname());
        holder.getView(R.id.tv_follow).setVisibility(View.GONE);
    }
}

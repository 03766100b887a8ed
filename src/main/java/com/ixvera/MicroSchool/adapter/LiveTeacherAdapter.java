/*
 * Binds each teacher's avatar (from head_img), nickname and follow state into the follow-list row.
 * Taps on the follow button go to an optional listener by adapter position. The adapter sends no
 * request and changes no item itself.
 */
package com.ixvera.MicroSchool.adapter;

import android.view.View;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import java.util.List;

/**
 * The teachers of a course, drawn with the follow-list row: avatar, name and a follow button.
 */
public class LiveTeacherAdapter extends BaseQuickAdapter<CourseDetailsBean.TeacherArrBean, BaseViewHolder> {

    private LiveTeacheListener liveTeacheListener;

    public void setLiveTeacheListener(LiveTeacheListener liveTeacheListener) {
        this.liveTeacheListener = liveTeacheListener;
    }

    public LiveTeacherAdapter(List<CourseDetailsBean.TeacherArrBean> data) {
        super(R.layout.item_my_follow_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseDetailsBean.TeacherArrBean item) {
        RoundedImageView ivImage = holder.getView(R.id.iv_avatar);
        BLTextView tvFollow = holder.getView(R.id.tv_follow);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), ivImage);
        holder.setText(R.id.tv_name, item.getUser_nickname());
        // An is_follow of 0 gives the selected "关注" (follow) button; any other value gives the
        // unselected "取消关注" (unfollow) button. Both the selected state and the text are reset on
        // every bind because rows are recycled.
        if (item.getIs_follow() == 0) {
            tvFollow.setSelected(true);
            tvFollow.setText("关注");
        } else {
            tvFollow.setSelected(false);
            tvFollow.setText("取消关注");
        }
        // The position is taken when the tap happens and can be RecyclerView.NO_POSITION while the
        // row is being removed.
        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setLiveTeacheListener has been given a listener.
                if (liveTeacheListener != null) {
                    liveTeacheListener.onFollowClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public interface LiveTeacheListener {
        void onFollowClick(int index);
    }
}

/*
 * Lists friends with avatar, nickname, an optional label, a follow icon and a selection icon.
 * convert only reads the item's flags and never changes them, so toggling follow or selection
 * means updating the item and rebinding. A tap on the avatar reports the row's current position to
 * the listener. getSeleteLikesNum counts the selected items across all data.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class InvitaFriendAdapter extends BaseQuickAdapter<FriendListBean.DataBean, BaseViewHolder> {

    /**
     * Null until set; while null, avatar taps do nothing.
     */
    private onFriendClickListener onFriendClickListener;

    public void setOnFriendClickListener(InvitaFriendAdapter.onFriendClickListener onFriendClickListener) {
        this.onFriendClickListener = onFriendClickListener;
    }

    public InvitaFriendAdapter(List<FriendListBean.DataBean> data) {
        super(R.layout.item_invitation_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean.DataBean item) {
        CircleImageView teacherHeader = helper.getView(R.id.civ_teacher_image);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), teacherHeader);
        ImageView mIvTeacherType = helper.getView(R.id.iv_teacher_type);
        ImageView chooseTeacher = helper.getView(R.id.iv_choose);
        TextView tvName = helper.getView(R.id.tv_teacher_name);//老师姓名
        TextView titleType = helper.getView(R.id.tv_teacher_type);//老师特性标签
        tvName.setText(item.getUser_nickname());
        // Both branches set the gravity and the label visibility because rows are reused. With no
        // label the name is centered on its own; with a label it sits at the top above it.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            titleType.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            titleType.setVisibility(View.VISIBLE);
            titleType.setText(item.getLabel());
        }
        //老师是否关注
        if (item.isFollow()) {
            mIvTeacherType.setImageResource(R.mipmap.icon_select_yes);
        } else {
            mIvTeacherType.setImageResource(R.mipmap.ic_add_flag);
        }
        //老师是否选中
        if (item.isSelect()) {
            chooseTeacher.setImageResource(R.mipmap.icon_select_yes);
        } else {
            chooseTeacher.setImageResource(R.mipmap.icon_select_no);
        }

        // The avatar, not the choose icon, fires the callback. The position is read at tap time,
        // so it reflects moves since binding, and it can be RecyclerView.NO_POSITION (-1) while
        // the row is being removed.
        teacherHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onFriendClickListener) {
                    onFriendClickListener.onFriendFollow(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Scans all items on every call; for example, flags true, false, true give 2, and empty data
     * gives 0.
     */
    public int getSeleteLikesNum() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                count++;
            }
        }
        return count;
    }

    public interface onFriendClickListener {
        void onFriendFollow(int position);
    }
}

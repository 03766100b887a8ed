/*
 * Draws each teacher's avatar, nickname, optional label, follow badge and selection mark from the
 * item's own fields. The caller changes an item and refreshes to update its row. Only avatar taps
 * are reported, by position; nothing here toggles the selection. getSeleteLikesNum counts selected
 * items across the whole data list.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Teachers to invite; each row shows follow state and selection state from its item, and a tap
 * on the avatar follows or unfollows.
 */
public class TeacherAdapter extends BaseQuickAdapter<TeacherListBean.DataBean, BaseViewHolder> {

    private onTeacherClickListener onTeacherClickListener;

    public void setOnTeacherClickListener(onTeacherClickListener onTeacherClickListener) {
        this.onTeacherClickListener = onTeacherClickListener;
    }

    public TeacherAdapter(List<TeacherListBean.DataBean> data) {
        super(R.layout.item_invitation_teacher, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherListBean.DataBean item) {
        CircleImageView teacherHeader = helper.getView(R.id.civ_teacher_image);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), teacherHeader);
        ImageView ivFollow = helper.getView(R.id.iv_teacher_type);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        TextView tvName = helper.getView(R.id.tv_teacher_name);
        TextView tvLabel = helper.getView(R.id.tv_teacher_type);
        tvName.setText(item.getUser_nickname());
        // With no label, the name is centred and the label is hidden. With a label, the name moves
        // to the top and the label is shown. Both branches set gravity and visibility because rows
        // are recycled.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            tvLabel.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getLabel());
        }
        // An is_follow of 0 shows the add flag; any other value shows the check mark.
        ivFollow.setImageResource(item.getIs_follow() == 0 ? R.mipmap.ic_add_flag : R.mipmap.icon_select_yes);
        // The selection mark comes only from item.isSelect(), so it changes only after the item
        // changes and the row is bound again.
        ivChoose.setImageResource(item.isSelect() ? R.mipmap.icon_select_yes : R.mipmap.icon_select_no);
        teacherHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time and can be RecyclerView.NO_POSITION. Without a
                // listener, the tap is ignored.
                if (null != onTeacherClickListener) {
                    onTeacherClickListener.onTeacherFollow(helper.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Counts the selected teachers.
     */
    public int getSeleteLikesNum() {
        // Walks the whole data list on each call; an empty list gives 0. Example: three teachers
        // with two selected returns 2.
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                count++;
            }
        }
        return count;
    }

    public interface onTeacherClickListener {
        void onTeacherFollow(int position);
    }
}

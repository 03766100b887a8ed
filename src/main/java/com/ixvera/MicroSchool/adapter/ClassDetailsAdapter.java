/*
 * Renders sign-up records in item_class_detail: the avatar, the nickname with an optional label,
 * and either agree/refuse buttons or a result label depending on the confirmation state. The host
 * registers an onClassItemClickListener, and the agree and refuse buttons report the row's adapter
 * position through it. A row only switches to its result label once the bean's is_confirm changes
 * and the row is bound again.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TeacherSignListBean;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ClassDetailsAdapter extends BaseQuickAdapter<TeacherSignListBean, BaseViewHolder> {
    /**
     * Optional; when it is null, agree and refuse taps are ignored.
     */
    private onClassItemClickListener onClassItemClickListener;

    private int teacherId = 0;

    public void setOnClassItemClickListener(ClassDetailsAdapter.onClassItemClickListener onClassItemClickListener) {
        this.onClassItemClickListener = onClassItemClickListener;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public ClassDetailsAdapter(List<TeacherSignListBean> signList) {
        super(R.layout.item_class_detail, signList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TeacherSignListBean dataBeans) {
        CircleImageView civImage = baseViewHolder.getView(R.id.civ_collection_image);
        ImageView ivChooseState = baseViewHolder.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(),dataBeans.getHead_img(),civImage);
        // The choose-state icon shows for other users (is_me 0) and is hidden for any other value.
        if (dataBeans.getIs_me() == 0) {
            ivChooseState.setVisibility(View.VISIBLE);
        } else {
            ivChooseState.setVisibility(View.GONE);
        }
        TextView name = baseViewHolder.getView(R.id.tv_name);
        TextView type = baseViewHolder.getView(R.id.tv_type);
        name.setText(dataBeans.getUser_nickname());
        // Without a label, the type line is removed and the name is centred. With a label, the
        // name moves to the top so it sits above the label.
        if (TextUtils.isEmpty(dataBeans.getLabel())) {
            name.setGravity(Gravity.CENTER);
            type.setVisibility(View.GONE);
        } else {
            name.setGravity(Gravity.TOP);
            type.setVisibility(View.VISIBLE);
            type.setText(dataBeans.getLabel());
        }

        TextView refuse = baseViewHolder.getView(R.id.tv_refuse);
        TextView agree = baseViewHolder.getView(R.id.tv_agree);
        TextView cResult = baseViewHolder.getView(R.id.tv_choose_result);
        TextView isAgree = baseViewHolder.getView(R.id.tv_is_agree);
        if (teacherId != 0) {
            baseViewHolder.setGone(R.id.tv_refuse, true);
            baseViewHolder.setGone(R.id.tv_agree, true);
        }
        // is_confirm sets all four views on every bind, and setGone(id, true) hides a view while
        // false shows it. 0 shows only agree and refuse, 1 shows only tv_is_agree, and 2 shows
        // only tv_choose_result.
        if (dataBeans.getIs_confirm() == 0) {//	 0--未确认  1--已同意  2--拒绝
            baseViewHolder.setGone(R.id.tv_refuse, false);
            baseViewHolder.setGone(R.id.tv_agree, false);
            baseViewHolder.setGone(R.id.tv_choose_result, true);
            baseViewHolder.setGone(R.id.tv_is_agree, true);
        }else if (dataBeans.getIs_confirm() == 1){
            baseViewHolder.setGone(R.id.tv_refuse, true);
            baseViewHolder.setGone(R.id.tv_agree, true);
            baseViewHolder.setGone(R.id.tv_choose_result, true);
            baseViewHolder.setGone(R.id.tv_is_agree, false);
        }else if (dataBeans.getIs_confirm() == 2){
            baseViewHolder.setGone(R.id.tv_refuse, true);
            baseViewHolder.setGone(R.id.tv_agree, true);
            baseViewHolder.setGone(R.id.tv_choose_result, false);
            baseViewHolder.setGone(R.id.tv_is_agree, true);
        }else {
            baseViewHolder.setGone(R.id.tv_refuse, true);
            baseViewHolder.setGone(R.id.tv_agree, true);
            baseViewHolder.setGone(R.id.tv_choose_result, true);
            baseViewHolder.setGone(R.id.tv_is_agree, true);
        }
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassItemClickListener != null) {
                    // The position is read at click time, so it matches the current list after
                    // inserts or removals. A row being removed yields NO_POSITION (-1).
                    onClassItemClickListener.agree(baseViewHolder.getAdapterPosition());
                }
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClassItemClickListener != null) {
                    // Same position rule as agree: read at click time, passed on as is.
                    onClassItemClickListener.refuse(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Host callbacks for the agree and refuse buttons; each receives the row's adapter position.
     */
    public interface onClassItemClickListener {
        /**
         * 老师同意
         *
         * @param position
         */
        void agree(int position);

        /**
         * 老师拒绝
         *
         * @param position
         */
        void refuse(int position);
    }
}

/*
 * Binds the user's questions to cards with a category-prefixed title, an optional image and
 * remark, a selection mark and an answer-invitation button. Two shared flags shape every row:
 * isOther hides the button, and isEditor shows the selection mark and makes button taps do
 * nothing. Outside edit mode, taps reach the optional listener with the row's adapter position.
 * getSelectNum counts the items whose isSelect the host has set.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyQuestionBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyQuestionAdapter extends BaseQuickAdapter<MyQuestionBean.DataBean, BaseViewHolder> {

    private OnMyQuestionItemClickListener onItemClickListener;
    private boolean isEditor;
    /**
     * Unlike setEditor, setOther does not refresh rows, so only rows bound after the call reflect
     * a new value unless the caller rebinds.
     */
    private boolean isOther;

    public boolean isOther() {
        return isOther;
    }

    public void setOther(boolean other) {
        isOther = other;
    }

    public void setOnItemClickListener(OnMyQuestionItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyQuestionAdapter(List<MyQuestionBean.DataBean> data) {
        super(R.layout.item_my_question, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyQuestionBean.DataBean item) {
        ImageView ivChoose = baseViewHolder.getView(R.id.iv_question_choose);
        Button btnAnswer = baseViewHolder.getView(R.id.btn_invitation_answer);
        if (isOther) {
            btnAnswer.setVisibility(View.GONE);
        } else {
            btnAnswer.setVisibility(View.VISIBLE);
        }
        if (isEditor) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        // The selection image tracks isSelect even while the mark is hidden.
        if (item.isSelect()) {
            ivChoose.setImageResource(R.mipmap.icon_select_yes);
        } else {
            ivChoose.setImageResource(R.mipmap.icon_select_no);
        }
        baseViewHolder.setText(R.id.tv_works_ask_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        CornerImageView cornerImageView = baseViewHolder.getView(R.id.iv_ask_image);
        TextView tvContent = baseViewHolder.getView(R.id.tv_works_ask_content);
        LinearLayout llCenter = baseViewHolder.getView(R.id.ll_centent);
        // The centre block is removed only when both the image and the remark are empty. Otherwise
        // each part is shown or hidden on its own, e.g. a remark with no image shows just the
        // text.
        if (TextUtils.isEmpty(item.getImages_arr()) && TextUtils.isEmpty(item.getRemark())) {
            llCenter.setVisibility(View.GONE);
        } else {
            llCenter.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getImages_arr())) {
                baseViewHolder.setGone(R.id.iv_ask_image, true);
            } else {
                baseViewHolder.setGone(R.id.iv_ask_image, false);
                GlideUtils.loadImage(getContext(), item.getImages_arr(), cornerImageView);
            }
            if (TextUtils.isEmpty(item.getRemark())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(item.getRemark());
            }
        }

        btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isEditor is checked at tap time, so a mode switch blocks taps on rows that have
                // not been rebound yet.
                if (!isEditor) {
                    if (onItemClickListener != null) {
                        onItemClickListener.invInvitationAnswer(baseViewHolder.getAdapterPosition());
                    }
                }
            }
        });
    }

    /**
     * 设置是否开启编辑模式
     *
     * @param isEditor
     */
    public void setEditor(boolean isEditor) {
        this.isEditor = isEditor;
        // Rebinds all rows so the selection marks follow the new mode.
        notifyDataSetChanged();
    }

    /**
     * 获取当前是不是编辑状态
     */
    public boolean isEditor() {
        return isEditor;
    }

    /**
     * 获取选中数据
     */
    public int getSelectNum() {
        // Counts across the full data list; an empty list yields 0.
        int size = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                size++;
            }
        }
        return size;
    }

    /**
     * Receives the adapter position of the row whose answer button was tapped outside edit mode.
     */
    public interface OnMyQuestionItemClickListener {
        void invInvitationAnswer(int position);
    }
}

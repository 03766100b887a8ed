/*
 * Binds rows for collected courses: title, type icon, lesson count and length, start time,
 * teacher, price and remaining places, plus a selection mark in edit mode. Edit mode is a single
 * flag for the whole adapter. setEditor flips it and rebinds every row. Selection is each bean's
 * isSelect flag, and getSelectNum counts those flags.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.MyCollectListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * describe:微课课程
 *
 */

public class CollectionCourseAdapter extends BaseQuickAdapter<MyCollectListBean.DataBean, BaseViewHolder> {
    private boolean isEditor;

    public boolean isEditor() {
        return isEditor;
    }

    /**
     * Its parameter is a collection-specific listener type, so this overloads the base adapter's
     * item click setter rather than replacing it.
     */
    public void setOnItemClickListener(OnCollectCourseItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnCollectCourseItemClickListener onItemClickListener;

    public interface OnCollectCourseItemClickListener{
        void onCourseFollow(int position);
    }
    public CollectionCourseAdapter(List<MyCollectListBean.DataBean> listdata) {
        super(R.layout.item_collection_course, listdata);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectListBean.DataBean item) {
        ImageView ivSelect=helper.getView(R.id.iv_collect_choose);
        ImageView ivFollow=helper.getView(R.id.iv_collection_choose);
        ImageView ivType=helper.getView(R.id.iv_coutse_type);
        helper.setText(R.id.tv_comment_title,SpanUtils.setSpanText(item.getCate_name(),item.getTitle()));
        // The checkbox shows only in edit mode, while its image always tracks isSelect.
        if(isEditor){
           ivSelect.setVisibility(View.VISIBLE);
        }else {
            ivSelect.setVisibility(View.GONE);
        }
        if(item.isSelect()){
            ivSelect.setImageResource(R.mipmap.icon_select_yes);
        }else {
            ivSelect.setImageResource(R.mipmap.icon_select_no);
        }
        // Types 1, 2 and 3 select the live, record and class icons. Any other value sets nothing,
        // so the image from the view's last bind stays.
        if(1==item.getType()){
            ivType.setImageResource(R.mipmap.icon_course_live);
        }else if(2==item.getType()){
            ivType.setImageResource(R.mipmap.icon_course_record);
        }else if(3==item.getType()){
            ivType.setImageResource(R.mipmap.icon_course_class);
        }
        // Total lessons and total minutes are each joined to fixed text, as stored in the bean.
        helper.setText(R.id.tv_works_course_num,"共"+item.getTotal_section()+"讲");
        helper.setText(R.id.tv_works_course_time,"授课"+item.getTotal_time()+"分钟");
        TextView tvStartTime=helper.getView(R.id.tv_works_start_time);
        // The start-time line is hidden when the bean has no sign time, so recycled rows drop an
        // old value.
        if(TextUtils.isEmpty(item.getSign_time())){
            tvStartTime.setVisibility(View.GONE);
        }else {
            tvStartTime.setVisibility(View.VISIBLE);
            tvStartTime.setText(item.getSign_time());

        }
        CircleImageView civImage=helper.getView(R.id.civ_collection_image);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), civImage);
        // The follow mark shows only when getIs_me() is 0, and any nonzero value hides it. Inside,
        // 0 gives the add icon and any other value the followed icon.
        if (item.getIs_me() == 0) {
            ivFollow.setVisibility(View.VISIBLE);
            if (item.getIs_follow() == 0) {
                ivFollow.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivFollow.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivFollow.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_collect_name, item.getUser_nickname());
        TextView tvName = helper.getView(R.id.tv_collect_name);
        TextView tvLabel = helper.getView(R.id.tv_collect_name_type);
        LogUtils.e("我的发起中"  ,"   label "+item.getLabel());
        // With no label the name is centred. With a label, the name moves to the top and the label
        // is shown.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            tvLabel.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            tvLabel.setVisibility(View.VISIBLE);
            tvLabel.setText(item.getLabel());
        }
        // The price string is shown as given. The quota line wraps the remaining count in fixed
        // text.
        helper.setText(R.id.tv_collect_currency_num,item.getPrice());
        helper.setText(R.id.tv_collect_course_quota,"剩余"+item.getResidue_num()+"个名额");
    }

    /**
     * Counts selected beans across the whole list and returns 0 when the list is empty.
     */
    public int getSelectNum() {
        int count = 0;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelect()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Rebinds all rows, so every checkbox follows the new mode at once.
     */
    public void setEditor(boolean editor) {
        isEditor = editor;
        notifyDataSetChanged();
    }
}

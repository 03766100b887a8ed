/*
 * Shows orders as course cards built from each order's nested course. Each card shows the title
 * with a category span, a type icon, the lesson count and length, and the start time. It also
 * shows the teacher's avatar and follow mark, name and label, and a price block. Every course
 * value is read through dataBean.getCourse(), so each order needs a course. Avatar taps go to
 * OnOrderClickListener with the row's current adapter position.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.OrderListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> {

    private OnOrderClickListener onOrderClickListener;

    public void setOnOrderClickListener(OnOrderClickListener onOrderClickListener) {
        this.onOrderClickListener = onOrderClickListener;
    }
    public OrderItemAdapter(List<OrderListBean.DataBean> data) {
        // Reuses the collection-course row layout for order rows.
        super(R.layout.item_collection_course, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean.DataBean dataBean) {

        baseViewHolder.setText(R.id.tv_comment_title, SpanUtils.setSpanText(dataBean.getCourse().getCate_name(), dataBean.getCourse().getTitle()));

        ImageView ivType = baseViewHolder.getView(R.id.iv_coutse_type);
        LinearLayout llytPraise= baseViewHolder.getView(R.id.llyt_praise);
        // Types 1, 2 and 3 choose the live, recorded and class icons; other values set no image
        // here.
        if (1 == dataBean.getCourse().getType()) {
            ivType.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == dataBean.getCourse().getType()) {
            ivType.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == dataBean.getCourse().getType()) {
            ivType.setImageResource(R.mipmap.icon_course_class);
        }


        baseViewHolder.setText(R.id.tv_works_course_num, "共" + dataBean.getCourse().getTotal_section() + "讲");
        baseViewHolder.setText(R.id.tv_works_course_time, "授课" + dataBean.getCourse().getTotal_time() + "分钟");
        // setGone(id, true) hides the start time when the course has none; false shows it with the
        // text.
        if (TextUtils.isEmpty(dataBean.getCourse().getSign_time())) {
            baseViewHolder.setGone(R.id.tv_works_start_time, true);

        } else {
            baseViewHolder.setGone(R.id.tv_works_start_time, false);
            baseViewHolder.setText(R.id.tv_works_start_time, dataBean.getCourse().getSign_time());
        }

        CircleImageView ivHearder = baseViewHolder.getView(R.id.civ_collection_image);
        ImageView ivChoose = baseViewHolder.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), dataBean.getCourse().getHead_img(),ivHearder);
        // An is_me of 0 shows the follow mark: is_follow 0 shows the add icon and any other value
        // the selected icon. Any other is_me value hides the mark.
        if (dataBean.getCourse().getIs_me() == 0) {
            ivChoose.setVisibility(View.VISIBLE);
            if (dataBean.getCourse().getIs_follow() == 0) {
                ivChoose.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivChoose.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.tv_collect_name, dataBean.getCourse().getUser_nickname());
        TextView tvName=baseViewHolder.getView(R.id.tv_collect_name);
        TextView tvNameType=baseViewHolder.getView(R.id.tv_collect_name_type);
        // With no label the name is centered; with a label the name moves to the top and the label
        // view shows the label text.
        if(TextUtils.isEmpty(dataBean.getCourse().getLabel())){
            tvName.setGravity(Gravity.CENTER);
            tvNameType.setVisibility(View.GONE);
        }else{
            tvName.setGravity(Gravity.TOP);
            tvNameType.setVisibility(View.VISIBLE);
            tvNameType.setText(dataBean.getCourse().getLabel());
        }
        // Only status 0 shows the price and remaining-quota block; other statuses hide it and
        // leave its texts unset in this bind.
        if(dataBean.getCourse().getStatus()==0){
            llytPraise.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_collect_currency_num, dataBean.getCourse().getPrice());
            baseViewHolder.setText(R.id.tv_collect_course_quota, "剩余" + dataBean.getCourse().getResidue_num()+ "个名额");
        }else{
            llytPraise.setVisibility(View.GONE);
        }
        ivHearder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onOrderClickListener!=null){
                    // Position is read at tap time, so it follows later inserts or removals;
                    // RecyclerView returns NO_POSITION (-1) if the row is no longer in the
                    // adapter.
                    onOrderClickListener.onFollowClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
    public interface OnOrderClickListener {
        void onFollowClick(int position);
    }


}

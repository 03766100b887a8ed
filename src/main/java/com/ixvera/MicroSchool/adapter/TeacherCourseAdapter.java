/*
 * Draws one course per row from its bean. The category and title are joined into one text, the
 * course type picks an icon, lesson count, minutes and the optional sign-up time fill the meta
 * lines, and the teacher block shows avatar, name, optional label and follow badge. Price and
 * places left come last. Only taps on the avatar are reported, by position, to an optional
 * listener.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.TeacherCourseListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Courses of the famous teachers, drawn with the collected-course row: category and title, type
 * icon, lessons and minutes, sign-up time, teacher with follow badge, price and places left. A tap
 * on the teacher's avatar goes to onFollowClick.
 */
public class TeacherCourseAdapter extends BaseQuickAdapter<TeacherCourseListBean.DataBean, BaseViewHolder> {

    private onResultCourseListener resultCourseListener;

    public void setResultCourseListener(onResultCourseListener resultCourseListener) {
        this.resultCourseListener = resultCourseListener;
    }

    public TeacherCourseAdapter(List<TeacherCourseListBean.DataBean> list) {
        super(R.layout.item_collection_course, list);
    }

    public interface onResultCourseListener {
        void onFollowClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeacherCourseListBean.DataBean bean) {
        // The category name and the title are joined into one text by SpanUtils.setSpanText.
        holder.setText(R.id.tv_comment_title, SpanUtils.setSpanText(bean.getCate_name(), bean.getTitle()));
        ImageView ivType = holder.getView(R.id.iv_coutse_type);
        // Types 1, 2 and 3 pick the live, recorded and class icons; any other type sets no icon
        // here.
        if (1 == bean.getType()) {
            ivType.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == bean.getType()) {
            ivType.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == bean.getType()) {
            ivType.setImageResource(R.mipmap.icon_course_class);
        }
        // The numbers are put in as the bean gives them: 12 lessons and 90 minutes read "共12讲" and
        // "授课90分钟".
        holder.setText(R.id.tv_works_course_num, "共" + bean.getTotal_section() + "讲");
        holder.setText(R.id.tv_works_course_time, "授课" + bean.getTotal_time() + "分钟");
        // An empty sign-up time hides its line. Both branches call setGone because rows are
        // recycled.
        if (TextUtils.isEmpty(bean.getSign_time())) {
            holder.setGone(R.id.tv_works_start_time, true);
        } else {
            holder.setGone(R.id.tv_works_start_time, false);
            holder.setText(R.id.tv_works_start_time, bean.getSign_time());
        }
        CircleImageView ivHeader = holder.getView(R.id.civ_collection_image);
        ImageView ivChoose = holder.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), ivHeader);
        // An is_me of 0 shows the follow badge: the add flag when is_follow is 0, else the check
        // mark. Any other is_me value hides the badge.
        if (bean.getIs_me() == 0) {
            ivChoose.setVisibility(View.VISIBLE);
            ivChoose.setImageResource(bean.getIs_follow() == 0 ? R.mipmap.ic_add_flag : R.mipmap.icon_select_yes);
        } else {
            ivChoose.setVisibility(View.GONE);
        }
        TextView tvName = holder.getView(R.id.tv_collect_name);
        TextView tvSign = holder.getView(R.id.tv_collect_name_type);
        tvName.setText(bean.getUser_nickname());
        // As in the other teacher rows: with no label the name is centred and the label hidden;
        // with a label the name moves to the top and the label is shown.
        if (TextUtils.isEmpty(bean.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            tvSign.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(bean.getLabel());
        }
        // The price is shown as the string the bean holds, with no formatting.
        holder.setText(R.id.tv_collect_currency_num, bean.getPrice());
        holder.setText(R.id.tv_collect_course_quota, "剩" + bean.getResidue_num() + "个名额");
        // The avatar stays clickable even when is_me hides the badge. The position is read at tap
        // time and can be RecyclerView.NO_POSITION.
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultCourseListener != null) {
                    resultCourseListener.onFollowClick(holder.getAdapterPosition());
                }
            }
        });
    }
}

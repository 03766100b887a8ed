/*
 * Binds course items into item_collection_course rows. Each row shows the category-spanned title,
 * a type icon, section and time totals, an optional sign time, the avatar with a follow badge, the
 * nickname and label, the price, and the remaining quota. A tap on the avatar always sends the row
 * position to the listener, whatever the value of is_me.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 收藏界面课程适配器
 */
public class ResultCourseAdapter extends BaseQuickAdapter<CourseListBean.DataBean, BaseViewHolder> {

    /**
     * Optional; while it is null, avatar taps are ignored.
     */
    private  onResultCourseListener resultCourseListener;

    public void setResultCourseListener(onResultCourseListener resultCourseListener){
        this.resultCourseListener = resultCourseListener;
    }

    public ResultCourseAdapter(List<CourseListBean.DataBean> list) {
        super(R.layout.item_collection_course, list);
    }

    public interface onResultCourseListener {
        void onFollowClick(int position);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseListBean.DataBean bean) {
        baseViewHolder.setText(R.id.tv_comment_title, SpanUtils.setSpanText(bean.getCate_name(), bean.getTitle()));
        ImageView ivTypeImage = baseViewHolder.getView(R.id.iv_coutse_type);
        // Types 1, 2 and 3 pick an icon; any other type keeps the recycled view's previous icon.
        if (1 == bean.getType()) {
            ivTypeImage.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == bean.getType()) {
            ivTypeImage.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == bean.getType()) {
            ivTypeImage.setImageResource(R.mipmap.icon_course_class);
        }
        // Totals are concatenated into the text, e.g. total_section 12 gives "共12讲" and total_time
        // 90 gives "授课90分钟".
        baseViewHolder.setText(R.id.tv_works_course_num, "共" + bean.getTotal_section() + "讲");
        baseViewHolder.setText(R.id.tv_works_course_time, "授课" + bean.getTotal_time() + "分钟");
        // An empty sign time hides its view; otherwise the view is shown with the raw string.
        if (TextUtils.isEmpty(bean.getSign_time())) {
            baseViewHolder.setGone(R.id.tv_works_start_time, true);
        } else {
            baseViewHolder.setGone(R.id.tv_works_start_time, false);
            baseViewHolder.setText(R.id.tv_works_start_time, bean.getSign_time());
        }
        CircleImageView ivHeader = baseViewHolder.getView(R.id.civ_collection_image);
        ImageView ivChoose = baseViewHolder.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), bean.getHead_img(), ivHeader);
        // Only is_me 0 shows the badge; any nonzero is_follow counts as followed and shows the
        // selected icon.
        if (bean.getIs_me() == 0) {
            ivChoose.setVisibility(View.VISIBLE);
            if (bean.getIs_follow() == 0) {
                ivChoose.setImageResource(R.mipmap.ic_add_flag);
            } else {
                ivChoose.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            ivChoose.setVisibility(View.GONE);
        }

        baseViewHolder.setText(R.id.tv_collect_name,bean.getUser_nickname());
        TextView tvName = baseViewHolder.getView(R.id.tv_collect_name);
        TextView tvSign = baseViewHolder.getView(R.id.tv_collect_name_type);
        // An empty label centers the name and hides the label view; otherwise the name is
        // top-aligned and the label text is set.
        if(TextUtils.isEmpty(bean.getLabel())){
            tvName.setGravity(Gravity.CENTER);
            tvSign.setVisibility(View.GONE);
        }else{
            tvName.setGravity(Gravity.TOP);
            tvSign.setVisibility(View.VISIBLE);
            tvSign.setText(bean.getLabel());
        }

        baseViewHolder.setText(R.id.tv_collect_currency_num,bean.getPrice());
        // For example, residue_num 3 gives "剩3个名额".
        baseViewHolder.setText(R.id.tv_collect_course_quota,"剩"+bean.getResidue_num()+"个名额");
        // There is no is_me check here, so rows whose badge is hidden still report taps.
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultCourseListener!=null){
                    resultCourseListener.onFollowClick(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }
}

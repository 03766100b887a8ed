/*
 * Binds course invitation rows: a title with category, a course-type icon, section count, total
 * minutes, sign time, the teacher's avatar with follow icon, nickname and label, price and
 * remaining places. The item's receive status decides which of five action or status views is
 * shown. Taps on the avatar, agree, refuse and cancel views send the row's adapter position to one
 * listener. The adapter never changes item state itself, so the listener has to update the data
 * and refresh the row.
 */
package com.ixvera.MicroSchool.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.InvitationAnswerListBean;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class InvitationSpeakAdapter extends BaseQuickAdapter<InvitationAnswerListBean.DataBean, BaseViewHolder> {

    /**
     * Null until set; while null, all four taps are ignored.
     */
    private onResultCourseListener resultCourseListener;

    public void setResultCourseListener(InvitationSpeakAdapter.onResultCourseListener resultCourseListener) {
        this.resultCourseListener = resultCourseListener;
    }

    public InvitationSpeakAdapter(List<InvitationAnswerListBean.DataBean> data) {
        super(R.layout.item_invitation_answer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationAnswerListBean.DataBean item) {
        // The title text is built by SpanUtils.setSpanText from the category name and the title.
        helper.setText(R.id.tv_comment_title, SpanUtils.setSpanText(item.getCate_name(), item.getTitle()));
        ImageView mIvCourseParent = helper.getView(R.id.iv_coutse_type);
        // Types 1, 2 and 3 pick the live, record and class icons. For any other type no branch
        // sets an icon, so the view keeps whatever it showed before.
        if (1 == item.getType()) {
            mIvCourseParent.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == item.getType()) {
            mIvCourseParent.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == item.getType()) {
            mIvCourseParent.setImageResource(R.mipmap.icon_course_class);
        }
        // For example, total_section 12 gives "共12讲" and total_time 45 gives "授课45分钟".
        helper.setText(R.id.tv_works_course_num, "共" + item.getTotal_section() + "讲");
        helper.setText(R.id.tv_works_course_time, "授课" + item.getTotal_time() + "分钟");
        helper.setText(R.id.tv_works_start_time, item.getSign_time());
        CircleImageView userHeader = helper.getView(R.id.civ_collection_image);
        ImageView chooseNum = helper.getView(R.id.iv_collection_choose);
        GlideUtils.loadUserHeader(getContext(), item.getHead_img(), userHeader);
        // The follow icon shows only when is_me is 0: is_follow 0 gives the add flag and any other
        // value gives the selected icon. A nonzero is_me hides the icon.
        if (item.getIs_me() == 0) {
            chooseNum.setVisibility(View.VISIBLE);
            if (item.getIs_follow() == 0) {
                chooseNum.setImageResource(R.mipmap.ic_add_flag);
            } else {
                chooseNum.setImageResource(R.mipmap.icon_select_yes);
            }
        } else {
            chooseNum.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_collect_name, item.getUser_nickname());
        TextView tvName = helper.getView(R.id.tv_collect_name);//老师姓名
        TextView titleType = helper.getView(R.id.tv_collect_name_type);//老师特性标签

        // This follows the same label rule as the friend list: an empty label centers the name and
        // hides the label view; otherwise the name is top-aligned and the label is shown.
        if (TextUtils.isEmpty(item.getLabel())) {
            tvName.setGravity(Gravity.CENTER);
            titleType.setVisibility(View.GONE);
        } else {
            tvName.setGravity(Gravity.TOP);
            titleType.setVisibility(View.VISIBLE);
            titleType.setText(item.getLabel());
        }
        helper.setText(R.id.tv_collect_currency_num, item.getPrice());
        // For example, residue_num 3 gives "剩余3个名额".
        helper.setText(R.id.tv_collect_course_quota, "剩余" + item.getResidue_num() + "个名额");
        // The avatar tap goes to onFollowClick with the position read at tap time.
        userHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != resultCourseListener) {
                    resultCourseListener.onFollowClick(helper.getAdapterPosition());
                }
            }
        });
        RelativeLayout agreeRefusePass = helper.getView(R.id.rlyt_agree);
        TextView agreeRefuse = helper.getView(R.id.tv_refuse);
        TextView agreePass = helper.getView(R.id.tv_agree);
        TextView agreeCannel = helper.getView(R.id.tv_is_cannel);
        // setGone(id, true) hides a view. Status 0 shows only tv_refuse and tv_agree; 1 shows only
        // tv_is_cannel; 2 shows only tv_is_refuse; 3 shows only tv_is_canneled. Any other status
        // sets nothing, so the visibility from the row's previous bind remains.
        if (item.getIs_receive() == 0) {
            helper.setGone(R.id.tv_refuse, false);
            helper.setGone(R.id.tv_agree, false);
            helper.setGone(R.id.tv_is_refuse, true);
            helper.setGone(R.id.tv_is_cannel, true);
            helper.setGone(R.id.tv_is_canneled, true);
        } else if (item.getIs_receive() == 1) {
            helper.setGone(R.id.tv_refuse, true);
            helper.setGone(R.id.tv_agree, true);
            helper.setGone(R.id.tv_is_refuse, true);
            helper.setGone(R.id.tv_is_cannel, false);
            helper.setGone(R.id.tv_is_canneled, true);
        } else if (item.getIs_receive() == 2) {
            helper.setGone(R.id.tv_refuse, true);
            helper.setGone(R.id.tv_agree, true);
            helper.setGone(R.id.tv_is_refuse, false);
            helper.setGone(R.id.tv_is_cannel, true);
            helper.setGone(R.id.tv_is_canneled, true);
        } else if (item.getIs_receive() == 3) {
            helper.setGone(R.id.tv_refuse, true);
            helper.setGone(R.id.tv_agree, true);
            helper.setGone(R.id.tv_is_refuse, true);
            helper.setGone(R.id.tv_is_cannel, true);
            helper.setGone(R.id.tv_is_canneled, false);
        }
        // Listeners are attached whatever the status, but a hidden view cannot be tapped, so agree
        // and refuse fire only from status-0 rows.
        agreePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != resultCourseListener) {
                    resultCourseListener.onAgreeCourse(helper.getAdapterPosition());
                }
            }
        });
        agreeRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != resultCourseListener) {
                    resultCourseListener.onRefuseCourse(helper.getAdapterPosition());
                }
            }
        });
        // This view is tv_is_cannel, which is visible only for status 1, so onCannelCourse comes
        // only from status-1 rows.
        agreeCannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != resultCourseListener) {
                    resultCourseListener.onCannelCourse(helper.getAdapterPosition());
                }
            }
        });


    }

    /**
     * Every callback gets only the adapter position, so the receiver has to look up the item in
     * the adapter's data.
     */
    public interface onResultCourseListener {

        void onFollowClick(int position);

        void onAgreeCourse(int position);

        void onRefuseCourse(int position);

        void onCannelCourse(int position);
    }
}

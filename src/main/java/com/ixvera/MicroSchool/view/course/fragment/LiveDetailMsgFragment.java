/*
 * Shows a course's details (title, category, type, lecture count and length, sign time and price)
 * and, depending on a "type" argument, sign-up counts, a teacher list with follow toggles, or a
 * claim button for teachers. newInstance stores the bean, type and course id. init sets up the
 * teacher list, reads those arguments, calls setData and finds the host activity's popup anchor. A
 * tap on tv_to_course calls presenter.teacherSign, and its outcome comes back through
 * teacherSignSuccess or teacherSignFail. A follow tap in the adapter goes through onFollowClick to
 * the presenter, and onFollowSuccess then flips the stored follow state.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.LiveTeacherAdapter;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.contract.LiveDetailsMsgContract;
import com.ixvera.MicroSchool.pop.SignUpPop;
import com.ixvera.MicroSchool.presenter.LiveDetailsMsgPresenter;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailMsgFragment extends BasicsMVPFragment<LiveDetailsMsgPresenter> implements LiveDetailsMsgContract.View, LiveTeacherAdapter.LiveTeacheListener {


    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.tv_person_top_num)
    TextView tvPersonTopNum;
    @BindView(R.id.tv_remain_top_num)
    TextView tvRemainTopNum;
    @BindView(R.id.tv_person_below_num)
    TextView tvPersonBelowNum;
    @BindView(R.id.tv_remain_below_num)
    TextView tvRemainBelowNum;
    @BindView(R.id.tv_course_all)
    TextView tvCourseAll;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_live_money)
    TextView tvLiveMoney;
    @BindView(R.id.rlv_teacher)
    CustomRecyclerView rlvTeacher;
    @BindView(R.id.tv_teacher_get)
    TextView tvTeacherGet;
    @BindView(R.id.tv_to_course)
    TextView tvToCourse;
    @BindView(R.id.llty_top)
    LinearLayout lltyTop;
    @BindView(R.id.llyt_down)
    LinearLayout llytDown;
    @BindView(R.id.ll_time)
    LinearLayout llTime;


    /**
     * Looked up in the host activity's view tree, not this fragment's, and used as the anchor for
     * the sign-up popup.
     */
    private LinearLayout llytParent;
    /**
     * Created on the first successful sign-up and reused after that.
     */
    private SignUpPop signUpPop;
    //讲师数据
    private List<CourseDetailsBean.TeacherArrBean> teacherLists;
    private LiveTeacherAdapter liveTeacherAdapter;
    private CourseDetailsBean bean;
    private String courseId = "";
    /**
     * The adapter position of the last follow tap; onFollowSuccess reads it to decide which
     * teacher's state to flip.
     */
    private int clickIndex = 0;
    /**
     * The teacher count taken from teacher_arr, set only in the type "3" branch of setData. It
     * stays 0 for other types or a null list.
     */
    private int mSignUpNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_live_detail_msg;
    }

    @Override
    protected LiveDetailsMsgPresenter initPresenter() {
        return new LiveDetailsMsgPresenter(context);
    }

    @Override
    protected void init() {
        teacherLists = new ArrayList<>();
        // The adapter wraps teacherLists, which stays empty until setData passes it the teacher
        // array.
        liveTeacherAdapter = new LiveTeacherAdapter(teacherLists);
        // Registering this fragment routes follow taps from the rows back to onFollowClick.
        liveTeacherAdapter.setLiveTeacheListener(this);
        rlvTeacher.setHasFixedSize(true);
        rlvTeacher.setFocusable(false);
        rlvTeacher.setNestedScrollingEnabled(false);
        rlvTeacher.setLayoutManager(new LinearLayoutManager(context));
        rlvTeacher.setAdapter(liveTeacherAdapter);
        bean = (CourseDetailsBean) getArguments().getSerializable("course");
        // Stored separately from the bean and passed unchanged to teacherSign.
        courseId = getArguments().getString("courseId");
        setData(bean, getArguments().getString("type"));
        // This lookup must succeed before teacherSignSuccess shows the popup, because the popup is
        // anchored to this view.
        llytParent = getActivity().findViewById(R.id.llyt_parent);
    }

    @OnClick({R.id.tv_to_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_course:
                // The outcome is handled by this view's teacherSignSuccess and teacherSignFail
                // callbacks.
                presenter.teacherSign(courseId);
                break;
        }
    }

    /**
     * Because the code compares "1".equals(type) rather than type.equals, a null or unknown type
     * matches none of the three branches. In that case the count rows, teacher list and button
     * keep the visibility set by the layout, and only the common fields are filled.
     */
    public void setData(CourseDetailsBean bean, String type) {
        tvLiveTitle.setText(bean.getTitle());
        tvLiveType.setText(bean.getCate_name());
        tvCourseType.setText(bean.getType_name());
        // For example, total_section 12 and total_time 90 give "共12讲，授课90分钟", that is, 12 lectures
        // and 90 minutes of teaching.
        tvCourseAll.setText("共" + bean.getTotal_section() + "讲，授课" + bean.getTotal_time() + "分钟");
        // The time row is hidden whenever sign_time is empty by StringUtils.isEmpty.
        if (!StringUtils.isEmpty(bean.getSign_time())) {
            llTime.setVisibility(View.VISIBLE);
            tvLiveTime.setText(bean.getSign_time());
        } else {
            llTime.setVisibility(View.GONE);
        }
        tvLiveMoney.setText(bean.getPrice());
        //1：显示报名人数和讲师列表
        if ("1".equals(type)) {
            lltyTop.setVisibility(View.VISIBLE);
            llytDown.setVisibility(View.VISIBLE);
            // For example, residue_num 3 shows "剩3个名额" (3 places left), and insufficient 2 shows
            // that 2 more people are needed before the teacher's start requirement is met.
            tvPersonTopNum.setText(bean.getSign_up() + "人");
            tvPersonBelowNum.setText(bean.getSign_down() + "人");
            tvRemainTopNum.setText("剩" + bean.getResidue_num() + "个名额");
            tvRemainBelowNum.setText("离老师开课要求还差" + bean.getInsufficient() + "人");

            tvTeacherGet.setVisibility(View.GONE);
            tvToCourse.setVisibility(View.GONE);
            rlvTeacher.setVisibility(View.VISIBLE);

            // The teacher list is replaced only when it is non-empty; a null or empty array leaves
            // the adapter's current rows in place.
            if (bean.getTeacher_arr() != null && bean.getTeacher_arr().size() > 0)
                liveTeacherAdapter.setNewData(bean.getTeacher_arr());
            //2：只显示讲师列表
        } else if ("2".equals(type)) {
            lltyTop.setVisibility(View.GONE);
            llytDown.setVisibility(View.GONE);
            tvTeacherGet.setVisibility(View.GONE);
            tvToCourse.setVisibility(View.GONE);
            rlvTeacher.setVisibility(View.VISIBLE);
            if (bean.getTeacher_arr() != null && bean.getTeacher_arr().size() > 0)
                liveTeacherAdapter.setNewData(bean.getTeacher_arr());
            //3：显示领取人数和报名按钮
        } else if ("3".equals(type)) {
            lltyTop.setVisibility(View.VISIBLE);
            llytDown.setVisibility(View.VISIBLE);
            rlvTeacher.setVisibility(View.GONE);
            tvTeacherGet.setVisibility(View.VISIBLE);
            // The button starts visible but is hidden again just below when is_sign_order is
            // non-zero, is_me is 1, or is_me_sign is 1.
            tvToCourse.setVisibility(View.VISIBLE);
            // A null teacher array shows 0 and leaves mSignUpNum unchanged.
            if (bean.getTeacher_arr() != null) {
                tvTeacherGet.setText("已有" + bean.getTeacher_arr().size() + "名老师领取");
                mSignUpNum = bean.getTeacher_arr().size();
            }
            else
                tvTeacherGet.setText("已有0名老师领取");
            //满足任一条件时隐藏报名按钮
            if(bean.getIs_sign_order()!=0||bean.getIs_me()==1||bean.getIs_me_sign()==1)
                tvToCourse.setVisibility(View.GONE);

            tvPersonTopNum.setText(bean.getSign_up() + "人");
            tvPersonBelowNum.setText(bean.getSign_down() + "人");
            tvRemainTopNum.setText("剩" + bean.getResidue_num() + "个名额");
            tvRemainBelowNum.setText("离老师开课要求还差" + bean.getInsufficient() + "人");
        }
    }

    /**
     * All three values go into the argument Bundle, and init reads them back under the same keys.
     */
    public static LiveDetailMsgFragment newInstance(CourseDetailsBean bean, String type, String courseId) {
        LiveDetailMsgFragment fragment = new LiveDetailMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("courseId", courseId);
        bundle.putSerializable("course", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void teacherSignSuccess() {
        ToastUtils.show(context,"报名成功");
        if (signUpPop == null)
            signUpPop = new SignUpPop(context);

        // The shown count is mSignUpNum plus one, so 4 teachers loaded in setData display
        // "已有5名老师领取" (5 teachers have claimed it).
        tvTeacherGet.setText("已有" + (mSignUpNum + 1) + "名老师领取");
        // The claim button is hidden once the sign-up succeeds.
        tvToCourse.setVisibility(View.GONE);
        signUpPop.setTitle("课程领取成功，请等待发起人的同意。一旦经发起人同意，则不能取消讲课，否则将承担可能造成的后果，请务必斟酌后再确认。");
        // The popup is centred over llytParent, which init took from the activity.
        signUpPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void teacherSignFail(String msg) {
        ToastUtils.show(context, msg);
    }

    @Override
    public void onFollowSuccess() {
        // The new state is chosen from the tapped row. If it was 0, every row with the same
        // teacher_id becomes 1; otherwise every such row becomes 0. For example, if rows 0 and 2
        // both hold teacher 7 and row 0 was tapped with is_follow 0, both rows become 1.
        if (liveTeacherAdapter.getData().get(clickIndex).getIs_follow() == 0) {
            int is_follow = liveTeacherAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < liveTeacherAdapter.getData().size(); i++) {
                int f = liveTeacherAdapter.getData().get(i).getTeacher_id();
                if (is_follow == f) {
                    liveTeacherAdapter.getData().get(i).setIs_follow(1);
                }
            }
        } else {
            int is_follow = liveTeacherAdapter.getData().get(clickIndex).getTeacher_id();
            for (int i = 0; i < liveTeacherAdapter.getData().size(); i++) {
                int f = liveTeacherAdapter.getData().get(i).getTeacher_id();
                if (is_follow == f) {
                    liveTeacherAdapter.getData().get(i).setIs_follow(0);
                }
            }
        }
        // A full refresh is used because any number of rows may have changed.
        liveTeacherAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFollowClick(int index) {
        // The index is saved before the request so that onFollowSuccess knows which row was
        // tapped.
        this.clickIndex = index;
        // The presenter receives the teacher id as a string, taken from the tapped row.
        presenter.onFollow(String.valueOf(liveTeacherAdapter.getData().get(index).getTeacher_id()));
    }
}

/*
 * Shows a course's sign-up and payment screen for the course id passed as the "courseId" extra.
 * onCreate hands that id to the presenter and requests the details. getSignUpDetailsSuccess then
 * fills the course, teacher, price and balance views and stores the flags and ids that later
 * clicks need. Clicks open the top-up screen, confirm payment for the stored order id, or ask to
 * follow the teacher, and the presenter reports back through the success and fail callbacks.
 * Loading states go through the LoadingLayout returned by getMultiplesStatusView.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.SignDetailsBean;
import com.ixvera.MicroSchool.contract.SignUpContract;
import com.ixvera.MicroSchool.pop.PaySuccessPop;
import com.ixvera.MicroSchool.presenter.SignUpPresenter;
import com.ixvera.MicroSchool.utils.SpanUtils;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

public class SignUpActivity extends StatusActivity<SignUpPresenter> implements SignUpContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_flag)
    ImageView ivFlag;
    @BindView(R.id.tv_chapter_num)
    TextView tvChapterNum;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_month_section)
    TextView tvMonthSection;
    @BindView(R.id.iv_teacher_avatar)
    RoundedImageView ivTeacherAvatar;
    @BindView(R.id.iv_follow_flag)
    ImageView ivFollowFlag;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_no_text)
    TextView tvNoText;
    @BindView(R.id.tv_to_remarge)
    BLTextView tvToRemarge;
    @BindView(R.id.iv_full)
    ImageView ivFull;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_sure)
    BLTextView tvSure;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    /**
     * These start at defaults and are filled by getSignUpDetailsSuccess. A click made before the
     * details arrive sends the order or user id 0.
     */
    private String courseId = "";
    private int is_me = 0;
    private int is_follow = 0;
    private int userId =0;
    private int orderId = 0;
    /**
     * Built on the first toSignUpSuccess and reused after that.
     */
    private PaySuccessPop paySuccessPop;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // A missing extra leaves courseId null. The id is set on the presenter before getData
        // runs, so the details request can use it.
        courseId = bundle.getString("courseId");
        presenter.setCourseId(courseId);
        presenter.getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }
    @Override
    public void initView() {
        initTitle("立即报名");
    }

    @Override
    protected SignUpPresenter initPresenter() {
        return new SignUpPresenter(context);
    }

    @Override
    public void getSignUpDetailsSuccess(SignDetailsBean bean) {
        tvTitle.setText(SpanUtils.setSpanText(bean.getCate_name(),bean.getTitle()));
        // Types 1, 2 and 3 pick the live, recorded and class badges, and any other value leaves
        // the flag image as it was.
        if (1 == bean.getType()) {
            ivFlag.setImageResource(R.mipmap.icon_course_live);
        } else if (2 == bean.getType()) {
            ivFlag.setImageResource(R.mipmap.icon_course_record);
        } else if (3 == bean.getType()) {
            ivFlag.setImageResource(R.mipmap.icon_course_class);
        }
        tvChapterNum.setText("共" + bean.getTotal_section() + "讲");
        tvDuration.setText("授课" + bean.getTotal_time() + "分钟");
        tvMonthSection.setText(bean.getSign_time());
        GlideUtils.loadImage(context,bean.getHead_img(),ivTeacherAvatar);
        is_me = bean.getIs_me();
        is_follow = bean.getIs_follow();
        // The follow badge shows only for another teacher's course (is_me 0). It uses the add icon
        // when is_follow is 0 and the selected icon otherwise.
        if (bean.getIs_me() ==0){
            ivFollowFlag.setVisibility(View.VISIBLE);
            if (bean.getIs_follow()==0){
                ivFollowFlag.setImageResource(R.mipmap.ic_add_flag);
            }else {
                ivFollowFlag.setImageResource(R.mipmap.icon_select_yes);
            }
        }else {
            ivFollowFlag.setVisibility(View.GONE);
        }
        userId = bean.getUser_id();
        tvTeacherName.setText(bean.getUser_nickname());
        tvLabel.setText(bean.getLabel());
        tvPrice.setText(bean.getPrice()+"同币");
        tvQuota.setText("剩" +bean.getResidue_num()+"个名额");
        tvMoney.setText(bean.getUser().getUser_virtual_money());
        // When is_buy is 0, the notice text and the top-up button are shown. Any other value hides
        // both and shows ivFull.
        if (bean.getIs_buy() == 0){
            tvNoText.setVisibility(View.VISIBLE);
            tvToRemarge.setVisibility(View.VISIBLE);
        }else {
            tvNoText.setVisibility(View.GONE);
            tvToRemarge.setVisibility(View.GONE);
            ivFull.setVisibility(View.VISIBLE);
        }
        // toSignUpSuccess reads this text back for its message, and the pay click sends orderId.
        tvOrderPrice.setText(bean.getPrice());
        orderId = bean.getOrder_id();
    }

    @Override
    public void toSignUpSuccess() {
        if (paySuccessPop == null) {
            paySuccessPop = new PaySuccessPop(context);
            // The popup's button finishes this activity.
            paySuccessPop.setOnClickListener(new PaySuccessPop.onClickListener() {
                @Override
                public void onClick() {
                    SignUpActivity.this.finish();
                }
            });
        }
        // The message uses the trimmed order-price text, so it shows whatever
        // getSignUpDetailsSuccess last wrote there.
        paySuccessPop.setContent("购买成功，您已成功支付" + tvOrderPrice.getText().toString().trim() + "同币。");
        paySuccessPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onFollowSuccess() {
        // Flips the local flag: 0 becomes 1 with the selected icon, and any other value becomes 0
        // with the add icon.
        if (is_follow == 0) {
            is_follow = 1;
            ivFollowFlag.setImageResource(R.mipmap.icon_select_yes);
        } else {
            is_follow = 0;
            ivFollowFlag.setImageResource(R.mipmap.ic_add_flag);
        }
    }

    @Override
    public void surePaySuccess() {
        ToastUtils.show(context,"报名成功");
    }

    @Override
    public void getSignDetailsFail(int code) {
        // Only code 0 closes the screen, and other failure codes leave it open.
        if (code ==0 ){
            finish();
        }
    }

    @OnClick({R.id.tv_to_remarge, R.id.tv_sure, R.id.iv_teacher_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_remarge:
                MyApplication.openActivity(context,PayActvity.class);
                break;
            case R.id.tv_sure:
                presenter.surePayNew(String.valueOf(orderId));
                break;
            case R.id.iv_teacher_avatar:
                // Following is requested only when the course is not the user's own (is_me 0).
                if (is_me == 0) {
                    presenter.onFollow(String.valueOf(userId));
                }
                break;
        }
    }
}

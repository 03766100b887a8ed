/*
 * Shows a user's profile page, driven by HomePagePresenter. onCreate reads the userId extra, hands
 * it to the presenter and requests the data. The presenter replies through the
 * HomePageContract.View callbacks: getHomePageSuccess fills the header, counters, follow label,
 * personal details and introduction images. The follow button goes through presenter.onFollow, and
 * onFollowSuccess flips the locally held follow state and broadcasts it on RxBus. The other five
 * action labels open detail screens for the same user.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.QuestionImageAdapter;
import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.MicroSchool.bean.RxBusMarkBean;
import com.ixvera.MicroSchool.contract.HomePageContract;
import com.ixvera.MicroSchool.presenter.HomePagePresenter;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.widget.CircleImageView;

import ezy.ui.layout.LoadingLayout;

/**
 * 文件描述：个人主页
 **/
public class PersonHomeActivity extends StatusActivity<HomePagePresenter> implements HomePageContract.View {

    @BindView(R.id.tv_person_attention_num)
    TextView tvPersonAttentionNum;
    @BindView(R.id.llyt_person_attention)
    LinearLayout llytPersonAttention;
    @BindView(R.id.tv_person_fans_num)
    TextView tvPersonFansNum;
    @BindView(R.id.llyt_person_fans)
    LinearLayout llytPersonFans;
    @BindView(R.id.tv_person_friend_num)
    TextView tvPersonFriendNum;
    @BindView(R.id.llyt_person_friend)
    LinearLayout llytPersonFriend;
    @BindView(R.id.llyt_person_one)
    LinearLayout llytPersonOne;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_person_grade)
    TextView tvPersonGrade;
    @BindView(R.id.iv_person_header)
    CircleImageView ivPersonHeader;
    @BindView(R.id.tv_other_grade)
    TextView tvOtherGrade;
    @BindView(R.id.tv_other_works)
    TextView tvOtherWorks;
    @BindView(R.id.tv_other_collect)
    TextView tvOtherCollect;
    @BindView(R.id.tv_other_question)
    TextView tvOtherQuestion;
    @BindView(R.id.tv_other_launch)
    TextView tvOtherLaunch;
    @BindView(R.id.llyt_change_sex)
    LinearLayout llytChangeSex;
    @BindView(R.id.llyt_change_time)
    LinearLayout llytChangeTime;
    @BindView(R.id.llyt_change_address)
    LinearLayout llytChangeAddress;
    @BindView(R.id.crlv_image)
    CustomRecyclerView crlvImage;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.rl_parent)
    LinearLayout rlParent;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    /**
     * Empty until onCreate copies the userId extra into it; every navigation bundle and follow
     * request uses this value.
     */
    private String userId = "";
    private QuestionImageAdapter questionImageAdapter;
    /**
     * Follow state: 0 means not followed, and any other value counts as followed. It is seeded
     * from the server in getHomePageSuccess and toggled locally in onFollowSuccess.
     */
    private int isFollow = 0;



    @Override
    protected HomePagePresenter initPresenter() {
        return new HomePagePresenter(context);
    }

    @Override
    public void initView() {
        initTitle("");
    }

    @OnClick({R.id.tv_follow, R.id.tv_other_grade, R.id.tv_other_works, R.id.tv_other_collect, R.id.tv_other_question, R.id.tv_other_launch})
    public void onViewClicked(View view) {
        // Built before the switch so that all five navigation cases pass the same extras:
        // isOther=true and this page's userId.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOther", true);
        bundle.putString("userId", userId);
        switch (view.getId()) {
            case R.id.tv_other_grade:
                MyApplication.openActivity(context, MyGradeActivity.class,bundle);
                break;
            case R.id.tv_other_works:
                MyApplication.openActivity(context, MyWorksActivity.class,bundle);
                break;
            case R.id.tv_other_collect:
                MyApplication.openActivity(context, MyCollectionActivity.class,bundle);
                break;
            case R.id.tv_other_question:
                MyApplication.openActivity(context, MyQuestionActivity.class,bundle);
                break;
            case R.id.tv_other_launch:
                MyApplication.openActivity(context, MyLaunchActivity.class,bundle);
                break;
            case R.id.tv_follow:
                // The label is not changed here; it flips only when the presenter reports success
                // through onFollowSuccess.
                presenter.onFollow(userId);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before anything touches the @BindView fields, including crlvImage
        // below and the presenter callbacks.
        ButterKnife.bind(this);
        final Bundle bundle = getIntent().getExtras();
        // The extras must carry userId. setUserId is called before getData(), so the id is already
        // in place when the load starts.
        userId = bundle.getString("userId");
        presenter.setUserId(userId);
        presenter.getData();
        // The list is non-focusable and has nested scrolling turned off. Its adapter is set only
        // later, in getHomePageSuccess.
        crlvImage.setHasFixedSize(true);
        crlvImage.setFocusable(false);
        crlvImage.setNestedScrollingEnabled(false);
        crlvImage.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_home;
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void onFollowSuccess() {
        // Toggles from the current state. For example, 0 becomes 1 and shows 已关注, while 1 or any
        // other nonzero value becomes 0 and shows 关注. The new value is then posted on RxBus as an
        // RxBusMarkBean so subscribers can mirror it.
        if (0 == isFollow) {
            isFollow = 1;
            tvFollow.setText("已关注");
        } else {
            isFollow = 0;
            tvFollow.setText("关注");
        }
        RxBus.getInstance().post(new RxBusMarkBean(isFollow));
    }

    @Override
    public void getHomePageSuccess(HomePageBean bean) {
        try {
            // A null image URL is turned into an empty string before it reaches GlideUtils.
            String head = bean.getHead_img() == null || bean.getHead_img().isEmpty() ? "" : bean.getHead_img();
            GlideUtils.loadUserHeader(context, head, ivPersonHeader);
            String name = bean.getUser_nickname() == null || bean.getUser_nickname().isEmpty() ? "" : bean.getUser_nickname();
            tvPersonName.setText(name);
            // auth_status 1, 2 and 3 choose the prefix placed before the VIP name; for any other
            // value tvPersonGrade keeps whatever text it had.
            if (1 == bean.getAuth_status()) {
                tvPersonGrade.setText("未认证" + bean.getVip_name());
            } else if (2 == bean.getAuth_status()) {
                tvPersonGrade.setText("实名" + bean.getVip_name());
            } else if (3 == bean.getAuth_status()) {
                tvPersonGrade.setText("教师" + bean.getVip_name());
            }
            // String.valueOf makes setText receive text; a bare int would be read by setText as a
            // string resource id.
            tvPersonAttentionNum.setText(String.valueOf(bean.getFollow_num()));
            tvPersonFansNum.setText(String.valueOf(bean.getFans_num()));
            tvPersonFriendNum.setText(String.valueOf(bean.getFriend_num()));
            tvPersonFansNum.setText(String.valueOf(bean.getFans_num()));
            // The server value replaces the local follow state, so a later onFollowSuccess toggles
            // from what was loaded.
            isFollow = bean.getIs_follow();
            if (0 == isFollow) {
                tvFollow.setText("关注");
            } else {
                tvFollow.setText("已关注");
            }
            tvSex.setText(bean.getSex());
            tvBirth.setText(bean.getBirth_year());
            tvAdress.setText(bean.getProvince());

            // The image list is shown only when the URL list is non-null and non-empty. Otherwise
            // it is GONE and takes no space.
            if (bean.getIntroduction_img_url() != null && bean.getIntroduction_img_url().size() > 0) {
                crlvImage.setVisibility(View.VISIBLE);
                questionImageAdapter = new QuestionImageAdapter(bean.getIntroduction_img_url());
                crlvImage.setAdapter(questionImageAdapter);
            } else {
                crlvImage.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

    }
}

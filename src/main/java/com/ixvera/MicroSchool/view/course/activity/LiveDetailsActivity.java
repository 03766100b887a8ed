/*
 * Shows the details of one course, chosen by the type and courseId extras, and drives the sign-up,
 * favourite, trial and share actions through a CourseDetailsPresenter. getCourseDetailsSuccess
 * fills the header, the buttons and three tabs, and stores the flags isOrder, isCollect and
 * isAudition that onViewClicked checks later. Each button tap calls the presenter, and the
 * callbacks on this class then either update the view or open SignUpActivity,
 * LiveCoursePlayActivity or RecordingPlayActivity with a bundle. The details are loaded again on
 * every resume after the first, so coming back from another screen refreshes the flags.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.bean.AuditionBean;
import com.ixvera.MicroSchool.bean.CourseDetailsBean;
import com.ixvera.MicroSchool.bean.IntoLiveCourseBean;
import com.ixvera.MicroSchool.bean.MyFriendBean;
import com.ixvera.MicroSchool.bean.SignUpBean;
import com.ixvera.MicroSchool.bean.TimeTableBean;
import com.ixvera.MicroSchool.contract.CourseDetailsContract;
import com.ixvera.MicroSchool.pop.SharePop;
import com.ixvera.MicroSchool.pop.SurePublishPop;
import com.ixvera.MicroSchool.presenter.CourseDetailsPresenter;
import com.ixvera.MicroSchool.view.course.fragment.LiveDetailBriefFragment;
import com.ixvera.MicroSchool.view.course.fragment.LiveDetailMsgFragment;
import com.ixvera.MicroSchool.view.course.fragment.LiveDetailTimeTableFragment;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveDetailsActivity extends StatusActivity<CourseDetailsPresenter> implements CourseDetailsContract.View, SharePop.ShareListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_live_test)
    TextView tvLiveTest;
    @BindView(R.id.tv_live_sing_up)
    TextView tvLiveSingUp;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    ImageView ivRight;

    @BindView(R.id.iv_collect)
    ImageView ivCollect;

    @BindView(R.id.tablayout_detail)
    CommonTabLayout tablayoutDetail;

    @BindView(R.id.vp_live_detail)
    ViewPager vpLiveDetail;

    @BindView(R.id.civ_live)
    CornerImageView civLive;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private TabViewpagerAdapter tabViewpagerAdapter;

    private List<Fragment> fragments;

    private LiveDetailMsgFragment msgFragment;

    private LiveDetailBriefFragment briefFragment;

    private LiveDetailTimeTableFragment tableFragment;

    private List<String> tabs;

    private ArrayList<CustomTabEntity> customTabEntities;

    private SharePop sharePop;

    private String type;
    private String courseId;
    private CourseDetailsBean mCourseDetailsBean;
    /**
     * Mirrors the course's collection flag, where 0 means not collected; onCollectSuccess flips it
     * after each successful toggle.
     */
    private int isCollect = 0;

    private SurePublishPop surePublishPop;

    /**
     * Trial flag taken from the details; 0 greys out the trial button and makes its tap do
     * nothing.
     */
    private int isAudition = 0;

    /**
     * Order state taken from the details; 0, 1 and 2 each pick a sign-up label, and onViewClicked
     * acts only on 0 and 1.
     */
    private int isOrder;

    private int userId;

    private String signTime;

    /**
     * Share type passed to SharePop and set in onCreate from the course type: type 1 gives 3, type
     * 2 gives 5, type 3 gives 4, and any other type leaves it empty.
     */
    private String shareType = "";



    /**
     * Lets onResume skip the first resume, because onCreate has already requested the details.
     */
    boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The launching intent must carry extras holding type and courseId.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        courseId = extras.getString("courseId");

        // The course type selects both the title and the share type; for an unknown type neither
        // is set.
        if ("1".equals(type)) {
            initTitle("\u76f4\u64ad\u8bfe\u8be6\u60c5");
            shareType = "3";
        } else if ("2".equals(type)) {
            initTitle("\u5f55\u64ad\u8bfe\u8be6\u60c5");
            shareType = "5";
        } else if ("3".equals(type)) {
            initTitle("\u6512\u73ed\u8bfe\u8be6\u60c5");
            shareType = "4";
        }

        // setId must come before getData, which loads the course for the stored id.
        presenter.setId(courseId);
        presenter.getData();

    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return loadingLayout;
    }

    @Override
    public void initView() {
        initCollect();
        initRightImage(R.mipmap.icon_invitation_share);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first resume directly follows onCreate's own request, so only later resumes reload.
        if (isFirst){
            isFirst = false;
        }else{
            presenter.getData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected CourseDetailsPresenter initPresenter() {
        return new CourseDetailsPresenter(context);
    }

    @OnClick({R.id.iv_right, R.id.tv_live_sing_up, R.id.iv_collect, R.id.tv_live_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                //收藏
                presenter.onCollect(courseId, "6");
                break;
            case R.id.iv_right:

                // The share pop is built only after the friend list arrives, so while that is
                // still null every tap requests the list again; once built, a tap shows it again.
                if (sharePop == null) {
                    presenter.getMyFriedLists("", 0);
                } else {
                    sharePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.tv_live_sing_up:
                //立即报名
                if (isOrder == 0) {
                    presenter.getSignUp(courseId);
                } else if (1 == isOrder) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", courseId);
                    MyApplication.openActivity(context, SignUpActivity.class, bundle);
                }

                break;
            case R.id.tv_live_test:

                // When no trial is allowed the tap is ignored; otherwise the presenter's answer
                // arrives in auditionSuccess.
                if (isAudition != 0){
                    presenter.audition(courseId);
                }

                break;
        }
    }


    @Override
    public void onCollectSuccess() {
        // Runs after a toggle succeeds, so the flag and icon are flipped locally instead of
        // reloaded: 0 becomes 1 with the filled icon, and any other value becomes 0.
        if (isCollect == 0) {
            isCollect = 1;
            ivCollect.setImageResource(R.mipmap.icon_collect_yes);
        } else {
            isCollect = 0;
            ivCollect.setImageResource(R.mipmap.icon_collect_no);
        }
    }

    @Override
    public void getCourseDetailsSuccess(CourseDetailsBean detailsBean) {

        // A null bean leaves the screen unchanged.
        if (detailsBean != null) {
            mCourseDetailsBean = detailsBean;
            GlideUtils.loadImage(context, detailsBean.getThumb_image_url(), civLive);
            isCollect = detailsBean.getIs_collection();
            isOrder = detailsBean.getIs_sign_order();
            if (isOrder == 0) {
                tvLiveSingUp.setText("\u7acb\u5373\u62a5\u540d");
            } else if (1 == isOrder) {
                tvLiveSingUp.setText("\u7acb\u5373\u4ed8\u6b3e");
            } else if (2 == isOrder) {
                tvLiveSingUp.setText("\u5df2\u8d2d\u4e70");
            }
            // A residue count of exactly "0" replaces the order label with its own and disables
            // the button; any other string, null included, enables it.
            if ("0".equals(detailsBean.getResidue_num())) {
                tvLiveSingUp.setEnabled(false);
                tvLiveSingUp.setText("\u5df2\u62a5\u6ee1");
            } else {
                tvLiveSingUp.setEnabled(true);
            }
            isAudition = detailsBean.getIs_audition();
            // With no trial, the button gets the background colour color_f6f7f9 and stops being
            // clickable; otherwise it gets color_1083b928 and becomes clickable.
            if (isAudition == 0) {
                tvLiveTest.setBackgroundColor(getResources().getColor(R.color.color_f6f7f9));
                tvLiveTest.setClickable(false);
            } else {
                tvLiveTest.setBackgroundColor(getResources().getColor(R.color.color_1083b928));
                tvLiveTest.setClickable(true);
            }
            if (detailsBean.getIs_collection() == 0) {
                ivCollect.setImageResource(R.mipmap.icon_collect_no);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_collect_yes);
            }
            userId = detailsBean.getUser_id();
            signTime = detailsBean.getSign_time();

            // The titles and tab entities are rebuilt on every call, but each fragment is added
            // only when first created. On a reload the new fragments list therefore stays empty,
            // and the adapter keeps the list it was given on the first load.
            tabs = new ArrayList<>();
            fragments = new ArrayList<>();
            customTabEntities = new ArrayList<>();

            tabs.add("\u4fe1\u606f");
            tabs.add("\u7b80\u4ecb");
            tabs.add("\u8bfe\u8868");

            for (int i = 0; i < tabs.size(); i++) {
                // Copies i into an effectively final local so each anonymous entity returns its
                // own title.
                int index = i;
                customTabEntities.add(new CustomTabEntity() {
                    @Override
                    public String getTabTitle() {
                        return tabs.get(index);
                    }

                    @Override
                    public int getTabSelectedIcon() {
                        return 0;
                    }

                    @Override
                    public int getTabUnselectedIcon() {
                        return 0;
                    }
                });
            }

            if (msgFragment == null) {
                msgFragment = LiveDetailMsgFragment.newInstance(detailsBean, type, courseId);
                fragments.add(msgFragment);
            }

            if (briefFragment == null) {
                briefFragment = LiveDetailBriefFragment.newInstance(detailsBean);
                fragments.add(briefFragment);
            }

            // Only the timetable fragment receives a reloaded bean; the message and brief
            // fragments keep the bean from the first load.
            if (tableFragment == null) {
                tableFragment = LiveDetailTimeTableFragment.newInstance(detailsBean);
                fragments.add(tableFragment);
            } else {
                tableFragment.setData(detailsBean);
            }


            if (tabViewpagerAdapter == null) {
                tabViewpagerAdapter = new TabViewpagerAdapter(getSupportFragmentManager(), context, fragments, tabs);
                vpLiveDetail.setAdapter(tabViewpagerAdapter);
            }
            // An offscreen limit equal to the tab count keeps every page alive, so switching tabs
            // does not recreate them.
            vpLiveDetail.setOffscreenPageLimit(tabs.size());

            tablayoutDetail.setTabData(customTabEntities);
            // Tabs and pager drive each other: selecting a tab moves the pager, and a page change
            // selects the matching tab.
            tablayoutDetail.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    vpLiveDetail.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });

            vpLiveDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tablayoutDetail.setCurrentTab(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            int index = vpLiveDetail.getCurrentItem();
            if (index != 0) {
                vpLiveDetail.setCurrentItem(vpLiveDetail.getCurrentItem());
            } else {
                vpLiveDetail.setCurrentItem(0);
            }

        }

    }

    @Override
    public void getMyFriendListsSuccess(MyFriendBean data) {
        // Needs a loaded course bean; if the friend list arrives before the details, nothing is
        // shown and a later tap requests the list again.
        if (mCourseDetailsBean == null) {
            return;
        }
        // Built with the share URL of the loaded course and the shareType chosen in onCreate; this
        // activity, as listener, receives the chosen friend through shareFriends.
        sharePop = new SharePop(context, "5", courseId, String.valueOf(userId),
                shareType, true, mCourseDetailsBean.getShare_url());
        sharePop.setShareListener(this);
        sharePop.setFriendBeans(data);
        sharePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void auditionSuccess(AuditionBean auditionBean) {

        // Status 0 shows a prompt built from the sign time kept from the details. Any other status
        // opens a player, unless is_show is 0, in which case only a toast is shown.
        if (auditionBean.getStatus() == 0) {
            // The prompt is created once and reused, and its title is reset on each call.
            if (surePublishPop == null) {
                surePublishPop = new SurePublishPop(context);
            }

            surePublishPop.setTitle("\u8bf7\u4e8e" + signTime + "\u524d\u5f80\u8bd5\u542c");
            surePublishPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
        } else {

            if (auditionBean.getIs_show() == 0) {
                toast("\u8be5\u89c6\u9891\u5df2\u4e0b\u67b6");
                return;
            }

            // Status 2 opens the live player with the teacher info, the follow flag and the group
            // and course ids; any other non-zero status opens the recorded player with a
            // TimeTableBean built from the answer.
            if (auditionBean.getStatus() == 2) {

                Bundle bundle = new Bundle();
                IntoLiveCourseBean courseBean = new IntoLiveCourseBean();
                IntoLiveCourseBean.TeacherUserInfoBean teacherUserInfoBean = new IntoLiveCourseBean.TeacherUserInfoBean();
                teacherUserInfoBean.setUser_nickname(auditionBean.getUser_nickname());
                teacherUserInfoBean.setHead_img(auditionBean.getHead_img());
                teacherUserInfoBean.setId(auditionBean.getTeacher_id());
                courseBean.setIs_follow(auditionBean.getIs_follow());
                courseBean.setTeacher_user_info(teacherUserInfoBean);
                bundle.putSerializable("liveCourseBean", courseBean);
                // Concatenating an empty string stores the ids as strings, whatever their type.
                bundle.putString("groupId", auditionBean.getGroup_id() + "");
                bundle.putString("liveId", auditionBean.getCourse_id() + "");
                MyApplication.openActivity(context, LiveCoursePlayActivity.class, bundle);

            } else {
                TimeTableBean recordBean = new TimeTableBean();
                Bundle bundle = new Bundle();
                recordBean.setIs_follow(auditionBean.getIs_follow());
                recordBean.setIs_me(auditionBean.getIs_me());
                recordBean.setUser_id(auditionBean.getUser_id());
                recordBean.setVideo_url(auditionBean.getVideo_url());
                recordBean.setId(auditionBean.getId());
                recordBean.setTitle(auditionBean.getTitle());
                recordBean.setIntroduction(auditionBean.getIntroduction());

                bundle.putSerializable("timeTableBean", recordBean);
                MyApplication.openActivity(context, RecordingPlayActivity.class, bundle);
            }
        }
    }

    @Override
    public void shareFriendSuccess() {
        ToastUtils.show(context, "\u5206\u4eab\u6210\u529f");
    }

    @Override
    public void getSignUpDetailsSuccess(SignUpBean data) {
        // The returned sign-up data is not used; only courseId is passed on.
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        MyApplication.openActivity(context, SignUpActivity.class, bundle);
    }

    @Override
    public void getSignDetailsFail(String errMsg) {

    }

    @Override
    public void shareFriends(String friendId, String isRealName, String id) {
        // Called by the share pop with the chosen friend; shareFriendSuccess then shows a toast.
        presenter.shareFriend(friendId, isRealName, id);
    }
}

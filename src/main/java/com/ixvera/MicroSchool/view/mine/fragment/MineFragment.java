/*
 * Shows the signed-in user's profile card and a menu of account screens, and sends taps either to
 * those screens or to a login prompt. Each onResume asks the presenter for the profile, and the
 * presenter's callbacks getPersonInfoSuccess and getPersonInfoFail come back to this view. When
 * the user is logged in, a menu tap opens the matching activity, some of them with a Bundle or
 * extra, or for a result. When the user is logged out, the tap shows the shared GoLoginPop
 * instead. Results from the settings and edit screens come back through onActivityResult or
 * setResultListener, which reset the card or reload the avatar.
 */
package com.ixvera.MicroSchool.view.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.HomePageBean;
import com.ixvera.MicroSchool.contract.MineContract;
import com.ixvera.MicroSchool.pop.GoLoginPop;
import com.ixvera.MicroSchool.presenter.MinePresenter;
import com.ixvera.MicroSchool.view.login.LoginActivity;
import com.ixvera.MicroSchool.view.mine.activity.AboutUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.ContactUsActivity;
import com.ixvera.MicroSchool.view.mine.activity.EditUserActivity;
import com.ixvera.MicroSchool.view.mine.activity.FindFriendActivity;
import com.ixvera.MicroSchool.view.mine.activity.HelpCenterActivity;
import com.ixvera.MicroSchool.view.mine.activity.InvitationMoneyActivity;
import com.ixvera.MicroSchool.view.mine.activity.LegalStatementActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyCollectionActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyCurrencyActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyFansActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyFollowListActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyFriendListActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyGradeActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyLaunchActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyMessageActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyQuestionActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyWorksActivity;
import com.ixvera.MicroSchool.view.mine.activity.MyWrongActivity;
import com.ixvera.MicroSchool.view.mine.activity.PayActvity;
import com.ixvera.MicroSchool.view.mine.activity.PersonHomeActivity;
import com.ixvera.MicroSchool.view.mine.activity.SafeCertificationActivity;
import com.ixvera.MicroSchool.view.mine.activity.SettingActivity;
import com.ixvera.base.ui.fragment.BasicsMVPFragment;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * The view half of MineContract, driven by a MinePresenter; it also listens to GoLoginPop item
 * clicks through setOnItemClickListener(this) in init.
 */
public class MineFragment extends BasicsMVPFragment<MineContract.MinePresenter> implements MineContract.View, GoLoginPop.onItemClickListener {
    @BindView(R.id.tv_mine_edit)
    TextView tvMineEdit;
    @BindView(R.id.iv_mine_header)
    ImageView ivMineHeader;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_level)
    TextView tvMineLevel;
    @BindView(R.id.tv_mine_currency_number)
    TextView tvMineCurrencyNumber;
    @BindView(R.id.llyt_mine_currency)
    LinearLayout llytMineCurrency;
    @BindView(R.id.tv_mine_recharge)
    TextView tvMineRecharge;
    @BindView(R.id.tv_mine_attention)
    TextView tvMineAttention;
    @BindView(R.id.llyt_mine_attention)
    LinearLayout llytMineAttention;
    @BindView(R.id.tv_mine_fans)
    TextView tvMineFans;
    @BindView(R.id.llyt_mine_fans)
    LinearLayout llytMineFans;
    @BindView(R.id.tv_mine_friends)
    TextView tvMineFriends;
    @BindView(R.id.llyt_mine_friends)
    LinearLayout llytMineFriends;
    @BindView(R.id.tv_mine_find_friends)
    TextView tvMineFindFriends;
    @BindView(R.id.llyt_mine_find_friends)
    LinearLayout llytMineFindFriends;
    @BindView(R.id.llyt_mine_grade)
    LinearLayout llytMineGrade;
    @BindView(R.id.llyt_mine_invitation)
    LinearLayout llytMineInvitation;
    @BindView(R.id.llyt_mine_safety_certification)
    LinearLayout llytMineSafetyCertification;
    @BindView(R.id.llyt_mine_teacher_certification)
    LinearLayout llytMineTeacherCertification;
    @BindView(R.id.llyt_mine_user_set)
    LinearLayout llytMineUserSet;
    @BindView(R.id.ll_mine_menu)
    LinearLayout llMineMenu;
    @BindView(R.id.llyt_mine_person_detail)
    LinearLayout llytMinePersonDetail;
    @BindView(R.id.llyt_mine_launch)
    LinearLayout llytMineLaunch;
    @BindView(R.id.llyt_mine_works)
    LinearLayout llytMineWorks;
    @BindView(R.id.llyt_mine_questions)
    LinearLayout llytMineQuestions;
    @BindView(R.id.llyt_mine_wrong)
    LinearLayout llytMineWrong;
    @BindView(R.id.llyt_mine_collection)
    LinearLayout llytMineCollection;
    @BindView(R.id.llyt_mine_message)
    LinearLayout llytMineMessage;
    @BindView(R.id.llyt_mine_contact_us)
    LinearLayout llytMineContactUs;
    @BindView(R.id.llyt_mine_law)
    LinearLayout llytMineLaw;
    @BindView(R.id.llyt_mine_help)
    LinearLayout llytMineHelp;
    @BindView(R.id.llyt_mine_about_us)
    LinearLayout llytMineAboutUs;
    @BindView(R.id.llyt_mine_top)
    LinearLayout llytMineTop;
    /**
     * Root layout of the page, used as the anchor view each time the login popup is shown centred.
     */
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;

    /**
     * Created once in init and reused by every click branch; each show call checks it for null
     * first, so a tap that comes before init only does nothing.
     */
    private GoLoginPop goLoginPop;

    /**
     * Called by the base MVP fragment to build the presenter that onResume later uses through the
     * presenter field.
     */
    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter(context);
    }

    @Override
    protected void init() {
        // The null check keeps a second init call from building another popup and replacing the
        // listener on a new instance.
        if (goLoginPop == null) {
            goLoginPop = new GoLoginPop(context);
            goLoginPop.setOnItemClickListener(this);
        }
    }

    /**
     * Resets the card to the logged-out look: placeholder name, hidden level badge, default avatar
     * and zero counts. Nothing happens while the user is still logged in, so it is only useful
     * after logging out.
     */
    private void setUserInfo() {
        if (!UserUtil.isLogin(context)) {
            tvMineName.setText("登陆/注册");
            tvMineLevel.setVisibility(View.GONE);
            tvMineCurrencyNumber.setText("0");
            ivMineHeader.setImageResource(R.mipmap.icon_mine_default);
            tvMineAttention.setText("0");
            tvMineFans.setText("0");
            tvMineFriends.setText("0");
            tvMineFindFriends.setText("0");
        }
    }

    @OnClick({R.id.tv_mine_name, R.id.tv_mine_edit, R.id.iv_mine_header, R.id.llyt_mine_currency, R.id.tv_mine_recharge,
            R.id.llyt_mine_attention, R.id.llyt_mine_fans, R.id.llyt_mine_friends, R.id.llyt_mine_find_friends,
            R.id.llyt_mine_grade, R.id.llyt_mine_invitation, R.id.llyt_mine_safety_certification,
            R.id.llyt_mine_teacher_certification, R.id.llyt_mine_user_set,
            R.id.llyt_mine_launch, R.id.llyt_mine_works, R.id.llyt_mine_questions, R.id.llyt_mine_wrong,
            R.id.llyt_mine_collection, R.id.llyt_mine_message, R.id.llyt_mine_contact_us, R.id.llyt_mine_law,
            R.id.llyt_mine_help, R.id.llyt_mine_about_us})
    public void onViewClicked(View view) {
        // Only the grade, launch, works, questions, wrong and collection branches fill this; every
        // one of them puts isOther=false to mark the list as the user's own.
        Bundle bundle = null;
        // Each branch follows the same pattern: when logged in, open the screen and return;
        // otherwise show the login popup and fall to break. The name branch is the exception,
        // because it opens LoginActivity directly.
        switch (view.getId()) {
            case R.id.tv_mine_name://姓名
                // When the user is already logged in, tapping the name does nothing.
                if (!UserUtil.isLogin(context)) MyApplication.openActivity(context, LoginActivity.class);
                break;
            case R.id.tv_mine_edit://编辑
                if (UserUtil.isLogin(context)) {
                    // Request code 1004 must match the branch in onActivityResult that reloads the
                    // avatar after an edit.
                    MyApplication.openActivityForResult(context, EditUserActivity.class, 1004);
                    return;
                } else {
                    // The isShowing check stops a second tap from showing the popup over one that
                    // is already open.
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.iv_mine_header:
                if (UserUtil.isLogin(context)) {
                    // The user id goes in as a String extra under "userId", so the receiving
                    // screen has to read it with getStringExtra.
                    startActivity(new Intent(context, PersonHomeActivity.class).putExtra("userId", String.valueOf(UserUtil.getUserId(context))));
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_currency://货币
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, MyCurrencyActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_mine_recharge://充值
                if (UserUtil.isLogin(context)) {
                    // Here and for the header and certification screens, the fragment's own
                    // startActivity is used with an Intent instead of the MyApplication helper.
                    startActivity(new Intent(context, PayActvity.class));
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_attention://关注
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, MyFollowListActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_fans://粉丝
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, MyFansActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_friends://好友
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, MyFriendListActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_find_friends://发现
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, FindFriendActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_grade://等级
                if (UserUtil.isLogin(context)) {
                    bundle = new Bundle();
                    // The same isOther=false flag is passed to each of the list screens below.
                    bundle.putBoolean("isOther", false);
                    MyApplication.openActivity(context, MyGradeActivity.class, bundle);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_invitation://邀请赚钱
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, InvitationMoneyActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_safety_certification://认证
                if (UserUtil.isLogin(context)) {
                    // Safety and teacher certification share SafeCertificationActivity, and the
                    // "type" extra ("safety" or "teacher") tells them apart.
                    startActivity(new Intent(context, SafeCertificationActivity.class).putExtra("type", "safety"));
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_teacher_certification://老师认证
                if (UserUtil.isLogin(context)) {
                    // The stored user type is the auth_status that getPersonInfoSuccess saves.
                    // Status 1 labels the user as uncertified, so only status 2 (real-name) or 3
                    // (teacher) passes the check. A user at status 1 gets a toast asking for
                    // real-name certification first.
                    int userType = UserUtil.getUserType(context);
                    if (userType > 1) {
                        // This branch has no return, but break ends the switch anyway, so it
                        // behaves like the others.
                        startActivity(new Intent(context, SafeCertificationActivity.class).putExtra("type", "teacher"));
                    } else {
                        ToastUtils.show(getContext(), "请先完成实名认证");
                    }
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_user_set://设置
                if (UserUtil.isLogin(context)) {
                    // Request code 1000 is matched in onActivityResult and setResultListener,
                    // which both reset the card when settings reports a change.
                    MyApplication.openActivityForResult(context, SettingActivity.class, 1000);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_launch:
                if (UserUtil.isLogin(context)) {
                    bundle = new Bundle();
                    bundle.putBoolean("isOther", false);
                    // The launch branch carries no inline label, but otherwise it follows the same
                    // pattern as the list screens around it.
                    MyApplication.openActivity(context, MyLaunchActivity.class, bundle);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_works://微课作品
                if (UserUtil.isLogin(context)) {
                    bundle = new Bundle();
                    bundle.putBoolean("isOther", false);
                    MyApplication.openActivity(context, MyWorksActivity.class, bundle);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_questions://微课习题
                if (UserUtil.isLogin(context)) {
                    bundle = new Bundle();
                    bundle.putBoolean("isOther", false);
                    MyApplication.openActivity(context, MyQuestionActivity.class, bundle);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_wrong://错题本
                if (UserUtil.isLogin(context)) {
                    bundle = new Bundle();
                    bundle.putBoolean("isOther", false);
                    MyApplication.openActivity(context, MyWrongActivity.class, bundle);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_collection://收藏
                if (UserUtil.isLogin(context)) {
                    bundle = new Bundle();
                    bundle.putBoolean("isOther", false);
                    MyApplication.openActivity(context, MyCollectionActivity.class, bundle);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_message://消息
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, MyMessageActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_contact_us://联系我们
                // Contact, legal, help and about are informational screens, yet they are still
                // gated on login like every other branch.
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, ContactUsActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_law://法律声明
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, LegalStatementActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_help://帮助中心
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, HelpCenterActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.llyt_mine_about_us://关于我们
                if (UserUtil.isLogin(context)) {
                    MyApplication.openActivity(context, AboutUsActivity.class);
                    return;
                } else {
                    if (goLoginPop != null && !goLoginPop.isShowing())
                        goLoginPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For settings, only result code 1002 triggers a reset; any other result leaves the card
        // unchanged.
        if (requestCode == 1000) {
            // setUserInfo only changes the views when the user is logged out, so this resets the
            // card only if the settings screen ended the session.
            if (resultCode == 1002) setUserInfo();
        } else if (requestCode == 1004) {
            // After an edit, only the avatar is refreshed here, from the locally stored head
            // image. The name and counts refresh on the next onResume, which calls getPersonInfo
            // again.
            GlideUtils.loadImage(context, UserUtil.getHeadImage(context), ivMineHeader);
        }
    }

    @Override
    public void getPersonInfoSuccess(HomePageBean bean) {
        // The null branch resets the name, level, balance and avatar but leaves the four count
        // fields as they were, unlike setUserInfo, which zeroes them.
        if (bean == null) {
            tvMineName.setText("登陆/注册");
            tvMineLevel.setVisibility(View.GONE);
            tvMineCurrencyNumber.setText("0");
            ivMineHeader.setImageResource(R.mipmap.icon_mine_default);
        } else {
            // The auth status is saved here so that the teacher-certification branch in
            // onViewClicked can check it later without another request.
            UserUtil.setUserType(context, bean.getAuth_status());
            tvMineName.setText(bean.getUser_nickname());
            tvMineLevel.setVisibility(View.VISIBLE);
            String user_virtual_money = bean.getUser_virtual_money();
            // show only the integer part of the balance
            int dotIndex = user_virtual_money.indexOf(".");
            // Keeps only the part before the first dot: "12.50" becomes "12", while "7" has no dot
            // (dotIndex -1) and is shown unchanged. No rounding is done, so "9.99" shows as "9".
            tvMineCurrencyNumber.setText(dotIndex >= 0 ? user_virtual_money.substring(0, dotIndex) : user_virtual_money);
            // Status 1, 2 and 3 each prefix the VIP name with a different label. Any other status
            // leaves the level text as it was, but the badge is still made visible above.
            if (1 == bean.getAuth_status()) {
                tvMineLevel.setText("未认证 · " + bean.getVip_name());
            } else if (2 == bean.getAuth_status()) {
                tvMineLevel.setText("实名 · " + bean.getVip_name());
            } else if (3 == bean.getAuth_status()) {
                tvMineLevel.setText("教师 · " + bean.getVip_name());
            }
            LogUtils.e("个人头像", "  touxiang   " + bean.getHead_img());
            // The avatar loads through loadUserHeader here but through loadImage after an edit in
            // onActivityResult, so the two paths may display the image differently.
            GlideUtils.loadUserHeader(context, bean.getHead_img(), ivMineHeader);
            // The four counts are numbers and are turned into text with String.valueOf; passing a
            // raw int to setText would be read as a string resource id.
            tvMineAttention.setText(String.valueOf(bean.getFollow_num()));
            tvMineFans.setText(String.valueOf(bean.getFans_num()));
            tvMineFriends.setText(String.valueOf(bean.getFriend_num()));
            tvMineFindFriends.setText(String.valueOf(bean.getFound_num()));
        }
    }

    @Override
    public void getPersonInfoFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is requested again every time the fragment resumes, so returning from any
        // screen opened by onViewClicked refreshes the card through getPersonInfoSuccess.
        presenter.getPersonInfo();
    }

    /**
     * Public entry point that takes a result forwarded from elsewhere. It accepts the settings
     * request code only with RESULT_OK, while onActivityResult expects result code 1002 for the
     * same request.
     */
    public void setResultListener(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            setUserInfo();
        }
    }

    @Override
    public void toLogin() {
        MyApplication.openActivity(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }
}

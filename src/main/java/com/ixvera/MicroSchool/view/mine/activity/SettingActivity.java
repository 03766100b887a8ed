/*
 * Dispatches row taps by view id. Five rows open other screens through MyApplication.openActivity,
 * and the update row asks the presenter for the app details that come back in
 * getAppMessagesSuccess. The log-out button shows a confirmation popup, whose confirm reaches
 * onSureSignOut through the SignOutPop listener. The only state kept between calls is the popup,
 * which is built on first use.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.UpdateAppBean;
import com.ixvera.MicroSchool.contract.SettingContract;
import com.ixvera.MicroSchool.pop.SignOutPop;
import com.ixvera.MicroSchool.presenter.SettingPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.UserUtil;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * 设置 (opened by MineFragment for result 1000): rows to change the password, the phone number and
 * the interests, the privacy settings and feedback; a check for updates (the server's latest version against
 * the installed versionName); and log out, which after confirmation clears the stored user and returns
 * result 1002 so Mine shows the logged-out header.
 */
public class SettingActivity extends BasicsMVPActivity<SettingPresenter> implements SettingContract.Veiw, SignOutPop.onItemClickListener {

    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;

    /**
     * Created on the first log-out tap and reused after that.
     */
    private SignOutPop signOutPop;

    @Override
    protected SettingPresenter initPresenter() {
        return new SettingPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initTitle(getString(R.string.label_mine_user_set));
    }

    @OnClick({R.id.tv_change_psw, R.id.tv_change_phone, R.id.tv_change_like, R.id.tv_privacy_setting, R.id.tv_feed_back, R.id.tv_check_update, R.id.btn_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_psw:
                MyApplication.openActivity(context, ChangePswActivity.class);
                break;
            case R.id.tv_change_phone:
                MyApplication.openActivity(context, ChangePhoneActivity.class);
                break;
            case R.id.tv_change_like:
                MyApplication.openActivity(context, ChangeLikeActivity.class);
                break;
            case R.id.tv_privacy_setting:
                MyApplication.openActivity(context, PrivacySettingActivity.class);
                break;
            case R.id.tv_feed_back:
                MyApplication.openActivity(context, FeedBackActivity.class);
                break;
            case R.id.tv_check_update:
                presenter.getAppMessages();
                break;
            case R.id.btn_sign_out:
                // The listener and the question text are set only when the popup is built.
                if (signOutPop == null) {
                    signOutPop = new SignOutPop(context);
                    signOutPop.setOnItemClickListener(this);
                    signOutPop.setOnContext("确定要退出登录吗？");
                }
                // A repeat tap while the popup is showing does nothing.
                if (!signOutPop.isShowing()) {
                    signOutPop.showAtLocation(llytParent, Gravity.CENTER, 0, 0);
                }
                break;
        }
    }

    @Override
    public void getAppMessagesSuccess(UpdateAppBean bean) {
        try {
            // This is plain string equality: any difference, such as server 1.2 against installed
            // 1.2.0, counts as a new version, whether the server's is older or newer.
            if (bean.getVersion().equals(getPackageManager().getPackageInfo(getPackageName(), 0).versionName)) {
                ToastUtils.show(context, "当前已是最新版本");
            } else {
                ToastUtils.show(context, "发现新版本" + bean.getVersion());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSureSignOut() {
        // The stored id and name are blanked before UserUtil.clearUser runs.
        MyApplication.mPreferenceProvider.setUId("");
        MyApplication.mPreferenceProvider.setUserName("");
        UserUtil.clearUser(context);
        // Set before finish so the result reaches the opener.
        setResult(1002);
        finish();
    }
}

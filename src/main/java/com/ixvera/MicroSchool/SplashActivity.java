/*
 * Shows the launch screen, waits 500 ms, then checks the stored agreement flag. If it is "1", it
 * goes straight to MainActivity; otherwise it shows a WornPopup that asks for consent. Accepting
 * stores "1" and opens MainActivity, and every dismissal of the popup finishes this activity.
 * Agreement links in the popup call getAgreement, which records the requested type in agreeType
 * and asks the LoginPresenter for the texts. getAgreementSuccess then picks the matching text and
 * opens UserAgreeActivity. The remaining LoginContract.View callbacks have empty bodies.
 */
package com.ixvera.MicroSchool;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.ixvera.MicroSchool.bean.AgreementBean;
import com.ixvera.MicroSchool.bean.CodeBean;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.contract.LoginContract;
import com.ixvera.MicroSchool.pop.WornPopup;
import com.ixvera.MicroSchool.presenter.LoginPresenter;
import com.ixvera.MicroSchool.view.login.UserAgreeActivity;
import com.ixvera.base.ui.activity.BasicsMVPActivity;

import java.util.List;

public class SplashActivity extends BasicsMVPActivity<LoginContract.LoginPresenter> implements LoginContract.View {

    /**
     * Its handleMessage does nothing; the handler only schedules the delayed Runnable in initView.
     */
    private Handler m_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    public void initView() {
        // Runs toMainPager on the main thread half a second after the view is set up.
        m_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //跳转MainActivity
                toMainPager();
            }
        }, 500);
    }

    private WornPopup mWornPopup;
    private void toMainPager() {
        // Only the exact string "1" counts as agreed; putting the literal first means a null
        // stored value shows the popup instead of throwing.
        if ("1".equals(MyApplication.mPreferenceProvider.getIsAgree())){
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        }else {
            try {
                mWornPopup=new WornPopup(SplashActivity.this,new WornPopup.OnWornCallback(){
                    @Override
                    public void submit() {
                        // Consent is saved before navigating, so the next launch takes the direct
                        // path above.
                        MyApplication.mPreferenceProvider.setIsAgree("1");
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startActivity(intent);
                        // Dismissing triggers the OnDismissListener below, which finishes the
                        // splash screen so back does not return to it.
                        mWornPopup.dismiss();
                    }
                    @Override
                    public void cancel() {
                        // Declining also dismisses, so this activity finishes without MainActivity
                        // being opened.
                        mWornPopup.dismiss();
                    }

                    @Override
                    public void getAgreement(String type) {
                        // The type is stored before the request goes out, so the later
                        // getAgreementSuccess callback knows which text to pick.
                        agreeType = type;
                        presenter.getAgreement();
                    }

                });
                mWornPopup.setTitle("");
                mWornPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);
                // Registered right after showing, so accept, cancel and any other dismissal all
                // end in finish().
                mWornPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        m_Handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void getCodeSuccess(CodeBean code) {

    }

    @Override
    public void getCourseCateSuccess(List<CourseCategoryBean> list) {

    }

    @Override
    public void registerSuccess() {

    }

    @Override
    public void toLoginSuccess() {

    }

    /**
     * Holds the type from the most recent getAgreement call; it starts empty.
     */
    private String agreeType="";

    @Override
    public void getAgreementSuccess(AgreementBean data) {

        String agreeContent="";
        // A type other than these two strings leaves agreeContent empty, and UserAgreeActivity
        // still opens with that empty text.
        if("user_agreement".equals(agreeType)){
            agreeContent=data.getUser_agreement();
        }else if("privacy_agreement".equals(agreeType)){
            agreeContent=data.getPrivacy_agreement();
        }

        Bundle bundle = new Bundle();
        bundle.putString("agreeType",agreeType);
        bundle.putString("agreeContent",agreeContent);
        MyApplication.openActivity(context, UserAgreeActivity.class, bundle);

    }

    @Override
    protected LoginContract.LoginPresenter initPresenter() {

        return new LoginPresenter(context);
    }

}

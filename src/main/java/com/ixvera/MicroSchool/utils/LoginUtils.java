package com.ixvera.MicroSchool.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.pop.GoLoginPop;
import com.ixvera.MicroSchool.view.login.LoginActivity;

/**
 * Sends a logged-out user towards login.
 */
public class LoginUtils {
    // The last prompt, so that a call while it shows over the same screen doesn't stack a second one on it.
    private static GoLoginPop goLoginPop;

    /**
     * Shows the login prompt centred on the anchor; its login button opens LoginActivity. The
     * prompt is posted, so an anchor not yet attached to its window shows it once attached.
     */
    public static void goToLogin(final Activity activity, final View anchor) {
        if (goLoginPop != null && goLoginPop.isShowing() && goLoginPop.getContentView().getContext() == activity) {
            return;
        }
        final GoLoginPop pop = new GoLoginPop(activity);
        pop.setOnItemClickListener(new GoLoginPop.onItemClickListener() {
            @Override
            public void toLogin() {
                MyApplication.openActivity(activity, LoginActivity.class);
            }
        });
        goLoginPop = pop;
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    pop.showAtLocation(anchor, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}

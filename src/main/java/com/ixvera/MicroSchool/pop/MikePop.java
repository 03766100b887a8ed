/*
 * Asks the user to accept or decline and reports the choice through SureListener. The cancel view
 * calls refuse and the confirm view calls sure, each after dismissing. show restarts a countdown
 * whose expiry also dismisses and calls refuse, so an unanswered prompt counts as a refusal.
 * onDestroy cancels that countdown.
 */
package com.ixvera.MicroSchool.pop;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;

import razerdp.basepopup.BasePopupWindow;

public class MikePop extends BasePopupWindow implements View.OnClickListener {
   CountDownTimer mTimer;

    public MikePop(Context context) {
        super(context);
        // The views are looked up right after super returns, so the content from
        // onCreateContentView must be in place by then.
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_mike_warn);
    }

    @Override
    public void onClick(View view) {
        // An answered prompt is no longer waiting: its countdown must not refuse afterwards.
        mTimer.cancel();
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                if (sureListener != null) {
                    sureListener.refuse();
                }
                break;
            case R.id.tv_sure:
                dismiss();
                if (sureListener != null) {
                    sureListener.sure();
                }
                break;
        }
    }

    public interface SureListener {
        void sure();

        void refuse();
    }

    SureListener sureListener;

    public void setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void show() {
        initTimer();
        setPopupGravity(Gravity.CENTER);
        showPopupWindow();
    }

    private void initTimer() {
        // Calling show again cancels the running countdown, so the waiting period restarts instead
        // of two timers both firing refuse.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // auto-refuse after 30 seconds without an answer
        mTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                dismiss();
                if (sureListener != null) {
                    sureListener.refuse();
                }
            }
        };
        mTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}

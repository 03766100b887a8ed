/*
 * Drives a 60-second resend countdown on a TextView and offers two static helpers: a six-digit
 * random code generator and a formatter for second-based timestamps. The countdown is a field
 * built when the instance is created, but its callbacks read tv and mContext only when they fire,
 * so the constructor must run before timers() starts it.
 */
package com.ixvera.MicroSchool.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class TimerUtil {
    private Context mContext;

    private TextView tv;

    public TimerUtil(TextView tv, Context mContext) {
        this.mContext = mContext;
        this.tv = tv;
    }

    public void timers() {
        timer.start();   //倒计时
    }
    /**
     * Ticks once per second for 60000 ms. Each tick keeps the view disabled and shows whole
     * seconds left, for example 45300 ms shown as "45" before the resend text. onFinish re-enables
     * it.
     */
    public CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            tv.setEnabled(false);
            tv.setText(millisUntilFinished / 1000 + mContext.getResources().getString(R.string.resend_verification_code));      //设置倒计时时间
        }



        @Override
        public void onFinish() {
            tv.setEnabled(true);

            tv.setText(mContext.getResources().getString(R.string.get_verification_code));

        }

    };

    public static  String getNum(){
        StringBuilder str=new StringBuilder();//定义变长字符串
        Random random=new Random();
        //随机生成数字，并添加到字符串
        for(int i=0;i<6;i++){
            // Each of the six digits is 0–9, so leading zeros are possible, as in "045312".
            str.append(random.nextInt(10));
        }
       return  str.toString();
    }
    /**
     * Takes seconds, not milliseconds. Integer.parseInt throws NumberFormatException for
     * non-digits or values beyond int range. Multiplying by 1000L in long avoids int overflow. The
     * pattern has two spaces between the date and the time.
     */
    public static String times(String times) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd  HH:mm");

        Long total = Long.valueOf(times);

        // 时间戳转Sting
        int i = Integer.parseInt(times);
        String date=sdr.format(new Date(i*1000L));
        return date;
    }
}

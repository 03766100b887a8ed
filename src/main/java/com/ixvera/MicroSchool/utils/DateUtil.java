/*
 * Formats and parses dates, millisecond timestamps and durations, and builds Chinese relative
 * labels for chat and list screens by comparing a timestamp's Calendar fields (year, week of year,
 * day of year, day of week) with the current time. Each method creates its own SimpleDateFormat
 * and Calendar, so no formatter state is shared between calls. Most formatting uses the device's
 * default time zone, while getStringTime, getTimeYY and getStringFullTime pin GMT+08. Strings from
 * addTimeBaseOfNowtime use the millisecond pattern that compareDate and the string moreThanMinute
 * parse back.
 */
package com.ixvera.MicroSchool.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtil {
    /**
     * FORMAT_YMDHMS_MS separates milliseconds with a colon, so text must use that exact separator
     * to parse with it.
     */
    public static final String FORMAT_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_HMS = "HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_HM = "HH:mm";
    public static final String FORMAT_MDHMS = "MM-dd HH:mm:ss";
    public static final String FORMAT_YMDHMS_MS = "yyyy-MM-dd HH:mm:ss:SSS";
    public static final String FORMAT_YY = "yyyy";


    /**
     * Delegates to DateToString, whose SimpleDateFormat is built outside its try block, so an
     * invalid pattern still throws here.
     */
    public static String getCurrDate(String FORMAT) {
        return DateToString(new Date(), FORMAT);
    }

    public static String getCurrDate() {
        return DateToString(new Date(), FORMAT_MDHMS);
    }

    public static String getTodayDate() {
        return DateToString(new Date(), FORMAT_YMD);
    }

    /**
     * Returns only the four-digit year in the default time zone, unlike getTimeYY, which pins
     * GMT+08.
     */
    public static String getTime(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YY);
        return simpleDateFormat.format(date);
    }

    /**
     * Takes the pattern first and the milliseconds second, the reverse of timeStampToString, which
     * it calls.
     */
    public static String getDate(String FORMAT, long date) {
        return timeStampToString(date, FORMAT);
    }

    public static String getChooseTime(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMDHMS);
        return simpleDateFormat.format(date);
    }

    public static String getYMDTime(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_YMD);
        return simpleDateFormat.format(date);
    }

    /**
     * Returns null when the text does not parse; DateFormat.parse reads from the start and ignores
     * trailing text, so a full date-time string yields midnight of that day.
     */
    public static java.util.Date stringToYMDDate(String datString) {

        DateFormat format = new SimpleDateFormat(FORMAT_YMD);
        Date date = null;
        try {
            date = format.parse(datString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String getHhMm(java.util.Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(FORMAT_HM);
        return simpleDateFormat.format(date);
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss text in the default time zone; the Calendar round trip returns
     * the same epoch milliseconds as the parsed Date. getAnswerTime relies on this pattern.
     */
    public static long getTimeMillis(String timeStr) {
        DateFormat format = new SimpleDateFormat(FORMAT_YMDHMS);
        Date date = null;
        try {
            date = format.parse(timeStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTimeInMillis();
    }

    /**
     * The caller's pattern must match the text closely enough for parse to succeed.
     */
    public static long getTimeMillis(String timeStr, String format) {
        DateFormat formatYmdHms = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = formatYmdHms.parse(timeStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.getTimeInMillis();
    }

    /**
     * Pinned to GMT+08, so the day can differ from getYMDTime for the same Date: an instant at
     * 23:30 UTC is formatted as the following day here.
     */
    public static String getStringTime(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_YMD);
        format.setTimeZone(TimeZone
                .getTimeZone("GMT+08"));
        return format.format(date);
    }

    /**
     * Year in GMT+08: an instant at 16:30 UTC on the last day of a year is already 00:30 of the
     * next year here, one ahead of getTime.
     */
    public static String getTimeYY(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT_YY);
        format.setTimeZone(TimeZone
                .getTimeZone("GMT+08"));
        return format.format(date);
    }

    /**
     * DateFormat.format(Object) takes the boxed long as epoch milliseconds; an instant with 7 ms
     * ends in ":007".
     */
    public static String getFullTime(long millTime) {
        SimpleDateFormat format = new SimpleDateFormat(
                FORMAT_YMDHMS_MS);
        return format.format(millTime);
    }

    public static String getStringFullTime(java.util.Date date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone
                .getTimeZone("GMT+08"));
        return format.format(date);
    }

    /**
     * 功能描述：获取当前手机屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        // getMetrics fills outMetrics in place from the default display of the window service.
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Any exception thrown by format becomes an empty string; the pattern is compiled before the
     * try, so a bad pattern is not caught.
     */
    public static String DateToString(Date time, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
        String date;
        try {
            date = sdf.format(time);
        } catch (Exception e) {
            date = "";
        }
        return date;
    }

    public static String timeStampToString(long time, String fmt) {
        SimpleDateFormat sdf = new SimpleDateFormat(fmt, Locale.getDefault());
        String date;
        try {
            date = sdf.format(time);
        } catch (Exception e) {
            date = "";
        }
        return date;
    }

    /**
     * Multiplies in long arithmetic and reuses the millisecond formatter; 3725 seconds gives
     * "01:02:05".
     */
    public static String secondsToString(long second) {
        long millisecond = second * 1000;
        return miliSecondsToString(millisecond);
    }

    /**
     * The sub-second remainder is dropped. Trace: 3725000 ms gives second 3725, min 62, hour 1,
     * then min 2 and sec 5, so "01:02:05"; 65000 ms has hour 0 and gives "01:05".
     */
    public static String miliSecondsToString(long millisecond) {
        long second = millisecond / 1000;
        int min = (int) (second / 60);
        int hour = min / 60;
        min = min % 60;
        int sec = (int) (second % 60);
        StringBuilder sb = new StringBuilder();
        // The hour part is written only when nonzero; from 10 hours on it is unpadded and not
        // wrapped, so 100 hours gives "100:00:00".
        if (hour >= 10) {
            sb.append(hour);
            sb.append(":");
        } else if (hour > 0) {
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        }
        // Minutes and seconds always take two digits; a zero value falls to the else branch and
        // prints "00".
        if (min >= 10) {
            sb.append(min);
            sb.append(":");
        } else if (min > 0) {
            sb.append("0");
            sb.append(min);
            sb.append(":");
        } else {
            sb.append("00:");
        }
        if (sec >= 10) {
            sb.append(sec);
        } else if (sec > 0) {
            sb.append("0");
            sb.append(sec);
        } else {
            sb.append("00");
        }
        return sb.toString();
    }

    /**
     * 获取基于当前时间之后某个时间
     */
    public static String addTimeBaseOfNowtime(int timeType, int time) {
        // timeType is a Calendar field constant such as Calendar.MINUTE, and time may be negative;
        // (Calendar.MINUTE, 30) gives the moment thirty minutes from now.
        SimpleDateFormat formatYmdHms = new SimpleDateFormat(
                FORMAT_YMDHMS_MS);

        Calendar calendar = Calendar.getInstance();
        calendar.add(timeType, time);
        Date date = calendar.getTime();
        return formatYmdHms.format(calendar.getTime());
    }

    /**
     * 比较两个时间
     *
     * @param timeF 被比较的时间
     * @param timeS 参照时间
     */
    public static int compareDate(String timeF, String timeS) {
        // Both strings must match FORMAT_YMDHMS_MS; if either fails to parse, the trace is printed
        // and 0 is returned, the same value as for equal times.
        SimpleDateFormat formatYmdHms = new SimpleDateFormat(
                FORMAT_YMDHMS_MS);

        try {
            java.util.Date Date3 = formatYmdHms.parse(timeF);
            java.util.Date Date4 = formatYmdHms.parse(timeS);
            if (Date3.getTime() > Date4.getTime()) {
                return 1;
            } else if (Date3.getTime() < Date4.getTime()) {
                return -1;
            } else if (Date3.getTime() == Date4.getTime()) {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }


    /**
     * 聊天时间规则
     *
     * @param dateCD       需要处理的时间戳
     * @param isCompareNow 为 true 时总是附加时分
     */
    public static String getImDate(long dateCD, boolean isCompareNow) {
        boolean isTime = false;

        // dateC holds the given timestamp and c the current time, both in the default zone and
        // locale; every branch compares their fields.
        Calendar dateC = Calendar.getInstance();
        Date date = new Date(dateCD);
        dateC.setTime(date);

        Calendar c = Calendar.getInstance();//这个是获取当前时间的
        String Date = "";

        // Only a strictly earlier year shows the full date with year; a timestamp in a later year
        // falls through to the week checks.
        if (c.get(Calendar.YEAR) > dateC.get(Calendar.YEAR)) {
            Date = Date + new SimpleDateFormat("yyyy年MM月dd日").format(dateC.getTime());
        } else if (c.get(Calendar.WEEK_OF_YEAR) != dateC.get(Calendar.WEEK_OF_YEAR)) {

            // Week boundaries follow the default locale's first day of week. Across one, a
            // day-of-year gap of exactly 1 still reads yesterday; any other gap shows month and
            // day.
            int day = c.get(Calendar.DAY_OF_YEAR) - dateC.get(Calendar.DAY_OF_YEAR);
            switch (day) {

                case 1:
                    Date = Date + "昨天";
                    break;
                default:
                    Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());
                    break;

            }
        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) > 1) {

            Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());

        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) == 1) {

            Date = Date + "昨天";
        } else {
            // Same week with a weekday gap of zero or less, so today or a later time this week:
            // only the time is shown.
            isTime = true;
        }

        // The time is appended with no separator, so yesterday with isCompareNow true reads
        // "昨天14:05".
        if (isCompareNow || isTime) {//今天 或要求时 显示时间
            Date = Date + new SimpleDateFormat("HH:mm").format(dateC.getTime());
        }
        return Date;
    }


    /**
     * 聊天时间规则，今天显示"今天"
     *
     * @param dateCD       需要处理的时间戳
     * @param isCompareNow 为 true 时总是附加时分
     */
    public static String getCustomImDate(long dateCD, boolean isCompareNow) {
        // Same branches as getImDate, but the yesterday and today labels carry a trailing space so
        // an appended time reads "今天 14:05", and today always gets the "今天 " prefix.
        boolean isTime = false;

        Calendar dateC = Calendar.getInstance();
        Date date = new Date(dateCD);
        dateC.setTime(date);

        Calendar c = Calendar.getInstance();//这个是获取当前时间的
        String Date = "";

        if (c.get(Calendar.YEAR) > dateC.get(Calendar.YEAR)) {
            Date = Date + new SimpleDateFormat("yyyy年MM月dd日").format(dateC.getTime());
        } else if (c.get(Calendar.WEEK_OF_YEAR) != dateC.get(Calendar.WEEK_OF_YEAR)) {

            int day = c.get(Calendar.DAY_OF_YEAR) - dateC.get(Calendar.DAY_OF_YEAR);
            switch (day) {

                case 1:
                    Date = Date + "昨天 ";
                    break;
                default:
                    Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());
                    break;

            }
        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) > 1) {

            Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());

        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) == 1) {

            Date = Date + "昨天 ";
        } else {

            Date = Date + "今天 ";
            isTime = true;
        }

        if (isCompareNow || isTime) {//今天 或要求时 显示时间
            Date = Date + new SimpleDateFormat("HH:mm").format(dateC.getTime());
        }
        return Date;
    }


    /**
     * 会话列表时 时间 规则
     *
     * @param dateCD       需要处理的时间戳
     * @param isCompareNow 为 true 时总是附加时分
     */
    public static String getImDateForSession(long dateCD, boolean isCompareNow) {
        // Like getImDate, but recent days show the weekday name from pattern EEE in the default
        // locale instead of month and day.
        boolean isTime = false;

        Calendar dateC = Calendar.getInstance();
        Date date = new Date(dateCD);
        dateC.setTime(date);

        Calendar c = Calendar.getInstance();//这个是获取当前时间的
        String Date = "";

        if (c.get(Calendar.YEAR) > dateC.get(Calendar.YEAR)) {
            Date = Date + new SimpleDateFormat("yyyy年MM月dd日").format(dateC.getTime());
        } else if (c.get(Calendar.WEEK_OF_YEAR) != dateC.get(Calendar.WEEK_OF_YEAR)) {
            int weekDay = c.get(Calendar.DAY_OF_YEAR) - dateC.get(Calendar.DAY_OF_YEAR);//同一年的天差
            // Across a week boundary any gap under 7 days shows the weekday name, including a gap
            // of exactly 1, which here does not read yesterday.
            if (weekDay < 7) {
                Date = Date + new SimpleDateFormat("EEE").format(dateC.getTime());
            } else {
                Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());
            }
        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) > 1) {

            Date = Date + new SimpleDateFormat("EEE").format(dateC.getTime());

        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) == 1) {
            Date = Date + "昨天";

        } else {//同一天
            isTime = true;
        }

        if (isCompareNow || isTime) {
            Date = Date + new SimpleDateFormat("HH:mm").format(dateC.getTime());
        }
        return Date;
    }

    /**
     * 聊天记录时间规则
     *
     * @param dateCD       需要处理的时间戳
     * @param isCompareNow 为 true 时总是附加时分
     */
    public static String getImDateForSerach(long dateCD, boolean isCompareNow) {
        // Every case except the same-or-later weekday of this week shows month and day, yesterday
        // included; the remaining case shows only the time.
        boolean isTime = false;

        Calendar dateC = Calendar.getInstance();
        Date date = new Date(dateCD);
        dateC.setTime(date);

        Calendar c = Calendar.getInstance();//这个是获取当前时间的
        String Date = "";

        if (c.get(Calendar.YEAR) > dateC.get(Calendar.YEAR)) {
            Date = Date + new SimpleDateFormat("yyyy年MM月dd日").format(dateC.getTime());
        } else if (c.get(Calendar.WEEK_OF_YEAR) != dateC.get(Calendar.WEEK_OF_YEAR)) {
            Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());
        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) > 1) {

            Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());

        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) == 1) {
            Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());

        } else {//同一天
            isTime = true;
        }

        if (isCompareNow || isTime) {
            Date = Date + new SimpleDateFormat("HH:mm").format(dateC.getTime());
        }
        return Date;
    }

    public static String getDay(long dateCD) {

        // Returns a label without a time: today, yesterday only within the same week, a weekday
        // name for earlier days this week, and month and day across a week boundary even for
        // yesterday.
        Calendar dateC = Calendar.getInstance();
        Date date = new Date(dateCD);
        dateC.setTime(date);

        Calendar c = Calendar.getInstance();//这个是获取当前时间的
        String Date = "";

        if (c.get(Calendar.YEAR) > dateC.get(Calendar.YEAR)) {
            Date = Date + new SimpleDateFormat("yyyy年MM月dd日").format(dateC.getTime());
        } else if (c.get(Calendar.WEEK_OF_YEAR) != dateC.get(Calendar.WEEK_OF_YEAR)) {
            Date = Date + new SimpleDateFormat("MM月dd日").format(dateC.getTime());
        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) > 1) {
            Date = Date + new SimpleDateFormat("EEE").format(dateC.getTime());
        } else if ((c.get(Calendar.DAY_OF_WEEK) - dateC.get(Calendar.DAY_OF_WEEK)) == 1) {
            Date = Date + "昨天";
        } else {
            Date = Date + "今天";
        }

        return Date;
    }

    /**
     * 根据standardTimeStamp获取显示规则：本周、这个月或年/月
     *
     * @param standardTimeStamp 需要处理的时间戳
     */
    public static String getFormatTime(long standardTimeStamp) {

        // Weeks are compared only after year and month match, so a timestamp from this week but
        // the previous month gives "yyyy/MM" rather than "本周".
        Calendar c = Calendar.getInstance();
        Calendar dateC = Calendar.getInstance();
        dateC.setTimeInMillis(standardTimeStamp);

        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM");

        if (c.get(Calendar.YEAR) == dateC.get(Calendar.YEAR)
                && c.get(Calendar.MONTH) == dateC.get(Calendar.MONTH)) {
            if (c.get(Calendar.WEEK_OF_YEAR) == dateC.get(Calendar.WEEK_OF_YEAR)) {
                return "本周";
            }
            return "这个月";
        } else {
            return format1.format(new Date(standardTimeStamp));
        }
    }

    public static boolean lessThanMinute(long standardTimeStamp, int minute) {
        // A future timestamp gives a negative diff and so returns true.
        long currentTimeStamp = System.currentTimeMillis();
        long diff = currentTimeStamp - standardTimeStamp;
        // minute * 60 * 1000 is int arithmetic, so minute must stay below 35792 for the product to
        // fit; 5 gives 300000 ms.
        return diff < minute * 60 * 1000;
    }

    public static boolean moreThanMinute(String start, String endD, int minute) {
        // Both strings use FORMAT_YMDHMS_MS; unparseable input returns false.
        SimpleDateFormat formatYmdHms = new SimpleDateFormat(
                FORMAT_YMDHMS_MS);
        try {
            java.util.Date Date1 = formatYmdHms.parse(start);
            java.util.Date Date2 = formatYmdHms.parse(endD);
            long diff = Date2.getTime() - Date1.getTime();
            // Strictly greater: a gap of exactly minute minutes returns false, unlike the long
            // overload's >=. The same int limit on minute applies.
            if (diff > minute * 60 * 1000) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param standardTimeStamp yyyy-MM-dd HH:mm:ss 格式的时间
     */
    public static String getAnswerTime(String standardTimeStamp) {
        String realTime = "";
        long time = getTimeMillis(standardTimeStamp);

        Calendar dateC = Calendar.getInstance();
        java.util.Date date1 = new java.util.Date(time);
        dateC.setTime(date1);

        Calendar c = Calendar.getInstance();//这个是获取当前时间的


        // Any other year, earlier or later, shows the full date with year.
        if (c.get(Calendar.YEAR) > dateC.get(Calendar.YEAR) || c.get(Calendar.YEAR) < dateC.get(Calendar.YEAR)) {
            realTime = realTime + new SimpleDateFormat("yyyy年MM月dd日").format(dateC.getTime());
        } else if (c.get(Calendar.DAY_OF_YEAR) == dateC.get(Calendar.DAY_OF_YEAR)) {
            // Same year and day of year means today, shown as "今日" plus the time; other days of
            // this year show month and day only.
            realTime = "今日 " + new SimpleDateFormat("HH:mm").format(dateC.getTime());
        } else if (c.get(Calendar.YEAR) == dateC.get(Calendar.YEAR)) {
            realTime = realTime + new SimpleDateFormat("MM月dd日").format(dateC.getTime());
        }

        return realTime;
    }

    public static boolean moreThanMinute(long time, int minute) {
        // Inclusive: exactly minute minutes returns true. time is a duration in milliseconds, not
        // a timestamp.
        return time >= minute * 60 * 1000;
    }
}

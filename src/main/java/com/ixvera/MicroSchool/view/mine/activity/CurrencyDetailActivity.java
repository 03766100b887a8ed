/*
 * Shows a three-tab list of 同币 records (all, income, expense) and lets the user filter it by a
 * date range. initView creates one CurrencyFragment per tab and hands them, with the tab titles,
 * to a ViewPager adapter. A CommonTabLayout and the ViewPager follow each other through two
 * listeners. Tapping the right title opens a start-date picker. Confirming it opens an end-date
 * picker bounded by that start and today, and confirming the end date sends both date strings to
 * all three fragments.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.TabViewpagerAdapter;
import com.ixvera.MicroSchool.utils.DateUtil;
import com.ixvera.MicroSchool.view.mine.fragment.CurrencyFragment;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 同币明细
 */
public class CurrencyDetailActivity extends BasicsActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tly_currency)
    CommonTabLayout tlyCurrency;
    @BindView(R.id.vp_currency)
    ViewPager vpCurrency;
    /**
     * Pages the three fragments under the titles in tabs; both lists are index-aligned, so their
     * order must match.
     */
    private TabViewpagerAdapter tabViewpagerAdapter;

    /**
     * One entry per tab for the CommonTabLayout, carrying only the title; it is filled in the same
     * order as tabs.
     */
    private ArrayList<CustomTabEntity> customTabEntities;
    private List<String> tabs;
    private List<Fragment> fragments;
    /**
     * The three pages are held as fields so the end-date callback can reach each one directly, not
     * only the visible page.
     */
    private CurrencyFragment allFragment;
    private CurrencyFragment addFragment;
    private CurrencyFragment reduceFragment;
    /**
     * Created on the first filter tap and reused after that.
     */
    private TimePickerView startTimePickerView;
    /**
     * Strings produced by DateUtil.getChooseTime for the last chosen start and end; they stay
     * empty until a date is confirmed.
     */
    private String startTime = "";
    private String endTime = "";

    @BindView(R.id.view_line)
    View viewLine;
    /**
     * Rebuilt on every start-date choice so that its lower bound follows the latest start.
     */
    private TimePickerView endTimePickerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_currency_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the right_title click handler; those fields are
        // null until this call.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initTitle("同币明细");
        initRightImage(R.mipmap.icon_currency_right_title);
        ivRight.setContentDescription(getString(R.string.desc_filter));
        tabs = new ArrayList<>();
        fragments = new ArrayList<>();
        tabs.add("全部");
        tabs.add("收入记录");
        tabs.add("支出记录");
        customTabEntities = new ArrayList<>();
        // The argument "" goes to the "全部" page, "1" to "收入记录" and "2" to "支出记录", matching the tab
        // order built above.
        allFragment = CurrencyFragment.newInstance("");
        addFragment = CurrencyFragment.newInstance("1");
        reduceFragment = CurrencyFragment.newInstance("2");
        fragments.add(allFragment);
        fragments.add(addFragment);
        fragments.add(reduceFragment);
        for (int i = 0; i < tabs.size(); i++) {
            // A per-iteration copy of i, so each anonymous entity returns its own title and not
            // the loop's final value.
            int index = i;
            customTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return tabs.get(index);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Zero icon resources, so the tabs show text only.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }



        tabViewpagerAdapter = new TabViewpagerAdapter(context.getSupportFragmentManager(), context, fragments, tabs);

        vpCurrency.setAdapter(tabViewpagerAdapter);
        tlyCurrency.setTabData(customTabEntities);
        // With three pages, a limit of three keeps every page attached while swiping, so the three
        // fragments the filter callback calls stay created.
        vpCurrency.setOffscreenPageLimit(tabs.size());
        // A tab tap moves the pager here, and the page listener below moves the tab indicator on a
        // swipe, keeping the two in step.
        tlyCurrency.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpCurrency.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpCurrency.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tlyCurrency.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the "全部" page, index 0.
        vpCurrency.setCurrentItem(0);

    }


    @OnClick(R.id.right_title)
    public void onViewClicked(View view) {
        // Only right_title is bound to this handler, so only that case is handled.
        switch (view.getId()) {
            case R.id.right_title:
                initStartTimePicker();
                break;
        }
    }

    /**
     * 开始时间
     */
    private void initStartTimePicker() {

        // On first use, builds a year-month-day picker that allows 1900-01-01 through today and
        // preselects the current time. Later taps reuse this instance.
        if (startTimePickerView == null) {
            Date mDate = new Date(System.currentTimeMillis());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
            // The pattern has a trailing space, and Double.parseDouble ignores surrounding
            // whitespace, so the formatted year still parses before the cast to int.
            int currentYear = (int) Double.parseDouble(simpleDateFormat.format(mDate));
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM ");
            // For example, a March date formats as "03 ", which parses to 3.
            int currentMonth = (int) Double.parseDouble(simpleDateFormat1.format(mDate));
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd ");
            int currentDay = (int) Double.parseDouble(simpleDateFormat2.format(mDate));
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 here is January.
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // The minus one converts the 1-based month to Calendar's zero-based month, so March
            // (3) becomes 2.
            endDate.set(currentYear, currentMonth - 1, currentDay);
            //时间选择器
            startTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stores the start string, then chains straight into the end picker, passing
                    // the raw Date so it can bound its range.
                    startTime = DateUtil.getChooseTime(date);
                    initEndTimePicker(date, startTime);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))
                    .setCancelColor(getResources().getColor(R.color.color_666666))
                    .setSubmitColor(getResources().getColor(R.color.color_666666))
                    .setTitleColor(getResources().getColor(R.color.color_666666))
                    .setContentSize(21)
                    .setTitleText("开始时间")
                    .setLineSpacingMultiplier((float) 1.2)
                    .setTextXOffset(-10, 0, 10, 0, 0, 0)// 设置X轴倾斜角度[ -90°,90°]
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setDecorView(null)
                    .build();
        }
        // Shows the picker, whether it was just built or reused.
        startTimePickerView.show();

    }

    /**
     * 结束时间
     *
     * @param date   选中的开始日期
     * @param toTime 开始时间字符串
     */
    private void initEndTimePicker(Date date, String toTime) {
        // Splits both the chosen start date and today into year, month and day, using the same
        // space-suffixed patterns as the start picker.
        Date mDate = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy ");
        int currentYear = (int) Double.parseDouble(simpleDateFormat.format(mDate));
        // The year formatter is reused for both Dates; only the input differs.
        int startYear = (int) Double.parseDouble(simpleDateFormat.format(date));

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MM ");
        int startMonth = (int) Double.parseDouble(simpleDateFormat1.format(date));

        int currentMonth = (int) Double.parseDouble(simpleDateFormat1.format(mDate));
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd ");
        int startDay = (int) Double.parseDouble(simpleDateFormat2.format(date));
        int currentDay = (int) Double.parseDouble(simpleDateFormat2.format(mDate));

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // The lower bound is the chosen start day, so the end date cannot come before the start.
        startDate.set(startYear, startMonth - 1, startDay);

        Calendar endDate = Calendar.getInstance();
        // The upper bound is today, so no future end date can be picked.
        endDate.set(currentYear, currentMonth - 1, currentDay);
        //结束时间
        endTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                endTime = DateUtil.getChooseTime(date);
                // The visible page receives setStartTimeData, while the other two receive setTime.
                // Every call passes toTime, the start string captured when this picker was built.
                if (vpCurrency.getCurrentItem() == 0){
                    allFragment.setStartTimeData(toTime,endTime);
                    addFragment.setTime(toTime,endTime);
                    reduceFragment.setTime(toTime,endTime);
                }else  if (vpCurrency.getCurrentItem() == 1){
                    addFragment.setStartTimeData(toTime,endTime);
                    allFragment.setTime(toTime,endTime);
                    reduceFragment.setTime(toTime,endTime);
                }else if (vpCurrency.getCurrentItem() == 2){
                    reduceFragment.setStartTimeData(toTime,endTime);
                    allFragment.setTime(toTime,endTime);
                    addFragment.setTime(toTime,endTime);
                }

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.color_666666))
                .setTextColorCenter(getResources().getColor(R.color.color_666666))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentSize(21)
                .setTitleText("结束时间")
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(-10, 0, 10, 0, 0, 0)// 设置X轴倾斜角度[ -90°,90°]
                .setRangDate(startDate, endDate)
                .setDate(startDate)
                .setDecorView(null)
                .build();
        // Shown right after it is rebuilt, so the end choice always follows a start choice.
        endTimePickerView.show();
    }
}

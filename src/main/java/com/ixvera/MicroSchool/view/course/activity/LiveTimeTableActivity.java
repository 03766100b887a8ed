/*
 * Lets the user build the schedule of a live course as a list of lecture rows, then submits the
 * whole course to the presenter for creation or editing. Row data lives in the adapter's list of
 * TimeTabBean objects. The adapter calls back into deleteItem and the three choose methods, which
 * save the clicked row index and its TextViews in fields before opening a date or time picker
 * whose callback writes back to that row. A date must be set before a start time, and a start time
 * before an end time; each earlier choice clears the later ones. On submit, course details from
 * the launching intent's "base" bundle are joined with JSON built from the rows; after success the
 * notice screen opens, and its OK result closes this screen with OK too.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.ClassTimeTableAdapter;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.bean.TimeTabBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.CreatLiveCourseContract;
import com.ixvera.MicroSchool.presenter.CreatLiveCoursePresenter;
import com.ixvera.MicroSchool.utils.DateUtil;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * Implements the contract's View so the presenter can report create or edit success, and the
 * adapter's TimeTableClick so each row's delete, date and time buttons route here. Row 0 is the
 * trial slot: it is never removed, and its test flag decides how it is sent. Every other row's
 * section_sort equals its list position.
 */
public class LiveTimeTableActivity extends BasicsMVPActivity<CreatLiveCoursePresenter> implements CreatLiveCourseContract.View, ClassTimeTableAdapter.TimeTableClick {
    @BindView(R.id.rlv_class)
    CustomRecyclerView rlvClass;

    /**
     * Wraps the row list. The rest of the class reads and edits rows through getData() rather than
     * through timeTabBeans.
     */
    private ClassTimeTableAdapter timeTableAdapter;
    private List<TimeTabBean> timeTabBeans;
    /**
     * TextViews of the row whose picker is open. Picker callbacks set text on these, so the choose
     * methods must store them before a picker is shown.
     */
    private TextView tvCourseDate;
    private TextView tvStartTime;
    private TextView tvEndTime;
    /**
     * Built on first use and then reused, so its date range is fixed from the day it was first
     * built. Its callback reads clickIndex and the TextView fields each time, so one instance
     * serves every row.
     */
    private TimePickerView dateTimepickerView;
    private OptionsPickerView startTimePickerView;//开始时间
    private OptionsPickerView endTimePickerView;//结束时间
    /**
     * Date of the row being edited, compared with today in initStartTime. Both the date picker
     * callback and chooseBegin set it.
     */
    private Date openDate;
    /**
     * Parallel option lists for the start picker: startMinutes.get(i) holds the minutes offered
     * under startHours.get(i). The picker returns positions, not values, so both lists must stay
     * in step.
     */
    private List<Integer> startHours = new ArrayList<>();
    private List<List<Integer>> startMinutes = new ArrayList<>();
    /**
     * Same pairing for the end picker: endMinute.get(i) lists the minutes offered under
     * endHour.get(i).
     */
    private List<Integer> endHour = new ArrayList<>();
    private List<List<Integer>> endMinute = new ArrayList<>();
    private String liveDate = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Index of the row that the open picker's callback writes to.
     */
    private int clickIndex = 0;
    /**
     * Hour of the chosen start time. It is set by the start picker callback or parsed in
     * chooseEnd, and read by initEndTimePicker to build the end range.
     */
    private int hourStar;
    /**
     * Minute of the chosen start time, paired with hourStar.
     */
    private int minuteStart;
    /**
     * True when creating a new course, false when editing one passed in as JSON under
     * "information".
     */
    private boolean isCreat = true;
    /**
     * Server id of the course being edited, taken from the parsed information. It stays "" in
     * create mode, where it is not sent.
     */
    private String courseId = "";
    private String information = "";
    private String title = "";
    private String cateId = "";
    private String input = "";
    private String videoPath = "";
    private String introduceImage = "";
    private String introduceInput = "";
    private String resultVideoPath = "";

    private String signUp = "";//最高人数
    private String signDown = "";//最少人数
    private String pice = "";
    private String coverId = "";
    private String time = "";
    private String money = "";//课程金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds rlvClass and the @OnClick handler to their views from the layout.
        ButterKnife.bind(this);
    }

    @Override
    protected CreatLiveCoursePresenter initPresenter() {
        return new CreatLiveCoursePresenter(context);
    }

    @Override
    public void initView() {
        initTitle("直播课表");
        timeTabBeans = new ArrayList<>();
        // Needs the launching intent to carry extras with a "base" bundle; if either is absent, a
        // NullPointerException is thrown here or on the next line.
        Bundle bundle = getIntent().getExtras().getBundle("base");
        isCreat = bundle.getBoolean("isCreat");
        timeTableAdapter = new ClassTimeTableAdapter(timeTabBeans);
        timeTableAdapter.setTimeTableClick(this);
        rlvClass.setHasFixedSize(true);
        rlvClass.setFocusable(false);
        rlvClass.setNestedScrollingEnabled(false);
        rlvClass.setLayoutManager(new LinearLayoutManager(context));
        rlvClass.setAdapter(timeTableAdapter);

        // Edit mode rebuilds the rows from the course JSON. Create mode starts with two empty
        // rows: row 0 with sort 0 and the trial flag set, and row 1 with sort 1.
        if (!isCreat) {
            information = bundle.getString("information");
            setInformation();
        } else {
            for (int i = 0; i < 2; i++) {
                TimeTabBean timeTabBean = new TimeTabBean();
                timeTabBean.setSection_sort(i);
                if (i==0){
                    timeTabBean.setTest(true);
                }
                timeTabBeans.add(timeTabBean);
            }
            timeTableAdapter.setNewData(timeTabBeans);
        }
    }

    private void setInformation() {
        // If parsing gives null, courseId stays "" and no rows are added, so the list stays empty.
        // Rows are appended to the list passed to the adapter in initView.
        MyWorksListBean.DataBean data = GsonUtils.getInstance().fromJson(information, MyWorksListBean.DataBean.class);
        LogUtils.e("wcj", "information  " + information);
        if (data != null) {
            courseId = String.valueOf(data.getId());
        }
        if (data != null && data.getSection() != null) {
            List<MyWorksListBean.DataBean.SectionBean> section = data.getSection();
            for (int i = 0; i < section.size(); i++) {
                TimeTabBean timeTabBean = new TimeTabBean();
                // The first section decides the layout. If its is_free is 0, it becomes row 0 with
                // the trial flag set, and every sort equals its index. Otherwise a blank,
                // unflagged row 0 is put in front and each section moves down one place. Example:
                // three sections whose first has is_free 1 give rows sorted 0 (blank), 1, 2, 3, so
                // sorts still equal positions.
                if (i == 0) {
                    if (section.get(0).getIs_free() == 0){
                        timeTabBean.setSection_sort(i);
                        timeTabBean.setTitle(section.get(i).getTitle());
                        timeTabBean.setLive_date(section.get(i).getLive_date());
                        timeTabBean.setStart_time(section.get(i).getStart_time());
                        timeTabBean.setEnd_time(section.get(i).getEnd_time());
                        timeTabBean.setTest(true);
                        timeTabBeans.add(timeTabBean);
                    }else {
                        TimeTabBean timeTabBean1 = new TimeTabBean();
                        timeTabBean1.setSection_sort(0);
                        timeTabBean1.setTest(false);

                        timeTabBean.setSection_sort(i+1);
                        timeTabBean.setTitle(section.get(i).getTitle());
                        timeTabBean.setLive_date(section.get(i).getLive_date());
                        timeTabBean.setStart_time(section.get(i).getStart_time());
                        timeTabBean.setEnd_time(section.get(i).getEnd_time());

                        timeTabBeans.add(timeTabBean1);
                        timeTabBeans.add(timeTabBean);
                    }

                } else {
                    // Later sections use the same shift, which is decided by section 0's is_free
                    // and not by their own.
                    if (section.get(0).getIs_free() == 0){
                        timeTabBean.setSection_sort(i);
                    }else {
                        timeTabBean.setSection_sort(i+1);
                    }
                    timeTabBean.setTitle(section.get(i).getTitle());
                    timeTabBean.setLive_date(section.get(i).getLive_date());
                    timeTabBean.setStart_time(section.get(i).getStart_time());
                    timeTabBean.setEnd_time(section.get(i).getEnd_time());
                    timeTabBeans.add(timeTabBean);
                }
            }
            timeTableAdapter.setNewData(timeTabBeans);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_to_next,R.id.llyt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llyt_add:
                // The size is checked before adding, so the list stops at 21 rows: row 0 plus 20
                // lectures, as the toast says.
                if (timeTableAdapter.getData().size()>=21){
                    ToastUtils.show(context,"最多创建20讲");
                    return;
                }
                TimeTabBean timeTabBean = new TimeTabBean();
                // The new row's sort equals the position it is appended at. Example: with 3 rows,
                // it gets sort 3.
                timeTabBean.setSection_sort(timeTableAdapter.getData().size());
                timeTableAdapter.getData().add(timeTabBean);
                timeTableAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_to_next:
                toNext();
                break;

        }
    }

    private void toNext() {
        // Course fields are read again from the "base" bundle on each submit. The intro text and
        // image come from top-level intent extras instead.
        Bundle bundle = getIntent().getExtras().getBundle("base");
        String intent_introduceImage = getIntent().getStringExtra("introduceImage");
        String intent_introduceInput = getIntent().getStringExtra("introduceInput");

        title = bundle.getString("title");
        cateId = bundle.getString("cateId");
        coverId = bundle.getString("coverImage");
        time = bundle.getString("time");
        // Maximum and minimum sign-up counts are stored as ints in the bundle and sent as strings.
        signUp = String.valueOf(bundle.getInt("max"));
        signDown = String.valueOf(bundle.getInt("min"));
        money = bundle.getString("money");
        // money must be a numeric string. Double.valueOf throws on null or on any other text.
        double v_money = Double.valueOf(money);
        String is_free = "1";
        String free = "0";
        // Zero, negative and NaN amounts all count as free. Example: "0" gives is_free "0" and
        // free "1"; "9.9" gives is_free "1" and free "0".
        if (!(v_money > 0)) {
            is_free = "0";
            free = "1";
        }
        String timeTableList = setTimeTableList(is_free);
        LogUtils.e("wcj", "课表  " + timeTableList);

        // Read here so the success callbacks can pass it on. In create mode this is the only place
        // it is set.
        information = bundle.getString("information");
        // Create sends no id. Edit adds the courseId parsed in setInformation, plus the fixed "1"
        // and "" arguments, in the order the presenter method takes them.
        if (isCreat) {
            presenter.sendLiveCourse(cateId,
                    title,
                    coverId,
                    signUp,
                    signDown,
                    time,
                    money,
                    intent_introduceInput,
                    intent_introduceImage,
                    timeTableList,
                    free);


        } else {
            presenter.editLiveCourse(courseId,
                    "1",
                    cateId,
                    title,
                    coverId,
                    signUp,
                    signDown,
                    time,
                    money,
                    intent_introduceInput,
                    intent_introduceImage,
                    timeTableList,
                    free,
                    "");
        }

    }


    /**
     * Builds the JSON sections array that is sent to the server. Row 0 is the trial-lecture slot.
     * If its test flag is cleared, that row is left out of the array and the adapter's list is
     * not changed. Every remaining row is then sent with is_free "1". Otherwise
     * row 0 goes out with is_free "0" and the rest with "1". An empty list returns "" instead of
     * "[]".
     */
    private String setTimeTableList(String test) {
        JSONArray sectionarray = new JSONArray();
        if (timeTableAdapter.getData().size() > 0) {
            if (!timeTableAdapter.getData().get(0).isTest()) {
                // With row 0 skipped, section_sort values still start at 1. Example: rows sorted
                // 0,1,2 with row 0 untested are sent as sorts 1 and 2.

                for (int j = 1; j < timeTableAdapter.getData().size(); j++) {
                    JSONObject sectionJson = new JSONObject();
                    sectionJson.put("section_sort", timeTableAdapter.getData().get(j).getSection_sort());
                    sectionJson.put("title", timeTableAdapter.getData().get(j).getTitle());
                    sectionJson.put("live_date", timeTableAdapter.getData().get(j).getLive_date());
                    sectionJson.put("start_time", timeTableAdapter.getData().get(j).getStart_time());
                    sectionJson.put("end_time", timeTableAdapter.getData().get(j).getEnd_time());
                    sectionJson.put("is_free", "1");
                    sectionarray.add(sectionJson);
                }
            } else {
                JSONObject sectionJson = new JSONObject();
                sectionJson.put("section_sort", timeTableAdapter.getData().get(0).getSection_sort());
                sectionJson.put("title", timeTableAdapter.getData().get(0).getTitle());
                sectionJson.put("live_date", timeTableAdapter.getData().get(0).getLive_date());
                sectionJson.put("start_time", timeTableAdapter.getData().get(0).getStart_time());
                sectionJson.put("end_time", timeTableAdapter.getData().get(0).getEnd_time());
                sectionJson.put("is_free", "0");
                sectionarray.add(sectionJson);

                for (int j = 1; j < timeTableAdapter.getData().size(); j++) {
                    JSONObject sectionJson1 = new JSONObject();
                    sectionJson1.put("section_sort", timeTableAdapter.getData().get(j).getSection_sort());
                    sectionJson1.put("title", timeTableAdapter.getData().get(j).getTitle());
                    sectionJson1.put("live_date", timeTableAdapter.getData().get(j).getLive_date());
                    sectionJson1.put("start_time", timeTableAdapter.getData().get(j).getStart_time());
                    sectionJson1.put("end_time", timeTableAdapter.getData().get(j).getEnd_time());
                    sectionJson1.put("is_free", "1");
                    sectionarray.add(sectionJson1);
                }
            }
            return sectionarray.toString();

        }


        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_timetable;
    }

    @Override
    public void deleteItem(int index, boolean isCreat) {
        // index must be a valid row position, or get throws before anything changes.
        LogUtils.e("wcj", "delete  " + timeTableAdapter.getData().get(index).getTitle());
        // Row 0 is never removed, only its trial flag changed. A true isCreat argument from the
        // adapter clears the flag, and false sets it, so position 0 always stays the trial slot
        // that setTimeTableList checks.
        if (index == 0) {
            if (isCreat) {
                timeTableAdapter.getData().get(0).setTest(false);
            } else {
                timeTableAdapter.getData().get(0).setTest(true);
            }
        } else {
            // Removing any other row renumbers every row's sort to its new position. Example:
            // sorts 0,1,2,3 with index 2 deleted become 0,1,2, and the old sort-3 row now has 2.
            timeTableAdapter.getData().remove(index);
            for (int i = 0; i < timeTableAdapter.getData().size(); i++) {
                timeTableAdapter.getData().get(i).setSection_sort(i);
            }
        }
        timeTableAdapter.notifyDataSetChanged();
    }

    @Override
    public void chooseDate(int index, TextView tv_course_date, TextView tv_start_time, TextView tv_end_time) {
        // Closes the soft keyboard, then records the row and TextViews that the date picker
        // callback will update.
        KeyboardUtils.close(context);
        clickIndex = index;
        tvCourseDate = tv_course_date;
        tvStartTime = tv_start_time;
        tvEndTime = tv_end_time;
        initStartDate();
    }

    @Override
    public void chooseBegin(int index, TextView tv_start_time, TextView tv_end_time) {
        // Records the row and both time labels, since choosing a start also resets the end label.
        KeyboardUtils.close(context);
        clickIndex = index;
        tvStartTime = tv_start_time;
        tvEndTime = tv_end_time;
        // The row's date must be set first. openDate is parsed again from the row's stored string
        // because the shared field may hold a date picked for another row.
        if (TextUtils.isEmpty(timeTableAdapter.getData().get(index).getLive_date())) {
            ToastUtils.show(context, "请选择开播日期");
            return;
        }
        openDate = DateUtil.stringToYMDDate(timeTableAdapter.getData().get(index).getLive_date());
        LogUtils.e("wcj", "直播日期   " + timeTableAdapter.getData().get(index).getLive_date());
        initStartTime();
    }

    @Override
    public void chooseEnd(int index, TextView tv_end_time) {
        // Only the end label is stored; the start label stays as it is.
        KeyboardUtils.close(context);
        clickIndex = index;
        tvEndTime = tv_end_time;
        if (TextUtils.isEmpty(timeTableAdapter.getData().get(index).getLive_date())) {
            ToastUtils.show(context, "请选择开播日期");
            return;
        }
        if (TextUtils.isEmpty(timeTableAdapter.getData().get(index).getStart_time())) {
            ToastUtils.show(context, "请选择开始时间");
            return;
        }
        // Expects start_time in "H:mm" form with a colon, as the start picker writes it. Example:
        // "09:05" gives hourStar 9 and minuteStart 5, since Integer.valueOf reads the leading
        // zero.
        hourStar = Integer.valueOf(timeTableAdapter.getData().get(index).getStart_time().split(":")[0]);
        minuteStart = Integer.valueOf(timeTableAdapter.getData().get(index).getStart_time().split(":")[1]);

        initEndTimePicker();
    }

    private void initStartDate() {
        // Built only once; later calls just show the same picker again.
        if (dateTimepickerView == null) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format0 = new SimpleDateFormat("yyyy ");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format1 = new SimpleDateFormat("MM ");
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format2 = new SimpleDateFormat("dd ");


            // Today's year, month and day are taken from formatted strings. Double.parseDouble
            // trims the trailing space the patterns add. "MM" is 1-based, so 1 is subtracted for
            // Calendar. The allowed range runs from today to the same day 30 years on.
            Date now = new Date(System.currentTimeMillis());
            int currentYear = (int) Double.parseDouble(format0.format(now)); //获取年
            int currentMouth = (int) Double.parseDouble(format1.format(now));
            int currentDay = (int) Double.parseDouble(format2.format(now)); //获取日
            //控制时间范围
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(currentYear, currentMouth - 1, currentDay);
            Calendar endDate = Calendar.getInstance();
            endDate.set(currentYear + 30, currentMouth - 1, currentDay);

            dateTimepickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // A new date invalidates the row's times. The option lists, start and end
                    // strings, row fields and labels are all reset, so a start must be picked
                    // again.
                    if (startHours != null) {
                        startHours.clear();
                    }
                    if (startMinutes != null) {
                        startMinutes.clear();
                    }
                    if (endHour != null) {
                        endHour.clear();
                    }
                    if (endMinute != null) {
                        endMinute.clear();
                    }
                    startTime = "";
                    endTime = "";
                    tvStartTime.setText("请选择时间");
                    tvEndTime.setText("请选择时间");
                    openDate = date;
                    // Stored in DateUtil's year-month-day text form, which chooseBegin later
                    // parses back with stringToYMDDate.
                    liveDate = DateUtil.getYMDTime(date);
                    timeTableAdapter.getData().get(clickIndex).setLive_date(liveDate);
                    timeTableAdapter.getData().get(clickIndex).setStart_time("");
                    timeTableAdapter.getData().get(clickIndex).setEnd_time("");
                    tvCourseDate.setText(liveDate);
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "").isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))
                    .setCancelColor(getResources().getColor(R.color.color_666666))
                    .setSubmitColor(getResources().getColor(R.color.color_666666))
                    .setTitleColor(getResources().getColor(R.color.color_666666))
                    .setContentSize(21)
                    .setTitleText("开播时间")
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(-10, 0, 10, 0, 0, 0)
                    .setRangDate(startDate, endDate)
                    .setDate(selectedDate)
                    .setDecorView(null)
                    .build();
        }
        dateTimepickerView.show();
    }

    private void initStartTime() {
        // Rebuilt on each call, because the hours offered depend on the row's date and on the
        // current clock.
        startHours.clear();
        startMinutes.clear();

        @SuppressLint("SimpleDateFormat") SimpleDateFormat yearformat = new SimpleDateFormat("yyyy ");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat mouthformat = new SimpleDateFormat("MM ");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat dayformat = new SimpleDateFormat("dd ");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat hoursformat = new SimpleDateFormat("HH ");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat minuteformat = new SimpleDateFormat("mm ");

        Date now = new Date(System.currentTimeMillis());
        // The row's date and today are compared by year, month and day parts, so the time of day
        // in openDate does not matter.
        int year0 = (int) Double.parseDouble(yearformat.format(openDate));//选中年
        int year1 = (int) Double.parseDouble(yearformat.format(now));

        int mouth0 = (int) Double.parseDouble(mouthformat.format(openDate));//选中月
        int mouth1 = (int) Double.parseDouble(mouthformat.format(now));

        int day0 = (int) Double.parseDouble(dayformat.format(openDate));//选中日
        int day1 = (int) Double.parseDouble(dayformat.format(now));

        int hours = (int) Double.parseDouble(hoursformat.format(now));
        int minute = (int) Double.parseDouble(minuteformat.format(now));
        LogUtils.e("wcj", "  year " + year0 + "  mouth  " + mouth0 + "   day " + day0 + "   hours  ");

        // 选中今天时，只能从当前时刻开始选
        if (day0 == day1 && year1 == year0 && mouth0 == mouth1) {
            for (int i = hours; i < 24; i++) {
                startHours.add(i);
            }
        } else {
            for (int i = 0; i < 24; i++) {
                startHours.add(i);
            }
        }


        for (int i = 0; i < startHours.size(); i++) {
            ArrayList<Integer> list = new ArrayList<>();
            // On today only the first hour is cut to the current minute onward. Example: at 14:37,
            // hours run 14 to 23, hour 14 offers 37 to 59, and the rest offer 0 to 59. On other
            // days every hour offers 0 to 59.
            if (day0 == day1 && year1 == year0 && mouth0 == mouth1) {
                if (i == 0) {
                    for (int j = minute; j < 60; j++) {
                        list.add(j);
                    }
                } else {
                    for (int j = 0; j < 60; j++) {
                        list.add(j);
                    }
                }


            } else {
                for (int j = 0; j < 60; j++) {
                    list.add(j);
                }
            }

            startMinutes.add(list);

        }

        // A new picker is built on every call with the fresh lists. setSelectOptions(0, 0) opens
        // it at the earliest allowed time.
        startTimePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int hoursStart = startHours.get(options1);
                // Positions are mapped back through the lists because they may not start at hour
                // 0. Example: with hours starting at 14, options1 of 0 means hour 14.
                int minuteStart = startMinutes.get(options1).get(option2);


                // Saves the start for the end picker. The local minuteStart shadows the field, so
                // the field is reached through the outer instance.
                hourStar = hoursStart;
                LiveTimeTableActivity.this.minuteStart = minuteStart;

                // A new start invalidates the end, so the end lists, string, label and row field
                // are cleared.
                if (endHour != null) {
                    endHour.clear();
                }
                if (endMinute != null) {
                    endMinute.clear();
                }
                endTime = "";
                tvEndTime.setText("请选择时间");
                String hourUnit = "";
                String minuteUnit = "";
                // Pads to two digits for "HH:mm". Example: hour 9 and minute 5 give "09:05", which
                // chooseEnd later splits on the colon.
                if (hoursStart < 10) {
                    hourUnit = "0" + hoursStart;
                } else {
                    hourUnit = String.valueOf(hoursStart);
                }

                if (minuteStart < 10) {
                    minuteUnit = "0" + minuteStart;
                } else {
                    minuteUnit = String.valueOf(minuteStart);
                }
                startTime = hourUnit + ":" + minuteUnit;
                tvStartTime.setText(startTime);
                timeTableAdapter.getData().get(clickIndex).setStart_time(startTime);
                timeTableAdapter.getData().get(clickIndex).setEnd_time("");
            }
        }).setLabels("时", "分", "秒").isCenterLabel(false)
                .setTitleText("开始时间")
                .setDividerColor(getResources().getColor(R.color.color_666666))
                .setTextColorCenter(getResources().getColor(R.color.color_666666))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFFFFFFFF)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        startTimePickerView.setPicker(startHours, startMinutes);
        startTimePickerView.show();
    }

    private void initEndTimePicker() {
        endHour.clear();
        endMinute.clear();
        // 结束时间最多在开始时间后4小时内
        int end = hourStar + 4;
        // Keeps hours within 0 to 23. Example: a start at hour 22 gives end 24, so only 22 and 23
        // are offered.
        if (end > 24) {
            end = 24;
        }
        // Example: a start at 10:15 gives end hours 10, 11, 12 and 13.
        for (int i = hourStar; i < end; i++) {
            endHour.add(i);
        }

        for (int i = 0; i < endHour.size(); i++) {
            ArrayList<Integer> list = new ArrayList<>();
            // The first hour offers minutes from the start minute onward, the last offers 0
            // through the start minute, and those between offer all 60. Example: from 10:15,
            // choices run 10:15 to 10:59, 11:00 to 12:59, and 13:00 to 13:15. With one hour only,
            // as from 23:xx, the first branch wins and offers the start minute to 59. The first
            // choice equals the start time itself.
            if (i == 0) {
                for (int j = minuteStart; j < 60; j++) {
                    list.add(j);
                }
            } else if (i == endHour.size() - 1) {
                for (int j = 0; j < (minuteStart + 1); j++) {
                    list.add(j);
                }
            } else {
                for (int j = 0; j < 60; j++) {
                    list.add(j);
                }
            }
            endMinute.add(list);
        }
        endTimePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                int hoursEnd = endHour.get(options1);
                // Maps positions back to values through the parallel lists, as in the start
                // picker.
                int minuteEnd = endMinute.get(options1).get(option2);

                String hourUnit = "";
                String minuteUnit = "";
                if (hoursEnd < 10) {
                    hourUnit = "0" + hoursEnd;
                } else {
                    hourUnit = String.valueOf(hoursEnd);
                }

                if (minuteEnd < 10) {
                    minuteUnit = "0" + minuteEnd;
                } else {
                    minuteUnit = String.valueOf(minuteEnd);
                }
                // Padded like the start time. Only this row's end_time changes; its date and start
                // stay as they are.
                endTime = hourUnit + ":" + minuteUnit;
                tvEndTime.setText(endTime);
                timeTableAdapter.getData().get(clickIndex).setEnd_time(endTime);
            }
        }).setLabels("时", "分", "秒").isCenterLabel(false)
                .setTitleText("结束时间")
                .setDividerColor(getResources().getColor(R.color.color_666666))
                .setTextColorCenter(getResources().getColor(R.color.color_666666))
                .setTextColorOut(getResources().getColor(R.color.color_999999))
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFFFFFFFF)
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        endTimePickerView.setPicker(endHour, endMinute);
        endTimePickerView.show();
    }

    @Override
    public void sendLiveCourseSuccess(String courseId) {
        // Forwards information, isCreat and the server-reported id to the notice screen. The
        // parameter shadows the courseId field. setResult(-1) is RESULT_OK, set before opening the
        // notice screen with request code TO_NEXT.
        ToastUtils.show(context, "发布直播课程成功");
        Bundle bundle = new Bundle();
        bundle.putString("information", information);
        bundle.putBoolean("isCreat", isCreat);
        bundle.putString("courseId", courseId);
        setResult(-1);
        MyApplication.openActivityForResult(context, LiveCourseNoticeActivity.class, bundle, CommonConfig.TO_NEXT);
    }

    @Override
    public void editLiveCourseSuccess(String courseId) {
        // Same hand-off as after creation, with the edited course's id from the presenter.
        ToastUtils.show(context, "编辑直播课程成功");
        Bundle bundle = new Bundle();
        bundle.putString("information", information);
        bundle.putBoolean("isCreat", isCreat);
        bundle.putString("courseId", courseId);
        setResult(-1);
        MyApplication.openActivityForResult(context, LiveCourseNoticeActivity.class, bundle, CommonConfig.TO_NEXT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the notice screen returns OK for TO_NEXT, this screen also returns OK and closes,
        // passing completion back to the screen that opened it. Any other result leaves this
        // screen open.
        if (resultCode == RESULT_OK && requestCode == CommonConfig.TO_NEXT) {
            setResult(-1);
            finish();
        }
    }
}

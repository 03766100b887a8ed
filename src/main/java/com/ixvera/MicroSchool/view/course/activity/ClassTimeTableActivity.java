/*
 * Builds and submits the lesson schedule for a course: a list of lesson rows, each with a title,
 * live date, start time and end time, where row 0 may be flagged as a free trial lesson. Adapter
 * callbacks record which row and which TextViews were tapped in shared fields, open a date or time
 * picker, and the picker listeners write the chosen value back into that row and its views. On
 * submit, the rows are checked and turned into a JSON array string, which is sent with course
 * fields read from the launching intent's "base" bundle through the presenter, as either a create
 * or an edit. Either success opens the notice screen with request code 1009, and this screen
 * finishes with RESULT_OK once that screen returns RESULT_OK.
 */
package com.ixvera.MicroSchool.view.course.activity;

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
import com.ixvera.MicroSchool.contract.CreatClassCourseContract;
import com.ixvera.MicroSchool.presenter.CreatClassCoursePresenter;
import com.ixvera.MicroSchool.utils.DateUtil;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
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
 * 攒班课表
 */
public class ClassTimeTableActivity extends BasicsMVPActivity<CreatClassCoursePresenter> implements CreatClassCourseContract.View, ClassTimeTableAdapter.TimeTableClick {

    @BindView(R.id.rlv_class)
    CustomRecyclerView rlvClass;
    /**
     * Owns the row list; every handler below reads and changes rows through
     * timeTableAdapter.getData() rather than through timeTabBeans.
     */
    private ClassTimeTableAdapter timeTableAdapter;
    private List<TimeTabBean> timeTabBeans;
    /**
     * Date of the row being edited; set by the date picker or parsed from the row in chooseBegin,
     * and compared with today in initStartTime.
     */
    private Date openDate;

    /**
     * Option columns for the two time pickers: each hour list is paired index by index with a list
     * of allowed minutes for that hour, as OptionsPickerView.setPicker expects.
     */
    private List<Integer> startHours = new ArrayList<>();
    private List<Integer> endHour = new ArrayList<>();
    private List<List<Integer>> startMinutes = new ArrayList<>();
    private List<List<Integer>> endMinute = new ArrayList<>();
    private String liveDate = "";
    private String startTime = "";
    private String endTime = "";
    private OptionsPickerView startTimePickerView;
    private OptionsPickerView endTimePickerView;
    private TimePickerView dateTimepickerView;
    /**
     * Index of the row whose picker is open; set by every choose* callback before a picker is
     * shown, and read later by the picker listeners.
     */
    private int clickIndex = 0;
    /**
     * Start hour and minute of the row being edited; written by the start picker or parsed in
     * chooseEnd, then used by initEndTimePicker to bound the end options.
     */
    private int hourStar;
    private int minuteStart;

    /**
     * Views of the tapped row, kept so that the shared, reused picker listeners can update the
     * right row's labels.
     */
    private TextView tvCourseDate, tvStartTime, tvEndTime;
    /**
     * Read from the "base" bundle: true creates a new schedule, false loads the rows from the
     * "information" JSON and submits an edit.
     */
    private boolean isCreat = true;
    private String courseId = "";
    private String information = "";

    private String title = "";
    private String cateId = "";
    private String input = "";
    private String videoPath = "";
    private String introduceImage = "";
    private String introduceInput = "";
    private String resultVideoPath = "";
    private String signUp = "";
    private String signDown = "";
    private String pice = "";
    private String coverId = "";
    private String time = "";
    private String money = "";
    private String intruduceIds = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected CreatClassCoursePresenter initPresenter() {
        return new CreatClassCoursePresenter(context);
    }

    @Override
    public void initView() {
        initTitle("攒班课表");
        timeTabBeans = new ArrayList<>();
        // Assumes the launching intent always carries a "base" bundle; both this and toNext read
        // it.
        Bundle bundle = getIntent().getExtras().getBundle("base");
        isCreat = bundle.getBoolean("isCreat");

        timeTableAdapter = new ClassTimeTableAdapter(timeTabBeans);
        timeTableAdapter.setTimeTableClick(this);
        rlvClass.setHasFixedSize(true);
        rlvClass.setFocusable(false);
        rlvClass.setNestedScrollingEnabled(false);
        rlvClass.setLayoutManager(new LinearLayoutManager(context));
        rlvClass.setAdapter(timeTableAdapter);
        // Edit mode fills the rows from the course detail JSON; create mode starts with two empty
        // rows, sorts 0 and 1, and the first is flagged as the trial lesson.
        if (!isCreat) {
            //详情返回！ 要编辑
            information =  bundle.getString("information");
            setInformation();
        } else {
            for (int i = 0; i < 2; i++) {
                TimeTabBean timeTabBean = new TimeTabBean();
                timeTabBean.setSection_sort(i);
                //设置默认吧！
                if (i == 0) {
                    timeTabBean.setTest(true);
                }
                timeTabBeans.add(timeTabBean);
            }
            timeTableAdapter.setNewData(timeTabBeans);
        }


    }


    /**
     * 给课表抽取有的数据
     */
    private void setInformation() {
        // Rebuilds the rows from a course detail JSON. If the first section has is_free == 0 it
        // becomes the trial row 0 and each section keeps sort i. Otherwise an empty placeholder
        // row with the trial flag off is put first, and every section moves up one sort. Example:
        // two sections with the first is_free = 1 give rows [placeholder sort 0, section 0 sort 1,
        // section 1 sort 2]. Row 0 therefore exists whenever a section does, which deleteItem
        // relies on.
        MyWorksListBean.DataBean information_bean = GsonUtils.getInstance().fromJson(information, MyWorksListBean.DataBean.class);
        if (information_bean != null) {
            // Kept for the edit request in toNext.
            courseId = String.valueOf(information_bean.getId());
            if (information_bean.getSection() != null) {
                List<MyWorksListBean.DataBean.SectionBean> section = information_bean.getSection();
                for (int i = 0; i < section.size(); i++) {
                    TimeTabBean timeTabBean = new TimeTabBean();
                    if (i == 0) {
                        if (section.get(0).getIs_free() == 0) {
                            timeTabBean.setSection_sort(i);
                            timeTabBean.setTitle(section.get(i).getTitle());
                            timeTabBean.setLive_date(section.get(i).getLive_date());
                            timeTabBean.setStart_time(section.get(i).getStart_time());
                            timeTabBean.setEnd_time(section.get(i).getEnd_time());
                            timeTabBean.setTest(true);
                            timeTabBeans.add(timeTabBean);
                        } else {
                            //如果有免费课试听
                            //免费课
                            TimeTabBean timeTabBean1 = new TimeTabBean();
                            timeTabBean1.setSection_sort(0);
                            timeTabBean1.setTest(false);
                            timeTabBean1.setTitle("");
                            //正常课
                            timeTabBean.setSection_sort(i + 1);
                            timeTabBean.setTitle(section.get(i).getTitle());
                            timeTabBean.setLive_date(section.get(i).getLive_date());
                            timeTabBean.setStart_time(section.get(i).getStart_time());
                            timeTabBean.setEnd_time(section.get(i).getEnd_time());
                            timeTabBeans.add(timeTabBean1);
                            timeTabBeans.add(timeTabBean);
                        }
                    } else {
                        // Later sections follow the same shift as the first, so sort numbers stay
                        // equal to list positions.
                        if (section.get(0).getIs_free() == 0) {
                            timeTabBean.setSection_sort(i);
                        } else {
                            timeTabBean.setSection_sort(i + 1);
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

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_class_timetable;
    }

    @OnClick({R.id.llyt_add, R.id.img_back, R.id.tv_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.llyt_add:
                // Stops adding once the list holds 21 rows, row 0 included.
                int classSize = 21 ;
                if (timeTableAdapter.getData().size() >= classSize) {
                    ToastUtils.show(context, "最多创建20讲");
                    return;
                }
                int size = timeTableAdapter.getData().size();
                TimeTabBean timeTabBean = new TimeTabBean();
                // The new row's sort equals its index, which keeps sorts contiguous; deleteItem
                // renumbers after a removal in the same way.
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
        // Gathers the course fields chosen on the earlier screen. The introduction text and image
        // come from top-level intent extras, not from the bundle.
        Bundle bundle = getIntent().getExtras().getBundle("base");
        String introduceImage = getIntent().getStringExtra("introduceImage");
        String introduceInput = getIntent().getStringExtra("introduceInput");

        title = bundle.getString("title");
        cateId = bundle.getString("cateId");
        coverId = bundle.getString("coverImage");
        time = bundle.getString("time");
        intruduceIds = bundle.getString("invitationId");

        // The sign-up maximum and minimum are stored as ints in the bundle and sent as strings.
        signUp = String.valueOf(bundle.getInt("max"));
        signDown = String.valueOf(bundle.getInt("min"));
        money = bundle.getString("money");
        String is_charges = "1";
        String is_free = "0";
        // A positive money value marks the course as charged (is_charges "1", is_free "0"); an
        // empty or non-positive value marks it as free. Example: "0" or "" gives is_free "1".
        if (!"".equals(money) && Double.valueOf(money) > 0) {
            is_charges = "1";
            is_free = "0";
        } else {
            is_charges = "0";
            is_free = "1";
        }
        String classList = setTimeTableList(is_charges);
        // An empty string means a row failed validation and a toast has already been shown, so
        // nothing is sent.
        if ("".equals(classList)) {
            return;
        }

        information = bundle.getString("information");
        if (isCreat) {
            presenter.sendClassCourse(this.cateId,
                    this.title,
                    this.coverId,
                    this.signUp,
                    this.signDown,
                    this.time,
                    this.money,
                    introduceInput,
                    introduceImage,
                    classList,
                    is_free,
                    intruduceIds);
        } else {
            // Edit also needs the courseId parsed in setInformation; the literal "3" is passed
            // through unchanged.
            presenter.editClassCourse(
                    this.courseId,
                    "3",
                    this.cateId,
                    this.title,
                    this.coverId,
                    this.signUp,
                    this.signDown,
                    this.time,
                    this.money,
                    introduceInput,
                    introduceImage,
                    classList,
                    is_free,
                    intruduceIds);
        }
    }

    /**
     * 课表item
     */
    private String setTimeTableList(String is_free) {
        // Serializes the rows into a JSON array of {section_sort, title, live_date, start_time,
        // end_time, is_free}. Any row missing a title, date, start or end time shows a toast and
        // returns "" at the first failure. With the trial flag on row 0, every row is sent, and
        // only row 0 has is_free "0". With the flag off, row 0 is skipped, so only the later rows
        // are sent, all with is_free "1", under their existing sort numbers.
        JSONArray jsonArray = new JSONArray();
        //判断试听课情况 给数据转字符串
        if (!timeTableAdapter.getData().isEmpty() && timeTableAdapter.getData().get(0).isTest()) {
            //有试听课程时 第一节 is_free 为 0，其余为 1
            JSONObject object = new JSONObject();

            if (StringUtils.isEmpty(timeTableAdapter.getData().get(0).getTitle())) {
                toast("请填写标题");
                return "";
            }
            if (StringUtils.isEmpty(timeTableAdapter.getData().get(0).getLive_date())) {
                toast("请填写日期");
                return "";
            }
            if (StringUtils.isEmpty(timeTableAdapter.getData().get(0).getStart_time())) {
                toast("请选择上课时间");
                return "";
            }
            if (StringUtils.isEmpty(timeTableAdapter.getData().get(0).getEnd_time())) {
                toast("请选择下课时间");
                return "";
            }

            object.put("section_sort", timeTableAdapter.getData().get(0).getSection_sort());
            object.put("title", timeTableAdapter.getData().get(0).getTitle());
            object.put("live_date", timeTableAdapter.getData().get(0).getLive_date());
            object.put("start_time", timeTableAdapter.getData().get(0).getStart_time());
            object.put("end_time", timeTableAdapter.getData().get(0).getEnd_time());
            object.put("is_free", "0");
            jsonArray.add(object);

            for (int i = 1; i < timeTableAdapter.getData().size(); i++) {
                JSONObject object1 = new JSONObject();
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getTitle())) {
                    toast("请填写标题");
                    return "";
                }
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getLive_date())) {
                    toast("请填写日期");
                    return "";
                }
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getStart_time())) {
                    toast("请选择上课时间");
                    return "";
                }
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getEnd_time())) {
                    toast("请选择下课时间");
                    return "";
                }
                object1.put("section_sort", timeTableAdapter.getData().get(i).getSection_sort());
                object1.put("title", timeTableAdapter.getData().get(i).getTitle());
                object1.put("live_date", timeTableAdapter.getData().get(i).getLive_date());
                object1.put("start_time", timeTableAdapter.getData().get(i).getStart_time());
                object1.put("end_time", timeTableAdapter.getData().get(i).getEnd_time());
                object1.put("is_free", "1");
                jsonArray.add(object1);
            }

        } else {
            for (int i = 1; i < timeTableAdapter.getData().size(); i++) {
                JSONObject object = new JSONObject();
                object.put("section_sort", timeTableAdapter.getData().get(i).getSection_sort());
                //无试听 is_free 均为 1
                object.put("title", timeTableAdapter.getData().get(i).getTitle());
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getTitle())) {
                    toast("请填写标题");
                    return "";
                }
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getLive_date())) {
                    toast("请填写日期");
                    return "";
                }
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getStart_time())) {
                    toast("请选择上课时间");
                    return "";
                }
                if (StringUtils.isEmpty(timeTableAdapter.getData().get(i).getEnd_time())) {
                    toast("请选择下课时间");
                    return "";
                }
                object.put("live_date", timeTableAdapter.getData().get(i).getLive_date());
                object.put("start_time", timeTableAdapter.getData().get(i).getStart_time());
                object.put("end_time", timeTableAdapter.getData().get(i).getEnd_time());
                object.put("is_free", "1");
                jsonArray.add(object);
            }
        }
        return jsonArray.toString();
    }

    @Override
    public void deleteItem(int position, boolean test) {
        // Row 0 is never removed: its delete action only toggles the trial flag, which keeps
        // getData().get(0) valid everywhere. Any other row is removed and all sorts are renumbered
        // to their index; for example, deleting index 2 from sorts 0,1,2,3 leaves 0,1,2.
        if (position == 0) {
            if (test) {
                timeTableAdapter.getData().get(position).setTest(false);
            } else {
                timeTableAdapter.getData().get(position).setTest(true);
            }
        } else {
            timeTableAdapter.getData().remove(position);
            for (int i = 0; i < timeTableAdapter.getData().size(); i++) {
                timeTableAdapter.getData().get(i).setSection_sort(i);
            }
        }
        timeTableAdapter.notifyDataSetChanged();

    }

    @Override
    public void chooseDate(int position, TextView courseDate, TextView tvStartTime, TextView tvEndTime) {
        // Closes the soft keyboard so the picker is not hidden behind it, then records the row and
        // its views for the date listener.
        KeyboardUtils.close(context);
        this.clickIndex = position;
        tvCourseDate = courseDate;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        initStartDate();
    }

    @Override
    public void chooseBegin(int position, TextView tvStartTime, TextView tvEndTime) {
        KeyboardUtils.close(context);
        this.clickIndex = position;
        this.tvStartTime = tvStartTime;
        this.tvEndTime = tvEndTime;
        // Start options depend on the row's date (today limits them), so a date must exist first;
        // openDate is re-read from the row because another row may have set it last.
        if (TextUtils.isEmpty(timeTableAdapter.getData().get(position).getLive_date())) {
            ToastUtils.show(context, "请选择开播日期");
            return;
        }
        openDate = DateUtil.stringToYMDDate(timeTableAdapter.getData().get(position).getLive_date());
        initStartTime();
    }

    @Override
    public void chooseEnd(int position, TextView tvEndTime) {
        KeyboardUtils.close(context);
        this.clickIndex = position;
        this.tvEndTime = tvEndTime;
        if (TextUtils.isEmpty(timeTableAdapter.getData().get(position).getLive_date())) {
            ToastUtils.show(context, "请选择开播日期");
            return;
        }
        if (TextUtils.isEmpty(timeTableAdapter.getData().get(position).getStart_time())) {
            ToastUtils.show(context, "请选择开始时间");
            return;
        }
        // Expects "HH:mm" as written by the start picker or loaded from the server. For example,
        // "14:30" gives hourStar 14 and minuteStart 30.
        String start_time = timeTableAdapter.getData().get(position).getStart_time();
        hourStar = Integer.valueOf(start_time.split(":")[0]);
        minuteStart = Integer.valueOf(start_time.split(":")[1]);
        initEndTimePicker();

    }

    /**
     * 开播日期
     */
    private void initStartDate() {

        // The date picker is built once and then reused. Its selectable range is today to 30 years
        // ahead, fixed when it is first built, and its listener relies on the fields being
        // refreshed by each chooseDate call.
        if (dateTimepickerView == null) {
            Date mNow = new Date(System.currentTimeMillis());
            //当前年份
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy ");
            // Double.parseDouble ignores the trailing space in the pattern output, so "2024
            // "-style text parses to the number.
            Double yearD = Double.parseDouble(sdf.format(mNow));
            int year = yearD.intValue();
            //当前月份
            SimpleDateFormat sdf2 = new SimpleDateFormat("MM ");
            Double monthD = Double.parseDouble(sdf2.format(mNow));
            int month = monthD.intValue();
            //当前日期
            SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
            Double dayD = Double.parseDouble(sdf3.format(mNow));
            final int day = dayD.intValue();
            //可选范围：今天起30年之内
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(year, month - 1, day);

            Calendar endDate = Calendar.getInstance();
            endDate.set(year + 30, month - 1, day);

            //时间选择器
            dateTimepickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    // A new date makes earlier time options and times invalid, so it clears the
                    // option lists and the row's start and end times, and resets both labels
                    // before storing the date.
                    startHours.clear();
                    startMinutes.clear();
                    endHour.clear();
                    endMinute.clear();
                    startTime = "";
                    endTime = "";
                    tvStartTime.setText("请选择时间");
                    tvEndTime.setText("请选择时间");
                    openDate = date;

                    liveDate = DateUtil.getYMDTime(date);
                    timeTableAdapter.getData().get(clickIndex).setLive_date(liveDate);
                    timeTableAdapter.getData().get(clickIndex).setStart_time("");
                    timeTableAdapter.getData().get(clickIndex).setEnd_time("");

                    tvCourseDate.setText(liveDate);

                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))//非中心文字颜色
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

    /**
     * 开始时间选择  根据日期判断是否展示当天时间
     */
    private void initStartTime() {
        // Compares openDate with now by year, month and day. On the same day, hours start at the
        // current hour and the first hour's minutes start at the current minute; on any other day,
        // all 24 hours and 60 minutes are offered. Example: at 09:40 on the chosen date, hours are
        // 9 to 23, and hour 9 offers minutes 40 to 59.
        Date strDate = new Date(System.currentTimeMillis());
        //当前年份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy ");
        Double yearD = Double.parseDouble(sdf.format(openDate));
        int year1 = yearD.intValue();
        Double yearD2 = Double.parseDouble(sdf.format(strDate));
        int year2 = yearD2.intValue();
        //当前月份
        SimpleDateFormat sdf2 = new SimpleDateFormat("MM ");
        Double monthD = Double.parseDouble(sdf2.format(openDate));
        int month1 = monthD.intValue();
        Double monthD2 = Double.parseDouble(sdf2.format(strDate));
        int month2 = monthD2.intValue();
        //日期
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd ");
        Double dayD = Double.parseDouble(sdf3.format(openDate));
        int day1 = dayD.intValue();
        Double dayD2 = Double.parseDouble(sdf3.format(strDate));
        int day2 = dayD2.intValue();
        //当前小时
        SimpleDateFormat sdf4 = new SimpleDateFormat("HH ");
        Double hourD = Double.parseDouble(sdf4.format(strDate));
        int hour = hourD.intValue();
        //当前分钟
        SimpleDateFormat sdf5 = new SimpleDateFormat("mm ");
        Double minuteD = Double.parseDouble(sdf5.format(strDate));
        int minute = minuteD.intValue();
        LogUtils.e("时间", "  year " + year1 + "  mouth  " + month1 + "   day " + day1);

        //拿到小时数
        startHours.clear();
        startMinutes.clear();
        if (day1 == day2 && year2 == year1 && month1 == month2) {
            for (int i = hour; i < 24; i++) {
                startHours.add(i);
            }
        } else {
            for (int i = 0; i < 24; i++) {
                startHours.add(i);
            }
        }

        // Builds one minute list per hour so that option1 and option2 index the same pair in the
        // listener.
        for (int i = 0; i < startHours.size(); i++) {
            List<Integer> arrayList = new ArrayList<>();
            if (day1 == day2 && year2 == year1 && month1 == month2) {
                if (i == 0) {
                    for (int j = minute; j < 60; j++) {
                        arrayList.add(j);
                    }
                } else {
                    for (int j = 0; j < 60; j++) {
                        arrayList.add(j);
                    }
                }
            } else {
                for (int j = 0; j < 60; j++) {
                    arrayList.add(j);
                }
            }
            startMinutes.add(arrayList);
        }

        //startTime的options
        startTimePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Maps the picked indexes back to values through the option lists, because on the
                // same day index 0 is the current hour, not hour 0.
                hourStar = startHours.get(option1);
                minuteStart = startMinutes.get(option1).get(option2);
                // Changing the start clears the end options, the end time and the label, because
                // the end range is derived from the start.
                endHour.clear();
                endMinute.clear();
                endTime = "";
                tvEndTime.setText("请选择时间");
                String hour1 = "";
                String minute1 = "";

                // Pads to two digits, giving "HH:mm", the format chooseEnd splits on ':'.
                if (hourStar < 10) {
                    hour1 = "0" + hourStar;
                } else {
                    hour1 = String.valueOf(hourStar);
                }
                if (minuteStart < 10) {
                    minute1 = "0" + minuteStart;
                } else {
                    minute1 = String.valueOf(minuteStart);
                }

                //设置开始时间
                startTime = hour1 + ":" + minute1;
                tvStartTime.setText(startTime);
                timeTableAdapter.getData().get(clickIndex).setStart_time(startTime);
                timeTableAdapter.getData().get(clickIndex).setEnd_time("");
            }
        }).setLabels("时", "分", "秒")
                .isCenterLabel(false)
                .setTitleText("开始时间")
                .setDividerColor(getResources().getColor(R.color.color_666666))
                .setTextColorCenter(getResources().getColor(R.color.color_666666))
                .setTextColorOut(getResources().getColor(R.color.color_999999))//非中心文字颜色
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFFFFFFFF)
                .isCenterLabel(false)//是否只显示中间选中项的 label 文字，false则每项 item 全部都带有 label
                .setBackgroundId(0x66000000)
                .build();

        startTimePickerView.setPicker(startHours, startMinutes);//条件选择器初始化
        startTimePickerView.show();
    }

    /**
     * 结束时间选择 最多四个小时
     */
    private void initEndTimePicker() {
        // End hours run from hourStar up to min(hourStar + 4, 24), exclusive. The first hour
        // starts at minuteStart and the last ends at minuteStart, inclusive. Example: start 14:30
        // gives hours 14 to 17, minutes 30–59 for 14, full hours for 15 and 16, and 0–30 for 17,
        // so the latest end is 17:30. When only one hour fits (start at 23), just the first-hour
        // rule applies.
        int si = 24;
        int end = hourStar + 4 <= si ? hourStar + 4 : si;
        endHour.clear();
        endMinute.clear();
        for (int i = hourStar; i < end; i++) {
            endHour.add(i);
        }
        for (int i = 0; i < endHour.size(); i++) {
            List<Integer> arrayList1 = new ArrayList<>();
            if (i == 0) {
                //第一个 拿到传过来的分钟数以后
                for (int j = minuteStart; j < 60; j++) {
                    arrayList1.add(j);
                }
            } else if (i == endHour.size() - 1) {
                //最后一个
                for (int j = 0; j < minuteStart + 1; j++) {
                    arrayList1.add(j);
                }
            } else {
                for (int j = 0; j < 60; j++) {
                    arrayList1.add(j);
                }
            }
            endMinute.add(arrayList1);
        }

        //endTime的options
        endTimePickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Reads the values through the option lists, as in the start picker, since option
                // indexes are offsets from the start hour and minute.
                int hourMin = endHour.get(option1);
                int minuteMin = endMinute.get(option1).get(option2);
                String hour2 = "";
                String minute2 = "";

                if (hourMin < 10) {
                    hour2 = "0" + hourMin;
                } else {
                    hour2 = String.valueOf(hourMin);
                }
                if (minuteMin < 10) {
                    minute2 = "0" + minuteMin;
                } else {
                    minute2 = String.valueOf(minuteMin);
                }

                //设置结束时间
                endTime = hour2 + ":" + minute2;
                tvEndTime.setText(endTime);
                timeTableAdapter.getData().get(clickIndex).setEnd_time(endTime);

            }
        }).setLabels("时", "分", "秒")
                .isCenterLabel(false)
                .setTitleText("结束时间")
                .setDividerColor(getResources().getColor(R.color.color_666666))
                .setTextColorCenter(getResources().getColor(R.color.color_666666))
                .setTextColorOut(getResources().getColor(R.color.color_999999))//非中心文字颜色
                .setCancelColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_666666))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setContentTextSize(20)
                .setDividerColor(0xFFCCCCCC)
                .setSelectOptions(0, 0)
                .setBgColor(0xFFFFFFFF)
                .isCenterLabel(false)//是否只显示中间选中项的 label 文字，false则每项 item 全部都带有 label
                .setBackgroundId(0x66000000)
                .build();
        endTimePickerView.setPicker(endHour, endMinute);//条件选择器初始化
        endTimePickerView.show();
    }

    @Override
    public void sendClassCourseSuccess(String courseId) {
        ToastUtils.show(context, "发布攒班课程成功");
        // Passes the original information JSON, the mode and the new course id to the notice
        // screen. RESULT_OK is set first so that it is already in place when onActivityResult
        // finishes this screen.
        Bundle bundle = new Bundle();
        bundle.putString("information", information);
        bundle.putBoolean("isCreat", isCreat);
        bundle.putString("courseId", courseId);
        setResult(RESULT_OK);
        MyApplication.openActivityForResult(context, LiveCourseNoticeActivity.class, bundle, CommonConfig.TO_NEXT);
    }

    @Override
    public void editClassCourseSuccess(String id) {

        ToastUtils.show(context, "编辑攒班课程成功");

        Bundle bundle = new Bundle();
        bundle.putString("information", information);
        bundle.putBoolean("isCreat", isCreat);
        bundle.putString("courseId", id);
        setResult(RESULT_OK);
        MyApplication.openActivityForResult(context, LiveCourseNoticeActivity.class, bundle, CommonConfig.TO_NEXT);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the notice screen opened with 1009 closes this screen, passing
        // RESULT_OK back to the caller; a cancel leaves the schedule open for changes.
        if (resultCode == RESULT_OK && requestCode == CommonConfig.TO_NEXT) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

/*
 * Shows and edits the signed-in user's profile: name, sex, birth year, province, a
 * self-introduction of up to 200 characters, a header image and introduction images. The presenter
 * loads the current profile, and getUserInfoSuccess fills the views and seeds headId, typeSex,
 * time and bootomImages. Those fields, plus the views' current text, are what gets submitted.
 * Saving takes one of two paths. If new introduction images were picked, they are uploaded first
 * and upLoadAllImageSuccess submits the profile. Otherwise the existing image ids are joined and
 * submitted directly. Province names come from an asset JSON file parsed on a worker thread, which
 * reports back through mHandler.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AddImageAdapter;
import com.ixvera.MicroSchool.bean.EditUserBean;
import com.ixvera.MicroSchool.bean.JsonBean;
import com.ixvera.MicroSchool.contract.EditUserContract;
import com.ixvera.MicroSchool.pop.ChangeSexPop;
import com.ixvera.MicroSchool.presenter.EditUserPresenter;
import com.ixvera.MicroSchool.utils.DateUtil;
import com.ixvera.MicroSchool.utils.GetJsonDataUtil;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.StatusActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import ezy.ui.layout.LoadingLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the presenter's view, as the sex popup's listener, and as the delete listener for the
 * introduction image grid.
 */
public class EditUserActivity extends StatusActivity<EditUserPresenter> implements EditUserContract.View, ChangeSexPop.SexClickListener, AddImageAdapter.AddImageClickListener {
    @BindView(R.id.civ_edit_header)
    CircleImageView civEditHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_choose_city)
    TextView tvChooseCity;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_words_num)
    TextView tvWordsNum;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.rlv_add_image)
    CustomRecyclerView rlvAddImage;
    @BindView(R.id.ll_loading)
    LoadingLayout llLoading;
    @BindView(R.id.cl_edt)
    ConstraintLayout clEdt;
    @BindView(R.id.tv_choose_image)
    TextView tvChooseImage;
    @BindView(R.id.sl_all)
    ScrollView slAll;

    /**
     * Holds the header picker's result; onActivityResult replaces the whole list with the picker's
     * output.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();
    /**
     * mImageAdapter shows images newly picked in this session; introduceAdapter shows the
     * introduction images the server already has. Only one of them is attached to rlvAddImage at a
     * time.
     */
    private AddImageAdapter mImageAdapter, introduceAdapter;
    private ChangeSexPop changeSexPop;
    private List<LocalMedia> addImageList, introduceList;
    /**
     * Records which picker is pending, so onActivityResult can route the shared request code 188
     * to the header or to the introduction images.
     */
    private int ADD_IMAGE_TYPE = 0;//0头像1图片

    /**
     * 城市选择
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Province beans parsed on the worker thread; initJsonData replaces the whole list, so provice
     * is only copied from it once isLoaded is set.
     */
    private List<JsonBean> mOptions1Items = new ArrayList<>();
    private List<String> provice = new ArrayList<>();
    private TimePickerView timePickerView;
    private String beforeName;
    /**
     * Text snapshots taken before and after each introduction edit; the watcher compares their
     * lengths to enforce the 200-character cap.
     */
    private String befortitle;
    private String aftertitle;
    private String afterName;
    /**
     * headId starts empty, is seeded from the loaded profile, and is overwritten when a new header
     * upload succeeds, so an unchanged header is resubmitted with its old id.
     */
    private String headId = "", allImageIds = "";
    private String typeSex = "", time = "";
    /**
     * Server ids of the existing introduction images, indexed by the same positions the grid
     * passes to deleteItem.
     */
    private List<String> bootomImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the profile request so that the success callback can write into
        // them.
        ButterKnife.bind(this);
        presenter.getData();
    }

    @Override
    public LoadingLayout getMultiplesStatusView() {
        return llLoading;
    }

    @Override
    public void initView() {
        initTitle("编辑资料");
        initRightTitle("完成编辑");
        addImageList = new ArrayList<>();
        introduceList = new ArrayList<>();
        bootomImages = new ArrayList<>();
        //软键盘顶起布局
        controlKeyboardLayout(slAll, EditUserActivity.this);
        // The introduction adapter starts empty and is refilled by getUserInfoSuccess; only it
        // receives delete callbacks.
        initEditTextListener();
        mImageAdapter = new AddImageAdapter(addImageList);
        introduceAdapter = new AddImageAdapter(introduceList);
        introduceAdapter.setAddImageClickListener(this);

        rlvAddImage.setLayoutManager(new GridLayoutManager(this, 3));
        rlvAddImage.setHasFixedSize(true);
        rlvAddImage.setAdapter(introduceAdapter);

        // Starts the province JSON parse via the handler rather than directly, so the thread guard
        // in handleMessage applies.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    private void initEditTextListener() {
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                befortitle = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                aftertitle = s.toString();
                if (!TextUtils.isEmpty(s.toString())) {
                }

                // Limits are checked only when the text grew, so deletions and the truncating
                // setText below pass through. Example: 198 characters plus a 5-character paste
                // gives 203, which is cut to 200 with a toast. setText re-enters this watcher with
                // before 203 and after 200, which is not growth, so it stops there.
                if (befortitle.length() < aftertitle.length()) {
                    // If the text was already over 200 before this edit, the growth is undone by
                    // restoring the previous text.
                    if (befortitle.length() > 200) {
                        edtInput.setText(befortitle);
                        edtInput.setSelection(edtInput.getText().toString().length());
                    } else if (aftertitle.length() > 200) {
                        edtInput.setText(edtInput.getText().toString().substring(0, 200));
                        edtInput.setSelection(edtInput.getText().toString().length());
                        ToastUtils.show(context, "输入字数超过了200个");

                    }
                }

                // The counter reflects the final text, after any truncation or restore.
                tvWordsNum.setText(edtInput.getText().toString().length() + "/" + 200);
            }
        });

        edtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //触摸EditText时不让父布局拦截事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    @OnClick({R.id.civ_edit_header, R.id.tv_sex, R.id.tv_time, R.id.right_title, R.id.tv_choose_city, R.id.tv_choose_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                editUserInfo();
                break;
            case R.id.civ_edit_header://头像
                if (mSelectList.size() > 0) {
                    mSelectList.clear();
                }
                // Set before launching so the result for request 188 goes to the header branch.
                ADD_IMAGE_TYPE = 0;
                PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectList, 188);
                break;
            case R.id.tv_choose_image://编辑资料图片
                LogUtils.e("选择图片", "    开始选择    图片啊  " + addImageList.size());
                // Marks the next request-188 result as introduction images.
                ADD_IMAGE_TYPE = 1;
                PhotoSelectSingleUtile.selectPhoto(this, addImageList, 5);

                break;
            case R.id.tv_sex:
                // The popup is created once and reused on later taps.
                if (changeSexPop == null) {
                    changeSexPop = new ChangeSexPop(context);
                }
                changeSexPop.setSexClickListener(this);
                changeSexPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_time:
                initTimePicker();
                break;
            case R.id.tv_choose_city:
                chooseCity();
                break;
        }
    }

    /**
     * Reads the current field values and submits them, choosing the upload-first path when new
     * introduction images exist.
     */
    private void editUserInfo() {
        String name = edtName.getText().toString();
        String city = tvChooseCity.getText().toString();
        String explainSpecial = edtInput.getText().toString();

        if (addImageList.size() > 0) {//选择图片
            // Submission does not happen here; it continues in upLoadAllImageSuccess once the
            // upload returns ids.
            presenter.upLoadAllImage(ImageToFileUtils.toFileList(mImageAdapter.getData()));
        } else {
            StringBuilder sb = new StringBuilder();
            // Joins the kept ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c",
            // ["a"] gives "a", and an empty list gives "".
            for (int i = 0; i < bootomImages.size(); i++) {
                if (i == bootomImages.size() - 1) {
                    sb.append(bootomImages.get(i));
                } else {
                    sb.append(bootomImages.get(i) + ",");
                }
            }
            allImageIds = sb.toString();
            String allimages = "";
            if (StringUtils.isEmpty(allImageIds)) {
                // When no image ids remain, the literal "99" is sent in place of the empty string.
                allimages = "99";
            } else {
                allimages = allImageIds;
            }

            presenter.setAllImageId(allimages);
            presenter.editUserInfo("1", headId, allimages, name, typeSex, time, city, explainSpecial);
        }
    }

    @Override
    protected EditUserPresenter initPresenter() {
        return new EditUserPresenter(context);
    }

    /**
     * Runs on every layout pass of the scroll view, estimating keyboard visibility from how much
     * of the root view lies below the visible window frame.
     */
    private void controlKeyboardLayout(final ScrollView root, final Activity context) {
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //估算视图可视高度
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                //超过100视为软键盘弹起
                if (rootInvisibleHeight > 100) {
                    int location[] = new int[2];
                    //获取当前的view
                    View currentFocusedView = context.getCurrentFocus();
                    if (currentFocusedView != null) {
                        currentFocusedView.getLocationInWindow(location);
                        //计算root滚动高度，使view所在的布局可见
                        int scrollHeight = (location[1] + currentFocusedView.getHeight()) - rect.bottom;
                        if (rect.bottom < location[1] + currentFocusedView.getHeight()) {
                            //软件盘弹开的情况下,动态设置整体内容的移动高度
                            root.scrollTo(0, scrollHeight);
                            // The image row and grid are hidden only while the focused view would
                            // be covered, and are shown again once the keyboard closes.
                            tvChooseImage.setVisibility(View.GONE);
                            rlvAddImage.setVisibility(View.GONE);
                        }

                    }
                } else {
                    //软键盘没有弹起来的时候，恢复原始位置
                    root.scrollTo(0, 0);
                    tvChooseImage.setVisibility(View.VISIBLE);
                    rlvAddImage.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored, and only request code 188 is handled.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (ADD_IMAGE_TYPE == 0) {
                        mSelectList = PictureSelector.obtainMultipleResult(data);
                        if (mSelectList.size() > 0) {
                            // Shows the picked header at once as a preview; headId changes only
                            // when upLoadHeaderImageSuccess returns.
                            ImageUtils.getPic(MyApplication.selectPhotoShow(context, mSelectList.get(0)), civEditHeader, context, R.mipmap.icon_mine_default);
                            presenter.upLoadHeaderImage(ImageToFileUtils.toFileList(mSelectList));
                        }
                    } else if (ADD_IMAGE_TYPE == 1) {

                        // A new pick replaces any earlier pick rather than adding to it; a
                        // non-empty list sends editUserInfo down the upload path.
                        addImageList = PictureSelector.obtainMultipleResult(data);
                        LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
                        mImageAdapter.setNewData(addImageList);
                        rlvAddImage.setLayoutManager(new GridLayoutManager(this, 3));
                        rlvAddImage.setHasFixedSize(true);
                        // Swaps the grid from the server's existing images to the newly picked
                        // ones.
                        rlvAddImage.setAdapter(mImageAdapter);
                        if (introduceList.size() > 0) {
                            introduceList.clear();
                        }
                    }

                    break;
            }
        }
    }

    /**
     * 时间选择器
     */
    private void initTimePicker() {
        if (timePickerView == null) {
            Date mDate = new Date(System.currentTimeMillis());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy ");
            // The formats carry a trailing space, which Double.parseDouble trims before parsing;
            // the result is truncated to an int.
            int tvYears = (int) Double.parseDouble(dateFormat.format(mDate));
            SimpleDateFormat monthFormat = new SimpleDateFormat("MM ");
            int tvMonth = (int) Double.parseDouble(monthFormat.format(mDate));
            SimpleDateFormat dayFormat = new SimpleDateFormat("dd ");
            int tvday = (int) Double.parseDouble(dayFormat.format(mDate));
            Calendar selectedDate = Calendar.getInstance();// 系统当前时间

            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);

            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so the one-based month from the formatter is reduced
            // by one.
            endDate.set(tvYears, tvMonth - 1, tvday);

            timePickerView = new TimePickerView.Builder(EditUserActivity.this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    // Stores the DateUtil.getTime result for submission and shows the same value
                    // with a year suffix.
                    time = DateUtil.getTime(date);
                    tvTime.setText(DateUtil.getTime(date) + "年");
                }
            })
                    .setType(new boolean[]{true, false, false, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))
                    .setCancelColor(getResources().getColor(R.color.color_666666))
                    .setSubmitColor(getResources().getColor(R.color.color_666666))
                    .setTitleColor(getResources().getColor(R.color.color_666666))
                    .setContentSize(21)
                    .setDate(selectedDate)
                    .setLineSpacingMultiplier(1.2f)
                    .setTextXOffset(-10, 0, 10, 0, 0, 0)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setDecorView(null)
                    .build();
        }
        timePickerView.show();
    }

    /**
     * 城市选择
     */
    private void chooseCity() {
        if (optionsPickerView == null) {
            optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Only the first level is used; options1 indexes mOptions1Items, whose order
                    // matches provice.
                    tvChooseCity.setText(mOptions1Items.get(options1).getPickerViewText());
                }
            })
                    .setTitleText("城市选择")
                    .setContentTextSize(20)
                    .setSelectOptions(0, 1)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(getResources().getColor(R.color.white))
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))
                    .setCancelColor(getResources().getColor(R.color.color_666666))
                    .setSubmitColor(getResources().getColor(R.color.color_666666))
                    .setTitleColor(getResources().getColor(R.color.color_666666))
                    .isCenterLabel(false)
                    .setLabels("", "市", "区")
                    .setBackgroundId(0x66000000) //设置外部遮罩颜色
                    .build();
            optionsPickerView.setPicker(provice);
        }
        // The provinces are copied once the background parse has finished, so a picker opened
        // before that is filled on a later tap.
        if (isLoaded && provice.isEmpty() && mOptions1Items != null && mOptions1Items.size() > 0) {
            // The isEmpty check means repeated taps do not append the names a second time.
            for (int i = 0; i < mOptions1Items.size(); i++) {
                provice.add(mOptions1Items.get(i).getPickerViewText());
                LogUtils.e("省份", "省份信息" + mOptions1Items.get(i).getPickerViewText());
            }
            optionsPickerView.setPicker(provice);
        }

        optionsPickerView.show();
    }

    /**
     * 省份数据线程
     */
    private Thread mThread;

    /**
     * Runs on the worker thread started by the handler; it reads the asset through GetJsonDataUtil
     * and parses it with parseData.
     */
    private void initJsonData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String jsonData = getJsonDataUtil.getJson(this, "province.json");
        LogUtils.e("城市数据", "   json " + jsonData);
        ArrayList<JsonBean> jsonBean = parseData(jsonData);//用Gson 转成实体
        // Assigned before the success message is posted, so the main thread sees the list by the
        // time isLoaded becomes true.
        mOptions1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // Per province, collects city names and each city's area list into local lists.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
        }

        // Posted even when parseData failed, so isLoaded can become true with an empty province
        // list; chooseCity's size check then leaves the picker empty.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array element by element with Gson. On any exception it posts a failure
     * message and returns the entries parsed so far, possibly none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Message codes for mHandler: start the parse, parse done, and parse failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Written only inside handleMessage, on the thread that owns mHandler.
     */
    private boolean isLoaded = false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Guards against starting a second parse thread if MSG_LOAD_DATA arrives
                    // again.
                    if (mThread == null) {//如果已创建就不再重新创建子线程了
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                initJsonData();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void editUserInfoSuccess(EditUserBean data) {
        // Reports success to the caller through the result code and closes the screen.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getUserInfoSuccess(EditUserBean data) {
        if (data != null) {
            edtName.setText(data.getUser_nickname());
            edtName.setSelection(edtName.getText().toString().length());
            // Keeps the numeric sex code as a string for submission; only 1 and 2 map to labels,
            // and any other code leaves the label unchanged.
            typeSex = data.getSex() + "";
            if (1 == data.getSex()) {
                tvSex.setText("男");
            } else if (2 == data.getSex()) {
                tvSex.setText("女");
            }
            tvTime.setText(data.getBirth_year() + "年");
            time = data.getBirth_year();
            tvChooseCity.setText(data.getProvince());
            edtInput.setText(data.getIntroduction());

            // Introduction image URLs become LocalMedia entries so the shared adapter can display
            // them.
            List<String> formats = data.getIntroduction_img_url();
            if (formats != null) {
                for (int i = 0; i < formats.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(formats.get(i));
                    localMedia.setCut(false);
                    introduceList.add(localMedia);
                }
            }
            introduceAdapter.setNewData(introduceList);
            rlvAddImage.setLayoutManager(new GridLayoutManager(this, 3));
            rlvAddImage.setHasFixedSize(true);
            rlvAddImage.setAdapter(introduceAdapter);

            // A comma-separated id string is split into single ids, and a string without commas is
            // kept as one id. The result feeds editUserInfo's join and deleteItem.
            if (!TextUtils.isEmpty(data.getIntroduction_img())) {
                if (data.getIntroduction_img().contains(",")) {//传递一串id
                    String[] meterials = data.getIntroduction_img().split(",");
                    for (int i = 0; i < meterials.length; i++) {
                        bootomImages.add(meterials[i]);
                    }
                } else {
                    bootomImages.add(data.getIntroduction_img());
                }
            }

            headId = data.getHead_img();
            GlideUtils.loadUserHeader(context, data.getHead_img_url(), civEditHeader);
        }

    }

    @Override
    public void upLoadHeaderImageSuccess(String pictures) {
        // Only the id is stored; it is submitted the next time the profile is saved.
        headId = pictures;

    }

    /**
     * Completes the upload-first save path: the uploaded images' ids replace allImageIds, and the
     * profile is submitted with the current field values.
     */
    @Override
    public void upLoadAllImageSuccess(String pictures) {
        allImageIds = pictures;
        presenter.setAllImageId(allImageIds);
        String name = edtName.getText().toString();
        String city = tvChooseCity.getText().toString();
        String explainSpecial = edtInput.getText().toString();
        presenter.editUserInfo("1", headId, allImageIds, name, typeSex, time, city, explainSpecial);
    }

    @Override
    public void changeSex(String sex, String type) {
        // The displayed label and the type code sent to the server are set together.
        tvSex.setText(sex);
        typeSex = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user;
    }

    /**
     * Keeps bootomImages in step with removals from the existing-images grid; out-of-range
     * positions are ignored.
     */
    @Override
    public void deleteItem(int position) {
        if (bootomImages.size() > position) {
            bootomImages.remove(position);
        }
    }

}

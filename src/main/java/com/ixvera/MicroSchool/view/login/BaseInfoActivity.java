/*
 * Collects a user's profile during registration (name, sex, birth year, province, a brief of at
 * most 200 characters, an avatar and a set of gallery images) and hands it to ChooseLikeActivity.
 * Province data is parsed from an assets JSON file on a worker thread that is started and reported
 * on through mHandler, so the address picker only has entries once that parse has finished. The
 * avatar is uploaded through the presenter as soon as it is picked, and upLoadHeaderImageSuccess
 * stores its id. Gallery images are uploaded only when the next button is pressed, and the move on
 * then happens in upLoadAllImageSuccess instead of toNext.
 */
package com.ixvera.MicroSchool.view.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AddImageAdapter;
import com.ixvera.MicroSchool.bean.JsonBean;
import com.ixvera.MicroSchool.contract.BaseInfoContract;
import com.ixvera.MicroSchool.pop.ChangeSexPop;
import com.ixvera.MicroSchool.presenter.BaseInfoPresenter;
import com.ixvera.MicroSchool.utils.DateUtil;
import com.ixvera.MicroSchool.utils.GetJsonDataUtil;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.json.JSONArray;

import razerdp.util.KeyboardUtils;

/**
 * 个人信息
 */
public class BaseInfoActivity extends BasicsMVPActivity<BaseInfoPresenter> implements BaseInfoContract.View, ChangeSexPop.SexClickListener {
    @BindView(R.id.civ_edit_header)
    CircleImageView civEditHeader;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.llyt_change_sex)
    LinearLayout llytChangeSex;
    @BindView(R.id.llyt_change_time)
    LinearLayout llytChangeTime;
    @BindView(R.id.llyt_change_address)
    LinearLayout llytChangeAddress;
    @BindView(R.id.llyt_user_content)
    LinearLayout llytUserContent;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_choose_image)
    TextView tvChooseImage;
    @BindView(R.id.rlv_add_image)
    RecyclerView rlvAddImage;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.sl_all)
    ScrollView slAll;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Text of edtInput just before and just after each edit; the watcher compares their lengths to
     * decide whether to revert or truncate.
     */
    private String befortitle = "";
    private String aftertitle = "";
    /**
     * Avatar selection; it is cleared before every new pick and replaced by the picker result for
     * request code 188.
     */
    private List<LocalMedia> mSelectList = new ArrayList<>();

    private TimePickerView pvTime;
    private ChangeSexPop changeSexPop;
    /*添加图片的适配器*/
    private AddImageAdapter mImageAdapter;
    /**
     * Gallery selection handed to mImageAdapter; it is replaced wholesale when a gallery pick
     * returns.
     */
    private List<LocalMedia> addImageList;

    //0选中头像图片   1选择图片集
    private int ADD_IMAGE_TYPE = 0;

    /**
     * Filled by initJsonData on the worker thread and read by chooseCity; its order matches
     * provice, so a picker index maps straight back into it.
     */
    private List<JsonBean> mOptions1Items = new ArrayList<>();
    /**
     * Flat province names shown by the address picker; while it is empty, chooseCity rebuilds the
     * picker on every call.
     */
    private List<String> provice = new ArrayList<>();
    private OptionsPickerView pvOptions;

    /**
     * Stays empty until the avatar upload reports success, so an early next press forwards an
     * empty value.
     */
    private String headId = "";
    /**
     * Set only by upLoadAllImageSuccess; it stays empty when no gallery images were chosen.
     */
    private String allImageIds = "";

    private static boolean isLoaded = false;
    /**
     * Message codes handled by mHandler: start parsing, parsing finished, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Once set, later MSG_LOAD_DATA messages start no second parse thread.
     */
    private Thread mThread;

    /**
     * Code value from ChangeSexPop, kept apart from the label shown in tvSex.
     */
    private String typeSex = "";
    /**
     * Year value from DateUtil.getTimeYY without the 年 suffix shown in tvTime; empty until a year
     * is picked.
     */
    private String time = "";


    @Override
    protected BaseInfoPresenter initPresenter() {
        return new BaseInfoPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

        // Must exist before the adapter is built on it below.
        addImageList = new ArrayList<>();
        // The handler starts the province parse on a worker thread, so the main thread does not
        // block on the assets read.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        initEditTextListener();
        mImageAdapter = new AddImageAdapter(addImageList);
        // Three-column grid of chosen gallery images.
        rlvAddImage.setLayoutManager(new GridLayoutManager(this, 3));
        rlvAddImage.setHasFixedSize(true);
        rlvAddImage.setAdapter(mImageAdapter);

        //沉浸式状态栏的设置
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // Sizes the spacer view to the status bar height so content starts below it.
        statusBarView.getLayoutParams().height = statusBarHeight;

        // While the keyboard is open the image list, its button and the next button are hidden. If
        // the brief field is the one being edited, the scroll view is also moved up so its bottom
        // meets the keyboard top.
        KeyboardUtils.observerKeyboardChange(this, (rect, isKeyboardOpen) -> {
            int[] location = {0, 0};
            if (isKeyboardOpen) {
                rlvAddImage.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                tvChooseImage.setVisibility(View.GONE);
                if (KeyboardUtils.isOpen(edtInput)) {
                    slAll.getLocationOnScreen(location);
                    // Negative when the keyboard covers the view, e.g. keyboard top 1200 with view
                    // top 100 and height 1300 gives 1200 - 1400 = -200, moving it up 200 px. It is
                    // added to the current translation, so a view that is already shifted adds
                    // only the remaining gap.
                    int distanceToBottom = rect.top - (location[1] + slAll.getHeight());
                    slAll.setTranslationY(slAll.getTranslationY() + distanceToBottom);
                }
            } else {
                // On close, slides the view back to its resting place over 300 ms after a 100 ms
                // delay, then shows the hidden controls again.
                slAll
                        .animate()
                        .translationY(0)
                        .setDuration(300)
                        .setStartDelay(100)
                        .start();
                tvChooseImage.setVisibility(View.VISIBLE);
                rlvAddImage.setVisibility(View.VISIBLE);
                tvNext.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initEditTextListener() {
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                befortitle = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                aftertitle = s.toString();
                // Only edits that add text are checked; deletions just refresh the counter.
                if (befortitle.length() < aftertitle.length()) {
                    //输入的字数大于200个字，删除之前输入的文字
                    if (befortitle.length() > 200) {
                        // The text was already over 200 before this insert, so the insert is
                        // undone by restoring the earlier text.
                        edtInput.setText(befortitle);
                        // Puts the cursor at the end, because setText would otherwise leave it at
                        // the start.
                        edtInput.setSelection(edtInput.getText().toString().length());
                        //输入一整段的文字超过200个，只截取200个
                    } else if (aftertitle.length() > 200) {
                        // Keeps the first 200 characters, e.g. pasting 50 into 180 gives 230, cut
                        // to 200. The setText re-enters this watcher with befortitle at 230 and
                        // aftertitle at 200; the length test then fails, so it does not loop.
                        edtInput.setText(edtInput.getText().toString().substring(0, 200));
                        edtInput.setSelection(edtInput.getText().toString().length());
                        ToastUtils.show(context, "输入字数超过了200个");
                    }
                }
                //显示已输入的字数
                tvNumber.setText(edtInput.getText().toString().length() + "/200");
            }
        });

        edtInput.setOnTouchListener((view, motionEvent) -> {
            // Stops the enclosing ScrollView from taking the touch so the multi-line field can
            // scroll its own text. Returning false lets the field handle the event as usual.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    @OnClick({R.id.iv_back, R.id.civ_edit_header, R.id.tv_time, R.id.tv_sex, R.id.tv_address, R.id.tv_next,
            R.id.edt_name, R.id.tv_choose_image, R.id.edt_input})
    public void onViewClicked(View view) {
        // Dispatches the bound views; the picker and popup branches close the keyboard first so it
        // does not cover them.
        switch (view.getId()) {
            //头像
            case R.id.civ_edit_header:
                editHeader();
                break;
            case R.id.tv_time:
                KeyboardUtils.close(context);
                initTimePicker();
                break;
            case R.id.tv_sex:
                KeyboardUtils.close(context);
                // The sex popup is created once and reused; its choice returns through changeSex.
                if (changeSexPop == null) {
                    changeSexPop = new ChangeSexPop(context);
                    changeSexPop.setSexClickListener(this);
                }
                changeSexPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_address:
                KeyboardUtils.close(context);
                chooseCity();
                break;
            case R.id.tv_next:
                KeyboardUtils.close(context);
                toNext();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose_image:
                KeyboardUtils.close(context);
                // Passes the adapter's current images so the picker opens with them already
                // selected.
                addImageList = mImageAdapter.getData();
                LogUtils.e("选择图片", "    开始选择    图片啊  " + addImageList.size());
                // Tells onActivityResult that the next pick result is for the gallery, not the
                // avatar.
                ADD_IMAGE_TYPE = 1;
                PhotoSelectSingleUtile.selectPhoto(BaseInfoActivity.this, addImageList, 5);
                break;
            case R.id.edt_input:
                KeyboardUtils.open(edtInput);
                break;
            case R.id.edt_name:
                KeyboardUtils.open(edtName);
                break;
        }
    }

    /**
     * 设置头像
     */
    private void editHeader() {
        // Asks for storage read and write access. Only onFinish acts; close, deny and grant
        // callbacks do nothing.
        List<PermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取文件", R.drawable.permission_ic_storage));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写入文件", R.drawable.permission_ic_storage));
        HiPermission.create(BaseInfoActivity.this)
                .title("亲爱的用户")
                .permissions(permissionItems)
                .filterColor(ResourcesCompat.getColor(getResources(), R.color.gray, getTheme()))
                .animStyle(R.style.PermissionAnimScale)
                .msg("此应用需要获取以下权限")
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        Log.e("TAG", "close");
                    }

                    @Override
                    public void onFinish() {
                        KeyboardUtils.close(context);
                        // Clears the old avatar choice so the single picker opens with nothing
                        // selected.
                        if (mSelectList.size() > 0) {
                            mSelectList.clear();
                        }
                        ADD_IMAGE_TYPE = 0;
                        // Request code 188 matches the case in onActivityResult, and
                        // ADD_IMAGE_TYPE 0 sends that result to the avatar branch.
                        PhotoSelectSingleUtile.selectSinglePhoto(context, mSelectList, 188);

                    }

                    @Override
                    public void onDeny(String permission, int position) {
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                    }
                });
    }

    private void toNext() {
        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();

        // The extras this screen was started with are passed on whole under "register".
        bundle.putBundle("register", extras);
        bundle.putString("name", edtName.getText().toString());
        bundle.putString("sex", typeSex);
        bundle.putString("time", time);
        bundle.putString("address", tvAddress.getText().toString());
        bundle.putString("brief", edtInput.getText().toString());
        bundle.putString("headImage", headId);
        bundle.putString("allImage", allImageIds);
        // With gallery images, this bundle is not used: the upload runs and upLoadAllImageSuccess
        // builds its own bundle and opens the next screen. Without them, the next screen opens
        // here at once.
        if (mImageAdapter.getData().size() > 0) {
            presenter.upLoadAllImage(ImageToFileUtils.toFileList(mImageAdapter.getData()));
        } else {
            MyApplication.openActivityForResult(context, ChooseLikeActivity.class, bundle, 1000);
        }
    }


    /**
     * 选择日期
     */
    private void initTimePicker() {

        // The picker is built once and reused on later taps, so its range is fixed when it is
        // first opened.
        if (pvTime == null) {
            Date date = new Date(System.currentTimeMillis());
            // Each format adds a trailing space; Double.parseDouble ignores surrounding
            // whitespace, so the number still parses.
            int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy ").format(date));
            int mouth = (int) Double.parseDouble(new SimpleDateFormat("MM ").format(date));
            int day = (int) Double.parseDouble(new SimpleDateFormat("dd ").format(date));
            Calendar selectedDate = Calendar.getInstance();//系统当前时间
            Calendar startDate = Calendar.getInstance();
            startDate.set(1900, 0, 1);
            Calendar endDate = Calendar.getInstance();
            // Calendar months count from 0, hence mouth - 1; the range runs from 1 January 1900 to
            // today.
            endDate.set(year, mouth - 1, day);
            //时间选择器
            pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Only the year column is shown, so only the year of the chosen date is used.
                    time = DateUtil.getTimeYY(date);
                    tvTime.setText(DateUtil.getTimeYY(date) + "年");
                }
            }).setType(new boolean[]{true, false, false, false, false, false})//只显示年
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(false)
                    .setDividerColor(getResources().getColor(R.color.color_666666))
                    .setTextColorCenter(getResources().getColor(R.color.color_666666))
                    .setTextColorOut(getResources().getColor(R.color.color_999999))
                    .setCancelColor(getResources().getColor(R.color.color_666666))
                    .setSubmitColor(getResources().getColor(R.color.color_666666))
                    .setTitleColor(getResources().getColor(R.color.color_666666))
                    .setContentSize(21)//滚轮文字大小
                    .setDate(selectedDate)
                    .setLineSpacingMultiplier(1.2f)//设置间距倍数
                    .setTextXOffset(-10, 0, 10, 0, 0, 0)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .setDecorView(null)
                    .build();
        }
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read, except result code 1003, which is passed up.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // The same request code serves both pickers, so ADD_IMAGE_TYPE tells them
                    // apart.
                    if (ADD_IMAGE_TYPE == 0) {
                        // 图片选择结果回调
                        mSelectList = PictureSelector.obtainMultipleResult(data);
                        if (mSelectList.size() > 0) {
                            // The avatar preview shows the first chosen image at once, before its
                            // upload finishes.
                            String selectPhotoShow = MyApplication.selectPhotoShow(context, mSelectList.get(0));
                            ImageUtils.getPic(selectPhotoShow, civEditHeader, context, R.mipmap.icon_mine_default);
                            presenter.upLoadHeaderImage(ImageToFileUtils.toFileList(mSelectList));
                        }
                    } else if (ADD_IMAGE_TYPE == 1) {
                        // The picker returns the full chosen set, not only new items, so it
                        // replaces the old list.
                        addImageList = PictureSelector.obtainMultipleResult(data);
                        LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
                        mImageAdapter.setNewData(addImageList);
                        rlvAddImage.setAdapter(mImageAdapter);
                    }

                    break;
            }
        } else if (resultCode == 1003) {
            // Passes a 1003 result from the launched screen on to this screen's caller and closes,
            // so the whole chain can unwind.
            setResult(1003);
            finish();
        }
    }

    /**
     * 选择地址
     */
    private void chooseCity() {
        //条件选择器
        if (pvOptions == null || provice.isEmpty()) {
            // Also rebuilt while provice is empty, e.g. if tapped before parsing finished. The
            // picker then has no entries, and the next tap tries again.
            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    tvAddress.setText(mOptions1Items.get(options1).getPickerViewText());
                }
            }).setTitleText("城市选择")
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

            // provice is appended to only here, and only when it was empty, so names are not
            // duplicated.
            if (mOptions1Items != null && mOptions1Items.size() > 0) {
                for (int i = 0; i < mOptions1Items.size(); i++) {
                    provice.add(mOptions1Items.get(i).getPickerViewText());
                    LogUtils.e("省份", "省份信息" + mOptions1Items.get(i).getPickerViewText());
                }
            }

            pvOptions.setPicker(provice);
        }
        pvOptions.show();

    }

    private void initJsonData() {//解析数据
        // Runs on the worker thread started by mHandler, reading province.json from assets.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        LogUtils.e("城市数据", "   json " + JsonData);
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        //添加省份数据
        mOptions1Items = jsonBean;

        // Builds each province's city and area lists; only mOptions1Items is kept outside this
        // loop.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
        }
        // Posts to mHandler so the follow-up runs on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Turns each element of the JSON array into a JsonBean. On any exception it returns the items
     * parsed so far and posts MSG_LOAD_FAILED, e.g. unparsable input gives an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; calling
                // toString on that throws, which the catch below handles.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (mThread == null) {//如果已创建就不再重新创建子线程了

                        // The thread runs initJsonData, which reports back through this same
                        // handler.
                        mThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 开始解析数据
                                initJsonData();
                            }
                        });
                        mThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    // Static, so the flag is shared by all instances of this activity.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    // Shown on the main thread because the failure message arrives through the
                    // handler.
                    Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    /**
     * 更换性别
     *
     * @param typeName
     * @param type
     */
    @Override
    public void changeSex(String typeName, String type) {
        // The label is only for display; the code in typeSex is what gets forwarded.
        tvSex.setText(typeName);
        typeSex = type;
    }

    /**
     * 上传头像成功
     *
     * @param file
     */
    @Override
    public void upLoadHeaderImageSuccess(String file) {
        // Only stores the id; it is forwarded when the user presses next.
        headId = file;
    }

    /**
     * 上传图片集成功
     *
     * @param file
     */
    @Override
    public void upLoadAllImageSuccess(String file) {
        // Sets the uploaded ids, then rebuilds the same bundle keys as toNext, now with them
        // filled in.
        allImageIds = file;

        Bundle bundle = new Bundle();
        Bundle extras = getIntent().getExtras();

        bundle.putBundle("register", extras);
        bundle.putString("name", edtName.getText().toString());
        bundle.putString("sex", typeSex);
        bundle.putString("time", time);
        bundle.putString("address", tvAddress.getText().toString());
        bundle.putString("brief", edtInput.getText().toString());
        bundle.putString("allImage", allImageIds);
        bundle.putString("headImage", headId);
        // Request code 1000; onActivityResult acts on that screen's return only when its result
        // code is 1003.
        MyApplication.openActivityForResult(context, ChooseLikeActivity.class, bundle, 1000);
    }
}

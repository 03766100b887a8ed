/*
 * Collects the basic settings of a live course (cover, title, category, enrolment limits, time
 * text and fee), checks them, and passes them in a Bundle to LiveCourseIntroduceActivity. Text
 * watchers set up in initView cap the title and time lengths and copy the two limit fields into
 * max and min. When isCreat is false, the form is filled from a JSON "information" extra. The
 * presenter loads the categories shown in a bottom popup that sets cateId, and uploads the picked
 * cover, whose returned id becomes coverIds.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.bean.CourseCategoryBean;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.LaunchLiveCourseContract;
import com.ixvera.MicroSchool.pop.QuestionTypPop;
import com.ixvera.MicroSchool.presenter.LaunchLiveCoursePresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * 发布直播
 */
public class LaunchLiveCourseActivity extends BasicsMVPActivity<LaunchLiveCoursePresenter> implements LaunchLiveCourseContract.View, QuestionTypPop.ChooseCoursePopClickListener {
    @BindView(R.id.tv_no_image)
    BLTextView tvNoImage;
    @BindView(R.id.tv_upload_image)
    TextView tvUploadImage;
    @BindView(R.id.iv_image)
    CornerImageView ivImage;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_max_no)
    BLTextView tvMaxNo;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_time_num)
    TextView tvTimeNum;
    @BindView(R.id.et_up_limit)
    EditText etUpLimit;
    @BindView(R.id.et_down_limit)
    EditText etDownLimit;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    /**
     * Built on the first successful category load and reused after that, so categories are
     * requested only once per screen.
     */
    private QuestionTypPop chooseCoursePop;
    /**
     * Empty until a category is picked or loaded from edit data. toNext refuses an empty value.
     */
    private String cateId = "";
    /**
     * 0 means not set. toNext requires both limits to be nonzero, with min no larger than max.
     */
    private int max = 0;
    private int min = 0;
    /**
     * Holds the id from the last finished upload, or the stored thumb in edit mode. Empty means no
     * cover, which toNext still accepts.
     */
    private String coverIds = "";
    private boolean isCreat = true;
    private List<LocalMedia> addImageList;
    /**
     * The text before and after each edit is captured so the watchers can tell growth from
     * deletion.
     */
    private String befortitle;
    private String aftertitle;
    private String beforeTime;
    private String afterTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Raw JSON of the course being edited. It stays empty when creating and is forwarded unchanged
     * to the next screen.
     */
    private String information = "";

    @Override
    public void initView() {
        initTitle("基本信息");
        addImageList = new ArrayList<>();
        // The extras Bundle must be present. A missing "isCreat" key reads as false, which selects
        // edit mode.
        isCreat = getIntent().getExtras().getBoolean("isCreat");

        edtTitle.addTextChangedListener(new TextWatcher() {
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
                // Truncation runs only when the text grew. For example, pasting 5 characters into
                // a 28-character title gives 33; since the old length 28 is not over 30, the text
                // is cut to its first 30 characters. If the old text was already over 30, the
                // insertion is undone by restoring it. The setText call re-enters this watcher,
                // but the text has shrunk, so only the counter updates.
                if (befortitle.length() < aftertitle.length()) {
                    if (befortitle.length() > 30) {
                        edtTitle.setText(befortitle);
                        //设置新的光标所在位置
                        edtTitle.setSelection(edtTitle.getText().toString().length());
                    } else {
                        if (aftertitle.length() > 30) {
                            edtTitle.setText(edtTitle.getText().toString().substring(0, 30));
                            //设置新的光标所在位置
                            edtTitle.setSelection(edtTitle.getText().toString().length());
                        }
                    }
                }
                // Shows the current length against the limit, e.g. "(30/30)" after the cut above.
                tvNum.setText("(" + edtTitle.getText().toString().length() + "/30)");
            }
        });

        etTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTime = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                afterTime = s.toString();
                // Same growth-only capping as the title, with a limit of 15 characters.
                if (beforeTime.length() < afterTime.length()) {
                    if (beforeTime.length() > 15) {
                        etTime.setText(beforeTime);
                        //设置新的光标所在位置
                        etTime.setSelection(etTime.getText().toString().length());
                    } else {
                        if (afterTime.length() > 15) {
                            etTime.setText(etTime.getText().toString().substring(0, 15));
                            //设置新的光标所在位置
                            etTime.setSelection(etTime.getText().toString().length());
                        }
                    }
                }
                tvTimeNum.setText("(" + etTime.getText().toString().length() + "/15)");
            }
        });


        etUpLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field resets max to 0, which toNext treats as not set.
                if (StringUtils.isEmpty(s)) {
                    max = 0;
                    return;
                }
                max = Integer.valueOf(s.toString().trim());
            }
        });


        etDownLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s)) {
                    min = 0;
                    return;
                }
                // Unlike the upper limit, the text is not trimmed before parsing.
                min = Integer.valueOf(s.toString());
            }
        });

        // Edit mode reads the course JSON only after the watchers are attached, so filling the
        // fields also updates the counters and limits.
        if (!isCreat) {
            information = getIntent().getExtras().getString("information");
            setInformation();
        }
    }

    private void setInformation() {
        // The stored course is parsed from the JSON extra into a DataBean that supplies every
        // prefilled value.
        MyWorksListBean.DataBean listBean = GsonUtils.getInstance().fromJson(information, MyWorksListBean.DataBean.class);

        // The cover preview is shown only when the stored course has a thumbnail URL.
        if (!TextUtils.isEmpty(listBean.getThumb_image_url())) {
            ivImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, listBean.getThumb_image_url(), ivImage);
        } else {
            ivImage.setVisibility(View.GONE);
        }

        edtTitle.setText(listBean.getTitle());
        edtTitle.setSelection(listBean.getTitle().length());

        cateId = String.valueOf(listBean.getCate_id());
        tvChoose.setText(listBean.getCate_name());

        // max and min are set directly. Setting the limit texts below also fires their watchers,
        // which parse the same numbers again.
        max = listBean.getSign_up();
        min = listBean.getSign_down();

        coverIds = listBean.getThumb_image();

        etDownLimit.setText(String.valueOf(listBean.getSign_down()));
        etDownLimit.setSelection(String.valueOf(listBean.getSign_down()).length());
        etUpLimit.setText(String.valueOf(listBean.getSign_up()));
        etUpLimit.setSelection(String.valueOf(listBean.getSign_up()).length());
        // Each prefilled field puts the cursor at the end of its text, which requires the time and
        // price values to be non-null.
        etTime.setText(listBean.getSign_time());
        etTime.setSelection(listBean.getSign_time().length());
        edtMoney.setText(listBean.getPrice());
        edtMoney.setSelection(listBean.getPrice().length());


    }

    @Override
    protected LaunchLiveCoursePresenter initPresenter() {
        return new LaunchLiveCoursePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_live;
    }

    @OnClick({R.id.tv_no_image, R.id.tv_upload_image, R.id.tv_choose, R.id.tv_max_no, R.id.tv_min_no, R.id.tv_money_no, R.id.tv_to_next})
    public void onViewClicked(View view) {
        // One handler serves every clickable view, chosen by view id.
        switch (view.getId()) {
            case R.id.tv_no_image://无封面
                // "No cover" hides the preview, drops the picked media and empties coverIds, so
                // toNext sends an empty cover.
                if (ivImage.getVisibility() == View.VISIBLE) {
                    ivImage.setVisibility(View.GONE);
                }

                if (addImageList.size() > 0) {
                    addImageList.clear();
                }
                coverIds = "";

                break;
            case R.id.tv_upload_image://上传封面
                if (addImageList.size() > 0) {
                    addImageList.clear();
                }
                // The picker's result comes back in onActivityResult with request code 188.
                PhotoSelectSingleUtile.selectSinglePhoto(context, addImageList, 188);

                break;
            case R.id.tv_choose://选择分类
                KeyboardUtils.close(context);

                // The first tap fetches categories, and getCourseSuccess builds and shows the
                // popup. Later taps only show it again.
                if (chooseCoursePop == null) {
                    presenter.getCourse("", "");
                } else {
                    chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }

                break;
            case R.id.tv_max_no://不限人数
                // "Unlimited" is an upper limit of 1000 and a lower limit of 1. setText also fires
                // the limit watcher, which parses the same value.
                max = 1000;
                etUpLimit.setText("1000");
                break;
            case R.id.tv_min_no://不限人数
                min = 1;
                etDownLimit.setText("1");
                break;
            case R.id.tv_money_no://免费
                // "Free" writes a fee of "0". No watcher reads edtMoney; its text is read only in
                // toNext.
                edtMoney.setText("0");
                break;
            case R.id.tv_to_next://下一步

                toNext();

                break;
        }
    }

    private void toNext() {
        // Checks run in a fixed order, and the first failure shows a toast and stops. For example,
        // with max 20 and min 30 the min > max check fails. The cover is never required.
        Bundle bundle = new Bundle();

        if (TextUtils.isEmpty(edtTitle.getText().toString())) {
            ToastUtils.show(context, "请输入标题");
            return;
        }

        if (TextUtils.isEmpty(cateId)) {
            ToastUtils.show(context, "请选择分类");
            return;
        }

        if (max == 0) {
            ToastUtils.show(context, "上限人数要大于0");
            return;
        }

        if (min == 0) {
            ToastUtils.show(context, "下限人数要大于0");
            return;
        }

        if (min > max) {
            ToastUtils.show(context, "下限人数不能超过上限人数");
            return;
        }

        if (TextUtils.isEmpty(etTime.getText().toString())) {
            ToastUtils.show(context, "请输入时间");
            return;
        }

        if (TextUtils.isEmpty(edtMoney.getText().toString())) {
            ToastUtils.show(context, "请输入学费");
            return;
        }
        bundle.putString("cateId", cateId);
        bundle.putString("coverImage", coverIds);
        bundle.putString("title", edtTitle.getText().toString());
        bundle.putInt("max", max);
        bundle.putInt("min", min);
        bundle.putString("time", etTime.getText().toString());
        bundle.putString("information", information);
        bundle.putString("money", edtMoney.getText().toString());
        bundle.putBoolean("isCreat", isCreat);

        // Request code 1009: an OK result from the next screen finishes this one in
        // onActivityResult.
        MyApplication.openActivityForResult(context, LiveCourseIntroduceActivity.class, bundle, CommonConfig.TO_NEXT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188://封面图片回调
                    // The selection replaces the list, and the upload starts at once. coverIds
                    // changes only when uploadImageSuccess arrives, so until then it keeps its
                    // previous value.
                    addImageList = PictureSelector.obtainMultipleResult(data);
                    if (addImageList.size() > 0) {
                        ivImage.setVisibility(View.VISIBLE);

                        List<File> fileList = ImageToFileUtils.toFileList(addImageList);//上传封面

                        presenter.uploadImage(fileList);

                        // The preview is drawn locally from the first picked item, with
                        // banner_default as the placeholder, while the upload is still running.
                        String showUrl = MyApplication.selectPhotoShow(context, addImageList.get(0));

                        ImageUtils.getPic(showUrl, ivImage, context,R.mipmap.banner_default);
                    }

                    break;
                case CommonConfig.TO_NEXT:
                    finish();

                    break;

            }
        } else if (resultCode == 1003) {
            setResult(1003);
            finish();
        }
    }

    @Override
    public void courseItemClickListener(CourseCategoryBean courseCategoryBean, int position) {
        tvChoose.setText(courseCategoryBean.getName());
        // cateId is stored as the string form of aid, which is the same form getCourseSuccess
        // compares against.
        cateId = String.valueOf(courseCategoryBean.getAid());

        LogUtils.e("选择的分类id", "   cateId  " + cateId + "   是否选中  " + courseCategoryBean.isSelect());
    }

    @Override
    public void getCourseSuccess(List<CourseCategoryBean> courseCategoryBeans) {

        List<CourseCategoryBean> stringList = new ArrayList<>();
        for (int i = 0; i < courseCategoryBeans.size(); i++) {
            CourseCategoryBean courseCategoryBean = courseCategoryBeans.get(i);

            // With no category chosen, the first item is only marked as selected in the popup;
            // cateId stays empty until the user taps one. Otherwise the item whose aid matches is
            // marked, e.g. cateId "7" selects aid 7.
            if (TextUtils.isEmpty(cateId)) {
                if (i == 0) {
                    courseCategoryBean.setSelect(true);
                } else {
                    courseCategoryBean.setSelect(false);
                }
            } else {
                if (cateId.equals(String.valueOf(courseCategoryBean.getAid()))) {
                    courseCategoryBean.setSelect(true);
                } else {
                    courseCategoryBean.setSelect(false);
                }
            }

            stringList.add(courseCategoryBean);
        }

        // The popup is kept in chooseCoursePop, which is why later taps on tv_choose skip the
        // request.
        chooseCoursePop = new QuestionTypPop(context, stringList);
        chooseCoursePop.setClickListener(LaunchLiveCourseActivity.this);
        chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void uploadImageSuccess(String data) {
        // The string returned by the presenter becomes the cover id sent to the next screen,
        // unless the cover was hidden by "no cover" meanwhile.
        if (ivImage.getVisibility() == View.VISIBLE) {
            coverIds = data;
        }
        ToastUtils.show(context, "上传图片成功");
    }
}

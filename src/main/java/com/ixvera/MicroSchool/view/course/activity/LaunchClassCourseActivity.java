/*
 * Collects the basic details of a class course: title, category, sign-up upper and lower limits,
 * time, price, optional cover image and invited teachers. It checks them and passes them in a
 * bundle to ClassCourseIntroduceActivity. When the "isCreat" extra is false, the fields are first
 * filled from the JSON in the "information" extra. The presenter loads categories, uploads the
 * cover and fetches teacher and friend lists, and its results come back through the view-contract
 * methods. The two popups report back through the listener interfaces this activity implements.
 * The fields max, min, cateId, coverIds and invitationId are updated by text watchers and
 * callbacks, and toNext reads them.
 */
package com.ixvera.MicroSchool.view.course.activity;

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
import com.ixvera.MicroSchool.bean.FriendListBean;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.bean.TeacherListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.LaunchClassCourseContract;
import com.ixvera.MicroSchool.pop.InvitationAnswerPop;
import com.ixvera.MicroSchool.pop.QuestionTypPop;
import com.ixvera.MicroSchool.presenter.LaunchClassCoursePresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CornerImageView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GlideUtils;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import razerdp.util.KeyboardUtils;

/**
 * Implements the presenter's view contract and both popup listener interfaces, so every
 * asynchronous result, from the network or from a popup, lands as a method call on this one
 * instance.
 */
public class LaunchClassCourseActivity extends BasicsMVPActivity<LaunchClassCoursePresenter> implements LaunchClassCourseContract.View, QuestionTypPop.ChooseCoursePopClickListener, InvitationAnswerPop.SelectTeacherOrFriend {
    @BindView(R.id.llyt_parent)
    LinearLayout llytParent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.tv_time_num)
    TextView tvTimeNum;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.et_up_limit)
    EditText etUpLimit;
    @BindView(R.id.et_down_limit)
    EditText etDownLimit;
    @BindView(R.id.tv_max_no)
    BLTextView tvMaxNo;
    @BindView(R.id.tv_no_image)
    BLTextView tvNoImage;
    @BindView(R.id.tv_upload_image)
    TextView tvUploadImage;
    @BindView(R.id.iv_image)
    CornerImageView ivImage;
    @BindView(R.id.tv_preson)
    TextView tvPreson;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    /**
     * Built once, in getCourseSuccess, on the first category request, and then reused for later
     * clicks.
     */
    private QuestionTypPop chooseCoursePop;
    /**
     * An empty value means no category is chosen, and toNext rejects that; it is set from a
     * clicked category's aid or from the prefilled record.
     */
    private String cateId = "";
    /**
     * Mirrors the upper-limit field, with an empty field read as 0; toNext rejects 0 both here and
     * in min.
     */
    private int max = 0;
    private int min = 0;
    /**
     * JSON of the record being edited; it stays empty when creating and is forwarded unchanged to
     * the next screen.
     */
    private String information = "";
    private List<String> selectId;
    /**
     * The same list objects are handed to the invitation popup each time it opens, after being
     * cleared.
     */
    private List<String> selectName;
    private InvitationAnswerPop invitationAnswerPop;
    /**
     * Comma-joined ids of the invited people; toNext requires it to be non-empty.
     */
    private StringBuilder invitationId;
    /**
     * Media picked for the cover; only its first item is displayed.
     */
    private List<LocalMedia> addImageList;
    /**
     * Server id of the cover image; an empty string means no cover.
     */
    private String coverIds = "";
    /**
     * Snapshots of the field text taken before and after each edit; the length caps compare them.
     */
    private String befortitle;
    private String aftertitle;
    private String afterTime;
    private String beforeTime;
    //是否是新建
    private boolean isCreat = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initTitle("基本信息");
        // The lists are created before the watchers are attached and before setInformation runs,
        // because the prefill's setText calls fire these watchers.
        selectId = new ArrayList<>();
        selectName = new ArrayList<>();
        invitationId = new StringBuilder();
        addImageList = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        isCreat = extras.getBoolean("isCreat");

        // Caps the title at 30 characters and only acts when an edit makes the text longer. For
        // example, a 28-character title plus a 5-character paste gives 33 characters, which is cut
        // to the first 30 with a toast. The setText call re-enters the watcher going from 33 to 30
        // characters, a shrink, so it only refreshes the counter.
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
                int content_length = befortitle.length();
                int after_length = aftertitle.length();
                if (content_length < after_length) {
                    // Text that was already over 30 characters before this growing edit is
                    // restored to its previous value instead of being cut.
                    if (befortitle.length() > 30) {
                        edtTitle.setText(befortitle);
                        edtTitle.setSelection(edtTitle.getText().toString().length());
                    } else {
                        if (aftertitle.length() > 30) {
                            edtTitle.setText(edtTitle.getText().toString().substring(0, 30));
                            edtTitle.setSelection(edtTitle.getText().toString().length());
                            ToastUtils.show(context, "输入字数超过了30个");
                        }
                    }
                }
                tvNum.setText("(" + edtTitle.getText().toString().length() + "/30)");
            }
        });
        // Same length cap as the title, at 15 characters, with no toast.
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
                int content_length = beforeTime.length();
                int after_length = afterTime.length();
                if (content_length < after_length) {
                    if (beforeTime.length() > 15) {
                        etTime.setText(beforeTime);
                        etTime.setSelection(etTime.getText().toString().length());
                    } else {
                        if (afterTime.length() > 15) {
                            etTime.setText(etTime.getText().toString().substring(0, 15));
                            etTime.setSelection(etTime.getText().toString().length());
                        }
                    }
                }
                tvTimeNum.setText("(" + etTime.getText().toString().length() + "/15)");
            }
        });

        // Keeps max in step with the field; the number is parsed on every change, and an empty
        // field gives 0.
        etUpLimit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    max = Integer.valueOf(s.toString());
                } else {
                    max = 0;
                }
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
                if (s.length() > 0) {
                    min = Integer.valueOf(s.toString());
                } else {
                    min = 0;
                }
            }
        });

        // In edit mode the stored record fills the form after the watchers are in place, so the
        // counters and limits update as a side effect.
        if (!isCreat) {
            information = extras.getString("information");
            setInformation();
        }

    }

    /**
     * Parses the record JSON and copies its values into the fields. The title setText goes through
     * the title watcher, so a stored title longer than 30 characters is cut to 30 with a toast.
     */
    private void setInformation() {
        MyWorksListBean.DataBean dataBean = GsonUtils.getInstance().fromJson(information, MyWorksListBean.DataBean.class);
        // The cover view is shown only when the record has a thumbnail URL.
        if (!TextUtils.isEmpty(dataBean.getThumb_image_url())) {
            ivImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(context, dataBean.getThumb_image_url(), ivImage);

        } else {
            ivImage.setVisibility(View.GONE);
        }
        edtTitle.setText(dataBean.getTitle());
        edtTitle.setSelection(dataBean.getTitle().length());

        cateId = String.valueOf(dataBean.getCate_id());
        tvChoose.setText(dataBean.getCate_name());

        max = dataBean.getSign_up();
        min = dataBean.getSign_down();

        // Reuses the stored cover id, so the existing cover is submitted again without a new
        // upload.
        coverIds = dataBean.getThumb_image();
        // These setText calls fire the limit watchers, which parse the same numbers back into min
        // and max.
        etDownLimit.setText(String.valueOf(dataBean.getSign_down()));
        etDownLimit.setSelection(String.valueOf(dataBean.getSign_down()).length());

        etUpLimit.setText(String.valueOf(dataBean.getSign_up()));
        etUpLimit.setSelection(String.valueOf(dataBean.getSign_up()).length());


        etTime.setText(dataBean.getSign_time());
        etTime.setSelection(dataBean.getSign_time().length());

        edtMoney.setText(dataBean.getPrice());
        edtMoney.setSelection(dataBean.getPrice().length());


    }


    @Override
    protected LaunchClassCoursePresenter initPresenter() {
        return new LaunchClassCoursePresenter(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_class;
    }


    /**
     * Handles every tappable control. The "no limit", "minimum" and "free" shortcuts write fixed
     * values into their fields. For the limit fields the watchers then set max or min again from
     * that text.
     */
    @OnClick({R.id.tv_to_next, R.id.tv_max_no, R.id.tv_min_no, R.id.tv_money_no, R.id.tv_upload_image,R.id.tv_choose,R.id.llyt_invitation,R.id.tv_no_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_next:
                toNext();
                break;
            case R.id.tv_max_no:
                max = 1000;
                etUpLimit.setText("1000");
                break;
            case R.id.tv_min_no:
                min = 1;
                etDownLimit.setText("1");
                break;
            case R.id.tv_money_no:
                edtMoney.setText("0");
                break;
            case R.id.tv_upload_image:
                // The previous pick is discarded before the single-photo picker opens; its result
                // returns in onActivityResult under request code 188.
                if (addImageList.size() > 0) {
                    addImageList.clear();
                }
                PhotoSelectSingleUtile.selectSinglePhoto(context, addImageList,188);
                break;
            case R.id.tv_choose:
                KeyboardUtils.close(context);
                // The first tap fetches categories, and getCourseSuccess then creates and shows
                // the popup; later taps only show it again.
                if (chooseCoursePop == null) {
                    presenter.getCourse("","");
                } else {
                    chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.llyt_invitation:
                //邀请好友

                if (invitationAnswerPop == null) {
                    invitationAnswerPop = new InvitationAnswerPop(context);
                    invitationAnswerPop.setSelectTeacherOrFriend(this);

                }
                // Each time the invitation popup opens, the id and name lists are cleared, so the
                // selection starts from empty.
                if (!invitationAnswerPop.isShowing()) {
                    if (selectId != null) {
                        selectId.clear();
                    }
                    if (selectName != null) {
                        selectName.clear();
                    }
                    invitationAnswerPop.setSelectId(selectId);
                    invitationAnswerPop.setSelectName(selectName);
                    invitationAnswerPop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);

                }
                break;
            case R.id.tv_no_image:

                // Hides and forgets the cover. Because uploadImageSuccess only stores the id while
                // the image is visible, an upload that finishes after this tap is ignored.
                if (ivImage.getVisibility() == View.VISIBLE) {
                    ivImage.setVisibility(View.GONE);
                }
                if (addImageList.size() > 0) {
                    addImageList.clear();
                }
                coverIds = "";

                break;

        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and returns. For example,
     * min 5 and max 3 passes both zero checks but fails the min > max check. The price is not
     * checked and may be empty. When every check passes, the values are bundled and the next
     * screen opens with request code TO_NEXT.
     */
    private void toNext() {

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
        // invitationId is filled only by selectResult, so at least one person must have been
        // invited.
        if (TextUtils.isEmpty(invitationId.toString())) {
            ToastUtils.show(context, "请邀请攒班老师");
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
        bundle.putString("invitationId", invitationId.toString());
        MyApplication.openActivityForResult(context, ClassCourseIntroduceActivity.class, bundle,CommonConfig.TO_NEXT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For result OK, code 188 brings the picked media and TO_NEXT means the next screen
        // completed, so this one closes too. Result 1003 is passed back to this screen's caller,
        // whatever the request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    addImageList = PictureSelector.obtainMultipleResult(data);
                    if (addImageList.size() > 0) {
                        ivImage.setVisibility(View.VISIBLE);
                        List<File> fileList = ImageToFileUtils.toFileList(addImageList);
                        presenter.uploadImage(fileList);
                        ImageUtils.getPic(MyApplication.selectPhotoShow(context, addImageList.get(0)), ivImage, context, R.mipmap.banner_default);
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
    public void getCourseSuccess(List<CourseCategoryBean> data) {
        List<CourseCategoryBean> temp = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            CourseCategoryBean bean = data.get(i);
            if (i == 0) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
            temp.add(bean);
        }
        chooseCoursePop = new QuestionTypPop(context, temp);
        chooseCoursePop.setClickListener(this);
        chooseCoursePop.showAtLocation(llytParent, Gravity.BOTTOM, 0, 0);
    }


    @Override
    public void uploadImageSuccess(String data) {
        // The server's id for the uploaded image; it is forwarded as "coverImage", unless the cover
        // was hidden by "no cover" meanwhile.
        if (ivImage.getVisibility() == View.VISIBLE) {
            coverIds = data;
        }
        ToastUtils.show(context, "上传图片成功");

    }

    @Override
    public void getTeachListSuccess(TeacherListBean data) {
        // Results are applied only while the popup is showing, so lists that arrive after it
        // closes are dropped; the failure and follow callbacks below follow the same rule.
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setTeacherData(data);
        }
    }

    @Override
    public void getTeachListFail() {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setError();
        }
    }

    @Override
    public void getFriendSuccess(FriendListBean data) {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFriendData(data);
        }

    }

    @Override
    public void onFollowSuccess() {
        if (invitationAnswerPop != null && invitationAnswerPop.isShowing()) {
            invitationAnswerPop.setFollowData();
        }

    }


    @Override
    public void courseItemClickListener(CourseCategoryBean bean, int pos) {
        tvChoose.setText(bean.getName());
        cateId = String.valueOf(bean.getAid());
        LogUtils.e("选择的分类id", "   cateId  " + cateId + "   是否选中  " + bean.isSelect());

    }

    @Override
    public void selectResult(List<String> selectIds, List<String> selectName) {
        if (this.selectName != null && this.selectName.size() > 0) {
            tvPreson.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < this.selectName.size(); i++) {
                if (i == this.selectName.size() - 1) {
                    builder.append(this.selectName.get(i));
                } else {
                    builder.append(this.selectName.get(i) + ",");
                }
            }
            tvPreson.setText(builder.toString());
            ToastUtils.show(context, "已成功邀请" + builder.toString());


        } else {
            tvPreson.setVisibility(View.GONE);

        }
        this.selectId = selectIds;
        this.selectName = selectName;
        // An empty or null selection leaves invitationId as it was; a non-empty one is joined with
        // commas, so ids ["7","9"] give "7,9".
        if (selectId != null && selectId.size() > 0) {
            // a new selection replaces the previous invitation ids
            invitationId.setLength(0);
            for (int i = 0; i < this.selectId.size(); i++) {
                if (i == this.selectId.size() - 1) {
                    invitationId.append(this.selectId.get(i));
                } else {
                    invitationId.append(this.selectId.get(i) + ",");
                }
            }
        }
    }

    @Override
    public void invitationGetTeacher(String key, String page, String pagesize) {
        presenter.getTeachList(key, page, pagesize);
    }

    @Override
    public void invitationGetFriend(String key, String page, String pagesize) {
        presenter.getFriendList(key, page, pagesize);
    }

    @Override
    public void invitaitonFollow(String uaerId) {
        presenter.onFollow(uaerId);
    }
}

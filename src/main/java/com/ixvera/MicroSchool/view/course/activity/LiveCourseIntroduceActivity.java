/*
 * Collects a text introduction and pictures for a live course and passes them, along with the
 * incoming extras, to LiveTimeTableActivity. In edit mode the intent's "information" JSON is
 * parsed to prefill the text, the list of existing image paths and the shown pictures. Pressing
 * next does one of two things. If pictures were newly picked, it uploads them through the
 * presenter and continues in uploadImageSuccess. Otherwise it joins the existing image paths with
 * commas and continues at once. When the next screen returns a 1009 result, this screen passes
 * back RESULT_OK and finishes.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AddImageAdapter;
import com.ixvera.MicroSchool.bean.MyWorksListBean;
import com.ixvera.MicroSchool.config.CommonConfig;
import com.ixvera.MicroSchool.contract.CourseIntroduceContract;
import com.ixvera.MicroSchool.presenter.CourseIntroducePresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.base.utils.GsonUtils;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.noober.background.view.BLTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LiveCourseIntroduceActivity extends BasicsMVPActivity<CourseIntroducePresenter> implements CourseIntroduceContract.View, AddImageAdapter.AddImageClickListener {

    @BindView(R.id.rlv_image)
    CustomRecyclerView rlvImage;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_to_next)
    BLTextView tvToNext;
    //引用照片选择后需要的变量
    private List<LocalMedia> addImageList;
    /**
     * mImageAdapter shows pictures chosen in the picker. addImageAdapter is displayed first and
     * holds images loaded in edit mode. Both start on the same addImageList.
     */
    private AddImageAdapter mImageAdapter, addImageAdapter;
    private String befortitle, aftertitle;//记录原来文本长度，变长部分
    private int limitLength = 0;//限制一共可以输入多少个字
    private String type;
    /**
     * Image paths from the saved content string, kept in display order so deleteItem can remove by
     * position and toNext can join them back.
     */
    private List<String> thumbImageLists;
    private boolean isCreat = true;
    /**
     * Raw JSON of the item being edited. It is read only when isCreat is false.
     */
    private String information = "";
    private String introduceImages = "";
    private int gridHeight;//图片列表 初始 高度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initTitle("课程简介");
        Bundle base = getIntent().getExtras();
        // getExtras must be non-null here. A missing isCreat flag reads as false and selects edit
        // mode.
        isCreat = base.getBoolean("isCreat");


        rlvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rlvImage.setHasFixedSize(true);
        limitLength = 2000;

        addImageList = new ArrayList<>();
        thumbImageLists = new ArrayList<>();


        mImageAdapter = new AddImageAdapter(addImageList);
        addImageAdapter = new AddImageAdapter(addImageList);
        addImageAdapter.setAddImageClickListener(this);
        mImageAdapter.setAddImageClickListener(new AddImageAdapter.AddImageClickListener() {
            @Override
            public void deleteItem(int position) {
                if (mImageAdapter.getData().size() == 0) {
                    ViewGroup.LayoutParams vp = rlvImage.getLayoutParams();
                    vp.height = 0;
                    rlvImage.setLayoutParams(vp);
                }
            }
        });
        // The recycler starts on addImageAdapter; onActivityResult swaps in mImageAdapter once
        // pictures are picked.
        rlvImage.setAdapter(addImageAdapter);
        gridHeight = rlvImage.getLayoutParams().height;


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
                // Example with the 2000 limit: 1999 chars plus a 5-char paste gives 2004, which is
                // cut to the first 2000 with the cursor moved to the end. That setText re-enters
                // this watcher with 2004 before and 2000 after, so the length test fails and only
                // the counter updates.
                if (befortitle.length() < aftertitle.length()) {//判断长度变长了就给出限制的字数
                    // Text that was already over the limit before growing is restored to its
                    // previous value rather than cut.
                    if (befortitle.length() > limitLength) {
                        edtInput.setText(befortitle);
                        edtInput.setSelection(edtInput.getText().toString().length());
                    } else if (aftertitle.length() > limitLength) {
                        edtInput.setText(edtInput.getText().toString().substring(0, limitLength));
                        edtInput.setSelection(edtInput.getText().toString().length());
                    }
                }
                // Runs on every change, deletions included, so the counter always shows the
                // current length against the limit.
                tvNumber.setText(edtInput.getText().toString().length() + "/" + limitLength);
            }
        });


        edtInput.setOnTouchListener(new View.OnTouchListener() {
            //            在scrollew中存在一个EditText  滑动时会被edittext消费让父scroll不能滑动   警用EditText的滑动事件
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });

        if (!isCreat) {
            //编辑
            information = base.getString("information");
            setInformation();
        }

    }

    private void setInformation() {
        MyWorksListBean.DataBean informationBean = GsonUtils.getInstance().fromJson(information, MyWorksListBean.DataBean.class);



        introduceImages=informationBean.getContent();
        // content is a comma-separated list of image paths: "a.jpg,b.jpg" becomes two entries, a
        // single path without a comma becomes one entry, and empty content adds none.
        if (!TextUtils.isEmpty(informationBean.getContent())) {
            if (informationBean.getContent().contains(",")) {
                String[] s = informationBean.getContent().split(",");
                for (int i = 0; i < s.length; i++) {
                    thumbImageLists.add(s[i]);
                }
            } else {
                thumbImageLists.add(informationBean.getContent());
            }
        }


        // Each path in content_img_arr is wrapped in a LocalMedia so the picture adapter can
        // display it.
        List<LocalMedia> imageData = new ArrayList<>();
        List<String> content_img_arr = informationBean.getContent_img_arr();
        if (content_img_arr != null && content_img_arr.size() > 0) {
            for (int j = 0; j < content_img_arr.size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(content_img_arr.get(j));
                imageData.add(localMedia);
            }
        }
        addImageAdapter.setNewData(imageData);


        edtInput.setText(informationBean.getShort_detail());
        edtInput.setSelection(edtInput.getText().toString().length());


    }


    @Override
    protected CourseIntroducePresenter initPresenter() {
        return new CourseIntroducePresenter(context);
    }


    @OnClick({R.id.tv_add_image, R.id.tv_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_image:
                addImageList = mImageAdapter.getData();
                // The current picked list and 5 are passed to the picker helper; the choice comes
                // back through onActivityResult.
                PhotoSelectSingleUtile.selectPhoto(context, mImageAdapter.getData(), 5);
                break;
            case R.id.tv_to_next:
                toNext();
                break;
        }
    }

    private void toNext() {
        // Only space characters are stripped, so an introduction of spaces alone is refused.
        if (TextUtils.isEmpty(edtInput.getText().toString().replaceAll(" ", ""))) {
            ToastUtils.show(context, "请输入简介");
            return;
        }

        // Picked pictures are uploaded first, and navigation then happens in uploadImageSuccess
        // rather than here.
        if (addImageList.size() > 0) {
            //上传图片
            List<File> fileList = ImageToFileUtils.toFileList(addImageList);
            presenter.uploadImage(fileList);
        } else {


            Bundle bundle = getIntent().getExtras();
            Bundle data = new Bundle();
            // Incoming extras are nested under "base" so the next screen receives everything this
            // one was given.
            data.putBundle("base", bundle);
            StringBuilder imageIntroduce = new StringBuilder();

            // Joins with commas and no trailing comma: ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", the
            // same format setInformation splits.
            for (int i = 0; i < thumbImageLists.size(); i++) {
                if (i == thumbImageLists.size() - 1) {
                    imageIntroduce.append(thumbImageLists.get(i));
                } else {
                    imageIntroduce.append(thumbImageLists.get(i) + ",");
                }
            }
            data.putString("introduceImage", imageIntroduce.toString());
            data.putString("introduceInput", edtInput.getText().toString());
            isCreat = bundle.getBoolean("isCreat");
            // Opened with request code 1009, whose result onActivityResult turns into this
            // screen's own RESULT_OK.
            MyApplication.openActivityForResult(context, LiveTimeTableActivity.class, data, CommonConfig.TO_NEXT);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188://图片选择返回
                    // Replaces the whole picked list, so pictures from an earlier pick that were
                    // not reselected are dropped.
                    addImageList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
                    //将选择的图片添加到adapter中
                    mImageAdapter.setNewData(addImageList);
                    ViewGroup.LayoutParams gridParams = rlvImage.getLayoutParams();
                    gridParams.height = gridHeight;
                    rlvImage.setLayoutParams(gridParams);
                    // Rebinding to mImageAdapter replaces the adapter holding edit-mode images;
                    // toNext then uploads only the picked pictures.
                    rlvImage.setLayoutManager(new GridLayoutManager(this, 3));
                    rlvImage.setHasFixedSize(true);
                    rlvImage.setAdapter(mImageAdapter);
                    break;
                case CommonConfig.TO_NEXT:
                    // Passes completion back up the chain and closes this screen so the user does
                    // not return to it.
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    //上传图片成功
    @Override
    public void uploadImageSuccess(String uploadImage) {
        // Builds the same bundle as toNext's no-upload path, except the image value is the string
        // returned by the upload.
        Bundle bundle = getIntent().getExtras();
        Bundle data = new Bundle();
        data.putBundle("base", bundle);
        data.putString("introduceImage", uploadImage);
        data.putString("introduceInput", edtInput.getText().toString());
        isCreat = bundle.getBoolean("isCreat");
        MyApplication.openActivityForResult(context, LiveTimeTableActivity.class, data, CommonConfig.TO_NEXT);
    }

    @Override
    public void uploadImageFail() {

    }

    @Override
    public void deleteItem(int position) {

        if (thumbImageLists.size() > position) {
            thumbImageLists.remove(position);
        }


        // When no existing images remain, the list is collapsed to zero height instead of leaving
        // an empty grid area.
        if (addImageAdapter.getData().size() == 0) {
            ViewGroup.LayoutParams vp = rlvImage.getLayoutParams();
            vp.height = 0;
            rlvImage.setLayoutParams(vp);
        }
    }
}

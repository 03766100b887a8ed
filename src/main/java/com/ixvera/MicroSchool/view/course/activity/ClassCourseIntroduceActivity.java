/*
 * Handles the course introduction step of creating or editing a course: the user writes a
 * description of at most 500 characters and picks images, then moves on to ClassTimeTableActivity.
 * In edit mode initView parses the "information" extra to prefill the text and image grid and
 * keeps the stored image paths. On the next step, images in addImageList are uploaded through the
 * presenter, whose success callback passes the returned url forward with the text. With no such
 * images, the stored paths are joined by commas and passed on together with the text. The incoming extras
 * always travel along under "base", and when the timetable screen returns OK this screen also
 * finishes with OK.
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

import androidx.annotation.Nullable;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 课程介绍
 */
public class ClassCourseIntroduceActivity extends BasicsMVPActivity<CourseIntroducePresenter> implements CourseIntroduceContract.View, AddImageAdapter.AddImageClickListener {

    @BindView(R.id.rlv_image)
    CustomRecyclerView rlvImage;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Shows images chosen in the picker; onActivityResult swaps it into the grid, and its data is
     * what the add-image button passes to the picker as the current selection.
     */
    private AddImageAdapter mImageAdapter;
    /**
     * Initial grid adapter; in edit mode it shows the stored content_img_arr images, and this
     * activity receives its delete callback.
     */
    private AddImageAdapter addImageAdapter;
    /**
     * Images that toNext uploads when the list is not empty; it is replaced by the picker's result
     * and re-read from mImageAdapter before each pick.
     */
    private List<LocalMedia> addImageList;
    /**
     * Stored image paths split from the item's content; they are joined again with commas when
     * nothing is uploaded, and deleteItem removes entries by position.
     */
    private List<String> thumbImageLists;
    /**
     * Text before each edit, compared with aftertitle to tell a growing edit from a deletion.
     */
    private String befortitle;
    /**
     * Maximum description length; initView sets it to 500 and the counter shows it as "n/500".
     */
    private int limitLength = 0;
    private String aftertitle;
    private String type;
    private boolean isCreat = true;//是否创建 true 是 ，false 否
    private String information = "";//创建课程 返回的信息
    private String introduceImages = "";//编辑课程 简介 图片 路径
    private int gridHeight;//图片列表 初始 高度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        initTitle("课程简介");
        Bundle bundle = getIntent().getExtras();
        // getBoolean returns false when the key is absent, which selects edit mode; getExtras is
        // null for an intent without extras, and this line then throws.
        isCreat = bundle.getBoolean("isCreat");//创建
        thumbImageLists = new ArrayList<>();
        limitLength = 500;
        // Shows the counter right away, for example "0/500" for an empty field.
        tvNumber.setText(edtInput.getText().toString().length() + "/" + limitLength);
        addImageList = new ArrayList<>();
        mImageAdapter = new AddImageAdapter(addImageList);
        addImageAdapter = new AddImageAdapter(addImageList);
        addImageAdapter.setAddImageClickListener(this);
        // When the picked-images adapter becomes empty, the grid's height is set to 0 so it
        // collapses.
        mImageAdapter.setAddImageClickListener(new AddImageAdapter.AddImageClickListener() {
            @Override
            public void deleteItem(int position) {
                if (mImageAdapter.getData().size() == 0) {
                    ViewGroup.LayoutParams layoutParams = rlvImage.getLayoutParams();
                    layoutParams.height = 0;
                    rlvImage.setLayoutParams(layoutParams);
                }

            }
        });
        rlvImage.setLayoutManager(new GridLayoutManager(context, 3));
        rlvImage.setHasFixedSize(true);
        rlvImage.setAdapter(addImageAdapter);
        gridHeight = rlvImage.getLayoutParams().height;

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saved before every change so afterTextChanged can compare lengths.
                befortitle = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                aftertitle = editable.toString();
                // Only growing edits are trimmed; deletions always pass. Example: with 498
                // characters, pasting 5 gives 503, which is cut to the first 500 with the cursor
                // at the end. setText re-enters this watcher, but that pass goes from 503 to 500,
                // so it is not trimmed again.
                if (befortitle.length() < aftertitle.length()) {
                    // This branch covers text that was already over the limit before the edit,
                    // such as prefilled text; the new edit is undone by restoring the previous
                    // text.
                    if (befortitle.length() > limitLength) {
                        edtInput.setText(befortitle);
                        edtInput.setSelection(edtInput.getText().toString().length());
                    } else if (aftertitle.length() > limitLength) {
                        String input = edtInput.getText().toString().substring(0, limitLength);
                        edtInput.setText(input);
                        edtInput.setSelection(edtInput.getText().toString().length());
                    }
                }
                tvNumber.setText(edtInput.getText().toString().length() + "/" + limitLength);
            }
        });

        edtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Stops a scrolling parent from taking the gesture so the multi-line field can
                // scroll its own text; returning false keeps the field's normal touch handling.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
        if (!isCreat) {
            information = bundle.getString("information");
            setInformation();
        }
    }

    private void setInformation() {
        // The stored content is split on commas into path entries: "a.jpg,b.jpg" gives two
        // entries, a value with no comma gives one, and an empty value adds none.
        MyWorksListBean.DataBean dataBean = GsonUtils.getInstance().fromJson(information, MyWorksListBean.DataBean.class);//上次详情信息
        introduceImages = dataBean.getContent();
        if (!TextUtils.isEmpty(dataBean.getContent())) {
            if (dataBean.getContent().contains(",")) {
                String[] split = dataBean.getContent().split(",");
                for (int i = 0; i < split.length; i++) {
                    thumbImageLists.add(split[i]);
                }
            } else {
                thumbImageLists.add(dataBean.getContent());
            }
        }


        // Each content_img_arr URL is wrapped in a LocalMedia that has only its path set, so the
        // grid can show stored images with the same adapter it uses for picked ones.
        List<LocalMedia> images = new ArrayList<>();
        //详情滚动图片
        List<String> BannerImages = dataBean.getContent_img_arr();
        if (BannerImages != null && BannerImages.size() > 0) {
            for (int i = 0; i < BannerImages.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(BannerImages.get(i));
                images.add(localMedia);
            }
        }
        addImageAdapter.setNewData(images);

        // Setting the text runs the watcher, so the counter updates and the 500 limit applies to
        // later edits.
        edtInput.setText(dataBean.getShort_detail());
        edtInput.setSelection(edtInput.getText().length());
    }

    @Override
    protected CourseIntroducePresenter initPresenter() {
        return new CourseIntroducePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    /**
     * Moves on to the timetable screen with the uploaded url as introduceImage, the text and the
     * original extras under base; request code 1009 lets onActivityResult finish this screen when that
     * screen returns OK.
     */
    @Override
    public void uploadImageSuccess(String url) {
        Bundle extras = getIntent().getExtras();
        Bundle bundle = new Bundle();
        bundle.putBundle("base", extras);
        bundle.putString("introduceImage", url);
        bundle.putString("introduceInput", edtInput.getText().toString());
        MyApplication.openActivityForResult(context, ClassTimeTableActivity.class, bundle, CommonConfig.TO_NEXT);
    }

    @Override
    public void uploadImageFail() {

    }

    @OnClick({R.id.tv_add_image, R.id.tv_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_image://添加图片
                // The current selection is read back from the adapter and handed to the picker
                // together with the value 10.
                addImageList = mImageAdapter.getData();
                PhotoSelectSingleUtile.selectPhoto(context, mImageAdapter.getData(), 10);
                break;
            case R.id.tv_to_next:
                toNext();
                break;

        }
    }

    private void toNext() {
        // Only spaces are stripped before the emptiness check, so a description made only of
        // spaces is rejected; text made only of newlines is not.
        if (TextUtils.isEmpty(edtInput.getText().toString().replaceAll(" ", ""))) {
            ToastUtils.show(context, "请输入简介");
            return;
        }
        // When images are in addImageList they are uploaded, and the flow continues in
        // uploadImageSuccess instead of here.
        if (addImageList.size() > 0) {
            List<File> files = ImageToFileUtils.toFileList(addImageList);
            presenter.uploadImage(files);
        } else {
            Bundle extras = getIntent().getExtras();
            Bundle bundle = new Bundle();
            bundle.putBundle("base", extras);
            StringBuilder stringBuilder = new StringBuilder();

            // Joins the paths with commas and no trailing comma: ["a", "b"] gives "a,b", and an
            // empty list gives "".
            for (int i = 0; i < thumbImageLists.size(); i++) {
                if (i == thumbImageLists.size() - 1) {
                    stringBuilder.append(thumbImageLists.get(i));
                } else {
                    stringBuilder.append(thumbImageLists.get(i) + ",");

                }

            }
            bundle.putString("introduceImage", stringBuilder.toString());
            bundle.putString("introduceInput", edtInput.getText().toString());
            MyApplication.openActivityForResult(context, ClassTimeTableActivity.class, bundle, CommonConfig.TO_NEXT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // The picker's result replaces the selection and is shown through
                    // mImageAdapter, which replaces addImageAdapter as the grid's adapter.
                    addImageList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
                    mImageAdapter.setNewData(addImageList);
                    ViewGroup.LayoutParams gridParams = rlvImage.getLayoutParams();
                    gridParams.height = gridHeight;
                    rlvImage.setLayoutParams(gridParams);
                    rlvImage.setLayoutManager(new GridLayoutManager(context, 3));
                    rlvImage.setHasFixedSize(true);
                    rlvImage.setAdapter(mImageAdapter);
                    break;
                // 1009 is the timetable request; an OK result from it ends this step as well, so
                // the result reaches whoever opened this screen.
                case CommonConfig.TO_NEXT:
                    setResult(RESULT_OK);
                    finish();
                    break;

            }
        }
    }


    /**
     * Delete callback from addImageAdapter: the stored path at that position is removed only when
     * the position is within the list, and the grid collapses only when addImageAdapter holds no
     * images.
     */
    @Override
    public void deleteItem(int position) {
        if (thumbImageLists.size() > position) {
            thumbImageLists.remove(position);
        }
        if (addImageAdapter.getData().size() == 0) {
            ViewGroup.LayoutParams layoutParams = rlvImage.getLayoutParams();
            layoutParams.height = 0;
            rlvImage.setLayoutParams(layoutParams);
        }
    }
}

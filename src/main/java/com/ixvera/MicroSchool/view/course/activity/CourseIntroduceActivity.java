/*
 * Collects a course introduction: free text under a character cap, plus a three-column grid of
 * picked images. The cap comes from the "type" extra. A TextWatcher enforces the cap and keeps a
 * count label current, and picker results arrive through onActivityResult. On next, the text must
 * not be blank. ClassTimeTableActivity is then opened with the incoming extras nested under
 * "base", alongside the image list and the text.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.MyApplication;
import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AddImageAdapter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;
import com.ixvera.base.ui.activity.BasicsActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe:课程介绍
 */
public class CourseIntroduceActivity extends BasicsActivity {


    @BindView(R.id.rlv_image)
    CustomRecyclerView rlvImage;
    @BindView(R.id.edt_input)
    EditText edtInput;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Text snapshots taken before and after each edit by the watcher; afterTextChanged compares
     * their lengths.
     */
    private String befortitle;
    private String aftertitle;

    private String type;
    /**
     * Character cap, set in initView: 2000 when type is "1", otherwise 500.
     */
    private int limitLength = 0;

    /**
     * Backs the image grid; replaced wholesale by picker results and read by toNext.
     */
    private List<LocalMedia> addImageList;
    private AddImageAdapter mImageAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_introduce;
    }

    @Override
    public void initView() {
        initTitle("课程简介");

        // getExtras() is used without a check, so the activity must be started with extras. A
        // missing "type" key gives null, which falls to the 500 cap.
        type = getIntent().getExtras().getString("type");

        if ("1".equals(type)) {
            limitLength = 2000;
        } else {
            limitLength = 500;
        }


        addImageList = new ArrayList<>();
        mImageAdapter = new AddImageAdapter(addImageList);
        rlvImage.setLayoutManager(new GridLayoutManager(context, 3));
        rlvImage.setHasFixedSize(true);
        rlvImage.setAdapter(mImageAdapter);

        //监听变化
        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //改变前
                befortitle = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //改变时
            }

            @Override
            public void afterTextChanged(Editable s) {
                //改变后
                aftertitle = s.toString();

                //只在文字变长时检查长度限制
                if (befortitle.length() < aftertitle.length()) {
                    // If the text was already over the cap before it grew (say 510 growing to
                    // 515), the whole edit is undone rather than trimmed.
                    if (befortitle.length() > limitLength) {
                        //改变前已超过限制，恢复改变前的文字
                        edtInput.setText(befortitle);
                        //设置新的光标所在位置
                        edtInput.setSelection(edtInput.getText().toString().length());
                    } else {
                        //当前长度超过限制，截取到限制长度
                        if (aftertitle.length() > limitLength) {
                            // setText moves the cursor to the start, hence the setSelection to the
                            // end that follows.
                            edtInput.setText(edtInput.getText().toString().substring(0, limitLength));
                            //设置新的光标所在位置
                            edtInput.setSelection(edtInput.getText().toString().length());
                        }
                    }
                }
                //输入文字的数量
                tvNumber.setText(edtInput.getText().toString().length() + "/" + limitLength);
            }
        });
    }

    @OnClick({R.id.tv_add_image, R.id.tv_to_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //选择图片
            case R.id.tv_add_image:
                addImageList = mImageAdapter.getData();
                PhotoSelectSingleUtile.selectPhoto(context, mImageAdapter.getData(), 10);
                break;
            //下一步
            case R.id.tv_to_next:
                toNext();
                break;
        }
    }

    private void toNext() {
        // Only plain spaces are stripped before the check, so text of just spaces is rejected, but
        // text holding a newline passes.
        if (TextUtils.isEmpty(edtInput.getText().toString().replaceAll(" ", ""))) {
            ToastUtils.show(context, "请输入简介");
            return;
        }
        Bundle bundle = getIntent().getExtras();
        Bundle bundle1 = new Bundle();
        // The extras this activity received are forwarded whole under "base", with the chosen
        // images and the text added beside them.
        bundle1.putBundle("base", bundle);
        // The cast needs toFileList's result to be Serializable at runtime, or it throws
        // ClassCastException.
        bundle1.putSerializable("briefImage", (Serializable) ImageToFileUtils.toFileList(addImageList));
        bundle1.putString("introduceInput", edtInput.getText().toString());
        MyApplication.openActivity(context, ClassTimeTableActivity.class, bundle1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and any request code other than 188 leave the current images untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    addImageList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
                    // The picked set replaces, not extends, the previous list, and the adapter is
                    // set on the grid again.
                    mImageAdapter.setNewData(addImageList);
                    rlvImage.setAdapter(mImageAdapter);
                    break;
            }
        }
    }
}

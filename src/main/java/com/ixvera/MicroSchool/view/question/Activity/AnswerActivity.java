/*
 * Lets the user write an answer to a question, with up to 2000 characters and optional pictures,
 * and submit it. A TextWatcher keeps a character counter up to date and cuts the text back when an
 * edit takes it past 2000. The picture grid shows the adapter's list, and a picker result replaces
 * that list. On submit the text, the pictures turned into files, and the questionId from the
 * intent go to the presenter, and the screen closes when sendAnswerSuccess is called.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.AddImageAdapter;
import com.ixvera.MicroSchool.contract.SendAnswerContract;
import com.ixvera.MicroSchool.presenter.SendAnswerPresenter;
import com.ixvera.MicroSchool.utils.ImageToFileUtils;
import com.ixvera.MicroSchool.utils.PhotoSelectSingleUtile;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class AnswerActivity extends BasicsMVPActivity<SendAnswerPresenter> implements SendAnswerContract.View {
    @BindView(R.id.edt_answer)
    EditText edtAnswer;
    @BindView(R.id.tv_nput_num)
    TextView tvInputNum;
    @BindView(R.id.cl_input)
    ConstraintLayout clInput;

    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.tv_submit_answer)
    TextView tvSubmitAnswer;
    @BindView(R.id.rlv_add_photo)
    RecyclerView rlvAddPhoto;

    /**
     * Text before and after the latest edit, kept by the watcher to tell whether the edit made the
     * text longer.
     */
    private String befortitle;
    private String aftertitle;
    private String questionId;
    private AddImageAdapter mImageAdapter;
    private List<LocalMedia> addImageList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields that initView and the watcher use.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initTitle("我来回答");
        initEditTextListener();

        // The question id is read once here and sent with every submit.
        questionId = getIntent().getExtras().getString("questionId");

        mImageAdapter = new AddImageAdapter(addImageList);
        rlvAddPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rlvAddPhoto.setHasFixedSize(true);
        rlvAddPhoto.setAdapter(mImageAdapter);

    }

    private void initEditTextListener() {
        edtAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int
                    after) {
                befortitle = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                aftertitle = s.toString();
                tvInputNum.setText(s.toString().length() + "/2000");

                // Only edits that make the text longer are checked. If the text was already over
                // 2000 it is put back as it was; otherwise it is cut to 2000. For example, pasting
                // 5 characters into 1998 gives 2003, which is cut to 2000 with the cursor at the
                // end. The setText call runs the watcher again, but the text has then got shorter,
                // so no further cut happens.
                if (befortitle.length() < aftertitle.length()) {
                    if (befortitle.length() > 2000) {
                        edtAnswer.setText(befortitle);
                        edtAnswer.setSelection(edtAnswer.getText().toString().length());
                    } else if (aftertitle.length() > 2000) {

                        edtAnswer.setText(edtAnswer.getText().toString().substring(0, 2000));
                        edtAnswer.setSelection(edtAnswer.getText().toString().length());
                    }
                }

            }
        });
    }

    private void sendAnswer() {
        String content = edtAnswer.getText().toString();
        // The pictures are turned into files before the text check, but nothing is sent when the
        // text is empty. Pictures without text cannot be submitted.
        List<File> fileList = ImageToFileUtils.toFileList(mImageAdapter.getData());

        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(context, "请输入回答内容");
            return;
        }
        presenter.sendAnswer(content, fileList, questionId);
    }


    @Override
    protected SendAnswerPresenter initPresenter() {
        return new SendAnswerPresenter(context);
    }

    @OnClick({R.id.tv_add_image, R.id.tv_submit_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_image:
                // The current adapter list is handed to the picker helper along with this
                // activity.
                addImageList = mImageAdapter.getData();
                PhotoSelectSingleUtile.selectPhoto(this, addImageList, 10);
                break;
            case R.id.tv_submit_answer:
                sendAnswer();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled, and the returned list replaces the grid's
        // data instead of being added to it.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //添加图片
            addImageList = PictureSelector.obtainMultipleResult(data);
            LogUtils.e("选择图片", "    图片啊  " + addImageList.size());
            mImageAdapter.setNewData(addImageList);
            // The adapter is attached again after its data has been replaced.
            rlvAddPhoto.setAdapter(mImageAdapter);
        }
    }

    @Override
    public void sendAnswerSuccess() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer;
    }

}

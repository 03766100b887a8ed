/*
 * Lets the user type a reason for a negative rating (差评) and submits it through BadPostPresenter.
 * initView reads the type, badId and badUserId extras, sets the input hint, and installs a watcher
 * that caps the text at 100 characters and updates the counter. Submitting an empty box only shows
 * a toast. Otherwise the presenter receives the id, user id, text and type, and on success
 * sendBadPostSuccess shows a toast and closes the screen.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.BadPostContract;
import com.ixvera.MicroSchool.presenter.BadPostPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.ToastUtils;

public class BadPostActivity extends BasicsMVPActivity<BadPostPresenter> implements BadPostContract.View {

    @BindView(R.id.edt_bad_post)
    EditText edtBadPost;
    @BindView(R.id.tv_bad_input_num)
    TextView tvBadInputNum;
    @BindView(R.id.tv_submit_bad_post)
    TextView tvSubmitBadPost;
    /**
     * These start empty, but initView overwrites them with getStringExtra, which yields null when
     * the starting intent lacks that key.
     */
    private String type = "";
    private String badId = "";
    private String badUserId = "";
    /**
     * Text before and after each edit, captured by the watcher to decide whether an edit grew the
     * text past the limit.
     */
    private String befortitle, aftertitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected BadPostPresenter initPresenter() {
        return new BadPostPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bad_post;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        badId = getIntent().getStringExtra("badId");
        badUserId = getIntent().getStringExtra("badUserId");
        initTitle("差评");
        edtBadPost.setHint("请输入差评原因");
        edtBadPost.addTextChangedListener(new TextWatcher() {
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
                // Limit the input to 100 characters
                if (befortitle.length() < aftertitle.length()) {
                    // Example: pasting 30 characters into 80 gives before 80 and after 110. The
                    // first branch is skipped, and the second keeps the first 100 characters and
                    // moves the cursor to the end. That setText re-enters this watcher, where
                    // before (110) is not shorter than after (100), so nothing more is trimmed.
                    if (befortitle.length() > 100) {
                        edtBadPost.setText(befortitle);
                        edtBadPost.setSelection(edtBadPost.getText().toString().length());
                    } else if (aftertitle.length() > 100) {
                        edtBadPost.setText(edtBadPost.getText().toString().substring(0, 100));
                        edtBadPost.setSelection(edtBadPost.getText().toString().length());
                    }
                }
                // Refreshes the counter against the fixed limit on every change, for example
                // "37/100".
                tvBadInputNum.setText(s.toString().length() + "/" + "100");
            }
        });
    }

    @OnClick({R.id.tv_submit_bad_post, R.id.rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_bad_post:
                // Only a zero-length string is rejected; text made only of spaces passes
                // TextUtils.isEmpty and is sent.
                if (TextUtils.isEmpty(edtBadPost.getText().toString())) {
                    ToastUtils.show(context, "请输入差评内容");
                    return;
                }
                presenter.sendBadPost(badId, badUserId, edtBadPost.getText().toString(), type);
                break;
            case R.id.rl_bottom:
                // Tapping rl_bottom only hides the soft keyboard and sends nothing.
                SoftInputUtils.hideSoftInput(context);
                break;
        }
    }

    @Override
    public void sendBadPostSuccess() {
        // Runs when the presenter reports success; finish closes this screen after the toast.
        ToastUtils.show(context, "差评成功");
        finish();
    }
}

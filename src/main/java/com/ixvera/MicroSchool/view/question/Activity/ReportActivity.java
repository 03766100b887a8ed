/*
 * Lets the user type a reason of at most 100 characters and submit a report through
 * ReportPresenter. initView reads reportId, reportUserId and type from the launching intent's
 * extras and attaches a watcher that caps the text and updates the counter. The submit click
 * rejects blank input and otherwise passes all four values to the presenter. The presenter's
 * success callback then shows a toast, sets result code 1006 and closes the screen.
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
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.ReportContract;
import com.ixvera.MicroSchool.presenter.ReportPresenter;
import com.ixvera.base.ui.activity.BasicsMVPActivity;
import com.ixvera.commoncore.utils.SoftInputUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.noober.background.view.BLTextView;

public class ReportActivity extends BasicsMVPActivity<ReportPresenter> implements ReportContract.View {
    @BindView(R.id.edt_input_report)
    EditText edtInputReport;
    @BindView(R.id.edt_input_num)
    TextView edtInputNum;
    @BindView(R.id.tv_submit)
    BLTextView tvSubmit;
    /**
     * Text before and after the latest edit, captured by the watcher so it can tell whether the
     * edit made the text longer.
     */
    private String befortitle;
    private String aftertitle;
    private String reportId;
    private String reportUserId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        initTitle("举报");
        // Expects the extras to carry these three keys. Bundle.getString returns null for a
        // missing key, and that null is then passed on to the presenter.
        Bundle extras = getIntent().getExtras();
        reportId = extras.getString("reportId");
        reportUserId = extras.getString("reportUserId");
        type = extras.getString("type");
        edtInputReport.addTextChangedListener(new TextWatcher() {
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

                // Only edits that make the text longer are checked, so deletions never truncate.
                // Example: pasting 30 characters into 90 gives 120, so the text is cut to its
                // first 100 characters and a toast is shown. That setText fires the watcher again
                // with before at 120 and after at 100, which skips this branch and only updates
                // the counter.
                if (befortitle.length() < aftertitle.length()) {
                    if (befortitle.length() > 100) {
                        edtInputReport.setText(befortitle);
                        edtInputReport.setSelection(edtInputReport.getText().toString().length());
                    } else if (aftertitle.length() > 100) {
                        edtInputReport.setText(edtInputReport.getText().toString().substring(0, 100));
                        edtInputReport.setSelection(edtInputReport.getText().toString().length());
                        //这里弹吐司提示
                        ToastUtils.show(context, "输入字数超过了100个");

                    }


                }

                // The counter shows the current length out of 100, for example 42/100, and runs
                // after every edit, including truncations.
                edtInputNum.setText(edtInputReport.getText().toString().length() + "/100");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report2;
    }

    @Override
    protected ReportPresenter initPresenter() {
        return new ReportPresenter(context);
    }

    @OnClick({R.id.rlyt_bottom, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlyt_bottom:
                SoftInputUtils.hideSoftInput(context);
                break;
            case R.id.tv_submit:
                // Only space characters are removed for this check, so input made up of nothing
                // but spaces is rejected. The text sent to the presenter is the original,
                // unstripped text.
                if (TextUtils.isEmpty(edtInputReport.getText().toString().replaceAll(" ", ""))) {
                    ToastUtils.show(context, "请输入举报原因");
                    return;
                }
                presenter.sendReport(reportId, reportUserId, type, edtInputReport.getText().toString());

                break;
        }
    }

    @Override
    public void sendReportSuccess() {
        ToastUtils.show(context, "举报成功");
        // Result code 1006 is what the calling screen receives after a successful report.
        setResult(1006);
        finish();
    }
}

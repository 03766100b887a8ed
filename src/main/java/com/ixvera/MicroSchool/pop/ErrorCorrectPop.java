package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.contract.WrongTopicContract;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * Takes the reason a wrong-answer record is in error and submits it for that record through the
 * caller's presenter, whose view reports success.
 */
public class ErrorCorrectPop extends BasePopup {
    @BindView(R.id.edt_reason)
    EditText edtReason;

    private Activity activity;
    private WrongTopicContract.WrongTopicPresenter presenter;
    private String wrongId;

    public ErrorCorrectPop(Activity activity, WrongTopicContract.WrongTopicPresenter presenter, String wrongId) {
        super(activity, 2);
        this.activity = activity;
        this.presenter = presenter;
        this.wrongId = wrongId;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_submit:
                String reason = edtReason.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.show(activity, activity.getString(R.string.hint_correct_reason));
                    return;
                }
                // The presenter sends its first argument as the record's "id" and the second as
                // "reason".
                presenter.submitReason(wrongId, reason);
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_error_correct;
    }
}

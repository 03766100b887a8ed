package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.utils.ToastUtils;

/**
 * Bottom input sheet: send hands the typed text to the listener and clears the box; the caller
 * dismisses the sheet when its reply has gone through.
 */
public class ReplyPop extends BasePopup {
    @BindView(R.id.edt_reply)
    EditText edtReply;

    private Activity activity;
    private onReplyListener onReplyListener;

    public ReplyPop(Activity activity) {
        super(activity, 1);
        this.activity = activity;
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setOnReplyListener(onReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Shows whom the reply goes to as the box's hint.
     */
    public void setUserName(String userName) {
        edtReply.setHint(activity.getString(R.string.format_reply_to, userName));
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        String content = edtReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(activity, activity.getString(R.string.hint_reply_content));
            return;
        }
        edtReply.setText("");
        if (onReplyListener != null) {
            onReplyListener.sendReply(content);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_reply;
    }

    public interface onReplyListener {
        void sendReply(String content);
    }
}

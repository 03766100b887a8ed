/*
 * Two-button prompt whose title setTitle builds from a format string and the given nickname.
 * Either button dismisses first; only sure calls agreeCourse, and only when a listener is set.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Asks whether to accept the named teacher for the course; sure dismisses and calls agreeCourse.
 */
public class ReceivePop extends BasePopup {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Kept to resolve the title's format string in setTitle.
     */
    private Activity activity;
    private AgreeListener agreeListener;

    public ReceivePop(Activity activity) {
        super(activity, 2);
        this.activity = activity;
    }

    public void setAgreeListener(AgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setTitle(String nickname) {
        // Must run after the views are bound, since it writes to tvTitle directly.
        tvTitle.setText(activity.getString(R.string.format_receive_teacher, nickname));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        dismiss();
        if (view.getId() == R.id.tv_sure && agreeListener != null) {
            agreeListener.agreeCourse();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_receive;
    }

    public interface AgreeListener {
        void agreeCourse();
    }
}

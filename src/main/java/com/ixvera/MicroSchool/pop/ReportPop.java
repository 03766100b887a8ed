/*
 * Holds only the listener. The click handler dismisses first, so the drop-down is already closed
 * when onToReport runs. With no listener set, the tap just closes it.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.ixvera.MicroSchool.R;

/**
 * Small drop-down under a row's menu icon; "report" dismisses and calls onToReport.
 */
public class ReportPop extends BasePopup {
    private onReportListener onReportListener;

    public ReportPop(Activity activity) {
        super(activity, 5);
    }

    public void setOnReportListener(onReportListener onReportListener) {
        this.onReportListener = onReportListener;
    }

    @OnClick(R.id.tv_report)
    public void onViewClicked(View view) {
        // Because the drop-down is dismissed before the callback, a screen or dialog opened by
        // onToReport doesn't appear under an open drop-down.
        dismiss();
        if (onReportListener != null) {
            onReportListener.onToReport();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_report;
    }

    public interface onReportListener {
        void onToReport();
    }
}

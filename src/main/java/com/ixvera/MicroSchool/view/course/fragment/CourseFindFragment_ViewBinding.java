/*
 * Binds CourseFindFragment's views to its fields and sends taps on the title bar to onViewClicked.
 * unbind clears those fields and detaches the listener. The title bar view is also kept in its own
 * field, because unbind still needs it to remove the click listener after the fragment's
 * references are nulled.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CourseFindFragment_ViewBinding implements Unbinder {
    private CourseFindFragment target;

    private View rlytTitleView;

    @UiThread
    public CourseFindFragment_ViewBinding(final CourseFindFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or if the view has a different
        // type.
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.rlvCourseFind = Utils.findRequiredViewAsType(source, R.id.rlv_course_find, "field 'rlvCourseFind'", RecyclerView.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // Looked up as a plain View first so that one reference can be stored for unbind and given
        // the click listener; castView then checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rlyt_title, "field 'rlytTitle' and method 'onViewClicked'");
        target.rlytTitle = Utils.castView(view, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
        this.rlytTitleView = view;
        // DebouncingOnClickListener ignores a tap that arrives too soon after the previous one, so
        // a rapid double tap does not toggle the pop twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFindFragment target = this.target;
        // Calling unbind twice throws here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAll = null;
        target.rlvCourseFind = null;
        target.srfList = null;
        target.loadingLayout = null;
        target.ivTop = null;
        target.rlytTitle = null;

        // Removing the listener drops the click handler's reference to the fragment.
        rlytTitleView.setOnClickListener(null);
        rlytTitleView = null;
    }
}

/*
 * Binds the three views of CourseAttentionFragment's layout to its fields by id; unbind later sets
 * those fields back to null.
 */
package com.ixvera.MicroSchool.view.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CourseAttentionFragment_ViewBinding implements Unbinder {
    private CourseAttentionFragment target;

    @UiThread
    public CourseAttentionFragment_ViewBinding(CourseAttentionFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or if the view has a different
        // type.
        target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
        target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseAttentionFragment target = this.target;
        // A second call fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvMyWorks = null;
        target.srlWorks = null;
        target.llLoading = null;
    }
}

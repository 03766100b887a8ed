/*
 * Butter Knife view binding for QuestionFindFragment. The constructor assigns the six view fields
 * from the inflated layout and routes clicks on the title bar to onViewClicked, and unbind clears
 * the fields and removes that click listener. The title view is kept in its own field so unbind
 * can still reach it after the fragment's reference is cleared.
 */
package com.ixvera.MicroSchool.view.question.Fragment;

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

public class QuestionFindFragment_ViewBinding implements Unbinder {
    private QuestionFindFragment target;

    /**
     * Held so unbind can remove the click listener set on it.
     */
    private View rlytTitleView;

    @UiThread
    public QuestionFindFragment_ViewBinding(final QuestionFindFragment target, View source) {
        this.target = target;

        View view;
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.rlvCourseFind = Utils.findRequiredViewAsType(source, R.id.rlv_course_find, "field 'rlvCourseFind'", RecyclerView.class);
        target.srfList = Utils.findRequiredViewAsType(source, R.id.srf_list, "field 'srfList'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        // Looked up once as a plain View so the same object can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.rlyt_title, "field 'rlytTitle' and method 'onViewClicked'");
        target.rlytTitle = Utils.castView(view, R.id.rlyt_title, "field 'rlytTitle'", RelativeLayout.class);
        rlytTitleView = view;
        // The debouncing listener ignores further clicks until a post queued on the main thread by
        // the first click has run, so a quick double tap calls onViewClicked only once.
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
        QuestionFindFragment target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAll = null;
        target.rlvCourseFind = null;
        target.srfList = null;
        target.loadingLayout = null;
        target.ivTop = null;
        target.rlytTitle = null;

        // Removing the listener drops the fragment reference that the anonymous listener holds.
        rlytTitleView.setOnClickListener(null);
        rlytTitleView = null;
    }
}

/*
 * Binds AllRightActivity's view fields to views found by ID under a root view, and routes clicks
 * on four views to its onViewClicked. The one-argument constructor uses the window's decor view as
 * the root. The two-argument one does the lookups, keeps each clickable view in a field and
 * attaches a listener to it. unbind reverses all of this (it nulls the activity's fields and
 * detaches every listener) and may run only once.
 */
package com.ixvera.MicroSchool.view.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.noober.background.view.BLTextView;

import ezy.ui.layout.LoadingLayout;

public class AllRightActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. Null means the bindings are already cleared.
     */
    private AllRightActivity target;
    /**
     * These four fields keep the clickable views only so unbind can remove their listeners. The
     * tv_see_rule view has no activity field, and this field is the only reference to it.
     */
    private View view7f090743;
    private View view7f090640;
    private View view7f090664;
    private View view7f09074a;

    public AllRightActivity_ViewBinding(AllRightActivity allRightActivity) {
        this(allRightActivity, allRightActivity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its ID is missing under the root, so the layout must
     * contain every bound view. The activity parameter is final because the listeners capture it.
     */
    public AllRightActivity_ViewBinding(final AllRightActivity allRightActivity, View view) {
        this.target = allRightActivity;
        allRightActivity.rvGrade = Utils.findRequiredViewAsType(view, R.id.rv_grade, "field 'rvGrade'", RecyclerView.class);
        allRightActivity.llLoading = Utils.findRequiredViewAsType(view, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        allRightActivity.ivTop = Utils.findRequiredViewAsType(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
        allRightActivity.tvAnswerNum = Utils.findRequiredViewAsType(view, R.id.tv_answer_num, "field 'tvAnswerNum'", TextView.class);
        // A view that is both a field and a click target is looked up once. It is cast to
        // BLTextView for the field, and the same instance receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_continue, "field 'tvContinue' and method 'onViewClicked'");
        allRightActivity.tvContinue = Utils.castView(findRequiredView, R.id.tv_continue, "field 'tvContinue'", BLTextView.class);
        this.view7f090664 = findRequiredView;
        // DebouncingOnClickListener drops a repeat click that arrives right after the first, so a
        // quick double tap reaches onViewClicked once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                allRightActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        allRightActivity.tvShare = Utils.castView(findRequiredView2, R.id.tv_share, "field 'tvShare'", BLTextView.class);
        this.view7f09074a = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                allRightActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_check_error, "field 'tvCheckError' and method 'onViewClicked'");
        allRightActivity.tvCheckError = Utils.castView(findRequiredView3, R.id.tv_check_error, "field 'tvCheckError'", BLTextView.class);
        this.view7f090640 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                allRightActivity.onViewClicked(view2);
            }
        });
        allRightActivity.tvCore = Utils.findRequiredViewAsType(view, R.id.tv_core, "field 'tvCore'", TextView.class);
        allRightActivity.imgBack = Utils.findRequiredViewAsType(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        // tv_see_rule is bound only for its click, because the activity has no field for it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_see_rule, "method 'onViewClicked'");
        this.view7f090743 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                allRightActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        AllRightActivity allRightActivity = this.target;
        if (allRightActivity != null) {
            this.target = null;
            allRightActivity.rvGrade = null;
            allRightActivity.llLoading = null;
            allRightActivity.ivTop = null;
            allRightActivity.tvAnswerNum = null;
            allRightActivity.tvContinue = null;
            allRightActivity.tvShare = null;
            allRightActivity.tvCheckError = null;
            allRightActivity.tvCore = null;
            allRightActivity.imgBack = null;
            // Removing the listeners also drops the anonymous listeners' references to the
            // activity.
            this.view7f090664.setOnClickListener(null);
            this.view7f090664 = null;
            this.view7f09074a.setOnClickListener(null);
            this.view7f09074a = null;
            this.view7f090640.setOnClickListener(null);
            this.view7f090640 = null;
            this.view7f090743.setOnClickListener(null);
            this.view7f090743 = null;
            return;
        }
        // Reached on a second call, because target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}

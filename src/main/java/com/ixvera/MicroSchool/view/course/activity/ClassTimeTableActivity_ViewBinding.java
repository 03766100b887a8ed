/*
 * Binds the timetable screen's course list to ClassTimeTableActivity's rlvClass field and sends
 * clicks from the back image, the add row and the next button to its onViewClicked, which tells
 * them apart by view id. Each listener view is stored so unbind can remove its listener. unbind
 * works once, clearing the field and these references; a second call throws.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class ClassTimeTableActivity_ViewBinding implements Unbinder {
    private ClassTimeTableActivity target;

    private View viewBack;
    private View viewAdd;
    private View viewToNext;

    public ClassTimeTableActivity_ViewBinding(ClassTimeTableActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ClassTimeTableActivity_ViewBinding(final ClassTimeTableActivity target, View source) {
        this.target = target;

        // Required lookup: it throws when rlv_class is missing or is not a CustomRecyclerView.
        target.rlvClass = Utils.findRequiredViewAsType(source, R.id.rlv_class, "field 'rlvClass'", CustomRecyclerView.class);

        viewBack = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewAdd = Utils.findRequiredView(source, R.id.llyt_add, "method 'onViewClicked'");
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        viewToNext = Utils.findRequiredView(source, R.id.tv_to_next, "method 'onViewClicked'");
        viewToNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassTimeTableActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a later call fails the null check above.
        this.target = null;

        target.rlvClass = null;

        // Each listener captures the activity, so it is detached before the reference is dropped.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewToNext.setOnClickListener(null);
        viewToNext = null;
    }
}

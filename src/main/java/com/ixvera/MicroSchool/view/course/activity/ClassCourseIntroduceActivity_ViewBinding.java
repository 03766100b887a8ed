/*
 * Binds the course introduction screen's image grid, description field and character counter to
 * the activity, and sends clicks on the add-image and next controls to its onViewClicked, which
 * tells them apart by view id. The listener views are kept so unbind can detach them. unbind may
 * run only once: it clears the activity's fields and these references, and a repeated call throws.
 */
package com.ixvera.MicroSchool.view.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CustomRecyclerView;

public class ClassCourseIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null; a null value means the bindings are already cleared.
     */
    private ClassCourseIntroduceActivity target;

    private View viewAddImage;
    private View viewToNext;

    public ClassCourseIntroduceActivity_ViewBinding(ClassCourseIntroduceActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ClassCourseIntroduceActivity_ViewBinding(final ClassCourseIntroduceActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or the view has
        // the wrong type.
        target.rlvImage = Utils.findRequiredViewAsType(source, R.id.rlv_image, "field 'rlvImage'", CustomRecyclerView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);

        viewAddImage = Utils.findRequiredView(source, R.id.tv_add_image, "method 'onViewClicked'");
        viewAddImage.setOnClickListener(new DebouncingOnClickListener() {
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
        ClassCourseIntroduceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the other fields so that any later unbind call fails the null check
        // above.
        this.target = null;

        target.rlvImage = null;
        target.edtInput = null;
        target.tvNumber = null;

        // Removing the listeners drops the references to the activity that each one holds through
        // its view.
        viewAddImage.setOnClickListener(null);
        viewAddImage = null;
        viewToNext.setOnClickListener(null);
        viewToNext = null;
    }
}

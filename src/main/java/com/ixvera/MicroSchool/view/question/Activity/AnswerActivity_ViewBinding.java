/*
 * Connects AnswerActivity to its layout. It looks up six views by id and stores them in the
 * activity's fields. The add-image and submit views also get debounced listeners that call
 * onViewClicked. unbind clears every field and removes both listeners, and a second unbind throws.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;

public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    private View tvAddImageView;
    private View tvSubmitAnswerView;

    public AnswerActivity_ViewBinding(AnswerActivity target) {
        // With no root view given, the window decor view is searched, so any view in the activity
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        // Each required lookup fails straight away, naming the field in its message, when the id
        // is absent or the type does not match.
        target.edtAnswer = Utils.findRequiredViewAsType(source, R.id.edt_answer, "field 'edtAnswer'", EditText.class);
        target.tvInputNum = Utils.findRequiredViewAsType(source, R.id.tv_nput_num, "field 'tvInputNum'", TextView.class);
        target.clInput = Utils.findRequiredViewAsType(source, R.id.cl_input, "field 'clInput'", ConstraintLayout.class);
        // tv_add_image is both a field and a click target, so the view found once is cast for the
        // field and also given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_add_image, "field 'tvAddImage' and method 'onViewClicked'");
        target.tvAddImage = Utils.castView(view, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
        tvAddImageView = view;
        // The debouncing listener drops a click that follows another very closely, so a double tap
        // does not pick pictures or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit_answer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
        target.tvSubmitAnswer = Utils.castView(view, R.id.tv_submit_answer, "field 'tvSubmitAnswer'", TextView.class);
        tvSubmitAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvAddPhoto = Utils.findRequiredViewAsType(source, R.id.rlv_add_photo, "field 'rlvAddPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind throws instead of reaching the
        // nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtAnswer = null;
        target.tvInputNum = null;
        target.clInput = null;
        target.tvAddImage = null;
        target.tvSubmitAnswer = null;
        target.rlvAddPhoto = null;

        // Detaching the listeners keeps the views from calling back into a finished activity.
        tvAddImageView.setOnClickListener(null);
        tvAddImageView = null;
        tvSubmitAnswerView.setOnClickListener(null);
        tvSubmitAnswerView = null;
    }
}

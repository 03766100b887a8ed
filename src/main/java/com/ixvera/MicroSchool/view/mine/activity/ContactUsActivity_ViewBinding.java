/*
 * Wires ContactUsActivity's fields to views found by id under a root view, and routes taps on the
 * copy and phone texts to its onViewClicked. The constructor fills every field and attaches the
 * listeners, and unbind reverses this exactly once by clearing the fields and then the listeners.
 * The two clickable views are also kept in fields of their own, so that unbind can still detach
 * their listeners after the activity's fields have been nulled.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.widget.CornerImageView;

public class ContactUsActivity_ViewBinding implements Unbinder {
    private ContactUsActivity target;

    private View tvContactCopyView;
    private View tvContactPhoneView;
    public ContactUsActivity_ViewBinding(ContactUsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        // One lookup serves both the field and the listener. The description names both, so a
        // missing id reports which binding failed.
        View view = Utils.findRequiredView(source, R.id.tv_contact_copy, "field 'tvContactCopy' and method 'onViewClicked'");
        target.tvContactCopy = Utils.castView(view, R.id.tv_contact_copy, "field 'tvContactCopy'", TextView.class);
        tvContactCopyView = view;
        // ButterKnife's debouncing listener ignores further clicks until a reset posted to the
        // main thread has run, so a rapid double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The captured target is the constructor parameter, not the field, so the activity
                // stays reachable through this listener until unbind removes it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone' and method 'onViewClicked'");
        target.tvContactPhone = Utils.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
        tvContactPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'", LinearLayout.class);
        target.tvContactWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_contact_work_time, "field 'tvContactWorkTime'", TextView.class);
        target.tvContactWechat = Utils.findRequiredViewAsType(source, R.id.tv_contact_wechat, "field 'tvContactWechat'", TextView.class);
        target.civTop = Utils.findRequiredViewAsType(source, R.id.civ_top, "field 'civTop'", CornerImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactUsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tvContactCopy = null;
        target.tvContactPhone = null;
        target.llParent = null;
        target.tvContactWorkTime = null;
        target.tvContactWechat = null;
        target.civTop = null;
        target.tvPhone = null;

        // Removing the listeners drops the references to the activity that the views hold through
        // the anonymous listener classes.
        tvContactCopyView.setOnClickListener(null);
        tvContactCopyView = null;
        tvContactPhoneView.setOnClickListener(null);
        tvContactPhoneView = null;
    }
}

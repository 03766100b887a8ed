/*
 * Satisfies the Unbinder contract for PaySuccessActivity, which has no bound views: the activity
 * and View constructors both funnel into the Context constructor, which does nothing, and unbind()
 * likewise has nothing to release.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class PaySuccessActivity_ViewBinding implements Unbinder {

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        this(target, target);
    }

    @UiThread
    @Deprecated
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
        this(target, source.getContext());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity paySuccessActivity, Context context) {

    }

    @Override
    @CallSuper
    public void unbind() {

    }
}

/*
 * Connects AllReplyActivity to its layout. It looks up five views by id and stores them in the
 * activity's fields, and gives three views debounced click listeners that all call onViewClicked.
 * unbind clears every field and removes those listeners, so the activity stops holding views and
 * the views stop calling back into it.
 */
package com.ixvera.MicroSchool.view.question.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class AllReplyActivity_ViewBinding implements Unbinder {
    private AllReplyActivity target;

    private View ivRightView;
    private View imgBackView;
    private View edtReplyView;

    public AllReplyActivity_ViewBinding(AllReplyActivity target) {
        // With no root view given, the activity's window decor view is searched, so the whole
        // activity layout is in scope.
        this(target, target.getWindow().getDecorView());
    }

    public AllReplyActivity_ViewBinding(final AllReplyActivity target, View source) {
        this.target = target;

        // The required lookups fail straight away, naming the field in the message, when the id is
        // absent or the view has a different type.
        target.rlvReply = Utils.findRequiredViewAsType(source, R.id.rlv_reply, "field 'rlvReply'", RecyclerView.class);
        target.slList = Utils.findRequiredViewAsType(source, R.id.sl_list, "field 'slList'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
        // iv_right is both a field and a click target, so one lookup serves both and the view is
        // then cast for the field.
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // DebouncingOnClickListener drops a click that comes very soon after another, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // img_back and edt_reply have no field in the activity; they are kept here only so that
        // unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_reply, "method 'onViewClicked'");
        edtReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AllReplyActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again on null
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvReply = null;
        target.slList = null;
        target.llLoading = null;
        target.llytParent = null;
        target.ivRight = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        edtReplyView.setOnClickListener(null);
        edtReplyView = null;
    }
}

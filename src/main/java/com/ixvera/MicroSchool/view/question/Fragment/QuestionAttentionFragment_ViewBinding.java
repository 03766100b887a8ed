/*
 * Butter Knife view binding for QuestionAttentionFragment. The constructor looks up the list, the
 * refresh layout and the loading layout by id in the inflated view and assigns them to the
 * fragment's fields, and unbind clears those fields again.
 */
package com.ixvera.MicroSchool.view.question.Fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class QuestionAttentionFragment_ViewBinding implements Unbinder {
    private QuestionAttentionFragment target;

    @UiThread
    public QuestionAttentionFragment_ViewBinding(QuestionAttentionFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so a layout change that breaks this fails at bind time.
        target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
        target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionAttentionFragment target = this.target;
        // Only the first unbind clears the fields; a second call throws because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvMyWorks = null;
        target.srlWorks = null;
        target.llLoading = null;
    }
}

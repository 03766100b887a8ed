/*
 * Binds three views of CommentUsActivity by id (a RecyclerView, a SmartRefreshLayout and a
 * LoadingLayout) into its fields, and clears them again on unbind. The binding must be built after
 * the activity's content view is set, because each required lookup fails when its id is not found
 * under the root view.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class CommentUsActivity_ViewBinding implements Unbinder {

    private CommentUsActivity target;
    public CommentUsActivity_ViewBinding(CommentUsActivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity's
        // content hierarchy can be found.
        this(target, target.getWindow().getDecorView());
    }

    public CommentUsActivity_ViewBinding(CommentUsActivity target, View source) {
        this.target = target;

        target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
        target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        CommentUsActivity target = this.target;
        // Because target is nulled before the fields are cleared, a second unbind call stops at
        // this check and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvMyWorks = null;
        target.srlWorks = null;
        target.llLoading = null;
    }
}

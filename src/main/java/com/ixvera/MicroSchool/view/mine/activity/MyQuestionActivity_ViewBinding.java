/*
 * Links MyQuestionActivity's annotated fields to views found under a root view, and routes clicks
 * on the title, select-all bar and delete button to onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. A missing id or a view of the wrong type
 * makes the lookup throw, with a message naming the field. unbind reverses all of this once,
 * nulling the fields and detaching the listeners; a second call throws.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class MyQuestionActivity_ViewBinding implements Unbinder {
    private MyQuestionActivity target;

    /**
     * These keep the three clickable views so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View view7f0904d1;
    private View view7f090376;
    private View view7f0900fe;

    @UiThread
    public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
        target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
        view7f0904d1 = view;
        // The debouncing listener suppresses rapid repeat clicks before handing the view to the
        // activity's shared click handler, which tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlvMyWorks = Utils.findRequiredViewAsType(source, R.id.rlv_my_works, "field 'rlvMyWorks'", RecyclerView.class);
        target.srlWorks = Utils.findRequiredViewAsType(source, R.id.srl_works, "field 'srlWorks'", SmartRefreshLayout.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LoadingLayout.class);
        target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
        target.tvChooseAll = Utils.findRequiredViewAsType(source, R.id.tv_choose_all, "field 'tvChooseAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyt_choose_all, "field 'llytChooseAll' and method 'onViewClicked'");
        target.llytChooseAll = Utils.castView(view, R.id.llyt_choose_all, "field 'llytChooseAll'", LinearLayout.class);
        view7f090376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llytWorksBootom = Utils.findRequiredViewAsType(source, R.id.llyt_works_bootom, "field 'llytWorksBootom'", LinearLayout.class);
        target.llytParent = Utils.findRequiredViewAsType(source, R.id.llyt_parent, "field 'llytParent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuestionActivity target = this.target;
        // The target is cleared first, so a second call finds null and throws instead of unbinding
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rightTitle = null;
        target.rlvMyWorks = null;
        target.srlWorks = null;
        target.llLoading = null;
        target.ivChooseAll = null;
        target.tvChooseAll = null;
        target.llytChooseAll = null;
        target.btnDelete = null;
        target.llytWorksBootom = null;
        target.llytParent = null;

        // Removing the listeners drops each view's reference to the activity held by the anonymous
        // click handlers.
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
        view7f090376.setOnClickListener(null);
        view7f090376 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
    }
}

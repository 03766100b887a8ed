/*
 * Connects MyFriendListActivity's annotated fields to the views with the matching ids under a root
 * view, and sends taps on the back and clear icons to its onViewClicked through debouncing
 * listeners. The constructor fails if a required view is absent or of another type. unbind nulls
 * each field and detaches both listeners, and it throws if called a second time.
 */
package com.ixvera.MicroSchool.view.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.MicroSchool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

/**
 * activity_friend
 */
public class MyFriendListActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    private MyFriendListActivity target;

    /**
     * Held so unbind can remove the listeners set in the constructor.
     */
    private View ivBackView;
    private View ivCleanView;

    public MyFriendListActivity_ViewBinding(MyFriendListActivity target) {
        // Looks views up under the window's decor view, so it needs the activity's content view to
        // be in place.
        this(target, target.getWindow().getDecorView());
    }

    public MyFriendListActivity_ViewBinding(final MyFriendListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Repeated taps arriving in quick succession are dropped before onViewClicked is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
        target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
        ivCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvFriend = Utils.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        MyFriendListActivity target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etNickName = null;
        target.ivClean = null;
        target.rvFriend = null;
        target.refreshLayout = null;
        target.loadingLayout = null;

        // Removing the listeners releases their references to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivCleanView.setOnClickListener(null);
        ivCleanView = null;
    }
}

/*
 * Drops a full-width panel below an anchor view, with a list on the left and a three-column grid
 * on the right, and dims the host activity while it is showing. showAsDropDown lowers the activity
 * window's alpha to 0.7 after showing, and dismiss restores it to 1.0. Every show should therefore
 * be paired with a dismiss through this class, or the window stays dimmed.
 */
package com.ixvera.MicroSchool.pop;

import android.app.ActionBar;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.MicroSchool.R;
import com.ixvera.MicroSchool.adapter.SelectJobAdapter;
import com.ixvera.MicroSchool.adapter.TextOrderAdapter;

/**
 * 订单全部弹框
 */
public class OrderAllPop extends PopupWindow {
    @BindView(R.id.rec_left)
    RecyclerView recLeft;
    @BindView(R.id.rec_right)
    RecyclerView recRight;
    private View view;
    private Activity activity;
    private TextOrderAdapter leftAdapter;
    private SelectJobAdapter rightAdapter;

    /**
     * initView must inflate and bind the layout before the two RecyclerViews are touched, because
     * they stay null until ButterKnife.bind runs.
     */
    public OrderAllPop(Activity activity) {
        this.activity = activity;
        initView();
        recLeft.setLayoutManager(new LinearLayoutManager(activity));
        leftAdapter = new TextOrderAdapter(activity);
        // The left list's click callback is empty, so selecting an item there has no effect in
        // this popup.
        leftAdapter.setOnClickListener(new TextOrderAdapter.onClickListener() {
            @Override
            public void onClick() {

            }
        });
        recLeft.setAdapter(leftAdapter);
        recRight.setLayoutManager(new GridLayoutManager(activity, 3));
        rightAdapter = new SelectJobAdapter(activity, 4);
        recRight.setAdapter(rightAdapter);
        this.setFocusable(true);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams attributes = new WindowManager.LayoutParams();
        attributes.copyFrom(activity.getWindow().getAttributes());
        attributes.alpha = 0.7f;
        view.setLayoutParams(attributes);
        this.setOutsideTouchable(false);
    }

    private void initView() {
        view = LayoutInflater.from(activity).inflate(R.layout.pop_order_all, null);
        setContentView( view);
        // Binding against the inflated view fills recLeft and recRight from pop_order_all.
        ButterKnife.bind(this, view);
    }


    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 0.7f;
        activity.getWindow().setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        activity.getWindow().setAttributes(attributes);
    }
}

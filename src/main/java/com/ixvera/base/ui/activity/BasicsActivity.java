package com.ixvera.base.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.MicroSchool.R;
import com.ixvera.commoncore.utils.ToastUtils;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, wires the shared title bar's back button, binds the
 * ButterKnife views and then calls initView. Presenters bind their requests to this activity's
 * lifecycle. The title-bar views are optional, since many layouts have none.
 */
public abstract class BasicsActivity extends RxAppCompatActivity {

    protected BasicsActivity context;
    protected Activity mContext;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        // Set before binding, so a subclass's own @OnClick(R.id.img_back) replaces it.
        View back = findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        ButterKnife.bind(this);
        onViewsBound();
        initView();
    }

    /** Runs after binding and before initView; the MVP bases create their presenter here. */
    void onViewsBound() {
    }

    public void initTitle(String title) {
        TextView tv = findViewById(R.id.center_title);
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void initRightTitle(String text) {
        TextView tv = findViewById(R.id.right_title);
        if (tv != null) {
            tv.setText(text);
            tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public void initRightImage(int drawableRes) {
        ImageView iv = findViewById(R.id.iv_right);
        if (iv != null) {
            iv.setImageResource(drawableRes);
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void initCollect() {
        View iv = findViewById(R.id.iv_collect);
        if (iv != null) {
            iv.setVisibility(View.VISIBLE);
        }
    }

    public void toast(String msg) {
        ToastUtils.show(this, msg);
    }
}

/*
 * Stand-in for ezy.ui.layout.LoadingLayout (the "LoadingLayout" status-view library, not served by
 * any registry). Written from the app's calls: a FrameLayout whose children are the content, and
 * showContent / showEmpty / showError / showLoading switching between that content and a plain
 * text or progress overlay.
 */
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {

    private View emptyView;
    private View errorView;
    private View loadingView;

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        if (emptyView == null) {
            emptyView = overlay(text("暂无数据"));
        }
        show(emptyView);
    }

    public void showError() {
        if (errorView == null) {
            errorView = overlay(text("加载失败"));
        }
        show(errorView);
    }

    public void showLoading() {
        if (loadingView == null) {
            loadingView = overlay(new ProgressBar(getContext()));
        }
        show(loadingView);
    }

    private TextView text(String s) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        return tv;
    }

    private View overlay(View v) {
        addView(v, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return v;
    }

    /** Shows the given overlay alone, or the content children when it is null. */
    private void show(View overlay) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isOverlay = child == emptyView || child == errorView || child == loadingView;
            boolean visible = overlay == null ? !isOverlay : child == overlay;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}

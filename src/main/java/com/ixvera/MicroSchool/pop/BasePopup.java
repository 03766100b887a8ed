/*
 * Base class for the app's PopupWindow dialogs. The two-argument constructor sizes the window from
 * fillType, inflates the subclass layout, binds its annotated views, sets the layout as content
 * and then calls initData. Showing the popup through showAtLocation dims the host activity window
 * to 70% opacity, and dismiss puts it back to full opacity, so both rely on the stored activity.
 */
package com.ixvera.MicroSchool.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

public abstract class BasePopup extends PopupWindow {
    private Activity mActivity;

    private int fillType = 0;

    /**
     * Only stores the activity; it applies no size and does not inflate or bind any layout.
     */
    public BasePopup(Activity activity) {
        mActivity = activity;
    }

    public BasePopup(Activity activity, int fillType) {
        this.mActivity = activity;
        this.fillType = fillType;
        // Sizing runs before inflation. initData is called from here, before a subclass
        // constructor body or its field initializers run, so an override sees those fields still
        // unset.
        initView();

        View view = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        ButterKnife.bind(this,view);
        setContentView(view);
        initData();
    }

    private void initView() {

        setFocusable(true);
        switch (fillType) {
            case 0:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            case 1:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                // The multiplication runs before the integer division: on a display 1080 pixels
                // wide, 1080 * 8 / 10 = 864 pixels.
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 3:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 8 / 10);
                // For example, a 1080 x 1920 display gives a popup of 864 x 1344 pixels.
                setHeight(mActivity.getWindowManager().getDefaultDisplay().getHeight() * 7 / 10);
                break;
            case 4:
                setWidth(mActivity.getWindowManager().getDefaultDisplay().getWidth() * 7 / 10);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 5:
                setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            // Any fillType outside 0 to 5 falls back to full width with a wrapped height.
            default:
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
        }
        setOutsideTouchable(false);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {

        super.showAtLocation(parent, gravity, x, y);
        //使用popupwindow的属性设置背景为灰色
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Every dismiss resets alpha to 1, whichever method showed the popup.
     */
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = 1f;
        mActivity.getWindow().setAttributes(lp);
    }

    protected abstract int getLayoutId();

    public void initData() {
    }
}

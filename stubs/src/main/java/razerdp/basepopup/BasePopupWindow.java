// Stand-in for BasePopup 2.x's razerdp.basepopup.BasePopupWindow (the served 3.x has no
// onCreateContentView), written over android.widget.PopupWindow: the constructor takes the content from
// onCreateContentView, so subclasses find their views right after super(context); the popup shows at
// its gravity in the window or beside an anchor, and onDestroy runs when the host activity is destroyed.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class BasePopupWindow {
    private final Activity context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        this.context = activityOf(context);
        contentView = onCreateContentView();
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int width = lp != null ? lp.width : ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        if (this.context instanceof LifecycleOwner) {
            ((LifecycleOwner) this.context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        onDestroy();
                    }
                }
            });
        }
    }

    public abstract View onCreateContentView();

    /** Inflates the layout against a throwaway parent, so its root keeps its layout size. */
    public View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public View getContentView() {
        return contentView;
    }

    public Activity getContext() {
        return context;
    }

    public BasePopupWindow setBackground(int color) {
        return setBackgroundColor(color);
    }

    public BasePopupWindow setBackgroundColor(int color) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(color));
        return this;
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BasePopupWindow setOnDismissListener(OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(context.getWindow().getDecorView(), gravity, 0, 0);
    }

    /** Shows the popup beside the anchor: above it for a TOP gravity, below it otherwise. */
    public void showPopupWindow(View anchor) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int yOff = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? -(anchor.getHeight() + contentView.getMeasuredHeight()) : 0;
        popupWindow.showAsDropDown(anchor, 0, yOff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void onDestroy() {
        popupWindow.dismiss();
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}

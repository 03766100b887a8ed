/*
 * Reads the system status bar height in pixels and sets the window's status bar colour from a
 * colour resource id.
 */
package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * Status bar height and colour.
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no such dimension, and the height is
        // then reported as 0.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarColor(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
    }
}

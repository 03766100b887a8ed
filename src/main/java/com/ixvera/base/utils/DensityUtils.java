/*
 * Reads the screen width in pixels from the context's display metrics.
 */
package com.ixvera.base.utils;

import android.content.Context;

/**
 * Screen measures.
 */
public class DensityUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

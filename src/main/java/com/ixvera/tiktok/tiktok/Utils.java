package com.ixvera.tiktok.tiktok;

import android.view.View;
import android.view.ViewGroup;

/**
 * View helpers for the video pages.
 */
public class Utils {

    /** Takes a view out of its parent, so that it can be added to another page. */
    public static void removeViewFormParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

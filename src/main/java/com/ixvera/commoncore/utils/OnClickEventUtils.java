package com.ixvera.commoncore.utils;

/**
 * Guards against repeated taps.
 */
public class OnClickEventUtils {

    private static final long MIN_INTERVAL_MS = 1000;
    private static long lastClickTime;

    /** True when this call comes within a second of the previous one; the tap is then ignored. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL_MS;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}

/*
 * Puts the given text on the system clipboard as a plain-text clip with a fixed label, replacing
 * the current primary clip.
 */
package com.ixvera.MicroSchool.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CopyUtils {

    /**
     * 把转换完毕的内容拷贝到剪贴板
     */
    public static void putTextIntoClip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("HSFAppDemoClip", text);
        clipboard.setPrimaryClip(clipData);
    }
}

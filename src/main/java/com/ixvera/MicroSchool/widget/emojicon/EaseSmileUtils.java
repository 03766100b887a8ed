package com.ixvera.MicroSchool.widget.emojicon;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Text of comments and messages as shown in a TextView. The app holds no emoji code table or emoji
 * images (its emoji are Unicode characters that the system font draws), so the text is returned as
 * it is.
 */
public class EaseSmileUtils {

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text == null ? "" : text);
    }
}

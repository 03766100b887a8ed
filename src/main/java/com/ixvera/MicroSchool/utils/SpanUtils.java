/*
 * Builds colored SpannableStrings in which only a leading segment is tinted. setSpanText colors
 * the bracketed content green, and setReplySpanText colors the name blue; in both, the text that
 * follows keeps its default color.
 */
package com.ixvera.MicroSchool.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpanUtils {
    public static SpannableString setSpanText(String content, String comments) {
        String titleStr = "【" + content + "】";
        String sets = titleStr + comments;
        SpannableString dis = new SpannableString(sets);
        int start = 0;
        // The span ends at the bracketed title's length. For example, content "Tip" gives "【Tip】"
        // with length 5, so indices 0–4 are green and the comments text after them is not.
        int end = titleStr.length();
        dis.setSpan(new ForegroundColorSpan(Color.parseColor("#83b928")), start, end, Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        return dis;

    }
    public static SpannableString setReplySpanText(String name ,String content){
        String sets = name + content;
        SpannableString spannableString = new SpannableString(sets);
        int start = 0;
        // Only the name prefix is colored. For example, name "Ann:" colors indices 0–3 and leaves
        // content unchanged.
        int end = name.length();
        spannableString.setSpan(new ForegroundColorSpan(Color
                .parseColor("#2b98fa")), start, end, Spanned
                .SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

}

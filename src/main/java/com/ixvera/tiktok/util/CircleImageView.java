package com.ixvera.tiktok.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round avatar of the live and video pages: an ImageView clipped to a circle.
 */
public class CircleImageView extends com.ixvera.commoncore.widget.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

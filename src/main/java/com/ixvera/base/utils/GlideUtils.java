package com.ixvera.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixvera.MicroSchool.R;

/**
 * Image loading through Glide; user avatars show the default avatar while loading and when
 * there is none.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadUserHeader(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.mipmap.icon_mine_default)
                .error(R.mipmap.icon_mine_default)
                .into(imageView);
    }
}

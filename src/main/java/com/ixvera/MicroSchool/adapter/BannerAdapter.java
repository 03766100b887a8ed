/*
 * Supplies XBanner with images. For each page it casts the model to BannerDataBean and the page
 * view to ImageView, then loads the bean's thumb through GlideUtils using the Activity given at
 * construction.
 */
package com.ixvera.MicroSchool.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixvera.MicroSchool.bean.BannerDataBean;
import com.ixvera.base.utils.GlideUtils;
import com.stx.xhb.androidx.XBanner;

public class BannerAdapter implements XBanner.XBannerAdapter {
    private Activity context;
    public BannerAdapter(Activity context){
        this.context = context;
    }
    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        // The banner must be fed BannerDataBean models and ImageView pages, or these casts throw
        // ClassCastException.
        BannerDataBean bannerDataBean = (BannerDataBean) model;
        ImageView imageView = (ImageView) view;
        GlideUtils.loadImage(context,bannerDataBean.getThumb(),imageView);
    }
}

/*
 * Three static entry points build a PictureSelector request on the given Activity, all with the
 * same Glide-backed image engine. They differ only in media type, single or multiple mode, limits
 * and request code. The results come back to the Activity, not to these methods.
 */
package com.ixvera.MicroSchool.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Opens the PictureSelector gallery. The caller's onActivityResult gets the picks through
 * PictureSelector.obtainMultipleResult, on PictureConfig.CHOOSE_REQUEST (188) unless the caller
 * names another request code. The current selection is handed in so the gallery shows it ticked.
 */
public class PhotoSelectSingleUtile {

    /** Several pictures, at most max. */
    public static void selectPhoto(Activity activity, List<LocalMedia> selected, int max) {
        // Multiple mode is capped at max. isCompress(true) makes the picker add a compressed copy,
        // so a returned LocalMedia can carry a compress path besides its own.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(max)
                .isCompress(true)
                .selectionData(selected)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** One picture, returned on requestCode. */
    public static void selectSinglePhoto(Activity activity, List<LocalMedia> selected, int requestCode) {
        // Unlike selectPhoto, this uses the caller's request code, so one Activity can tell a
        // single pick apart from a multiple pick in onActivityResult.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .selectionData(selected)
                .forResult(requestCode);
    }

    /** One video of at most maxSeconds; the caller reads its getRealPath(). */
    public static void chooseVideo(Activity activity, int maxSeconds) {
        // There is no selectionData here, so the gallery opens with nothing ticked. The request
        // code is the same as selectPhoto's, so an Activity using both cannot tell them apart by
        // code alone.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .videoMaxSecond(maxSeconds)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /** The gallery draws its thumbnails and previews through Glide. */
    private static final class GlideEngine implements ImageEngine {
        /**
         * Stateless, so this one shared instance serves every request.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * The long-image view and the callback are not used; the picture goes into imageView
         * exactly as in the three-argument load.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
            loadImage(context, url, imageView);
        }

        /**
         * asBitmap decodes only a still frame, so an animated folder cover shows without moving;
         * centerCrop fills the cover view.
         */
        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadAsGifImage(Context context, String url, ImageView imageView) {
            Glide.with(context).asGif().load(url).into(imageView);
        }

        /**
         * centerCrop fills each grid cell, cropping the edges of pictures whose shape differs from
         * the cell's.
         */
        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}

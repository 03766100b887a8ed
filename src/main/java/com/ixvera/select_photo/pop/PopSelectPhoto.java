/*
 * Offers a bottom popup with camera, album and cancel choices and turns the choice into a
 * PictureSelector request for images. Both requests share one result callback. It maps each
 * returned media item to a File, using the cropped copy when one was made, and passes the whole
 * list to the listener. The popup dismisses itself on every tap before any picker starts, so it is
 * gone while the picker runs.
 */
package com.ixvera.select_photo.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ixvera.MicroSchool.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet to take a photo or pick up to maxCount from the gallery (cropped when crop is
 * set). The picker's result comes back to this popup, which hands the files to the listener, so
 * the host activity needs no onActivityResult.
 */
public class PopSelectPhoto extends PopupWindow implements View.OnClickListener {
    private Activity activity;
    private int maxCount;
    private boolean crop;
    private SelectPhotoListener selectPhotoListener;

    /**
     * A maxCount above 1 lets the album take several picks. The listener may be null, and results
     * are then dropped.
     */
    public PopSelectPhoto(Activity activity, int maxCount, boolean crop, SelectPhotoListener selectPhotoListener) {
        this.activity = activity;
        this.maxCount = maxCount;
        this.crop = crop;
        this.selectPhotoListener = selectPhotoListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_select_photo, null);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events, so the back key closes it.
        setFocusable(true);
    }

    public void show() {
        // Anchored to the decor view at the bottom with no offset, the popup sits along the bottom
        // edge of the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means cancel needs no branch of its own, since an id that matches
        // neither case just closes the popup.
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_camera) {
            PictureSelector.create(activity)
                    .openCamera(PictureMimeType.ofImage())
                    .isEnableCrop(crop)
                    .forResult(resultListener);
        } else if (id == R.id.tv_album) {
            // With maxCount 1 or less, the gallery runs in single-selection mode.
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(maxCount > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE)
                    .maxSelectNum(maxCount)
                    .isEnableCrop(crop)
                    .forResult(resultListener);
        }
    }

    private final OnResultCallbackListener<LocalMedia> resultListener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(List<LocalMedia> result) {
            List<File> files = new ArrayList<>();
            for (LocalMedia media : result) {
                // isCut tells whether cropping produced a file. Otherwise the original's real path
                // is used, so with crop off each File points at the picked image.
                files.add(new File(media.isCut() ? media.getCutPath() : media.getRealPath()));
            }
            if (selectPhotoListener != null) {
                selectPhotoListener.selectPhoto(files);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Receives the chosen files in the order the picker returned them.
     */
    public interface SelectPhotoListener {
        void selectPhoto(List<File> selectImages);
    }
}

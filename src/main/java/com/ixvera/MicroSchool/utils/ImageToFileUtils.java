package com.ixvera.MicroSchool.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns picked pictures into files for upload: the cropped file, else the compressed one, else the
 * real path on disk, else the path the picker gave.
 */
public class ImageToFileUtils {

    public static List<File> toFileList(List<LocalMedia> medias) {
        ArrayList<File> files = new ArrayList<>();
        if (medias == null) {
            return files;
        }
        for (LocalMedia media : medias) {
            String path;
            if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
                path = media.getCutPath();
            } else if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
                path = media.getCompressPath();
            } else if (!TextUtils.isEmpty(media.getRealPath())) {
                path = media.getRealPath();
            } else {
                path = media.getPath();
            }
            files.add(new File(path));
        }
        return files;
    }
}

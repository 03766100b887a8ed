/*
 * Packs files into multipart form parts, one "file[]" part per file named by its file name, then
 * adds fixed "module" and "dir" text fields. Only the part list is returned, not the built body.
 */
package com.ixvera.MicroSchool.utils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtils {
    /**
     * 多物体上传(并传参数module dir)
     */
    public static List<MultipartBody.Part> getUploadParams(List<File> files) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (int i = 0; i < files.size(); i++) {
                //创建RequestBody，即表体内容----》转化成RequestBody
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
                builder.addFormDataPart("file[]", files.get(i).getName(), body);
            }
            // These two text fields are always appended after the files, so an empty list yields
            // just these two parts.
            builder.addFormDataPart("module", "user");
            builder.addFormDataPart("dir", "user_avatar");
            MultipartBody multipartBody = builder.build();
            final List<MultipartBody.Part> parts = multipartBody.parts();
            return parts;
    }
}

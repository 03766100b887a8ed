/*
 * Downloads a URL into a file on one shared OkHttp client and reports the outcome to an
 * OnDownloadListener. download only enqueues the call, so every listener callback runs on an
 * OkHttp background thread, not the caller's. The body is streamed through a 2048-byte buffer with
 * a progress callback after each chunk written, then onDownloadSuccess once the stream ends;
 * network errors, non-2xx codes and I/O errors go to onDownloadFailed.
 */
package com.ixvera.MicroSchool.utils;

import com.ixvera.commoncore.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private static FileDownloader downloadUtil;
    private final OkHttpClient okHttpClient;

    /**
     * Created on first call and then reused, so every download shares one client.
     */
    public static FileDownloader getInstance() {
        if (downloadUtil == null) {
            downloadUtil = new FileDownloader();
        }
        return downloadUtil;
    }

    private FileDownloader() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param url         下载连接
     * @param destFileDir 下载的文件存储目录
     * @param destFileName     下载文件名称
     * @param listener    下载监听
     */
    public void download(final String url, final String destFileDir,final String destFileName, final OnDownloadListener listener) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, synchronously
        // from download rather than through the listener.
        Request request = new Request.Builder().url(url).build();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //下载失败
                listener.onDownloadFailed(e);
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                // If the directory cannot be created, opening the output stream throws inside the
                // try and reaches onDownloadFailed.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                LogUtils.e("file","  file  "+file.getAbsolutePath());
                try {
                    is = response.body().byteStream();
                    // The status check comes before the file is opened, so an unsuccessful
                    // response never creates or truncates the target file.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = response.body().contentLength();
                    // An existing file with the same name is overwritten.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is -1 when it is unknown; progress then stays 0.
                        // Example: 1024 of 4096 bytes gives 25.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        //下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    //下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are swallowed after the success or failure callback has already
                    // run.
                    if (is != null)
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    if (fos != null)
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                }
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}

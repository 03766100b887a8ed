// Stand-in for Tencent COS's COSXMLUploadTask: a multipart POST of bucket, cosPath and the file to the
// backend stand-in's cos/upload, which answers {"accessUrl": "..."}. As in the SDK, the task starts on
// its own and its callbacks come on a worker thread; it starts once the caller's main-thread turn ends,
// so the listeners set right after upload() are in place.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class COSXMLUploadTask {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    COSXMLUploadTask(final String url, final String bucket, final String cosPath, final String srcPath) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upload(url, bucket, cosPath, new File(srcPath));
                    }
                }, "cos-upload").start();
            }
        });
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    private void upload(String url, String bucket, String cosPath, final File file) {
        state(TransferState.IN_PROGRESS);
        if (!file.isFile()) {
            // as the SDK, refuse a missing local file before sending (a half-sent body would spoil the pooled connection)
            fail(new CosXmlClientException("no such file: " + file, null), null);
            return;
        }
        RequestBody fileBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long done = 0;
                Source source = Okio.source(file);
                try {
                    long read;
                    while ((read = source.read(sink.buffer(), 64 * 1024)) != -1) {
                        sink.flush();
                        done += read;
                        CosXmlProgressListener listener = progressListener;
                        if (listener != null) {
                            listener.onProgress(done, total);
                        }
                    }
                } finally {
                    source.close();
                }
            }
        };
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("bucket", bucket)
                .addFormDataPart("cosPath", cosPath)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        CosXmlResult result;
        try {
            Response response = CLIENT.newCall(new Request.Builder().url(url).post(body).build()).execute();
            try {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    fail(null, new CosXmlServiceException("upload refused: HTTP " + response.code() + " " + text));
                    return;
                }
                result = new COSXMLUploadTaskResult();
                result.accessUrl = new JSONObject(text).getString("accessUrl");
            } finally {
                response.close();
            }
        } catch (IOException e) {
            fail(new CosXmlClientException(e.getMessage(), e), null);
            return;
        } catch (JSONException e) {
            fail(null, new CosXmlServiceException("bad upload answer: " + e.getMessage()));
            return;
        }
        state(TransferState.COMPLETED);
        CosXmlResultListener listener = resultListener;
        if (listener != null) {
            // The request argument is always null in this stub; the SDK passes the request that
            // ran.
            listener.onSuccess(null, result);
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        state(TransferState.FAILED);
        CosXmlResultListener listener = resultListener;
        if (listener != null) {
            listener.onFail(null, clientException, serviceException);
        }
    }

    private void state(TransferState state) {
        TransferStateListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state);
        }
    }

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }
}

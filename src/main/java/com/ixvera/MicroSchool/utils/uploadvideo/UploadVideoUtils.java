/*
 * Uploads a local video file to a COS bucket. It uses credentials, region and bucket from a
 * SignBean.UploadUrlBean, and reports progress, success and failure through an optional
 * uploadVideListener. Each call builds its own CosXmlService and TransferManager, signs with a
 * short-time credential provider using a 300-second key lifetime, and starts one upload task.
 */
package com.ixvera.MicroSchool.utils.uploadvideo;

import android.app.Activity;
import android.util.Log;

import com.ixvera.MicroSchool.bean.SignBean;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class UploadVideoUtils {
        /**
         * Returns right after the task starts; results arrive later through the listener, which
         * may be null because every callback checks it first.
         */
        public static void uploadVideo(Activity activity, SignBean.UploadUrlBean uploadBean, String videoPath, uploadVideListener listener) {
            // 初始化 COS Service
            String secretId = uploadBean.getSecret_id();
            String secretKey =uploadBean.getSecretKey();
            // 初始化秘钥信息
            ShortTimeCredentialProvider credentialProvider = new ShortTimeCredentialProvider(secretId, secretKey, 300);
            // 设置存储桶区域
            String region = uploadBean.getRegion();
            // 初始化 COSXMLTask 的服务配置类 CosXmlServiceConfig
            CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                    .setRegion(region)      // 设置地区，例如 ap-beijing
                    .isHttps(true)          // 使用 HTTPS 请求
                    .builder();

            // The activity is passed only as the Android Context the COS service needs.
            CosXmlService cosXmlService = new CosXmlService(activity, serviceConfig, credentialProvider);
            // 初始化 TransferConfig
            TransferConfig transferConfig = new TransferConfig.Builder().build();
            // 初始化 TransferManager
            TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);

                // The object key is "video/" plus the current milliseconds plus ".mp4", for
                // example 1234 gives "video/1234.mp4", so two uploads started in the same
                // millisecond get the same key. The null upload id passed to upload starts a new
                // upload rather than resuming one.
                String bucketName = uploadBean.getBucket();

            // 对象在存储桶中的位置标识符，即称作为“对象键”
            String cosPath = "video/" + System.currentTimeMillis() + ".mp4";

            // 上传对象
            COSXMLUploadTask cosxmlUploadTask = transferManager.upload(bucketName, cosPath, videoPath, null);
                    // 设置进度回调
            cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                        @Override
                        public void onProgress(long complete, long target) {
                            // complete/target 即为进度 = 100 * complete/target %
                            Log.e("szy", "complete="+complete+",target="+target);
                            if (listener!=null){
                                listener.onProgress(complete,target);
                            }
                        }
                    });
            // 设置返回结果回调
                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        // The cast relies on the upload task delivering its own
                        // COSXMLUploadTaskResult type to onSuccess.
                        COSXMLUploadTask.COSXMLUploadTaskResult cresult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                                if (listener!=null){
                                    listener.uploadSuccess(cresult);
                                }
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                        // Exactly one of the two exceptions is used: the client exception when
                        // present, otherwise the service exception. Only its message reaches the
                        // listener.
                        if (exception != null) {
                            exception.printStackTrace();
                                    if (listener!=null){
                                        listener.uploadFail(exception.getMessage());
                                    }
                        } else {
                            serviceException.printStackTrace();
                                    if (listener!=null){
                                        listener.uploadFail(serviceException.getMessage());
                                    }
                        }
                    }
                });
            // 设置任务状态回调, 可以查看任务过程
                    cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
                    @Override
                    public void onStateChanged(TransferState state) {

                    }
                });

        }
    /**
     * A caller's hooks for one upload: byte counts as progress, the typed upload result on
     * success, and an error message on failure.
     */
    public interface  uploadVideListener{
            void onProgress(long complete, long target);
            void uploadSuccess(COSXMLUploadTask.COSXMLUploadTaskResult cresult);
            void  uploadFail(String message);
    };
}

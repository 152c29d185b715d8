/*
 * Builds an OSS client from temporary STS credentials and uploads one local file to the bucket and
 * directory named by an OSSSecret. makeOSS supplies the client that is passed to uploadFile.
 * uploadFile derives a unique object key and starts an asynchronous put, then blocks until the put
 * ends. It reports the public URL on success, or an empty string on failure, through the
 * TaskResult.
 */
package com.lorrilin.flexiblescreen.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.component.DataComponent;
import com.lorrilin.data.entity.OSSSecret;

public class OSSClientManager {

    public static OSS makeOSS(Context context, OSSSecret ossCredential) {
        // The client authenticates with the key pair together with the security token carried by
        // the secret.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                ossCredential.getAccessKeyId(), ossCredential.getAccessKeySecret(), ossCredential.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        // 15 * 10000 gives 150000 milliseconds, or 150 seconds, for both the connection timeout
        // and the socket timeout.
        conf.setConnectionTimeout(15 * 10000); // 连接超时
        conf.setSocketTimeout(15 * 10000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        String endpoint = ossCredential.getEndpoint();
        return new OSSClient(context, endpoint, credentialProvider, conf);
    }

    public static void uploadFile(OSS oss, OSSSecret secret, String filePath, TaskResult<String> remoteCallBack) {
        // A null or empty path returns at once, and remoteCallBack is not invoked for that call.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (DataComponent.isDebug()) {
            //输出调试信息
            OSSLog.enableLog();
        }

        // The file name is the last segment after the final slash; for "/sdcard/pic/a.png" it is
        // "a.png".
        String[] fileNames = filePath.split("/");
        String ossFileName = fileNames[fileNames.length - 1];
        String ossFileDir = secret.getDir();
        // Prefixing the directory and adding the current milliseconds puts repeated uploads of the
        // same file under different keys. For example, dir "img/" gives "img/" + millis + "a.png",
        // with no separator between the millis and the name.
        final String objectKey = ossFileDir + System.currentTimeMillis() + ossFileName;
        LogWrapper.e("OSSClientManager", "上传文件名::" + secret.getBucket() + " - " + secret.getDir() + " - " + objectKey);
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(secret.getBucket(), objectKey, filePath);

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogWrapper.e("OSSClientManager", "uploading..." + currentSize + " - " + totalSize);
            }
        });

        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogWrapper.e("OSSClientManager", "upload success :: " + result.getETag() + " - " + result.getRequestId());
                // The returned address joins the secret's access address and the object key with
                // one slash, e.g. accessAddress + "/" + "img/123a.png".
                String callbackUrl = String.format("%s/%s", secret.getAccessAddress(), request.getObjectKey());
                LogWrapper.e("OSSClientManager", "OSS 文件地址::..." + callbackUrl);
                remoteCallBack.result(callbackUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                LogWrapper.e("OSSClientManager", "upload failed " + request + " - " + clientException + " - " + serviceException);
                // An empty string is the failure result for the caller, and it is sent before the
                // error details are logged.
                remoteCallBack.result("");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogWrapper.e("ErrorCode", serviceException.getErrorCode());
                    LogWrapper.e("RequestId", serviceException.getRequestId());
                    LogWrapper.e("HostId", serviceException.getHostId());
                    LogWrapper.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        // Blocks the calling thread until the upload task finishes, so uploadFile is synchronous
        // for its caller.
        task.waitUntilFinished(); // 等待任务完成
    }
}

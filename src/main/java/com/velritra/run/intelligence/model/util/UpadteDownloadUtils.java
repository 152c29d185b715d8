package com.velritra.run.intelligence.model.util;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载安装包，进度和结果在主线程回调
 */
public class UpadteDownloadUtils {

    private static UpadteDownloadUtils instance;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(ProgressInfo progressInfo);

        void onDownloadFailed();
    }

    public static synchronized UpadteDownloadUtils getInstance() {
        if (instance == null) {
            instance = new UpadteDownloadUtils();
        }
        return instance;
    }

    /**
     * 下载到 saveDir 下的 fileName，已有的同名文件被覆盖
     */
    public void download(String url, String saveDir, String fileName, OnDownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                long total = body.contentLength();
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    long sum = 0;
                    long lastTime = System.currentTimeMillis();
                    long lastSum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= 300) {
                            postProgress(listener, sum, total, sum - lastSum, now - lastTime, false);
                            lastTime = now;
                            lastSum = sum;
                        }
                    }
                    fos.flush();
                    postProgress(listener, sum, total, sum - lastSum, System.currentTimeMillis() - lastTime, true);
                    mainHandler.post(listener::onDownloadSuccess);
                } catch (IOException e) {
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    private void postProgress(OnDownloadListener listener, long current, long total, long eachBytes, long intervalTime, boolean finish) {
        ProgressInfo info = new ProgressInfo();
        info.setCurrentbytes(current);
        info.setContentLength(total);
        info.setEachBytes(eachBytes);
        info.setIntervalTime(intervalTime);
        info.setFinish(finish);
        mainHandler.post(() -> listener.onDownloading(info));
    }
}

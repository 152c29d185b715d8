/*
 * Downloads a list of log files over HTTP into a per-timestamp cache directory and, after the last
 * file, hands the batch on through RemoteLogHelper. downloadWithFallback and downloadNextFile each
 * request one file with OkHttp's enqueue and call themselves from the callback with the next
 * index, so files are fetched one after another on OkHttp's worker threads. Each file is written
 * as "<name>.temp" inside "<timestamp>_temp" and renamed when the stream ends.
 * markDownloadComplete then renames the directory, and only a successful rename sends a
 * CarLogInstruction.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.process.wifi.log.CarLogInstruction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    public static void sendCarLog(Context context, String str, long j, String tuc, boolean needLog) {
        sendCachedCarLog(context, str, j, tuc, needLog);
    }

    public static void sendCachedCarLog(Context context, String version, long timestamp, String device, boolean uploadFlag) {
        // Nothing is sent if no file ever created the temp directory, or if an earlier call
        // already renamed it for this timestamp.
        if (markDownloadComplete(context, version, timestamp)) {
            CarLogInstruction carLogInstruction2 = new CarLogInstruction(2);
            carLogInstruction2.setVersion(version);
            carLogInstruction2.setTime(timestamp);
            carLogInstruction2.setTuc(device);
            carLogInstruction2.setFactory(uploadFlag);
            RemoteLogHelper.sendInstruction(carLogInstruction2);
        }
    }

    /**
     * fileIndex must be a valid index because it is read without a bounds check; isRetry false
     * downloads from the server URL, true from the local URL.
     */
    public static void downloadWithFallback(Context context, String version, long timestamp, List<String> filePaths, int fileIndex, String tuc, boolean needLog, boolean isRetry) {
        // Without an IP address the chain stops silently, so the directory keeps its temp name and
        // no instruction is sent.
        if (!WifiNetworkManager.hasIpAddress()) {
            return;
        }

        String fileName = filePaths.get(fileIndex);
        String baseUrl = isRetry ? RemoteLogHelper.getLocalUrl() : RemoteLogHelper.getServerUrl();
        String downloadUrl = baseUrl + fileName;

        // Captured on the calling thread for the log written in the callback.
        int pid = android.os.Process.myPid();

        Request request =
                new Request.Builder().url(downloadUrl).build();
        OkHttpClient client = new OkHttpClient();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed server request is retried once from the local URL unless both URLs are
                // equal; a failed local attempt, or equal URLs, moves on to the next file, and
                // after the last file the batch is completed anyway.
                if (!isRetry && !TextUtils.equals(RemoteLogHelper.getServerUrl(), RemoteLogHelper.getLocalUrl())) {
                    // 尝试本地文件下载
                    downloadWithFallback(context, version, timestamp, filePaths, fileIndex, tuc, needLog, true);
                } else {
                    // 或者是本地文件也下载失败了，判断是否存在下一个文件，有就下载
                    if (fileIndex + 1 >= filePaths.size()) {
                        sendCarLog(context, version, timestamp, tuc, needLog);
                    } else {
                        downloadWithFallback(context, version, timestamp, filePaths, fileIndex + 1, tuc, needLog, false);
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    // Non-2xx responses are closed and routed through the same failure path, so
                    // they also get the local retry.
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    //创建file路径文件夹
                    File file = CacheDirUtil.getCacheDir(context);
                    // 时间戳目录，使用"xxxx_temp"
                    File fileDir = new File(file, timestamp + "_temp");
                    //判断文件夹是否存在，不存在就创建
                    LogWrapper.e("DownloadUtil", "日志目录::" + fileDir.getAbsolutePath());
                    if (!fileDir.exists()) {
                        boolean mkdirs = fileDir.mkdirs();
                        LogWrapper.e("DownloadUtil", "创建目录结果::" + mkdirs);
                    }

                    //创建文件 后缀使用".temp"
                    File tempFile = new File(fileDir, fileName + ".temp");
                    // Canonical paths keep both the temp and final file inside fileDir; e.g.
                    // fileName "../x" resolves outside "<timestamp>_temp" and throws, which the
                    // catch logs before finally moves on.
                    if (!isInsideDir(fileDir, tempFile) || !isInsideDir(fileDir, new File(fileDir, fileName))) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    boolean newFile = tempFile.createNewFile();
                    LogWrapper.e("DownloadUtil", "缓存路径:" + pid + " - " + android.os.Process.myTid() + " - " + newFile + " - " + tempFile.getAbsolutePath());
                    fos = new FileOutputStream(tempFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Share of bytes read over contentLength, only logged; e.g. 1024 of 2048
                        // bytes gives 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        LogWrapper.e("DownloadUtil", "下载进度::" + progress);
                    }

                    //修改名字
                    tempFile.renameTo(new File(fileDir, fileName));

                    //写入的缓存
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                    // Runs after success or any exception, so one bad file does not stop the
                    // chain; the next index or the completion step follows.
                    if (fileIndex + 1 >= filePaths.size()) {
                        // 下载完成
                        sendCarLog(context, version, timestamp, tuc, needLog);
                    } else {
                        downloadWithFallback(context, version, timestamp, filePaths, fileIndex + 1, tuc, needLog, false);
                    }
                }
            }
        });
    }

    /**
     * Unlike downloadWithFallback, it uses one URL with no retry and accepts fileIndex equal to
     * the list size, which runs completion instead of a download; an empty list goes straight to
     * completion, which sends nothing unless the temp directory exists.
     */
    public static void downloadNextFile(Context context, String version, long timestamp, List<String> filePaths, int fileIndex, String tuc, boolean needLog) {
        if (!WifiNetworkManager.hasIpAddress()) {
            DebugLog.log("wifi连接不可用");
            return;
        }

        if (fileIndex >= filePaths.size()) {
            if (markDownloadComplete(context, version, timestamp)) {
                CarLogInstruction carLogInstruction = new CarLogInstruction(2);
                carLogInstruction.setVersion(version);
                carLogInstruction.setTime(timestamp);
                carLogInstruction.setTuc(tuc);
                carLogInstruction.setFactory(needLog);
                RemoteLogHelper.sendInstruction(carLogInstruction);
            }
            return;
        }

        String fileName = filePaths.get(fileIndex);
        String downloadUrl = RemoteLogHelper.getUrlWithPort() + fileName;

        DebugLog.log("动态host::" + RemoteLogHelper.getServerUrl());
        DebugLog.log("下载地址::" + downloadUrl);

        Request request =
                new Request.Builder().url(downloadUrl).build();
        OkHttpClient client = new OkHttpClient();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On the last file a failure still completes the batch so that earlier downloads
                // get sent; on other files it just skips to the next one.
                if (fileIndex + 1 >= filePaths.size()) {
                    // 最后一个文件，进行重命名操作
                    if (markDownloadComplete(context, version, timestamp)) {
                        DebugLog.log("开始上传文件::" + timestamp + " - " + version);
                        CarLogInstruction carLogInstruction = new CarLogInstruction(2);
                        carLogInstruction.setVersion(version);
                        carLogInstruction.setTime(timestamp);
                        carLogInstruction.setTuc(tuc);
                        carLogInstruction.setFactory(needLog);
                        RemoteLogHelper.sendInstruction(carLogInstruction);
                    }
                    return;
                }

                downloadNextFile(context, version, timestamp, filePaths, fileIndex + 1, tuc, needLog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    //创建file路径文件夹
                    File file = CacheDirUtil.getCacheDir(context);
                    // 时间戳目录，使用"xxxx_temp"
                    File fileDir = new File(file, timestamp + "_temp");
                    //判断文件夹是否存在，不存在就创建
                    LogWrapper.e("DownloadUtil", "日志目录::" + fileDir.getAbsolutePath());
                    if (!fileDir.exists()) {
                        boolean mkdirs = fileDir.mkdirs();
                        LogWrapper.e("DownloadUtil", "创建目录结果::" + mkdirs);
                    }

                    //创建文件 后缀使用".temp"
                    File tempFile = new File(fileDir, fileName + ".temp");
                    if (!isInsideDir(fileDir, tempFile) || !isInsideDir(fileDir, new File(fileDir, fileName))) {
                        throw new IOException("Invalid file name: " + fileName);
                    }
                    boolean newFile = tempFile.createNewFile();
                    LogWrapper.e("DownloadUtil", "缓存路径:" + android.os.Process.myPid() + " - " + android.os.Process.myTid() + " - " + newFile + " - " + tempFile.getAbsolutePath());
                    fos = new FileOutputStream(tempFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        int progress = (int) (sum * 1.0f / total * 100);
                        LogWrapper.e("DownloadUtil", "下载进度::" + progress);
                    }

                    //修改名字
                    tempFile.renameTo(new File(fileDir, fileName));

                    //写入的缓存
                    fos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }

                    // Passing fileIndex + 1 past the end lands in the size check above, which
                    // completes the batch after a successful last file.
                    downloadNextFile(context, version, timestamp, filePaths, fileIndex + 1, tuc, needLog);
                }
            }
        });

    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator keeps a sibling such as "<timestamp>_temp2" from matching by
        // prefix, and fileDir itself fails because its own path lacks that separator.
        String dirPath = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * 将时间戳临时目录重命名为完成目录，成功返回true
     */
    public static boolean markDownloadComplete(Context context, String versionCode, long timestamp) {
        File cacheDir = CacheDirUtil.getCacheDir(context);
        // Returns false when the cache directory is missing or no temp directory exists for this
        // timestamp.
        if (cacheDir != null && cacheDir.exists()) {
            File tempDir = new File(cacheDir, timestamp + "_temp");
            // 检查临时目录是否存在
            if (!tempDir.exists()) {
                return false;
            }

            // Version is appended without a separator: timestamp 42 and versionCode "v1" turn
            // "42_temp" into "42v1_complete", and renameTo's result is returned as is.
            File completeDir = new File(cacheDir, timestamp + versionCode + "_complete");
            return tempDir.renameTo(completeDir);
        }

        return false;
    }
}

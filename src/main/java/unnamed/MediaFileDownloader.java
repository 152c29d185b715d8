/*
 * Downloads a file over HTTP with one shared OkHttp client and writes it to disk, reporting
 * percent progress to a single stored callback. Each download method overwrites the shared
 * callback and current call, enqueues the request, and on response streams the body in 2048-byte
 * chunks into a ".temp" file. Once the stream ends, the file is renamed to the URL's last path
 * segment. Setting the callback to null through cancelDownload makes the read loop stop at its
 * next chunk, so both isDownloading and cancellation depend on that one field. Failures clear
 * pendingUrls, and the cache path also resets DvrDownloadManager's queue.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.process.wifi.dvr.util.FileAssistant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MediaFileDownloader {

    /**
     * Created on the first getInstance call; peekInstance returns null until then.
     */
    private static MediaFileDownloader instance = null;
    /**
     * Callback of the most recent download, overwritten by each download call; the read loops
     * treat a null value as cancellation.
     */
    private FileDownloadCallback callback = null;

    private OkHttpClient client = null;
    /**
     * Every failure path and cancelDownload clear this list, and removePendingAt drops one entry.
     */
    public final List<String> pendingUrls = new ArrayList<>();
    /**
     * Call for the latest request, kept so cancelDownload can cancel it.
     */
    private Call call = null;

    private MediaFileDownloader() {
        client = new OkHttpClient();
    }

    /**
     * Last percent set while streaming, from 0 to 100; cancelDownload skips call.cancel when it
     * equals 100.
     */
    private int progress = 0;

    public static MediaFileDownloader getInstance() {
        if (instance == null) {
            instance = new MediaFileDownloader();
        }
        return instance;
    }

    /**
     * Returns the singleton without creating it, so it can be null.
     */
    public static MediaFileDownloader peekInstance() {
        return instance;
    }

    /**
     * Downloads into the app-specific external "led" directory, creating that directory first if
     * it is absent.
     */
    public void downloadToLedDir(Context context, String url, FileDownloadCallback callback) {
        File ledCacheDir = context.getExternalFilesDir("led");
        if (!ledCacheDir.exists()) {
            ledCacheDir.mkdirs();
        }
        downloadFile(url, ledCacheDir.getAbsolutePath(), callback);
    }

    /**
     * Downloads url into the directory saveFile, naming the result after the URL's last path
     * segment; results arrive on OkHttp's callback thread, not the caller's.
     */
    public void downloadFile(String url, String saveFile, FileDownloadCallback callback) {
        LogWrapper.e("下载视频", url);
        Request request = new Request.Builder().url(url).build();
        this.callback = callback;
        call = client.newCall(request);
        // Caps the whole call, including reading the body, at one minute.
        call.timeout().timeout(1, TimeUnit.MINUTES);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogWrapper.e("onFailure", "下载失败-----》》》");
                if (MediaFileDownloader.this.callback != null)
                    MediaFileDownloader.this.callback.onDownloadFailed();
                pendingUrls.clear();
                // Error event 6 is posted only when the failure carries a message and the network
                // is reported unavailable.
                if (e != null && e.getMessage() != null) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        EventBus.getDefault().post(new ErrorEvent(6));
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                long total = 0;
                long sum = 0;
                try {
                    LogWrapper.e("下载文件,code：" + response.code());
                    // A non-2xx response is closed and turned into an IOException so that the
                    // catch block below reports the failure.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("下载文件,code：" + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the size is unknown, and percent then stays 0 for
                    // the whole download.
                    total = response.body().contentLength();
                    File dir = new File(saveFile);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Writes under a temporary name first, e.g. a.mp4.temp, or file_1_a.mp4.temp
                    // if that name already exists; createNewFile does nothing when the file
                    // exists, and FileOutputStream then overwrites it.
                    File file = new File(saveFile + File.separator + getFileName(url) + ".temp");
                    if (file.exists()) {
                        file = new File(saveFile + File.separator + "file_1_" + getFileName(url) + ".temp");
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    while (true) {
                        if ((len = is.read(buf)) != -1) {
                            LogWrapper.e("接收数据：" + len);
                            fos.write(buf, 0, len);
                            fos.flush();
                            sum += len;
                            LogWrapper.e("文件总大小：" + total + ",当前已接收：" + sum);
                            // Example: sum 1024 of total 4096 gives 0.25 × 100 = 25; the float
                            // math keeps this from truncating to 0 as integer division would.
                            int percent = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                            // Stored so that cancelDownload can tell whether the transfer reached
                            // 100.
                            peekInstance().setProgress(percent);
                            // A null callback means cancelDownload ran; returning skips the rename
                            // and the success report, leaving the partial .temp file in place.
                            if (MediaFileDownloader.this.callback != null) {
                                MediaFileDownloader.this.callback.onDownloading(percent);
                            } else {
                                // download was cancelled; streams are closed in finally
                                return;
                            }
                        } else {
                            break;
                        }
                    }
                    fos.close();
                    // The rename drops the .temp suffix only after the body was fully read, and it
                    // always targets the unprefixed name, even when the file_1_ temp file was
                    // used.
                    String saveFilePath = saveFile + File.separator + getFileName(url);
                    file.renameTo(new File(saveFilePath));
                    if (MediaFileDownloader.this.callback != null)
                        MediaFileDownloader.this.callback.onDownloadSuccess(saveFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogWrapper.e("下载报错", e.getMessage());
                    // Reached for any exception, including the IOException thrown for a bad status
                    // code.
                    pendingUrls.clear();
                    if (MediaFileDownloader.this.callback != null)
                        MediaFileDownloader.this.callback.onDownloadFailed();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as downloadFile, but saves into FileAssistant's cache path, sends DvrHelper
     * response code 5 before starting, and sets no call timeout.
     */
    public void downloadToCache(String url, FileDownloadCallback callback) {
        DvrHelper.getInstance().sendResponseCode(5);
        LogWrapper.e("下载视频", url);
        Request request = new Request.Builder().url(url).build();
        this.callback = callback;
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogWrapper.e("onFailure", "下载失败-----》》》");
                if (MediaFileDownloader.this.callback != null)
                    MediaFileDownloader.this.callback.onDownloadFailed();
                pendingUrls.clear();
                // Beyond the shared failure handling, this empties DvrDownloadManager's queue,
                // resets its progress and posts DownloadCancelEvent.
                DvrDownloadManager.getInstance().clearQueue();
                DvrDownloadManager.getInstance().resetProgress();
                EventBus.getDefault().post(new DownloadCancelEvent());
                if (e != null && e.getMessage() != null) {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        EventBus.getDefault().post(new ErrorEvent(6));
                    }
                }

            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                long total = 0;
                long sum = 0;
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("下载文件,code：" + response.code());
                    }
                    is = response.body().byteStream();
                    total = response.body().contentLength();
                    // Uses the same .temp and file_1_ naming as downloadFile, under the cache
                    // path; this method does not create that directory.
                    File file = new File(FileAssistant.INSTANCE.getCachePath() + File.separator + getFileName(url) + ".temp");
                    if (file.exists()) {
                        file = new File(FileAssistant.INSTANCE.getCachePath() + File.separator + "file_1_" + getFileName(url) + ".temp");
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    while (true) {
                        if ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int percent = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                            peekInstance().setProgress(percent);
                            if (MediaFileDownloader.this.callback != null) {
                                MediaFileDownloader.this.callback.onDownloading(percent);
                            } else {
                                // On cancellation the streams are closed here before returning,
                                // and the finally block closes them again, swallowing any
                                // IOException.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                    }
                                }
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                    }
                                }
                                return;
                            }
                        } else {
                            break;
                        }
                    }
                    fos.flush();
                    fos.close();
                    String saveFilePath = FileAssistant.INSTANCE.getCachePath() + File.separator + getFileName(url);
                    file.renameTo(new File(saveFilePath));
                    if (MediaFileDownloader.this.callback != null)
                        MediaFileDownloader.this.callback.onDownloadSuccess(saveFilePath);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogWrapper.e("下载报错", e.getMessage());
                    pendingUrls.clear();
                    // Unlike onFailure, this path clears the queue but neither resets progress nor
                    // posts DownloadCancelEvent.
                    DvrDownloadManager.getInstance().clearQueue();
                    if (MediaFileDownloader.this.callback != null)
                        MediaFileDownloader.this.callback.onDownloadFailed();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the pending URLs, notifies and drops the callback so any running read loop exits at
     * its next chunk, then cancels the HTTP call unless it is already cancelled or progress
     * reached 100; at 100 the call field is kept.
     */
    public void cancelDownload() {
        instance.pendingUrls.clear();
        if (callback != null) {
            callback.onDownloadCanceled();
            callback = null;
        }
        LogWrapper.e("注意", "停止下载");
        if (call == null) {
            LogWrapper.e("注意", "停止下载");
            return;
        }
        if (call.isCanceled()) {
            LogWrapper.e("注意", "停止下载");
            call = null;
            return;
        }
        if (progress != 100) {
            LogWrapper.e("注意", "停止下载");
            call.cancel();
            call = null;
        }
    }

    /**
     * Returns everything after the last '/', e.g. /v/a.mp4 gives a.mp4; with no '/', lastIndexOf
     * gives -1 and the whole string is returned.
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Returns the given instance's current callback, which is null before any download or after
     * cancellation.
     */
    public static FileDownloadCallback getCallback(MediaFileDownloader instance) {
        return instance.callback;
    }

    /**
     * Removes the URL at index, throwing IndexOutOfBoundsException if index is out of range, and
     * resets DvrDownloadManager's progress once the list becomes empty.
     */
    public void removePendingAt(int index) {
        if (pendingUrls == null) {
            return;
        }
        pendingUrls.remove(index);
        if (pendingUrls.size() == 0) {
            DvrDownloadManager.getInstance().resetProgress();
        }
    }

    /**
     * Methods are called on OkHttp's background thread, except onDownloadCanceled, which runs on
     * whichever thread calls cancelDownload.
     */
    public interface FileDownloadCallback {

        /**
         * Ranges from 0 to 100, or stays 0 throughout when the body length is unknown.
         */
        void onDownloading(int progress);

        void onDownloadSuccess(String savePath);

        void onDownloadFailed();

        void onDownloadCanceled();
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * True from the start of a download until cancelDownload; success and failure do not clear the
     * callback, so this stays true after them.
     */
    public boolean isDownloading() {
        return callback != null;
    }
}

/*
 * Downloads one file over HTTP GET into a local file and reports progress and the outcome to a
 * TaskFinishedListener. start passes event code 0 to the current BaseHandler, then runs two jobs
 * on a two-thread pool. One job streams the response body to disk; the other watches how fast that
 * file grows. The jobs share outputFile, the byte counters and the volatile downloadEnded flag,
 * which the download job sets when it ends so the watch loop stops.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

public class ApkDownloadTask {

    /**
     * Both callbacks are invoked on the executor's download thread, not on the thread that called
     * start.
     */
    public interface TaskFinishedListener{

        /**
         * 下载进度改变
         */
        void onProgress(int progress);

        /**
         * filePath and checksum are null when the response code is not 200 or an IOException
         * occurs; after a full read, isSuccess is true only when the bytes read equal the reported
         * content length.
         */
        void onFinished(String taskId, String filePath, String checksum, boolean isSuccess);
    }

    public Context context;

    public String taskId;
    public String checksum;
    public String url;

    /**
     * Opened by the download job and polled for its length by the watch job; it stays null until a
     * response with a positive length arrives.
     */
    public RandomAccessFile outputFile;
    public BaseHandler state;
    public ExecutorService executor = Executors.newFixedThreadPool(2);

    public TaskFinishedListener onTaskFinishedListener;

    public ApkDownloadTask(Context context, String taskId, String checksum, String url) {
        this.context = context;
        this.taskId = taskId;
        this.checksum = checksum;
        this.url = url;

        state = new StateChangeHandler(this);
    }

    /**
     * The watch job keeps looping only while this holds, so replacing state through setState with
     * a handler of another type also stops it.
     */
    public boolean isActive() {
        return state != null
                && (state instanceof NavigationHandler || state instanceof StateChangeHandler);
    }

    public void pause() {
        if (state != null) {
            state.onEvent(1);
        }
    }

    public void start() {
        if (state != null) {
            state.onEvent(0);
        }

        LogWrapper.e("THINKER_RIDE_HTTP", "download task start!");

        if (executor != null) {
            // Download job: any IOException, including a malformed URL or a connect timeout,
            // reports failure once through onFinished and then falls through to the cleanup in
            // finally.
            executor.submit(() -> {
                InputStream is = null;

                try {
                    URL url = new URL(this.url);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    // Only the connect phase is limited, to 5000 ms; no read timeout is set here.
                    conn.setConnectTimeout(5000);

                    int resultCode = conn.getResponseCode();
                    LogWrapper.e("THINKER_RIDE_HTTP", "result code is " + resultCode);

                    if (resultCode == 200) {
                        int contentLength = conn.getContentLength();

                        // A 200 response without a positive content length skips the download and
                        // calls no listener method.
                        if (contentLength > 0) {
                            totalBytes = contentLength;

                            File downloadFile = UpgradeFileUtils.getDownloadFile(context, this.url);
                            LogWrapper.e("THINKER_RIDE_HTTP", "download file path" + downloadFile.getAbsolutePath());

                            // An existing file at that path is deleted and recreated, so each run
                            // writes from offset zero rather than resuming.
                            if (downloadFile.exists()) {
                                downloadFile.delete();
                            }

                            downloadFile.createNewFile();

                            outputFile = new RandomAccessFile(downloadFile, "rw");
                            outputFile.seek(0);

                            is = conn.getInputStream();
                            byte[] bytes = new byte[4096];
                            int p;

                            while ((p = is.read(bytes)) != -1) {
                                downloadedBytes += p;

                                outputFile.write(bytes, 0, p);

                                if (onTaskFinishedListener != null) {
                                    // Progress is a whole percent truncated by the cast, e.g. 2048
                                    // of 8192 bytes gives 0.25 * 100 = 25.
                                    onTaskFinishedListener.onProgress((int) (downloadedBytes * 1.0f / totalBytes * 100));
                                }
                            }

                            if (state != null) {
                                state.onEvent(2);
                            }

                            if (onTaskFinishedListener != null) {
                                // The task is removed from the DownloadManager only when a
                                // listener is set, and before onFinished is called.
                                DownloadManager.getInstance().removeTask(taskId);
                                onTaskFinishedListener.onFinished(taskId,
                                        downloadFile.getAbsolutePath(),
                                        checksum,
                                        totalBytes == downloadedBytes);
                            }
                        }
                    } else {
                        if (onTaskFinishedListener != null) {
                            onTaskFinishedListener.onFinished(taskId, null, null, false);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();

                    if (onTaskFinishedListener != null) {
                        onTaskFinishedListener.onFinished(taskId, null, null, false);
                    }
                } finally {
                    downloadEnded = true;

                    if (outputFile != null) {
                        try {
                            outputFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // 每 5 秒检查一次写入量，增长过慢时发送事件
            executor.submit(() -> {
                // Watch job: a sleep interrupted early is only logged and the loop goes on; checks
                // are skipped until outputFile exists.
                while (isActive() && !downloadEnded) {
                    try {
                        Thread.sleep(1000 * 5);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (outputFile == null) {
                        continue;
                    }

                    try {
                        long length = outputFile.length();
                        long delta = Math.abs(lastLength - length);

                        // The threshold is 5% of the expected size per five-second window: with
                        // totalBytes 1,000,000, growth under 50,000 bytes posts ModeHolder(3). On
                        // the first pass lastLength is 0, so delta is the whole current length.
                        if (delta < totalBytes * 0.05) {
                            EventBus.getDefault().post(new ModeHolder(3));
                        }

                        try {
                            lastLength = outputFile.length();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });

            // shutdown lets both submitted jobs finish but rejects later submits, so a second
            // start on the same object throws RejectedExecutionException.
            executor.shutdown();
        }
    }


    public String getTaskId() {
        return taskId;
    }

    public void setState(BaseHandler state) {
        this.state = state;
    }

    public void setOnTaskFinishedListener(TaskFinishedListener onTaskFinishedListener) {
        this.onTaskFinishedListener = onTaskFinishedListener;
    }



    /**
     * Written by the download job; totalBytes is also read by the watch job to size its threshold.
     */
    public int downloadedBytes = 0;
    public int totalBytes = 0;
    public long lastLength = 0;
    private volatile boolean downloadEnded = false;

}

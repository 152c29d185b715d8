/*
 * Downloads a file from a URL with OkHttp into the app's external Pictures directory. It reports
 * progress, success and failure to a DownloadListener. The response body is streamed into a
 * ".temp" file named after the URL's last path segment, and that file is renamed to the final name
 * once the copy ends. A single shared instance is created lazily with double-checked locking. It
 * keeps only the latest Call, so cancel affects the newest download. Callbacks run on OkHttp's
 * background threads, so listeners must switch threads before touching the UI.
 */
package unnamed;

import android.os.Environment;

import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoDownloader {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    public volatile static VideoDownloader instance = null;
    public final OkHttpClient client;

    public interface DownloadListener {
        void onDownloadSuccess(String videoLocalPath);

        void onDownloadFailed();

        void onDownloading(int progress);
    }


    /**
     * Each download call overwrites this field, so cancel reaches only the most recent request.
     */
    public Call call = null;

    private VideoDownloader() {
        client = new OkHttpClient();
    }


    public final String getPicturesDir() {
        File picturesDir = ThinkRideApp.getApplication()
                .getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        return picturesDir.getAbsolutePath();
    }

    public static VideoDownloader getInstance() {
        if (instance == null) {
            synchronized (VideoDownloader.class) {
                if (instance == null) {
                    instance = new VideoDownloader();
                }
            }
        }
        return instance;
    }


    /**
     * Enqueues the request and returns immediately. Results arrive only through listener, which
     * may be null.
     */
    public void download(final String url, final DownloadListener listener) {
        LogWrapper.e("下载视频",url);
        Request request = new Request.Builder().url(url).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                LogWrapper.e("onFailure", "下载失败-----》》》");
                if (listener != null) {
                    listener.onDownloadFailed();
                }
                // After the failure is reported, an IntValueHolder(6) event is posted on EventBus,
                // but only when the exception has a message and DeviceWifiNetworkUtils reports
                // Wi-Fi as not connected.
                if (e!=null && e.getMessage()!=null && !DeviceWifiNetworkUtils.isWifiConnected()){
                    EventBus.getDefault().post(new IntValueHolder(6));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = getPicturesDir();
                try {
                    // A response outside the 2xx range is closed and turned into an IOException.
                    // The catch below then reports it as onDownloadFailed.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("下载文件,code：" + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // at 0.
                    long total = response.body().contentLength();


                    File file = new File(savePath + File.separator + fileNameOf(url)+".temp");
                    // For example, ".../clip.mp4" is first written to "clip.mp4.temp". If that
                    // file already exists, "file_1_clip.mp4.temp" is used instead. Either way, the
                    // final name is "clip.mp4".
                    if (file.exists()){
                        file = new File(savePath + File.separator + "file_1_" + fileNameOf(url)+".temp");
                    }
                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // For example, 512000 of 2048000 bytes gives 0.25 * 100 = 25. When the
                        // length is unknown (total <= 0), progress is 0.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        // 下载中
                        if (listener != null) {
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();

                    fos.close();
                    // 下载完成
                    String filePath = savePath + File.separator + fileNameOf(url);
                    LogWrapper.e("TAG", "下载文件 ----->>> " + filePath);
                    // The temp file is renamed to fileNameOf(url) in the same directory, and that
                    // final path is what onDownloadSuccess receives.
                    file.renameTo(new File(filePath));
                    if (listener != null) {
                        listener.onDownloadSuccess(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogWrapper.e("下载报错",e.getMessage());
                    if (listener!=null){
                        listener.onDownloadFailed();
                    }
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
                }
            }
        });
    }

    /**
     * Does nothing if no call is stored. An already-canceled call is only cleared. Otherwise the
     * call is canceled and cleared, so a later cancel does nothing until the next download.
     */
    public void cancel() {
        if (call == null) {
            return;
        }
        if (call.isCanceled()) {
            call = null;
            return;
        }
        call.cancel();
        call = null;
    }

    /**
     * Returns the text after the last '/'. For example, "a/b/clip.mp4" gives "clip.mp4". A string
     * with no '/' is returned whole, because -1 + 1 = 0, and any query string is kept.
     */
    public static String fileNameOf(final String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

}

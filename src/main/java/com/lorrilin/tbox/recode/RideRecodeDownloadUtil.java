/*
 * Downloads a ride record file from a URL into a folder under the app's external cache, and reuses
 * a saved copy when it passes a content check. Callers register a tag through download and can
 * later call removeTag. Each listener callback and the progress loop check the tag first, so
 * removing it silences a running download. The single static Call is shared by all callers, so
 * starting a download or calling cancelRequest cancels whichever request is in flight. Data is
 * streamed to a .temp file and renamed to the final name only after the whole body is written.
 */
package com.lorrilin.tbox.recode;

import android.content.Context;

import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.pelnorex.thinkride.util.LogWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RideRecodeDownloadUtil {

    /**
     * Most recent network request; replaced on each download that goes to the network.
     */
    private static Call call;
    /**
     * Tags whose listeners may still receive callbacks; only touched through the synchronized tag
     * methods.
     */
    private static List<Object> tags = new ArrayList<>();
    private static final String RIDE_RECORD_DIR = "RideRecordFiles";

    /**
     * Cancels the current request only if it is still live, and clears the reference so a second
     * call does nothing.
     */
    public static void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
    }

    public static void download(Context context, final Object tag, final String url, final RideRecodeDownloadListener downloadListener) {

        LogWrapper.e("下载骑行记录", url);

        // Registers the tag before any callback can check it; a tag already present is not added
        // twice.
        addTag(tag);

        final String dirPath = context.getExternalCacheDir().getAbsolutePath() + File.separator + RIDE_RECORD_DIR;
        final String fileName = getNameFromUrl(url);
        final String filePath = dirPath + File.separator + fileName;

        File file = new File(filePath);
        if (file.exists()) {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(file));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                reader.close();

                // A saved file with no '{' anywhere counts as a finished record and is reported at
                // once; a file containing '{' is deleted and fetched again. Lines are joined
                // without separators, so the check sees the whole content.
                if (!stringBuilder.toString().contains("{")) {
                    if (downloadListener != null && isTagEnable(tag)) {
                        ExecutorDelegate.perform(new Runnable() {
                            @Override
                            public void run() {
                                downloadListener.onDownloadSuccess(filePath);
                            }
                        });
                    }
                    return;
                } else {
                    file.delete();
                }

            } catch (IOException e) {
                // On a read error the file is left in place and the download below runs anyway.
                e.printStackTrace();
            }
        }

        Request request = new Request.Builder().url(url).build();
        final OkHttpClient okHttpClient = new OkHttpClient();

        // A new download cancels the previous request, even one started by another caller.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }

        if (downloadListener != null) {
            // Unlike the other callbacks, onDownloadStart is not gated by the tag and runs on the
            // calling thread.
            downloadListener.onDownloadStart();
        }

        call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogWrapper.e("onFailure", "下载失败-----》》》");

                if (downloadListener != null && isTagEnable(tag)) {
                    downloadListener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                File file = null;
                //储存下载文件的目录
                try {
                    File dir = new File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    is = response.body().byteStream();
                    // A non-2xx status throws into the catch below, which reports failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, which keeps progress at
                    // 0.
                    long total = response.body().contentLength();

                    // Picks an unused temp name: rec.dat.temp, then file_1_rec.dat.temp,
                    // file_2_rec.dat.temp and so on, so overlapping downloads of one name never
                    // share a temp file.
                    file = new File(dirPath + File.separator + fileName + ".temp");
                    int index = 1;
                    while (file.exists()) {
                        file = new File(dirPath + File.separator + "file_" + index + "_" + fileName + ".temp");
                        index++;
                    }

                    file.createNewFile();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int progress;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent of bytes written; for example, 512 of 2048 bytes gives 25.
                        progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;

                        if (isTagEnable(tag)) {
                            if (downloadListener != null) {
                                downloadListener.onDownloading(progress);
                            }
                        } else {
                            // The tag was removed, so the method stops with neither a success nor
                            // a failure callback; the finally block still closes both streams.
                            return;
                        }
                    }
                    fos.flush();

                    fos.close();
                    //下载完成，更改名字，去掉后缀.temp
                    File realFile = new File(filePath);
                    // Moves the finished temp file to the name that the cache check above looks
                    // for.
                    file.renameTo(realFile);
                    if (downloadListener != null && isTagEnable(tag)) {
                        downloadListener.onDownloadSuccess(filePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogWrapper.e("下载报错", e.getMessage());
                    if (downloadListener != null && isTagEnable(tag)) {
                        downloadListener.onDownloadFailed();
                    }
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

    private static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private static synchronized void addTag(Object tag) {
        if (tags.contains(tag)) {
            return;
        }
        tags.add(tag);
    }

    /**
     * After removal, this tag's pending callbacks are dropped and a download in progress stops
     * writing.
     */
    public static synchronized void removeTag(Object tag) {
        if (tags.contains(tag)) {
            tags.remove(tag);
        }
    }

    private static synchronized boolean isTagEnable(Object tag) {
        return tags.contains(tag);
    }

}

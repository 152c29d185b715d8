/*
 * Wraps one shared OkHttpClient for plain GET, form POST, JSON POST and file download. The Sync
 * methods block the calling thread on call.execute() and return the response body text whatever
 * the HTTP status, or null when the call or the body read throws. getAsync, postAsync and download
 * return at once and report through SingleCallback.onResult on an OkHttp worker thread, not the
 * main thread. They use an empty string for failure, so an empty body and a failure look the same
 * to the caller.
 */
package com.pelnorex.thinkride.http;

import android.content.Context;

import com.pelnorex.thinkride.http.callback.SingleCallback;
import com.pelnorex.thinkride.util.LogWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtil {
    private static final String TAG = "OkHttpUtil";
    public static final int NET_ERROR = -123456;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Shared by every method so that all calls reuse one connection pool and dispatcher; a connect
     * or read stall of more than 15 seconds fails the call.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build();

    /**
     * Must run off the main thread, because Android rejects network I/O there.
     */
    public static String getSync(String url) {
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            ResponseBody body = response.body();
            return body.string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void getAsync(String url, SingleCallback<String> callback) {
        LogWrapper.e(TAG, "url----> " + url);
        Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        // If enqueue itself throws, the empty-string result is delivered at once on the calling
        // thread rather than on a worker thread.
        try {
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.onResult("");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String r = response.body().string();
                        callback.onResult(r);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onResult("");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult("");
        }
    }

    public static void download(Context context, String url, SingleCallback<String> callback) {
        // getExternalFilesDir returns null when shared storage is unavailable, which makes this
        // line throw before any request is made; otherwise files go into the app-specific trail
        // directory.
        String saveDir = context.getExternalFilesDir("trail").getAbsolutePath() + File.separator;
        LogWrapper.e(TAG, "download url --->>> " + saveDir + " - " + url);
        // Held weakly, so the caller must keep callback referenced until the download ends, or the
        // result is dropped.
        WeakReference<SingleCallback<String>> callbackWeakRef = new WeakReference<>(callback);
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogWrapper.e(TAG, "onFailure:: " + e.getMessage());
                if (callbackWeakRef.get() != null) {
                    callbackWeakRef.get().onResult("");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // 储存下载文件的目录
                    File dir = new File(saveDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // Checked again after mkdirs so that a directory that could not be created
                    // reports an empty string instead of failing at file creation.
                    if (!dir.exists()) {
                        if (callbackWeakRef.get() != null) {
                            callbackWeakRef.get().onResult("");
                        }
                        return;
                    }
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException, which the catch below reports as an
                    // empty string.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    response.body().contentLength();
                    File tempF = new File(saveDir + getNameFromUrl(url) + ".temp");
                    if (tempF.exists()) {
                        tempF = new File(saveDir + "file_1_" + getNameFromUrl(url) + ".temp");
                    }
                    tempF.createNewFile();
                    fos = new FileOutputStream(tempF);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    // The finished file takes the last URL segment as its name, and its absolute
                    // path is the success result.
                    File f = new File(saveDir + getNameFromUrl(url));
                    tempF.renameTo(f);
                    fos.flush();
                    if (callbackWeakRef.get() != null) {
                        callbackWeakRef.get().onResult(f.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogWrapper.e("下载报错", e.getMessage());
                    if (callbackWeakRef.get() != null) {
                        callbackWeakRef.get().onResult("");
                    }
                } finally {
                    // Both streams are closed whether or not the copy succeeded; close errors are
                    // ignored because the result has already been reported.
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

    public static String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public static String postJSONSync(String url, String json) {
        // Sends json as the body with an application/json UTF-8 content type.
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            ResponseBody body1 = response.body();
            return body1.string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String postSync(String url, Headers headers, Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        // map must be non-null; each entry becomes one form field, added in the map's iteration
        // order.
        for (String key : map.keySet()) {
            builder.add(key, map.get(key));
        }
        FormBody formBody = builder.build();
        Request.Builder builder2 = new Request.Builder();
        // When given, headers replace every header on the builder before the URL and body are set.
        if (headers != null) {
            builder2.headers(headers);
        }
        Request request = builder2.url(url).post(formBody).build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            ResponseBody body = response.body();
            return body.string();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same reporting rules as getAsync, but sends the map as a form body; the map is
     * read on the calling thread before the call is queued.
     */
    public static void postAsync(String url, Map<String, String> map, final SingleCallback<String> callback) {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : map.keySet()) {
            builder.add(key, map.get(key));
        }
        FormBody formBody = builder.build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onResult("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String r = response.body().string();
                    callback.onResult(r);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onResult("");
                }
            }
        });
    }
}

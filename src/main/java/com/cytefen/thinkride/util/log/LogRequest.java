/*
 * Sends app logs to an upload server through Retrofit. One lazily built shared instance holds the
 * Retrofit client, and every upload method gets its LogApi from it. Crash log files are sent as
 * text one at a time, each request started only from the previous one's callback, and each file is
 * deleted when the server accepts it. Interactive logs are zipped on a background thread and
 * posted as a multipart file. Plain strings are posted with the account in front, and their result
 * is not checked.
 */
package com.cytefen.thinkride.util.log;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.CrashHandler;
import unnamed.LogApi;
import unnamed.NetworkUtil;
import unnamed.ThinkRideApp;
import unnamed.UploadResponse;
import unnamed.ZipUtil;

public class LogRequest {

    /**
     * Shared singleton, set on the first getInstance call. It is volatile so a thread reading it
     * outside the lock sees the fully built object.
     */
    public static volatile LogRequest instance;
    /**
     * Built once in the constructor by createDefaultRetrofit. Every getService call creates its
     * LogApi from this client.
     */
    public Retrofit retrofit;

    private LogRequest() {
        this.retrofit = createDefaultRetrofit();
    }

    /**
     * The first call constructs the instance, which builds its Retrofit client. All later calls
     * return that same object.
     */
    public static synchronized LogRequest getInstance() {
        if (instance == null) {
            synchronized (LogRequest.class) {
                if (instance == null) {
                    instance = new LogRequest();
                }
            }
        }
        return instance;
    }

    public Retrofit createDefaultRetrofit() {
        return createRetrofit(600, 600);
    }

    // 超时时间固定为600秒，参数未被使用
    public Retrofit createRetrofit(int readTimeout, int writeTimeout) {
        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // 设置超时时间
        httpClientBuilder.connectTimeout(50, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(600, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(600, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = httpClientBuilder.build();

        // Lenient parsing lets the converter accept server JSON that strict Gson would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        // The base URL comes from the thinkride.uploadUrl system property and falls back to a
        // fixed default when it is unset.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("thinkride.uploadUrl", "https://api.upload.example/"))//设置服务器路径
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))//配置转化库，这里使用GSON
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//配置回调库，采用RxJava
                .build();

        return retrofit;
    }

    /**
     * Creates a new LogApi proxy on each call. All proxies share the singleton's client and
     * timeouts.
     */
    public LogApi getService() {
        return retrofit.create(LogApi.class);
    }

    /**
     * Does nothing when the crash handler returns null or an empty list. Otherwise it starts the
     * upload chain at index 0.
     */
    public static void uploadErrorLogs(Context context) {
        // 寻找已保存的错误日志文件
        List<File> files = CrashHandler.getLogFiles(context);
        if (files == null || files.size() == 0) {
            return;
        }

        // 开始上传发送
        uploadErrorFile(files, 0);
    }

    /**
     * Handles files[index], then moves on to index + 1, so files go out one at a time in list
     * order. When a request is sent, the next step runs only from its callback. The chain ends
     * once index reaches the list size. A null or missing entry is skipped and left as is.
     */
    public static void uploadErrorFile(final List<File> files, final int index) {
        if (index >= files.size()) return;
        File file = files.get(index);
        if (file == null || !file.exists()) {
            // 执行下一个
            uploadErrorFile(files, index + 1);
            return;
        }

        // 读取 send
        String git = "|||";
        String text = readLogFile(file);
        if (text == null) {
            // A file that could not be read is kept for a later try.
            uploadErrorFile(files, index + 1);
            return;
        }
        // A file holding only blank lines makes readLogFile return an empty string. Such a file is
        // deleted without being sent.
        if (TextUtils.isEmpty(text.trim())) {
            try {
                file.delete();
            } catch (Exception e) {
            }
            uploadErrorFile(files, index + 1);
            return;
        }
        git += text;

        // 发送
        LogRequest.getInstance().getService()
                .postLog(git)
                .enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                        // The file is removed only when the HTTP call succeeded, the body is
                        // present and it reports code 200. Any other answer keeps the file for the
                        // next uploadErrorLogs call.
                        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                            LogWrapper.e("上传报错文件成功：" + file.getName());
                            // 删除文件
                            try {
                                file.delete();
                            } catch (Exception e) {
                            }
                        }

                        // 执行下一个
                        uploadErrorFile(files, index + 1);
                    }

                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {
                        // 执行下一个
                        uploadErrorFile(files, index + 1);
                    }
                });
    }

    /**
     * Same as uploadErrorFile, where i is the index to start from.
     */
    public static void uploadErrorFiles(List<File> files, int i) {
        uploadErrorFile(files, i);
    }

    /**
     * Blank lines are dropped. A read error returns null, so a partly read file is not sent as
     * whole.
     */
    public static String readLogFile(File file) {
        // Each kept line gets a trailing "|", so non-blank lines x, y, z give "x|y|z|". An empty
        // file gives an empty string, not null.
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = new FileInputStream(file)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString;
            while ((receiveString = bufferedReader.readLine()) != null) {
                receiveString = receiveString.replace(System.lineSeparator(), "");
                if (receiveString != null && !TextUtils.isEmpty(receiveString.trim())) {
                    builder.append(receiveString);
                    builder.append("|");
                }
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return builder.toString();
    }

    // 发送交互日志 压缩并上传到相应的交互日志文件夹
    public static void uploadInteractiveLogs(Context context) {
        zipAndUploadInteractiveLogs(context, true);
    }

    /**
     * Null or empty strings are ignored. The account goes in front with "  |  " between, e.g. "acc
     * |  msg". Both callbacks are empty, so a failed post is not retried.
     */
    public static void uploadLog(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        str = ThinkRideApp.getAccount() + "  |  " + str;
        LogRequest.getInstance().getService()
                .postLog(str)
                .enqueue(new Callback<UploadResponse>() {
                    @Override
                    public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {

                    }

                    @Override
                    public void onFailure(Call<UploadResponse> call, Throwable t) {

                    }
                });
    }

    // 压缩并上传交互日志
    public static void zipAndUploadInteractiveLogs(Context context, boolean isMustWifi) {
        // Returns at once when no network is available. The flag is not checked here and is only
        // handed on to uploadFile.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        // Logs are kept in interactive_log under the app's external files directory. The zip is
        // written back into that same folder.
        String rootPath = context.getExternalFilesDir(null).getPath() + File.separator + "interactive_log";
        File rootFile = new File(rootPath);
        if (!rootFile.exists()) {
            return;
        }
        File[] files = rootFile.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        List<String> pathList = new ArrayList<>();
        String zipName = "";
        String versionName = AppUtil.getVersionName(context);
        String mobile = PreferencesManager.getMobile();
        try {
            // Only the root and its direct subdirectories are scanned. Top-level files starting
            // with ota_send_ are deleted and never uploaded. Other top-level files, .zip ones
            // included, are queued, and every entry of a subdirectory is queued too.
            for (File file : files) {
                if (file.exists() && file.isFile()) {
                    if (file.getName().startsWith("ota_send_")) {
                        file.delete();
                    } else {
                        pathList.add(file.getPath());
                        // The last top-level non-zip file seen names the zip. A subdirectory entry
                        // is used only while no name is set yet.
                        if (!file.getName().endsWith(".zip")) {
                            zipName = file.getName();
                        }
                    }
                } else if (file.isDirectory()) {
                    File[] files1 = file.listFiles();
                    if (files1 != null) {
                        for (File file1 : files1) {
                            if (TextUtils.isEmpty(zipName)) {
                                zipName = file1.getName();
                            }
                            pathList.add(file1.getPath());
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        // The scan stops silently at the first exception but keeps whatever was queued so far. An
        // empty queue ends the method here.
        if (pathList.isEmpty()) {
            return;
        }
        String baseName = "";
        // Drops the extension, so "log_1.txt" gives "log_1". A name without a dot makes substring
        // throw, which leaves baseName empty.
        try {
            baseName = zipName.substring(0, zipName.lastIndexOf("."));
        } catch (Exception e) {
        }

        final String finalZipName = baseName;
        // Zipping, size checks and deletes run on a new thread so the caller returns at once.
        // Every exception inside the thread is swallowed.
        new Thread(() -> {
            try {
                String prefixName = "";
                // Version and mobile are put in front only when the base name lacks them. For
                // example, version "2.1", mobile "m1" and base "log_1" give "2.1_m1_log_1.zip".
                if (!finalZipName.contains(versionName)) {
                    prefixName += versionName + "_";
                }
                if (!finalZipName.contains(mobile)) {
                    prefixName += mobile + "_";
                }
                String zipToFilePath = rootPath + File.separator + prefixName + finalZipName + ".zip";
                String[] arrayPath = new String[pathList.size()];
                Arrays.toString(arrayPath);
                if (ZipUtil.zip(pathList.toArray(arrayPath), zipToFilePath)) {
                    File file = new File(zipToFilePath);
                    long length = file.length();
                    LogWrapper.e("ALog", "压缩日志文件大小::" + length);
                    // The limit is 99 MiB (103,809,024 bytes), and a larger archive is deleted
                    // without being uploaded. In both branches the source files are deleted once
                    // zipping succeeds, while the zip itself is removed only by uploadFile after a
                    // successful upload.
                    if (length > 1024 * 1024 * 99L) {
                        file.delete();
                    } else {
                        uploadFile(context, file, prefixName, isMustWifi);
                    }
                    for (String p : arrayPath) {
                        File f = new File(p);
                        f.delete();
                    }
                } else {
                    // When zipping fails, each source file is uploaded on its own under the same
                    // prefix, and none is deleted here.
                    for (String p : arrayPath) {
                        File f = new File(p);
                        uploadFile(context, f, prefixName, isMustWifi);
                    }
                }
            } catch (Exception e) {
            }
        }).start();
    }

    public static void uploadFile(Context context, File file, String prefix, boolean isMobile) {
        // Files that are null, missing or smaller than 100 bytes are skipped.
        if (file == null || !file.exists() || file.length() < 100) return;

        // 执行文件上传
        LogWrapper.e("TAG", "执行文件上传::" + file.getName());
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The multipart part is named "file", and its file name is the prefix followed by the
        // local file name. The file is sent as octet-stream.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", prefix + file.getName(), requestBody);

        // The request runs on the io scheduler and its result is handled on the main thread.
        // Errors reach an empty handler, so the file simply stays on disk.
        LogRequest.getInstance().getService()
                .postFile(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new ConvertConsumer<BaseBean>() {
                            @Override
                            public void onResponse(BaseBean response) {
                                // The file is deleted only when the server reports success and the
                                // flag is true. Otherwise it stays for a later run.
                                if (response.isSuccess()) {
                                    if (file != null) {
                                        if (isMobile) {
                                            file.delete();
                                        }
                                    }
                                }
                                if (file != null) {
                                    file.getName();
                                    response.isSuccess();
                                }
                            }
                        },
                        new NetworkExceptionConsumer() {
                            @Override
                            public void handleError(String error) {
                            }
                        });
    }
}

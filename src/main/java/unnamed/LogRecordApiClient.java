/*
 * Uploads crash log files and single log lines through a lazily created shared Retrofit client.
 * uploadErrorReports gets the files from CrashHandler and starts a chain in uploadNext. uploadNext
 * reads each file with readFileContent, sends it with recordLog, and moves to the next index only
 * when the file is skipped or its callback returns, so files go out one at a time in list order. A
 * file is deleted after a confirmed upload or when it is blank; files that fail or cannot be read
 * stay on disk. uploadLog sends one line prefixed with the account name and ignores the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogRecordApiClient {

    /**
     * Set once by getInstance and shared by every static upload method.
     */
    public volatile static LogRecordApiClient instance;
    public Retrofit retrofit;

    private LogRecordApiClient() {
        retrofit = createDefaultRetrofit();
    }

    /**
     * Builds the client on the first call; later calls return the same object with its same
     * Retrofit.
     */
    public static synchronized LogRecordApiClient getInstance() {
        if (null == instance) {
            synchronized (LogRecordApiClient.class) {
                if (null == instance) {
                    instance = new LogRecordApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Calls retrofit.create on each call, so every upload gets a fresh proxy over the shared
     * Retrofit.
     */
    public LogRecordApi getApiService() {
        return retrofit.create(LogRecordApi.class);
    }

    public Retrofit createDefaultRetrofit() {
        return createRetrofit(600, 600);
    }

    // The timeouts are fixed; the parameters are not used.
    public Retrofit createRetrofit(int readTimeout, int writeTimeout) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies, including the uploaded log text.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(600, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();

        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.backend.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }


    public static void uploadErrorReports(Context context) {
        List<File> files = CrashHandler.getLogFiles(context);
        // A null or empty list starts no chain.
        if (files != null && files.size() != 0) {
            uploadNext(files, 0);
        }
    }

    /**
     * Ends when index reaches files.size(); skipped files recurse at once, while sent files
     * continue from the async callback.
     */
    public static void uploadNext(List<File> files, int index) {
        if (index >= files.size()) {
            return;
        }
        File file = files.get(index);
        if (file != null && file.exists()) {
            // Example: a file with lines "a", blank and "b" reads as "a|b|", so the body sent is
            // "|||a|b|".
            StringBuilder builder = new StringBuilder("|||");
            String content = readFileContent(file);
            if (content != null && !TextUtils.isEmpty(content.trim())) {
                builder.append(content);
                getInstance().getApiService().recordLog(builder.toString()).enqueue(new Callback<ApiResponse3>() {
                    @Override
                    public void onResponse(Call<ApiResponse3> call, Response<ApiResponse3> response) {
                        // Deletes only on HTTP success with a non-null body reporting status code
                        // 200; otherwise the file stays for a later run.
                        if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 200) {
                            LogWrapper.e("上传报错文件成功：" + file.getName());
                            // 删除上传完成的文件
                            try {
                                file.delete();
                            } catch (Exception e) {
                            }
                        }
                        // Advances whether or not the upload was accepted.
                        startUpload(files, index + 1);
                    }

                    @Override
                    public void onFailure(Call<ApiResponse3> call, Throwable t) {
                        // A network or parse failure also advances, and the file is kept.
                        startUpload(files, index + 1);
                    }
                });
            } else if (content == null) {
                // Unreadable files are skipped but not deleted.
                uploadNext(files, index + 1);
            } else {
                // Whitespace-only files are removed without being sent.
                try {
                    file.delete();    // 删除空文件
                } catch (Exception e) {
                }
                uploadNext(files, index + 1);
            }
        } else {
            // Null or missing entries are skipped.
            uploadNext(files, index + 1);
        }
    }

    public static void startUpload(List<File> files, int index) {
        uploadNext(files, index);
    }


    /**
     * Reads as UTF-8, drops blank lines and appends "|" after each kept line; returns "" for an
     * empty or all-blank file and null on any exception.
     */
    public static String readFileContent(File file) {
        StringBuilder result = new StringBuilder();
        try (InputStream inputStream = new FileInputStream(file)) {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                line = line.replace(System.lineSeparator(), "");
                if (line != null && !TextUtils.isEmpty(line.trim())) {
                    result.append(line).append("|");
                }
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return result.toString();
    }


    public static void uploadLog(String log) {
        if (TextUtils.isEmpty(log)) {
            return;
        }
        // Example: account "x" and log "boot" give "x  |  boot".
        String builder = ThinkRideApp.getAccountName2() + "  |  " + log;
        getInstance().getApiService().recordLog(builder).enqueue(new Callback<ApiResponse3>() {
            @Override
            public void onResponse(Call<ApiResponse3> call, Response<ApiResponse3> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse3> call, Throwable t) {
            }
        });
    }


}

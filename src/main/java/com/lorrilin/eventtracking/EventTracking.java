/*
 * A process-wide singleton that runs event tracking on top of ETWriteFile and an OkHttp client.
 * init stores the parameters, creates the writer and HTTP client, and starts an upload thread.
 * addEvent only queues events. upload() stops the current record file, has the writer move record
 * files into the upload directory, and then, on the writer's background thread, starts a new file
 * that opens with header events. It then calls the init listener and posts the first upload file.
 * postFiles deletes a file when the server reports success and chains to the next one. On failure
 * it retries the same file, up to three attempts.
 */
package com.lorrilin.eventtracking;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracking {
    private final static String TAG = "tr_EventTracking";
    private ETWriteFile etWriteFile;
    private ETParameter etParameter;
    private UploadThread uploadThread;
    /**
     * Milliseconds at init. The appDuration header is counted from it, and unInit resets it to 0.
     */
    private long initTime;
    private InitListener initListener;
    private Context mContext;
    private boolean isInit = false;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private volatile static EventTracking mInstance;

    public static EventTracking getInstance() {
        if (mInstance == null) {
            synchronized (EventTracking.class) {
                if (mInstance == null) {
                    mInstance = new EventTracking();
                }
            }
        }
        return mInstance;
    }

    /**
     * Must run before addEvent or upload, which both return early until isInit is set. Events are
     * queued from then on, but they reach a file only once startWrite has started the write
     * thread.
     */
    public void init(ETParameter etParameter, InitListener initListener) {
        this.initListener = initListener;
        initTime = System.currentTimeMillis();
        this.etParameter = etParameter;
        mContext = etParameter.getmContext();
        etWriteFile = new ETWriteFile(etParameter.getFilePath());
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        isInit = true;
        uploadThread = new UploadThread();
        uploadThread.start();
    }

    /**
     * The upload that follows closes the current file, so the new id appears in the header of the
     * next file.
     */
    public void changeUserId(String userId) {
        if (etParameter != null) {
            etParameter.setUserId(userId);
        }
        upload();
    }

    /**
     * 添加事件
     *
     * @param jsonObject
     */
    public void addEvent(JSONObject jsonObject) {
        if (!isInit) {
            Log.e(TAG, "init first");
            return;
        }
        if (etWriteFile == null) {
            Log.e(TAG, "etWriteFile == null");
            return;
        }
        etWriteFile.addToQueue(jsonObject);
    }

    /**
     * Order matters. Pending events are copied and cleared first, then a new file is started, then
     * seven one-key header objects are queued, and the copied events are re-added last. This puts
     * the header ahead of the earlier events. Example for appDuration: if init ran 90,000 ms ago,
     * the value is 90000 / 1000 = 90.
     */
    private void startWrite() {
        List<JSONObject> leftQueues = etWriteFile.getLeftQueues();
        Log.v(TAG, "left : " + leftQueues);
        etWriteFile.clearQueue();
        etWriteFile.startWriteThread();
        try {
            JSONObject param = new JSONObject();
            param.put("build", etParameter.getBuild());
            getInstance().addEvent(param);
            param = new JSONObject();
            param.put("version", etParameter.getVersion());
            getInstance().addEvent(param);
            param = new JSONObject();
            param.put("userId", etParameter.getUserId());
            getInstance().addEvent(param);
            param = new JSONObject();
            param.put("model", etParameter.getModel());
            getInstance().addEvent(param);
            param = new JSONObject();
            param.put("systemVersion", etParameter.getSystemVersion());
            getInstance().addEvent(param);
            param = new JSONObject();
            param.put("time", System.currentTimeMillis() / 1000);
            getInstance().addEvent(param);
            param = new JSONObject();
            // Written as {"appDuration":N} so that updateDuration's pattern can find it and add 20
            // to it every 20 s.
            param.put("appDuration", (System.currentTimeMillis() - initTime) / 1000);
            getInstance().addEvent(param);
            if (leftQueues.size() > 0) {
                for (JSONObject obj : leftQueues) {
                    getInstance().addEvent(obj);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void upload() {
        if (!isInit) {
            Log.e(TAG, "init first");
            return;
        }
        if (etWriteFile == null) {
            return;
        }
        // Stopping first keeps the write thread from appending to a file while it is being moved.
        etWriteFile.stopWriteThread();
        etWriteFile.getUploadFiles(new GetUploadFilesListener() {
            @Override
            public void onGetFilesComplete(File[] files) {
                // Runs on the writer's background thread, after every record file has been moved.
                startWrite();
                if (initListener != null) {
                    initListener.onCompleted();
                }
                if (files != null && files.length > 0) {
                    // Only the first file is sent here. postFiles sends the rest one at a time
                    // after each success.
                    postFiles(files[0]);
                } else {
                    Log.e(TAG, "no more files");
                }
            }
        });
    }

    /**
     * Shared across files. It is reset on a success and after the third failed attempt on a file.
     */
    private int failedTimes = 0;
    OkHttpClient okHttpClient;

    /**
     * Uses a blocking execute, so it must not run on the main thread. Here it is called from the
     * writer's background thread. The multipart form carries the file and platform=android.
     */
    private void postFiles(File file) {
        Log.v(TAG, "postFiles : url = " + etParameter.getUploadUrl());
        Log.v(TAG, "postFiles : name = " + file.getName());
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("text/plain"), new File(file.getAbsolutePath())))
                .addFormDataPart("platform", "android");

        // 构建请求体
        RequestBody requestBody = multipartBuilder.build();

        Request request = new Request.Builder()
                .url(etParameter.getUploadUrl())
                .post(requestBody)
                .build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            if (response.body() == null) {
                Log.e(TAG, "response.body() == null");
                return;
            }
            String s = response.body().string();
            Log.v(TAG, "Upload response: " + s);
            JSONObject responseJson = new JSONObject(s);
            // Success needs both an HTTP 2xx status and a JSON status_code of 200. If status_code
            // is missing or the body is not JSON, the JSONException catch logs the error, with no
            // retry.
            if (response.isSuccessful() && responseJson.getInt("status_code") == 200) {
                // 上传成功，删除文件
                failedTimes = 0;
                file.delete();
                if (etWriteFile.getUploadFiles() == null) {
                    return;
                }
                if (etWriteFile.getUploadFiles().listFiles() == null) {
                    return;
                }
                // After the delete, the directory is listed again and the next file is sent
                // recursively, so each upload runs one level deeper.
                File[] files = etWriteFile.getUploadFiles().listFiles();
                if (files != null && files.length > 0) {
                    postFiles(files[0]);
                }
            } else {
                // 上传失败，重新上传
                Log.e(TAG, "Upload failed: times = " + failedTimes + ",code = " + response.code() + " " + response.message());
                // Trace: failures go 0→1 (retry), then 1→2 (retry), then 2→3 (give up and reset to
                // 0). That is three attempts, and the file stays in et_upload for the next
                // upload() call.
                failedTimes++;
                if (failedTimes < 3) {
                    postFiles(file);
                } else {
                    failedTimes = 0;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "Upload failed: times = " + failedTimes + ",e : " + e.getMessage());
            failedTimes++;
            if (failedTimes < 3) {
                postFiles(file);
            } else {
                failedTimes = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(TAG, "JSONException : " + e.getMessage());
        }
    }

    /**
     * Stops the write thread and the upload thread. isInit stays true, so addEvent still queues
     * events afterwards.
     */
    public void unInit() {
        if (etWriteFile != null) {
            etWriteFile.stopWriteThread();
        }
        if (uploadThread != null) {
            uploadThread.stopUploadThread();
        }
        initTime = 0;
    }


    public void setInitListener(InitListener initListener) {

        this.initListener = initListener;
    }

    /**
     * Called after each upload() has moved the files and started a new record file.
     */
    public interface InitListener {
        void onCompleted();
    }

}

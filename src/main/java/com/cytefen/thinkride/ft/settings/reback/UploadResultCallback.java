/*
 * Receives the upload result for one photo path, which may arrive off the main thread. It posts an
 * UploadResultTask to the activity's main handler, so the path and the returned URL are handled
 * together on the UI thread.
 */
package com.cytefen.thinkride.ft.settings.reback;

import com.pelnorex.thinkride.executor.TaskResult;

public class UploadResultCallback implements TaskResult<String> {
    public final ThinkRebackActivity activity;
    public final String path;

    public UploadResultCallback(ThinkRebackActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void result(String url) {
        //切换到主线程处理上传结果
        activity.mainHandler.post(new UploadResultTask(this, url));
    }

}

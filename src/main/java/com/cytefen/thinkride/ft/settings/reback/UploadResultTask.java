/*
 * Handles one upload result on the main thread. A non-empty URL is stored under its path, and then
 * either the next pending photo is uploaded or, when none is left, the loading dialog closes and
 * the feedback is submitted. An empty URL closes the loading dialog and offers a retry for the
 * same path, while URLs already stored are kept.
 */
package com.cytefen.thinkride.ft.settings.reback;

import android.text.TextUtils;

public class UploadResultTask implements Runnable {
    public final UploadResultCallback callback;
    public final String url;

    /**
     * @param callback 上传回调
     * @param url 上传成功后的图片地址，失败时为空
     */
    public UploadResultTask(UploadResultCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        // An empty or null URL counts as a failed upload.
        if (!TextUtils.isEmpty(url)) {
            callback.activity.uploadedUrls.put(callback.path, url);
            String pendingPath = callback.activity.findPendingPhotoPath();
            if (TextUtils.isEmpty(pendingPath)) {
                callback.activity.hideLoadingDialog();
                callback.activity.submitFeedback();//所有的图片上传完毕后，才可提交反馈
            } else {
                callback.activity.uploadPhoto(pendingPath);
            }
        } else {
            callback.activity.hideLoadingDialog();
            callback.activity.showUploadErrorDialog(callback.path);
        }
    }
}

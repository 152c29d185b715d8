/*
 * Runs the step after each GIF upload: with an empty name, the returned URL becomes the name for
 * uploading hdGifPath; with a name, both URLs are submitted; an empty URL hides the loading dialog
 * and offers a full retry.
 */
package com.lorrilin.flexiblescreen.ui;

import android.text.TextUtils;

class GifUploadRunnable implements Runnable {
    public final GifUploadResult owner;
    public final String uploadUrl;

    public GifUploadRunnable(GifUploadResult owner, String uploadUrl) {
        this.owner = owner;
        this.uploadUrl = uploadUrl;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(uploadUrl)) {
            // 上传完成
            if (TextUtils.isEmpty(owner.name)) {
                // 绑定上传图片
                owner.activity.uploadGif(owner.secret, owner.activity.hdGifPath, uploadUrl);
            } else {
                // 上传完成
                owner.activity.submitSignalImage(owner.name, uploadUrl);
            }
        } else {
            owner.activity.hideLoadingDialog();
            owner.activity.showNetworkErrorDialog(0, "", "");
        }
    }
}

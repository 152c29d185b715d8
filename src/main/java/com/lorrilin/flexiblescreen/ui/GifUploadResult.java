/*
 * Receives the URL of a finished upload, together with the page, the name to carry and the secret,
 * and defers the next save step to a GifUploadRunnable through MessageHandler.
 */
package com.lorrilin.flexiblescreen.ui;

import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.data.entity.OSSSecret;
import com.lorrilin.flexiblescreen.manager.MessageHandler;

class GifUploadResult implements TaskResult<String> {
    public final AnimCreateActivity activity;
    public final String name;
    public final OSSSecret secret;

    public GifUploadResult(AnimCreateActivity activity, String name, OSSSecret secret) {
        this.activity = activity;
        this.name = name;
        this.secret = secret;
    }

    @Override
    public void result(String url) {
        MessageHandler.postDelayed(new GifUploadRunnable(this, url));
    }
}

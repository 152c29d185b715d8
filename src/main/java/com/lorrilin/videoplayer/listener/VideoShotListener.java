package com.lorrilin.videoplayer.listener;

import android.graphics.Bitmap;

/**
 * 截图结果，取不到画面时为 null
 */
public interface VideoShotListener {
    void getBitmap(Bitmap bitmap);
}

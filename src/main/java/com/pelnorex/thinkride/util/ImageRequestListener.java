package com.pelnorex.thinkride.util;

import android.graphics.Bitmap;

/**
 * A true return from either method tells Glide the result was handled, so Glide leaves the view
 * alone.
 */
public interface ImageRequestListener {
    /**
     * 资源加载完成的回调
     *
     * @param resource
     * @return
     */
    boolean onResourceReady(Bitmap resource);

    /**
     * 资源加载失败的回调
     *
     * @param isFirstResource
     * @return
     */
    boolean onLoadFailed(boolean isFirstResource);
}

/*
 * Stand-in for Qiyu Unicorn's UnicornImageLoader (com.qiyukf.unicorn:unicorn, not served): the
 * image loader the app hands to the customer-service SDK.
 */
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    /**
     * the image if it is already in memory, else null
     */
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}

/*
 * Callback that hands over a Bitmap once a shared goods image is ready.
 */
package com.lorrilin.data.constant;

import android.graphics.Bitmap;

public interface ShareGoodsListener {

    void onShareGoodsReady(Bitmap bitmap);
}

/*
 * Converts a tail-box bitmap with the upper-half packing of KnapsackPixelConverter and an all-zero
 * lower half.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.util.BitmapUtil;

import java.util.Arrays;

public class TailboxPixelConverter extends KnapsackPixelConverter {
    @Override
    public byte[] getBitmapLED(Bitmap bitmap, int w, int h) {
        byte[] seq = BitmapUtil.extractBitmap2RGB(bitmap);
        // The new array is zero-filled and twice as long; with h*2, convertRGB2LED reads its lower
        // half from offset h*w*3, which is the zero padding when the bitmap gives w*h*3 bytes.
        byte[] bytes = new byte[seq.length * 2];
        System.arraycopy(seq,0, bytes, 0, seq.length);
        byte[] b = convertRGB2LED(bytes, w, h * 2);
        LogWrapper.e(TailboxPixelConverter.class.getSimpleName(),
                "尾箱屏幕数据::" + w + " - " + h + " - " + b.length + " - " + Arrays.toString(b));
        return b;
    }
}

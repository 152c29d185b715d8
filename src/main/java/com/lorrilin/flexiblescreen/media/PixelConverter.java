/*
 * Common contract for the screen-specific converters: RGB bytes or a Bitmap to an LED byte stream,
 * and FlexChar sequences to bitmaps.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;

import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.util.FontParser;

import java.util.List;

public interface PixelConverter {
    byte[] convertRGB2LED(byte[] rgb, int w, int h);
    byte[] getBitmapLED(Bitmap bitmap, int w, int h);
    List<Bitmap> makeBitmapSeq(List<FlexChar> seq, FontParser fp, int width);
}

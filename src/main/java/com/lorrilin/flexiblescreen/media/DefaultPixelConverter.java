/*
 * Fallback converter that performs no conversion: both LED methods return an empty byte array and
 * makeBitmapSeq returns null, so callers must handle null there.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;

import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.util.FontParser;

import java.util.List;

public class DefaultPixelConverter implements PixelConverter {
    @Override
    public byte[] convertRGB2LED(byte[] rgb, int width, int height) {
        return new byte[0];
    }

    @Override
    public byte[] getBitmapLED(Bitmap bitmap, int width, int height) {
        return new byte[0];
    }

    @Override
    public List<Bitmap> makeBitmapSeq(List<FlexChar> chars, FontParser parser, int macroblockHeight) {
        return null;
    }

}

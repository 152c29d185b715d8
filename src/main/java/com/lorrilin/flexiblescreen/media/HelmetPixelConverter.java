/*
 * Packs RGB pixel rows into per-bit-plane 32-bit words for the helmet LED layout. convertRGB2LED
 * copies the frame one row (width × 3 bytes) at a time and appends convertLedRow's output. For
 * each bit y, convertLedRow gathers that bit from every pixel into one word per colour, swaps each
 * word's 16-bit halves with reorderBytes, and writes the blue, green and red words. makeFlexBitmap
 * cuts a colour matrix into blocks macroblockHeight columns wide and joins them two at a time into
 * bitmaps.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.ByteUtils;
import com.lorrilin.flexiblescreen.util.FontParser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class HelmetPixelConverter implements PixelConverter {

    /**
     * Pixel x lands on bit 31 − x, so pixel 0 is the most significant bit; eight planes of 12
     * bytes fill 96 bytes, the whole row when width is 32.
     */
    public byte[] convertLedRow(byte[] rgb, int width) {
        if (null == rgb) {
            return null;
        }
        int painting = 3;
        byte[] result = new byte[rgb.length];
        for (int y = 0; y < 8; y++) {
            int r = 0;
            int g = 0;
            int b = 0;
            for (int x = 0; x < width; x++) {
                int t = 0x01 << (31 - x);
                // Only the & 0x01 after the shift is kept, so sign extension of the byte does not
                // affect bits 0 to 7.
                r += ((rgb[x * painting + 0] >> y) & 0x01) == 1 ? t : 0;
                g += ((rgb[x * painting + 1] >> y) & 0x01) == 1 ? t : 0;
                b += ((rgb[x * painting + 2] >> y) & 0x01) == 1 ? t : 0;
            }

            int rInt = reorderBytes(r);
            int gInt = reorderBytes(g);
            int bInt = reorderBytes(b);
            byte[] src0 = ByteUtils.int2ByteArray(bInt);
            byte[] src1 = ByteUtils.int2ByteArray(gInt);
            byte[] src2 = ByteUtils.int2ByteArray(rInt);

            result[y * painting * 4 + 0] = src0[0];
            result[y * painting * 4 + 1] = src0[1];
            result[y * painting * 4 + 2] = src0[2];
            result[y * painting * 4 + 3] = src0[3];

            result[y * painting * 4 + 4] = src1[0];
            result[y * painting * 4 + 5] = src1[1];
            result[y * painting * 4 + 6] = src1[2];
            result[y * painting * 4 + 7] = src1[3];

            result[y * painting * 4 + 8] = src2[0];
            result[y * painting * 4 + 9] = src2[1];
            result[y * painting * 4 + 10] = src2[2];
            result[y * painting * 4 + 11] = src2[3];
        }
        return result;
    }

    /**
     * Swaps the two 16-bit halves and keeps the byte order within each: 0x11223344 becomes
     * 0x33441122.
     */
    public final int reorderBytes(int value) {
        return ((value >> 0) & 0xFF) << 16
                | ((value >> 8) & 0xFF) << 24
                | ((value >> 16) & 0xFF) << 0
                | ((value >> 24) & 0xFF) << 8;
    }

    @Override
    public byte[] convertRGB2LED(byte[] rgb, int width, int height) {
        if (null == rgb) {
            return null;
        }
        int iLen = rgb.length;
        // Output is sized like the input because each row conversion returns an array as long as
        // the row it was given.
        ByteBuffer buf = ByteBuffer.allocate(iLen);
        byte[] res = new byte[iLen];
        for (int j = 0; j < height; j++) {
            byte[] row = new byte[width * 3];
            System.arraycopy(rgb, j * row.length, row, 0, row.length);
            buf.put(convertLedRow(row, width));
        }
        buf.flip();
        buf.get(res);
        buf.clear();
        return res;
    }

    @Override
    public byte[] getBitmapLED(Bitmap bitmap, int width, int height) {
        return convertRGB2LED(BitmapUtil.extractBitmap2RGB(bitmap), width, height);
    }

    @Override
    public List<Bitmap> makeBitmapSeq(List<FlexChar> chars, FontParser parser, int macroblockHeight) {
        return makeFlexBitmap(chars, parser, macroblockHeight);
    }

    public List<Bitmap> makeFlexBitmap(List<FlexChar> flexCharList, FontParser fontParser, int macroblockHeight) {
        int[][] rgb = BitmapUtil.makeFlexColorMatrix(flexCharList, fontParser, macroblockHeight, 3);
        if (null == rgb) {
            return new ArrayList<>();
        }
        int h = rgb.length;
        // Number of blocks, each macroblockHeight columns wide; e.g. 96 columns with
        // macroblockHeight 32 give 3 blocks and so 2 output bitmaps.
        int w = rgb[0].length / macroblockHeight;
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < w; i += 2) {
            int[][] x1 = new int[h][macroblockHeight];
            int[][] x2 = new int[h][macroblockHeight];
            for (int j = 0; j < h; j++) {
                System.arraycopy(rgb[j], i * macroblockHeight, x1[j], 0, x1[j].length);
                // An odd final block has no partner, so x2 stays zero-filled and is never turned
                // into a bitmap.
                if (i + 1 < w) {
                    System.arraycopy(rgb[j], (i + 1) * macroblockHeight, x2[j], 0, x1[j].length);
                }
            }
            Bitmap result1 = BitmapUtil.pixel2Bitmap(x1);
            Bitmap result2 = null;
            if (i + 1 < w) {
                result2 = BitmapUtil.pixel2Bitmap(x2);
            }
            // Two blocks wide; a lone last block leaves the right half of this new ARGB bitmap
            // transparent.
            Bitmap finalBitmap = Bitmap.createBitmap(macroblockHeight * 2, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            canvas.drawBitmap(result1, 0, 0, null);
            if (null != result2) {
                canvas.drawBitmap(result2, macroblockHeight, 0, null);
            }
            bitmapList.add(finalBitmap);
        }
        return bitmapList;
    }

}

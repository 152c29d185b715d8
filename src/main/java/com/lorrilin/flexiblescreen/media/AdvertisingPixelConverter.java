/*
 * Converts a packed 3-bytes-per-pixel RGB frame into bit-plane bytes for an LED panel.
 * convertRGB2LED splits each image row into a left and a right half and passes the pair to
 * encodeRowPair, which interleaves the bits of each left pixel with the matching right pixel
 * across eight plane bytes. The encoded rows are appended in order. makeFlexBitmap turns colour
 * matrices built from flex characters into Bitmaps.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;

import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.FontParser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AdvertisingPixelConverter implements PixelConverter {

    /**
     * Each half is 3 bytes per pixel and width is the full row width; with width 64 each half is
     * 96 bytes and the result is 2 × 96 × 8 / 6 = 256 bytes, i.e. 8 planes of 32 bytes.
     */
    public final byte[] encodeRowPair(byte[] row1, byte[] row2, int width) {
        if (null == row1 || null == row2) return null;
        //两段各取一个像素(共6个颜色分量)，按位展开到8个字节中，每个字节低6位有效
        byte[] result = new byte[(row1.length * 8 / 6 + row2.length * 8 / 6)];
        int painting = 3;
        for (int x = 0; x < width / 2; x++) {
            // Each channel drops to 7 bits, so values run 0 to 127.
            byte r1 = (byte) (((int) row1[painting * x]    & 0xFF) >> 1);
            byte g1 = (byte) (((int) row1[painting * x + 1] & 0xFF) >> 1);
            byte b1 = (byte) (((int) row1[painting * x + 2] & 0xFF) >> 1);
            byte r2 = (byte) (((int) row2[painting * x]    & 0xFF) >> 1);
            byte g2 = (byte) (((int) row2[painting * x + 1] & 0xFF) >> 1);
            byte b2 = (byte) (((int) row2[painting * x + 2] & 0xFF) >> 1);
            for (int y = 0; y < 8; y++) {
                // Plane y takes bit 7 − y of every channel, stored at y × width / 2 + x; bits 5
                // down to 0 hold b1, r2, g2, b2, g1, r1.
                result[y * width / 2 + x] = 0;
                result[y * width / 2 + x] = (byte) (result[y * width / 2 + x]
                        | (b1 >> (7 - y) & 1) << 5);
                result[y * width / 2 + x] = (byte) (result[y * width / 2 + x]
                        | (r2 >> (7 - y) & 1) << 4);
                result[y * width / 2 + x] = (byte) (result[y * width / 2 + x]
                        | (g2 >> (7 - y) & 1) << 3);
                result[y * width / 2 + x] = (byte) (result[y * width / 2 + x]
                        | (b2 >> (7 - y) & 1) << 2);
                result[y * width / 2 + x] = (byte) (result[y * width / 2 + x]
                        | (g1 >> (7 - y) & 1) << 1);
                result[y * width / 2 + x] = (byte) (result[y * width / 2 + x]
                        | (r1 >> (7 - y) & 1));
            }
        }
        return result;
    }

    @Override
    public byte[] convertRGB2LED(byte[] rgb, int width, int height) {
        if (null == rgb) return null;
        int painting = 3;
        // Each row yields 4 × width bytes from encodeRowPair, so height rows fill exactly (width ×
        // height / 2) × 8 bytes; e.g. 64 × 16 gives 4096.
        int iLen = (width * height) / 2;
        ByteBuffer buf = ByteBuffer.allocate(iLen * 8);
        byte[] res = new byte[iLen * 8];
        for (int j = 0; j < height; j++) {
            byte[] row1 = new byte[width * painting / 2];
            // Row j starts at j × width × 3; the left half is its first width / 2 pixels, and the
            // right half starts width / 2 × 3 bytes later.
            System.arraycopy(rgb, j * (width * painting / 2) * 2, row1, 0, row1.length);

            byte[] row2 = new byte[width * painting / 2];
            System.arraycopy(rgb, j * (width * painting / 2) * 2 + (width / 2 * painting), row2, 0, row2.length);

            buf.put(encodeRowPair(row1, row2, width));
        }
        buf.flip();
        buf.get(res);
        buf.clear();
        return res;
    }

    @Override
    public byte[] getBitmapLED(Bitmap image, int width, int height) {
        return convertRGB2LED(BitmapUtil.extractBitmap2RGB(image), width, height);
    }

    @Override
    public List<Bitmap> makeBitmapSeq(List<FlexChar> chars, FontParser parser, int macroblockHeight) {
        return makeFlexBitmap(chars, parser, macroblockHeight);
    }

    public List<Bitmap> makeFlexBitmap(List<FlexChar> flexCharList, FontParser fontParser, int macroblockHeight) {
        // A null list yields an empty list rather than null; otherwise each matrix becomes one
        // Bitmap, in list order.
        List<int[][]> list = BitmapUtil.makeFlexColorMatrixList(flexCharList, fontParser, macroblockHeight, 3);

        if (null == list) return new ArrayList<>();
        int listSize = list.size();
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            int[][] rgb = list.get(i);
            bitmapList.add(BitmapUtil.pixel2Bitmap(rgb));
        }
        return bitmapList;
    }
}

/*
 * Packs an RGB frame of three bytes per pixel, upper-half rows followed by lower-half rows, into a
 * bit-plane LED byte stream, pairing row r of the upper half with row r of the lower half.
 * convertRGB2LED picks one of two bit orders from the FlexScreenManager flash version and appends
 * each packed row pair to a single buffer. Each packer shifts every component right by one and
 * spreads its eight bits over eight planes. getBitmapLED and makeBitmapSeq feed BitmapUtil output
 * into these paths.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;

import com.lorrilin.flexiblescreen.entity.FlexChar;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.util.BitmapUtil;
import com.lorrilin.flexiblescreen.util.FontParser;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class KnapsackPixelConverter implements PixelConverter {
    @Override
    public byte[] convertRGB2LED(byte[] rgb, int w, int h) {
        if (rgb == null) return null;
        // A flash version of -1 gives null with no output; 0 selects the swapped bit order, and
        // any other value selects the normal one.
        int flashVer = FlexScreenManager.getFlashVer();
        if (flashVer == -1) return null;
        // 最终 u8 写入数组，长度为 2行 * w * 6bit -> 最终 byte 数组，每 8bit 一个 byte
        ByteBuffer buffer = ByteBuffer.allocate(w * h / 2 * 8);
        byte[] seq = new byte[buffer.capacity()];
        // 每一行 u32 的颜色值数据抽取三个颜色分量
        byte[] rowu8c1 = new byte[w * 3];
        byte[] rowu8c2 = new byte[w * 3];
        int length = h / 2;
        int off = length * w * 3;              // 下半屏数据的起始偏移
        for (int r = 0; r < length; r++) {
            System.arraycopy(rgb, r * w * 3          , rowu8c1, 0, w * 3);
            System.arraycopy(rgb, r * w * 3 + off, rowu8c2, 0, w * 3);
            byte[] pixelData;
            if (flashVer == 0) {
                pixelData = packBitPlanesSwapped(rowu8c1, rowu8c2, w);
            } else {
                pixelData = packBitPlanes(rowu8c1, rowu8c2, w);
            }
            padRowBlocks(pixelData);
            buffer.put(pixelData);
        }
        buffer.flip();
        buffer.get(seq);
        buffer.clear();

        return seq;
    }

    @Override
    public byte[] getBitmapLED(Bitmap bitmap, int w, int h) {
        byte[] bytes = BitmapUtil.extractBitmap2RGB(bitmap);
        return convertRGB2LED(bytes, w, h);
    }

    @Override
    public List<Bitmap> makeBitmapSeq(List<FlexChar> seq, FontParser fp, int width) {
        return makeFlexBitmap(seq, fp, width);
    }

    /**
     * A null matrix list from BitmapUtil becomes an empty list; otherwise each colour matrix turns
     * into one bitmap, in the same order.
     */
    public List<Bitmap> makeFlexBitmap(List<FlexChar> seq, FontParser fp, int width) {
        List<int[][]> colorMatrixList = BitmapUtil.makeFlexColorMatrixList(seq, fp, width, 3);
        if (colorMatrixList == null) return new ArrayList<>();
        int sz = colorMatrixList.size();
        List<Bitmap> bitmapList = new ArrayList<>();
        for (int i = 0; i < sz; i++) {
            int[][] pixelValues = colorMatrixList.get(i);
            Bitmap bitmap = BitmapUtil.pixel2Bitmap(pixelValues);
            bitmapList.add(bitmap);
        }

        return bitmapList;
    }

    /**
     * Reads eight 64-byte blocks, so pixelData must hold at least 512 bytes, which the packers
     * give for w=64; a shorter row makes System.arraycopy throw IndexOutOfBoundsException.
     */
    public final void padRowBlocks(byte[] pixelData) {
        for (int i= 0; i < 8; i++) {
            byte[] bytes = new byte[64];
            System.arraycopy(pixelData, i * bytes.length, bytes, 0, bytes.length);
        }
    }

    /**
     * 将上下两行像素的 RGB 分量 (右移一位后) 按位拆分，每个字节存放 6 个分量的同一位
     */
    public final byte[] packBitPlanes(byte[] u8c1, byte[] u8c2, int w) {
        if (u8c1 == null || u8c2 == null) return null;
        // Each 3w-byte row yields 4w bytes, so data holds 8w: pixel i of plane b sits at i + b*64,
        // which keeps the planes apart only while w is at most 64.
        byte[] data = new byte[(u8c1.length * 8 / 6) + (u8c2.length * 8 / 6)];
        for (int i = 0; i < w; i++) {
            // Masking with 0xFF reads the byte unsigned before the shift: 0xFF becomes 0x7F, so
            // plane 0 reads bit 7 as 0 and planes 1 to 7 read 1.
            byte c1r = (byte) (((int)u8c1[(i * 3) + 0] & 0xFF) >> 1);
            byte c1g = (byte) (((int)u8c1[(i * 3) + 1] & 0xFF) >> 1);
            byte c1b = (byte) (((int)u8c1[(i * 3) + 2] & 0xFF) >> 1);
            byte c2r = (byte) (((int)u8c2[(i * 3) + 0] & 0xFF) >> 1);
            byte c2g = (byte) (((int)u8c2[(i * 3) + 1] & 0xFF) >> 1);
            byte c2b = (byte) (((int)u8c2[(i * 3) + 2] & 0xFF) >> 1);

            for (int b_position = 0; b_position < 8; b_position++){
                int pos = (i + (b_position * 63 + b_position));
                data[pos] = 0x00;
                // Plane byte layout, bit 5 down to bit 0: upper red, lower green, lower blue,
                // lower red, upper blue, upper green.
                data[pos] |= ((c1r >> (7 - b_position)) & 0x01) << 5;
                data[pos] |= ((c2g >> (7 - b_position)) & 0x01) << 4;
                data[pos] |= ((c2b >> (7 - b_position)) & 0x01) << 3;
                data[pos] |= ((c2r >> (7 - b_position)) & 0x01) << 2;
                data[pos] |= ((c1b >> (7 - b_position)) & 0x01) << 1;
                data[pos] |= ((c1g >> (7 - b_position)) & 0x01);
            }
        }

        return data;
    }

    /**
     * Same plane addressing as packBitPlanes, but bits 5 down to 0 hold upper blue, lower red,
     * lower green, lower blue, upper green, upper red; convertRGB2LED uses it when the flash
     * version is 0.
     */
    public final byte[] packBitPlanesSwapped(byte[] u8c1, byte[] u8c2, int w) {
        if (u8c1 == null || u8c2 == null) return null;
        byte[] data = new byte[(u8c1.length * 8 / 6) + (u8c2.length * 8 / 6)];
        for (int i = 0; i < w; i++) {
            byte c1r = (byte) (((int)u8c1[(i * 3) + 0] & 0xFF) >> 1);
            byte c1g = (byte) (((int)u8c1[(i * 3) + 1] & 0xFF) >> 1);
            byte c1b = (byte) (((int)u8c1[(i * 3) + 2] & 0xFF) >> 1);
            byte c2r = (byte) (((int)u8c2[(i * 3) + 0] & 0xFF) >> 1);
            byte c2g = (byte) (((int)u8c2[(i * 3) + 1] & 0xFF) >> 1);
            byte c2b = (byte) (((int)u8c2[(i * 3) + 2] & 0xFF) >> 1);

            for (int b_position = 0; b_position < 8; b_position++){
                int pos = (i + (b_position * 63 + b_position));
                data[pos] = 0x00;
                data[pos] |= ((c1b >> (7 - b_position)) & 0x01) << 5;
                data[pos] |= ((c2r >> (7 - b_position)) & 0x01) << 4;
                data[pos] |= ((c2g >> (7 - b_position)) & 0x01) << 3;
                data[pos] |= ((c2b >> (7 - b_position)) & 0x01) << 2;
                data[pos] |= ((c1g >> (7 - b_position)) & 0x01) << 1;
                data[pos] |= ((c1r >> (7 - b_position)) & 0x01);
            }
        }

        return data;
    }
}

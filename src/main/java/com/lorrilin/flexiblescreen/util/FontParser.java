/*
 * Turns bitmap font glyphs stored in asset files into boolean pixel grids. A FontType names the
 * asset file and gives the bytes per glyph and the grid sizes; readCharBytes locates a glyph by
 * character code, readGb2312Bytes by the GB2312 row and cell of a Chinese character. getDotMatrix
 * and getWordInfo unpack glyph bytes most significant bit first into row-major grids, getAsciiDot
 * can center a narrow glyph in a square, and hasTextData tests whether a glyph has any set pixel.
 * Each lookup reopens the asset through the stored Context.
 */
package com.lorrilin.flexiblescreen.util;

import android.content.Context;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.constant.FontType;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class FontParser {
    /**
     * Used only to reach the app's assets.
     */
    public Context context;

    public FontParser(Context context) {
        this.context = context;
    }

    public static void printBinary(byte i) {
        StringBuilder s = new StringBuilder();
        // Logs the bits most significant first, e.g. 5 logs "00000101".
        for (int k = 7; k >= 0; k--) {
            int t = (i >> k) & 0x1;
            s.append(t == 1 ? "1" : "0");
        }
        LogWrapper.e("FontParser", "byte::" + s);
    }

    public final boolean[][] getDotMatrix(char code, FontType fontType, int width, int height) {
        // If the asset cannot be read, bs is null and the loop below throws NullPointerException.
        byte[] bs = readCharBytes(code, fontType.getByteCount(), fontType.getName());
        boolean[] bo = new boolean[fontType.getByteCount() * 8];
        for (int i = 0; i < fontType.getByteCount(); i++) {
            byte b = bs[i];
            for (int k = 0; k < 8; k++) {
                // Bits are taken most significant first, so byte 0x80 sets only the first pixel of
                // its run of eight.
                boolean t = ((b >> (7 - k)) & 0x1) == 1;
                bo[i * 8 + k] = t;
            }
        }
        boolean[][] bm = new boolean[height][width];
        for (int i = 0; i < height; i++) {
            for (int m = 0; m < width; m++) {
                // Row-major: pixel (i, m) is bit i * width + m, so width * height must not exceed
                // byteCount * 8 or this throws ArrayIndexOutOfBoundsException.
                boolean v = bo[i * width + m];
                bm[i][m] = v;
            }
        }
        return bm;
    }

    public boolean[][] getAsciiDot(char code, FontType fontType, boolean isCenter) {
        int mWidth = fontType.getMatrixWidth();
        int width = fontType.getWidth();
        boolean[][] bm = getDotMatrix(code, fontType, width, fontType.getHeight());
        if (!isCenter) {
            return bm;
        }
        // The square has getMatrixWidth() rows, so getHeight() must be at least that, and offset /
        // 2 + width must fit within it.
        boolean[][] newBm = new boolean[mWidth][mWidth];
        for (int i = 0; i < mWidth; i++) {
            boolean[] itemCount = bm[i];
            boolean[] newItemCount = newBm[i];
            // The glyph shifts right by half of getOffset(); with width 8, offset 8 and matrix
            // width 16 it fills columns 4 to 11, leaving both sides blank.
            int offset = fontType.getOffset() / 2;
            for (int index = offset; index < offset + width; index++) {
                newItemCount[index] = itemCount[index - offset];
            }
        }
        return newBm;
    }

    public boolean[][] getWordInfo(String code, FontType fontType) {
        if (code.length() > 1) {
            // More than one character throws the checked Exception without declaring it.
            throw sneakyThrow(new Exception("限制单个汉字提取"));
        }
        byte[] bytes = null;
        try {
            // A character outside GB2312 encodes as one '?' byte and an ASCII character as one
            // byte, so bytes[1] then throws ArrayIndexOutOfBoundsException.
            bytes = code.getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // & 0xFF makes both bytes unsigned, which puts GB2312 characters in the range 0xA1 to
        // 0xFE.
        int high = bytes[0] & 0xFF;
        int low = bytes[1] & 0xFF;
        byte[] bs = readGb2312Bytes(high, low, fontType.getByteCount(), fontType.getName());
        boolean[] bo = new boolean[fontType.getByteCount() * 8];
        for (int i = 0; i < fontType.getByteCount(); i++) {
            byte b = bs[i];
            for (int k = 0; k < 8; k++) {
                boolean r = ((b >> (7 - k)) & 0x1) == 1;
                bo[i * 8 + k] = r;
            }
        }
        int tSize = fontType.getMatrixWidth();
        boolean[][] bm = new boolean[tSize][tSize];
        for (int i = 0; i < tSize; i++) {
            for (int m = 0; m < tSize; m++) {
                // The grid is square, tSize by tSize, read row-major as in getDotMatrix.
                boolean v = bo[i * tSize + m];
                bm[i][m] = v;
            }
        }
        return bm;
    }

    public boolean hasTextData(String code) {
        if (code.length() > 1) {
            LogWrapper.e("FontParser", "限制单个汉字提取");
            return false;
        }
        try {
            // Probes with the HZK16 font whatever font the caller later uses.
            boolean[][] info = getWordInfo(code, FontType.HZK16);
            if (info == null) {
                return false;
            }
            for (int i = 0; i < info.length; i++) {
                boolean[] mRows = info[i];
                for (int m = 0; m < mRows.length; m++) {
                    boolean pixel = mRows[m];
                    if (pixel) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a character with no two-byte GB2312 code, counts as no data.
            e.printStackTrace();
        }
        return false;
    }

    public byte[] readGb2312Bytes(int high, int low, int byteCount, String fileName) {
        byte[] temp = null;
        InputStream ins = null;
        try {
            ins = context.getResources().getAssets().open(fileName);
            // GB2312 has 94 cells per row and rows and cells both start at 0xA1, so this is ((high
            // - 0xA1) * 94 + (low - 0xA1)) * byteCount; high 0xB0, low 0xA1 gives 1410 *
            // byteCount.
            long offset = (((high - 0xa1) * 94 + (low - 0xa0) - 1) * byteCount);
            ins.skip(offset);
            temp = new byte[byteCount];
            ins.read(temp, 0, byteCount);
            ins.close();
        } catch (Exception e) {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e2) {
                }
            }
        }
        // null if the asset could not be opened.
        return temp;
    }

    public byte[] readCharBytes(char code, int byteCount, String fileName) {
        byte[] tmp = null;
        InputStream ins = null;
        try {
            ins = context.getResources().getAssets().open(fileName);
            // Glyphs are stored in character-code order, so 'A' (65) with byteCount 16 starts at
            // byte 1040.
            long offset = (int) code * byteCount;
            ins.skip(offset);
            tmp = new byte[byteCount];
            ins.read(tmp, 0, byteCount);
            ins.close();
        } catch (Exception e) {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e3) {
                }
            }
        }
        return tmp;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets getWordInfo write throw sneakyThrow(...); the method
        // never returns normally.
        throw (T) thrown;
    }

}

package com.lorrilin.flexiblescreen.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.flexiblescreen.constant.CustomType;
import com.lorrilin.flexiblescreen.entity.FlexFile;
import com.lorrilin.flexiblescreen.media.PixelConverter;
import com.lorrilin.flexiblescreen.media.PixelConverterManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * GIF动画的制作与解析
 * <p>
 * Frames for the screen are the converter's LED bytes of each frame at the screen size, joined
 * in frame order.
 */
public class GifMaker {

    private static final String TAG = "GifMaker";

    /**
     * Writes the frames as a looping GIF under the app's "led" folder. delay is the frame delay in
     * milliseconds, stored in hundredths of a second (at least 1). Frames of another size than the
     * first are scaled to it. Returns the file path, or "" when there is no frame or the file
     * cannot be written.
     */
    public static String makeGifForBitmap(Context context, String name, List<Bitmap> frames, int delay) {
        if (frames == null || frames.isEmpty()) return "";
        String path = FileUtil.makePath(context, "led", name);
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(encodeGif(frames, delay));
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads every frame of a GIF file. first is the delay of the first frame in milliseconds,
     * second the frames. A file that is missing or not a GIF gives null.
     */
    public static Pair<Integer, List<Bitmap>> parseGif(String path) {
        try (InputStream in = new FileInputStream(path)) {
            StandardGifDecoder decoder = new StandardGifDecoder(new GifBitmapProvider(new BitmapPoolAdapter()));
            int status = decoder.read(in, 0);
            int count = decoder.getFrameCount();
            if (status != GifDecoder.STATUS_OK || count == 0) {
                LogWrapper.e(TAG, "gif解析失败::" + status + " - " + count);
                decoder.clear();
                return null;
            }
            List<Bitmap> frames = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                decoder.advance();
                Bitmap frame = decoder.getNextFrame();
                if (frame == null) break;
                frames.add(frame.copy(Bitmap.Config.ARGB_8888, false));
            }
            int delay = decoder.getDelay(0);
            decoder.clear();
            return frames.isEmpty() ? null : new Pair<>(delay, frames);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A GIF file as an animation for the screen: each frame at width x height through the
     * converter of imageSize, with speed as the play interval. type is the file's signal. Null
     * when the GIF cannot be read or a frame cannot be converted.
     */
    public static FlexFile parseGifData(int type, String path, int width, int height, String imageSize, int speed) {
        Pair<Integer, List<Bitmap>> gif = parseGif(path);
        if (gif == null) return null;
        byte[] data = convertFrames(gif.second, width, height, imageSize);
        if (data == null) return null;
        return new FlexFile(CustomType.IMAGE_DYNAMIC, type, gif.second.size(), width, height, speed, data);
    }

    /**
     * Text frames, as made by the converter's makeBitmapSeq, as an animation for the screen. Null
     * when there is no frame or one cannot be converted.
     */
    public static FlexFile makeTextFlexFile(int signal, List<Bitmap> frames, int width, int height, int interval, String imageSize) {
        if (frames == null || frames.isEmpty()) return null;
        byte[] data = convertFrames(frames, width, height, imageSize);
        if (data == null) return null;
        return new FlexFile(CustomType.IMAGE_DYNAMIC, signal, frames.size(), width, height, interval, data);
    }

    public static byte[] convertFrames(List<Bitmap> frames, int width, int height, String imageSize) {
        PixelConverter converter = PixelConverterManager.getConverter(imageSize);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Bitmap frame : frames) {
            if (frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(frame, width, height, false);
            }
            byte[] led = converter.getBitmapLED(frame, width, height);
            if (led == null) return null;
            out.write(led, 0, led.length);
        }
        return out.toByteArray();
    }

    /**
     * GIF89a with one global colour table: the frames' own colours when there are at most 256 of
     * them, else each colour cut to 3 bits of red and green and 2 of blue. Transparent pixels are
     * black, as on the screen.
     */
    public static byte[] encodeGif(List<Bitmap> frames, int delay) throws IOException {
        int width = frames.get(0).getWidth();
        int height = frames.get(0).getHeight();
        List<int[]> pixels = new ArrayList<>();
        for (Bitmap frame : frames) {
            if (frame.getWidth() != width || frame.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(frame, width, height, false);
            }
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            for (int i = 0; i < argb.length; i++) {
                argb[i] = (argb[i] >>> 24) == 0 ? 0 : argb[i] & 0xFFFFFF;
            }
            pixels.add(argb);
        }
        Map<Integer, Integer> palette = makePalette(pixels, false);
        boolean reduced = palette.size() > 256;
        if (reduced) palette = makePalette(pixels, true);
        int sizeBits = 1;
        while ((1 << sizeBits) < palette.size()) sizeBits++;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes());
        writeShort(out, width);
        writeShort(out, height);
        out.write(0x80 | 0x70 | (sizeBits - 1));
        out.write(0);
        out.write(0);
        byte[] table = new byte[3 * (1 << sizeBits)];
        for (Map.Entry<Integer, Integer> entry : palette.entrySet()) {
            int color = entry.getKey();
            int index = entry.getValue();
            table[index * 3] = (byte) (color >> 16);
            table[index * 3 + 1] = (byte) (color >> 8);
            table[index * 3 + 2] = (byte) color;
        }
        out.write(table);
        // NETSCAPE2.0: loop forever
        out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes());
        out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});

        int centis = Math.max(1, Math.round(delay / 10f));
        for (int[] argb : pixels) {
            out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
            writeShort(out, centis);
            out.write(0);
            out.write(0);
            out.write(0x2C);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, width);
            writeShort(out, height);
            out.write(0);
            byte[] indices = new byte[argb.length];
            for (int i = 0; i < argb.length; i++) {
                indices[i] = (byte) (int) palette.get(reduced ? reduce(argb[i]) : argb[i]);
            }
            writeLzw(out, indices, Math.max(2, sizeBits));
        }
        out.write(0x3B);
        return out.toByteArray();
    }

    public static int reduce(int rgb) {
        return rgb & 0xE0E0C0;
    }

    public static Map<Integer, Integer> makePalette(List<int[]> pixels, boolean reduced) {
        Map<Integer, Integer> palette = new HashMap<>();
        for (int[] argb : pixels) {
            for (int color : argb) {
                int key = reduced ? reduce(color) : color;
                if (!palette.containsKey(key)) {
                    palette.put(key, palette.size());
                }
            }
        }
        return palette;
    }

    public static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /**
     * LZW with variable code size up to 12 bits, in sub-blocks of at most 255 bytes. The code size
     * grows after the code that fills the current width, as the decoder expects; a full table is
     * followed by a clear code.
     */
    public static void writeLzw(OutputStream out, byte[] indices, int minCodeSize) throws IOException {
        out.write(minCodeSize);
        int clear = 1 << minCodeSize;
        int end = clear + 1;
        int codeSize = minCodeSize + 1;
        int next = end + 1;
        Map<Integer, Integer> dict = new HashMap<>();
        BitWriter writer = new BitWriter(out);
        writer.write(clear, codeSize);
        int prefix = indices[0] & 0xFF;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xFF;
            int key = (prefix << 8) | k;
            Integer code = dict.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.write(prefix, codeSize);
            if (next == (1 << codeSize) && codeSize < 12) codeSize++;
            if (next < 4096) {
                dict.put(key, next++);
            } else {
                writer.write(clear, codeSize);
                dict.clear();
                next = end + 1;
                codeSize = minCodeSize + 1;
            }
            prefix = k;
        }
        writer.write(prefix, codeSize);
        if (next == (1 << codeSize) && codeSize < 12) codeSize++;
        writer.write(end, codeSize);
        writer.flush();
        out.write(0);
    }

    private static class BitWriter {
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockSize;
        private int bits;
        private int bitCount;

        BitWriter(OutputStream out) {
            this.out = out;
        }

        void write(int code, int size) throws IOException {
            bits |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                put(bits & 0xFF);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        void flush() throws IOException {
            if (bitCount > 0) {
                put(bits & 0xFF);
                bits = 0;
                bitCount = 0;
            }
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }

        private void put(int b) throws IOException {
            block[blockSize++] = (byte) b;
            if (blockSize == 255) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }
    }
}

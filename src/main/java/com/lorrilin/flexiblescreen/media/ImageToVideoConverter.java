/*
 * Re-encodes a GIF file as an H.264 MP4. Each decoded frame is drawn onto a MediaCodec input
 * surface, and the encoded output goes to a MediaMuxer. convertGifToVideo reads the first frame to
 * size the encoder and gets a codec from makeMediaCodec, which builds it with buildVideoFormat and
 * createEncoder. It then repeats three steps: draw a frame, fetch the next one, and drain the
 * encoder until one sample is written. The static sizePadding links these methods: failed encoder
 * sizes grow it by 10 pixels, and convertGifToVideo reads it to size the surface.
 */
package com.lorrilin.flexiblescreen.media;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import com.pelnorex.thinkride.util.LogWrapper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

public class ImageToVideoConverter {

    private static final String TAG = "ImageToVideoConverter";
    /**
     * Extra pixels added to both dimensions when the encoder rejects a size; it is mutable static
     * state, so all conversions share it.
     */
    public static int sizePadding = 0;

    public static boolean convertGifToVideo(String gifPath, String mp4PathString) {
        MediaMuxer muxer = null;
        MediaCodec codec = null;
        try {
            InputStream gifInputStream = new FileInputStream(gifPath);
            GifBitmapProvider provider = new GifBitmapProvider(new BitmapPoolAdapter());
            StandardGifDecoder gifDecoder = new StandardGifDecoder(provider);
            gifDecoder.read(gifInputStream, 0);
            int frameCount = gifDecoder.getFrameCount();
            if (frameCount == 0) {
                LogWrapper.e(TAG, "帧数为空");
                gifDecoder.clear();
                gifInputStream.close();

            }
            // Uses the first non-zero frame delay in milliseconds for every frame, falling back to
            // 210 when all frames report 0.
            int delay = 0;
            int delayIndex = 0;
            for (; delay == 0 && delayIndex < frameCount; delayIndex++) {
                delay = gifDecoder.getDelay(delayIndex);
            }
            if (delay == 0)
                delay = 210;
            LogWrapper.e(TAG, "gif data::" + frameCount + " - " + delay + " - " + delayIndex);
            /**
             * 解析第一帧，获取其宽高
             */
            gifDecoder.advance();
            Bitmap firstBitmap = gifDecoder.getNextFrame();
            if (firstBitmap == null) {
                LogWrapper.e(TAG, "获取图片为空");
                gifDecoder.clear();
                gifInputStream.close();
                return false;
            }
            // Delay in 33 ms ticks (1000 / 30 is integer division): a 100 ms delay gives about
            // 3.03, so frame n is stamped near n × 101 ms.
            float delayStep = delay * 1.0f / (1000 / 30);
            int width = firstBitmap.getWidth();
            int height = firstBitmap.getHeight();
            LogWrapper.e(TAG, "gif data:: - " + width + " - " + height + " - " + delay + " - " + delayStep);
            muxer = new MediaMuxer(mp4PathString, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int firstFrame = 0;
            Bitmap tBitmap = firstBitmap;
            Surface inputSurface = null;
            int mWidth = width + sizePadding, mHeight = height + sizePadding;
            int index = 0;
            // Retries until a codec both configures and starts; if createInputSurface or start
            // fails, the codec is released and sizePadding grows by 10 before makeMediaCodec tries
            // again. A null from makeMediaCodec ends the conversion with false.
            while (index == 0) {
                try {
                    codec = makeMediaCodec(width, height);
                    if (null == codec) return false;
                    mWidth = width + sizePadding;
                    mHeight = height + sizePadding;
                    LogWrapper.e(TAG, "编码器宽高::" + mWidth + " - " + mHeight);
                    inputSurface = codec.createInputSurface();
                    codec.start();
                    index = 1;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (codec != null) {
                        codec.release();
                        codec = null;
                    }
                    sizePadding += 10;
                }
            }
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            ByteBuffer[] outputBuffers = codec.getOutputBuffers();
            int outputIndex = -1;
            boolean done = false, configured = false;
            int count = -1;
            MediaFormat newFormat;
            while (!done) {
                if (tBitmap == null) {
                    done = true;
                    continue;
                }
                // The surface is locked at the padded encoder size and the frame is drawn at its
                // top-left corner.
                Canvas canvas = inputSurface.lockCanvas(new Rect(0, 0, mWidth, mHeight));
                canvas.drawBitmap(tBitmap, 0, 0, new Paint());
                inputSurface.unlockCanvasAndPost(canvas);
                // Once the counter reaches frameCount - 1, tBitmap becomes null, and the outer loop
                // ends after draining the frame just drawn.
                if (firstFrame < frameCount - 1) {
                    gifDecoder.advance();
                    tBitmap = gifDecoder.getNextFrame();
                    // When getNextFrame returns null the size defaults to the encoder size, so
                    // createScaledBitmap is skipped and the null stops the outer loop on its next
                    // pass.
                    int bitmapWidth = tBitmap == null ? mWidth : tBitmap.getWidth();
                    int bitmapHeight = tBitmap == null ? mHeight : tBitmap.getHeight();
                    if (bitmapWidth != mWidth || bitmapHeight != mHeight)
                        tBitmap = Bitmap.createScaledBitmap(tBitmap, mWidth, mHeight, false);

                    firstFrame++;
                    LogWrapper.e(TAG, "获取Bitmap::" + firstFrame + " - " + tBitmap);
                } else {
                    LogWrapper.e(TAG, "已解码所有图片Done");
                    tBitmap = null;
                }
                // 每送入一帧，等待编码器输出并写入一个采样
                boolean tDone = false;
                while (!tDone) {
                    // Waits up to 10 ms per call; polling continues through timeouts, buffer-set
                    // changes and the format change until one non-empty sample is written.
                    outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000l);
                    if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        LogWrapper.e(TAG, "no output from encoder available");
                    } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        outputBuffers = codec.getOutputBuffers();
                        LogWrapper.e(TAG, "encoder output buffers changed");
                    } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The track is added from the encoder's output format and the muxer is
                        // started here, so samples can be written only after this branch has run;
                        // a second format change is raised as an error.
                        if (configured) {
                            throwError("format changed twice");
                        }
                        newFormat = codec.getOutputFormat();

                        count = muxer.addTrack(newFormat);
                        muxer.start();
                        configured = true;
                    } else if (outputIndex < 0) {
                        throwError("unexpected result from encoder.dequeueOutputBuffer: " + outputIndex);
                    } else { // outputIndex >= 0
                        ByteBuffer encodedData = outputBuffers[outputIndex];
                        if (encodedData == null)
                            throwError("encoderOutputBuffer " + outputIndex + " was null");
                        // Config buffers get size 0, so they are released without being written
                        // and the loop keeps waiting for a frame sample.
                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            LogWrapper.e(TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
                            bufferInfo.size = 0;
                        }

                        if (bufferInfo.size != 0) {
                            if (!configured)
                                throwError("muxer hasn't started");
                            // firstFrame counts the frames fetched so far; the spacing comes from
                            // delayStep.
                            bufferInfo.presentationTimeUs = (long) (firstFrame * 1000000L * delayStep / 30.0f);
                            if (count == -1) {
                                throwError("video track not set yet");
                            }
                            LogWrapper.e(TAG, "writeSampleData::" + bufferInfo.presentationTimeUs
                                    + " - " + count + " - " + bufferInfo + " - " + encodedData);

                            muxer.writeSampleData(count, encodedData, bufferInfo);
                            tDone = true;
                        }
                        // Returns the buffer to the codec whether or not it was written; false
                        // means it is not rendered to a surface.
                        codec.releaseOutputBuffer(outputIndex, false);
                    }
                }
            }
            // Reached only after the last frame's sample is written; the padding is reset so the
            // next conversion starts from the GIF's own size.
            codec.stop();
            codec.release();
            muxer.stop();
            muxer.release();
            gifInputStream.close();
            sizePadding = 0;

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from any step, including throwError, land here; the codec and muxer are
            // released and the call reports false.
            if (codec != null) codec.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
            sizePadding = 0;
            return false;
        }
    }

    public static MediaFormat buildVideoFormat(int width, int height) {
        MediaFormat format = MediaFormat
                .createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                        width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // 10 × 125000 = 1,250,000 bits per second; input comes from a Surface at 30 frames per
        // second, with a key frame every second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 10 * 125000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        return format;
    }

    /**
     * Tries encoder sizes width + sizePadding, growing the padding by 10 after each failed
     * creation until either side exceeds 10000, then returns null; e.g. a rejected 95 × 95 next
     * tries 105 × 105. The padding that worked stays in sizePadding for the caller.
     */
    public static MediaCodec makeMediaCodec(int width, int height) {
        int mWidth = width + sizePadding, mHeight = height + sizePadding;
        while (mWidth <= 10000 && mHeight <= 10000) {
            LogWrapper.e(TAG, "makeMediaCodec::" + sizePadding + " - "
                    + width + " - " + height + " - " + mWidth + " - " + mHeight);
            MediaFormat outputVideoFormat = buildVideoFormat(mWidth, mHeight);
            try {
                MediaCodec codec = createEncoder(outputVideoFormat);
                return codec;
            } catch (Exception e) {
                e.printStackTrace();
                sizePadding += 10;
                mWidth = width + sizePadding;
                mHeight = height + sizePadding;
            }
        }

        return null;

    }

    /**
     * Inside convertGifToVideo this RuntimeException is caught by the outer handler, which turns
     * it into a false result.
     */
    public static void throwError(String cause) { throw new RuntimeException(cause); }

    @SneakyThrows
    public static MediaCodec createEncoder(MediaFormat format) {
        MediaCodec mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        return mediaCodec;
    }
}

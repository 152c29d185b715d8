/*
 * Encodes a virtual display into an H.264 stream and hands the frames to a projection connection.
 * createDisplay() must run first: it builds the encoder, its input surface and a virtual display
 * that renders into that surface. runEncodeLoop() then sends a 69-byte size header and pulls each
 * encoded buffer. At keyframes it drops output judged to be a black screen, and it queues the rest
 * on a FrameQueueThread until stopped, at end of stream or on error. After the loop it calls
 * release(). The running flag is shared with stop() and release().
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.view.Display;
import android.view.Surface;

import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.lorrilin.map.gaode.ui.projection.view.ProjectionViewWrapper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class ProjectionEncoder {

    /**
     * Volatile so that a stop() or release() from another thread is seen by the encode loop. The
     * loop only checks it after each blocking dequeue returns.
     */
    public volatile boolean running;
    public final DisplayManager displayManager;
    public MediaCodec codec;
    public Surface inputSurface;
    public VirtualDisplay virtualDisplay;

    /**
     * Set at each keyframe from isBlackScreen() and kept until the next keyframe, so the frames
     * that follow a black keyframe are dropped too.
     */
    public boolean blackScreen = false;
    /**
     * Size of the most recently constructed encoder, shared by all instances.
     */
    public static int lastWidth, lastHeight;

    public int width, height;

    public static int presetWidthA = 640;
    public static int presetHeightA = 1284;

    public static int presetWidthB = 600;
    public static int presetHeightB = 1024;

    public static int presetWidthC = 1024;
    public static int presetHeightC = 600;

    public static int densityDpi = 320;

    /**
     * Picks the encode size from the first matching device shape check, in the order written. A
     * device that matches none gets 1280x640. The chosen size is also stored in lastWidth and
     * lastHeight.
     */
    public ProjectionEncoder(Context context, DisplayManager displayManager) {
        ProjectionViewWrapper.scale = 1f;
        if (DeviceMapConfig.isWifiShape2()) {
            this.width = 800;
            this.height = 800;
        } else if (DeviceMapConfig.isWifiShape3()) {
            this.width = 800;
            this.height = 640;
        } else if (DeviceMapConfig.isWifiShape1()) {
            //适配竖屏的
            this.width = 480;
            this.height = 800;
        } else if (DeviceMapConfig.isWifiShape6()) {
            //适配竖屏的
            this.width = presetWidthB;
            this.height = presetHeightB;
        } else if (DeviceMapConfig.isWifiShape7()) {
            this.width = presetWidthC;
            this.height = presetHeightC;
        } else if (DeviceMapConfig.isWifiShape4()) {
            //适配竖屏的
            this.width = presetWidthA;
            this.height = presetHeightA;
        } else {
            this.width = 1280;
            this.height = 640;
        }
        lastWidth = width;
        lastHeight = height;

        String.format("new ProjectionEncoder ,WIDTH=%s,HEIGHT=%s", width, height);

        this.displayManager = displayManager;
    }

    /**
     * Returns the NAL unit type after the last 00 00 00 01 start code in the buffer, or 0 when
     * none is found. The loop bound keeps i + 4 in range. For ... 00 00 00 01 65 ..., 0x65 & 0x1F
     * gives 5, an H.264 IDR slice.
     */
    public final int findNalType(byte[] buffer) {
        int result = 0;
        for (int i = 0; i < buffer.length - 4; i++) {
            if (buffer[i] == 0 && buffer[i + 1] == 0 && buffer[i + 2] == 0 && buffer[i + 3] == 1) {
                result = buffer[i + 4] & 0x1F;
            }
        }
        return result;
    }

    public Display createDisplay() {
        // Bit rate is width * 3 * height, at 30 fps with a keyframe every second. For example,
        // 1280 * 3 * 640 = 2,457,600 bps.
        MediaFormat format = createFormat(width * 3 * height, 30, 1);
        configureSize(format, width, height);
        try {
            codec = MediaCodec.createEncoderByType(MIME_TYPE);
        } catch (IOException e) {
            AppLog.log("MediaCodec create error " + e.toString());
        }
        // MediaCodec needs createInputSurface() between configure() and start(). The virtual
        // display then draws into that surface, so whatever it shows is encoded. Any failure here
        // returns null.
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = codec.createInputSurface();
            codec.start();
            virtualDisplay = displayManager.createVirtualDisplay("projection",
                    width,
                    height,
                    densityDpi,
                    inputSurface,
                    0);

            AppLog.log("initEncoder ： " + TimeUtil.getLogTime());
            return virtualDisplay.getDisplay();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Blocks the calling thread until stopped, until end of stream, or until a codec error occurs.
     * Each dequeued buffer is released in the finally block, so buffers go back to the encoder
     * even when sending fails.
     */
    public boolean runEncodeLoop(FrameQueueThread frameQueueThread) throws IOException {
        sendVideoSize();
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        running = true;
        boolean streamEnded = false;
        long intervalFps = 0;
        LogWrapper.e("投屏", "开始");
        while (running && !streamEnded) {
            int index = -1;
            try {
                // A timeout of -1 waits indefinitely, so stop() takes effect only after the next
                // buffer or error. Negative indexes, such as format changes, are skipped below.
                index = codec.dequeueOutputBuffer(bufferInfo, -1);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    streamEnded = true;
                }
            } catch (Exception e) {
                AppLog.log(intervalFps + " " + TimeUtil.getLogTime() + " codec报错 " + e.toString());
                break;
            }
            if (index >= 0) {
                try {
                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    // Resets the counter before it can overflow; it only labels log lines.
                    if (intervalFps == Long.MAX_VALUE - 1) {
                        intervalFps = 0;
                    }
                    intervalFps = intervalFps + 1;
                    try {
                        // While disconnected, the encoded data is discarded, but the buffer is
                        // still released in the finally block.
                        if (ProjectionConnectionManager.getInstance().isConnected()) {
                            int remaining = buffer.remaining();
                            byte[] data = new byte[remaining];
                            buffer.get(data, 0, remaining);
                            if (frameQueueThread != null) {
                                // Black-screen checks run only on keyframes (NAL type 5); other
                                // frames inherit the last verdict.
                                if (findNalType(data) == 5) {
                                    //判断是不是黑屏
                                    if (isBlackScreen(data)) {
                                        //是黑屏的话就丢弃
                                        AppLog.log("帧数据-监测黑屏");
                                        blackScreen = true;
                                    } else {
                                        blackScreen = false;
                                    }
                                }
                                if (!blackScreen) {
                                    frameQueueThread.enqueue(data);
                                } else {
                                    AppLog.log("帧数据-丢弃");
                                }
                            }
                        }
                    } catch (Exception e) {
                        AppLog.log(intervalFps + " " + TimeUtil.getLogTime() + " 发送数据报错 " + e.toString());
                        if (buffer.hasRemaining()) {
                            buffer.clear();
                        }
                        // Stops the loop and rethrows. The outer catch logs the error, so the loop
                        // ends on its next check instead of the error propagating.
                        running = false;
                        throw e;
                    }
                } catch (Exception e) {
                    LogWrapper.e("投屏", "错误信息：" + e.getMessage());
                    AppLog.log(intervalFps + " " + TimeUtil.getLogTime() + " buffer报错 " + e.toString());
                } finally {
                    if (index >= 0) {
                        try {
                            codec.releaseOutputBuffer(index, false);
                        } catch (Exception e) {
                            LogWrapper.e("投屏", "finally ex " + e.toString());
                            AppLog.log(intervalFps + " " + TimeUtil.getLogTime() + " finally报错 " + e.toString());
                        }
                    }
                }
            }
        }
        AppLog.log(intervalFps + " " + TimeUtil.getLogTime() + " 停止发送投屏数据");
        LogWrapper.e("投屏", "结束");
        try {
            release();
        } catch (Exception e) {

        }
        return running;
    }

    /**
     * Builds the 69-byte header. Byte 0 is zero, bytes 1..64 hold the UTF-8 device type
     * zero-padded, and bytes 65..68 hold width and height as big-endian 16-bit values. For
     * example, width 1280 gives 0x05 0x00 and height 640 gives 0x02 0x80. It is sent through
     * sendData(), so nothing goes out while disconnected.
     */
    public void sendVideoSize() {
        byte[] deviceTypeBuffer = new byte[69];
        byte[] utf8Bytes = "android".getBytes(StandardCharsets.UTF_8);
        int maxLength = 64;
        int actualLength = alignToUtf8Boundary(utf8Bytes, maxLength);
        System.arraycopy(utf8Bytes, 0, deviceTypeBuffer, 0 + 1, actualLength);
        deviceTypeBuffer[65] = (byte) (width >> 8); // width int 转 字节数组， 一个字节数组占8位
        deviceTypeBuffer[66] = (byte) width; // width int 转 字节数组， 一个字节数组占8位
        deviceTypeBuffer[67] = (byte) (height >> 8);
        deviceTypeBuffer[68] = (byte) height;
        LogWrapper.e("enc=================================", "sendVideoSize Buffer\n" + "\n" + FrameByteUtils.bytesToHexString(deviceTypeBuffer));
        sendData(ByteBuffer.wrap(deviceTypeBuffer, 0, 69), false, "");
        AppLog.log("发送视频参数数据: " + TimeUtil.getLogTime());
    }

    /**
     * Releases the surface and the virtual display, then stops and releases the codec. Each step
     * sits in its own try, so one failure does not skip the rest. codec is nulled, so
     * createDisplay() must run again before another encode loop.
     */
    public void release() {
        running = false;
        try {
            if (inputSurface != null) {
                inputSurface.release();
            }
        } catch (Exception e) {
        }
        try {
            if (virtualDisplay != null) {
                virtualDisplay.release();
            }
        } catch (Exception e) {
        }
        try {
            if (codec != null) {
                codec.stop();
            }
        } catch (Exception e) {
        }
        try {
            if (codec != null) {
                codec.release();
            }
        } catch (Exception e) {

        }
        codec = null;
    }


    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;

    public static void configureSize(MediaFormat format, int width, int height) {
        format.setInteger(MediaFormat.KEY_WIDTH, width);
        format.setInteger(MediaFormat.KEY_HEIGHT, height);
    }

    /**
     * Builds a surface-input AVC format with variable bit rate. After 100,000 µs (100 ms) without
     * a new frame the encoder repeats the last one, so a still screen keeps producing output. The
     * max-fps cap is only set on Android 10 and later.
     */
    public static MediaFormat createFormat(int bitRate, int frameRate, int iFrameInterval) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);
        format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 100000);
        format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
        if (frameRate > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                format.setFloat(MediaFormat.KEY_MAX_FPS_TO_ENCODER, frameRate);
            } else {
                LogWrapper.w("ProjectionEncoder","Max FPS is only supported since Android 10, the option has been ignored");
            }
        }
        return format;
    }

    /**
     * 计算不超过最大长度的UTF-8字符边界
     */
    public final int alignToUtf8Boundary(byte[] utf8Bytes, int maxLength) {
        // 获取字节数组实际长度
        int totalBytes = utf8Bytes.length;
        // Input that fits is used whole; for "android" this returns 7.
        if (totalBytes <= maxLength) {
            return totalBytes;
        }
        // 从maxLength向前回溯，确保不截断多字节字符
        int index = maxLength;
        // Starts at index maxLength and steps back over continuation bytes (10xxxxxx) to the first
        // ASCII or lead byte; that index becomes the length. For example, with 66 bytes, max 64,
        // byte 64 a continuation and byte 63 a lead byte, the result is 63.
        while (true) {
            byte currentByte = utf8Bytes[index];
            if ((currentByte & 0x80) == 0) {
                // ASCII字符（最高位为0），直接返回
                break;
            } else if ((currentByte & 0xC0) == 0xC0) {
                // 多字节字符的起始字节，返回
                break;
            }
            index--;
        }
        return index;
    }

    /**
     * Copies the buffer's remaining bytes from its current position and hands them to the
     * connection manager. While disconnected it returns without reading the buffer.
     */
    public final void sendData(ByteBuffer buffer, boolean isHBD, String keyframeIndicator) {
        if (!ProjectionConnectionManager.getInstance().isConnected()) return;
        int remaining = buffer.remaining();
        byte[] data = new byte[remaining];
        buffer.get(data, 0, remaining);
        ProjectionConnectionManager.getInstance().onFrame(data, isHBD, keyframeIndicator);
    }

    //规则：截取最后的100字节，检测100个字节中0的数量，如果超过80个，就认为是黑屏
    public boolean isBlackScreen(byte[] data) {
        // Any frame under 300 bytes counts as black, so small keyframes are dropped too.
        if (data.length < 300) {
            return true;
        }
        int offset = data.length - 100;
        int zerosNum = 0;
        for (int i = offset; i < data.length; i++) {
            if (data[i] == 0) {
                zerosNum++;
            }
        }
        // For example, in a 400-byte frame bytes 300..399 are checked: 81 zeros means black, while
        // exactly 80 does not.
        if (zerosNum > 80) {
            return true;
        } else {
            return false;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getHeightCopy() {
        return height;
    }

    public int getWidthCopy() {
        return width;
    }

    /**
     * Only clears the flag. The loop exits after its current dequeue returns, then releases the
     * codec itself.
     */
    public void stop() {
        running = false;
    }

    public boolean isRunning(){
        return running;
    }

}

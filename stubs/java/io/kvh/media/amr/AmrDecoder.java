/*
 * Stand-in for the AMR decoder library (io.kvh.media.amr), a native library that no registry
 * serves. Decoding is handed to Android's own AMR-NB decoder (MediaCodec, "audio/3gpp", 8 kHz
 * mono): init() starts one and gives its handle, decode() turns one AMR frame (with its header
 * byte) into 16-bit PCM samples, exit() releases it. Where the phone has no such decoder, init()
 * gives 0 and decode() gives silence.
 */
package io.kvh.media.amr;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class AmrDecoder {

    private static final String MIME = MediaFormat.MIMETYPE_AUDIO_AMR_NB;
    private static final long TIMEOUT_US = 10_000;
    private static final Map<Long, MediaCodec> DECODERS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong();

    private AmrDecoder() {
    }

    public static long init() {
        try {
            MediaCodec codec = MediaCodec.createDecoderByType(MIME);
            codec.configure(MediaFormat.createAudioFormat(MIME, 8000, 1), null, null, 0);
            codec.start();
            long handle = NEXT_HANDLE.incrementAndGet();
            DECODERS.put(handle, codec);
            return handle;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void decode(long handle, byte[] frame, short[] pcm) {
        Arrays.fill(pcm, (short) 0);
        MediaCodec codec = DECODERS.get(handle);
        if (codec == null) {
            return;
        }
        try {
            int input = codec.dequeueInputBuffer(TIMEOUT_US);
            if (input >= 0) {
                ByteBuffer buffer = codec.getInputBuffer(input);
                buffer.clear();
                buffer.put(frame);
                codec.queueInputBuffer(input, 0, frame.length, 0, 0);
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int output = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            while (output == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED || output == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                output = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            }
            if (output >= 0) {
                ByteBuffer buffer = codec.getOutputBuffer(output);
                buffer.position(info.offset);
                buffer.limit(info.offset + info.size);
                buffer.slice().order(ByteOrder.nativeOrder()).asShortBuffer().get(pcm, 0, Math.min(pcm.length, info.size / 2));
                codec.releaseOutputBuffer(output, false);
            }
        } catch (IllegalStateException e) {
            // the decoder was released meanwhile
        }
    }

    public static void exit(long handle) {
        MediaCodec codec = DECODERS.remove(handle);
        if (codec != null) {
            codec.stop();
            codec.release();
        }
    }
}

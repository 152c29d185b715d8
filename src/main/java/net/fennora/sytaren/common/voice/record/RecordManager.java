package net.fennora.sytaren.common.voice.record;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import net.fennora.sytaren.common.RecordCallBack;
import net.fennora.sytaren.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The phone's microphone for speech: 16 kHz mono 16-bit. Recording runs while at least one
 * callback is registered, and each hears the samples as bytes or shorts as it asks.
 */
public class RecordManager {
    private static final String TAG = "RecordManager";
    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    /** Error kinds passed to OnRecordError. */
    public static final int ERROR_INIT = 1;
    public static final int ERROR_READ = 2;

    private static final RecordManager INSTANCE = new RecordManager();
    private final List<RecordCallBack> callBacks = new CopyOnWriteArrayList<>();
    private volatile Thread thread;
    private volatile boolean recording;

    public static RecordManager getManager() {
        return INSTANCE;
    }

    public synchronized void addCallBack(RecordCallBack callBack) {
        if (callBack == null || callBacks.contains(callBack)) return;
        callBacks.add(callBack);
        if (recording) {
            callBack.recordStart(SAMPLE_RATE, CHANNELS);
        } else {
            start();
        }
    }

    public synchronized void removeCallBack(RecordCallBack callBack) {
        if (callBack == null || !callBacks.remove(callBack)) return;
        callBack.recordEnd();
        if (callBacks.isEmpty()) {
            recording = false;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    private void start() {
        recording = true;
        final Thread previous = thread;
        thread = new Thread(() -> {
            if (previous != null) {
                try {
                    previous.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            loop();
        }, "EcRecord");
        thread.start();
    }

    private void loop() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int size = Math.max(minSize, 1280) * 2;
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            record.startRecording();
        } catch (RuntimeException e) {
            L.e(TAG, e);
            for (RecordCallBack cb : callBacks) cb.OnRecordError(ERROR_INIT);
            if (record != null) record.release();
            if (thread == Thread.currentThread()) recording = false;
            return;
        }
        for (RecordCallBack cb : callBacks) cb.recordStart(SAMPLE_RATE, CHANNELS);
        byte[] bytes = new byte[1280];
        short[] shorts = new short[640];
        while (recording && thread == Thread.currentThread()) {
            int n = record.read(bytes, 0, bytes.length);
            if (n < 0) {
                for (RecordCallBack cb : callBacks) cb.OnRecordError(ERROR_READ);
                break;
            }
            int samples = n / 2;
            long amplitude = 0;
            for (int i = 0; i < samples; i++) {
                shorts[i] = (short) ((bytes[2 * i] & 0xff) | (bytes[2 * i + 1] << 8));
                amplitude += Math.abs(shorts[i]);
            }
            int volume = samples == 0 ? 0 : (int) Math.min(100, amplitude * 100 / samples / Short.MAX_VALUE);
            for (RecordCallBack cb : callBacks) cb.onVolumeChange(volume);
            for (RecordCallBack cb : callBacks) {
                if (cb.isReadShort()) {
                    cb.recordBuffer(shorts, samples, SAMPLE_RATE, CHANNELS);
                } else {
                    cb.recordBuffer(bytes, n, SAMPLE_RATE, CHANNELS);
                }
            }
        }
        try {
            record.stop();
        } catch (IllegalStateException ignored) {
        }
        record.release();
        if (thread == Thread.currentThread()) recording = false;
    }
}

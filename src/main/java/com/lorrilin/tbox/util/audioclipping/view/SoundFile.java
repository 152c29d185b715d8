package com.lorrilin.tbox.util.audioclipping.view;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 16 位 PCM 音频：从文件解码或从麦克风录音得到，可截取一段写成 WAV 文件
 */
public class SoundFile {

    public interface ProgressListener {
        /**
         * 解码时为进度 0~1，录音时为已录制的秒数
         *
         * @return false 时停止解码或录音
         */
        boolean reportProgress(double progress);
    }

    private static final int RECORD_SAMPLE_RATE = 44100;

    private int mSampleRate;
    private int mChannels;
    /**
     * 交错存放的采样，长度为 mNumFrames * mChannels
     */
    private short[] mSamples = new short[0];
    private int mNumFrames;

    private SoundFile() {
    }

    /**
     * WAV 文件直接读取，其他格式用 MediaCodec 解码
     */
    public static SoundFile create(String path, ProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        SoundFile soundFile = new SoundFile();
        if (isWav(file)) {
            soundFile.readWav(file);
        } else {
            soundFile.decode(file, listener);
        }
        return soundFile;
    }

    /**
     * 单声道 44.1kHz 录音，直到 listener 返回 false；无法录音时返回 null
     */
    public static SoundFile record(ProgressListener listener) {
        int minBufferSize = AudioRecord.getMinBufferSize(RECORD_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize <= 0) {
            return null;
        }
        AudioRecord audioRecord;
        try {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORD_SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
        } catch (Exception e) {
            return null;
        }
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            return null;
        }
        SoundFile soundFile = new SoundFile();
        soundFile.mSampleRate = RECORD_SAMPLE_RATE;
        soundFile.mChannels = 1;
        short[] buffer = new short[minBufferSize / 2];
        audioRecord.startRecording();
        try {
            while (true) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read < 0) {
                    break;
                }
                soundFile.append(buffer, read);
                if (listener != null && !listener.reportProgress((double) soundFile.mNumFrames / RECORD_SAMPLE_RATE)) {
                    break;
                }
            }
        } finally {
            audioRecord.stop();
            audioRecord.release();
        }
        return soundFile;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public int getChannels() {
        return mChannels;
    }

    public int getNumFrames() {
        return mNumFrames;
    }

    /**
     * 时长，秒
     */
    public double getDuration() {
        return mSampleRate == 0 ? 0 : (double) mNumFrames / mSampleRate;
    }

    /**
     * 把 startTime ~ endTime（秒）之间的音频写成 16 位 PCM 的 WAV 文件
     */
    public void writeWAVFile(File outputFile, double startTime, double endTime) throws IOException {
        int startFrame = clampFrame(startTime);
        int endFrame = clampFrame(endTime);
        int numFrames = Math.max(0, endFrame - startFrame);
        int dataSize = numFrames * mChannels * 2;
        ByteBuffer data = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        data.put(new byte[]{'R', 'I', 'F', 'F'}).putInt(36 + dataSize).put(new byte[]{'W', 'A', 'V', 'E'});
        data.put(new byte[]{'f', 'm', 't', ' '}).putInt(16).putShort((short) 1).putShort((short) mChannels)
                .putInt(mSampleRate).putInt(mSampleRate * mChannels * 2).putShort((short) (mChannels * 2)).putShort((short) 16);
        data.put(new byte[]{'d', 'a', 't', 'a'}).putInt(dataSize);
        for (int i = startFrame * mChannels; i < (startFrame + numFrames) * mChannels; i++) {
            data.putShort(mSamples[i]);
        }
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {
            out.write(data.array());
        }
    }

    private int clampFrame(double time) {
        int frame = (int) Math.round(time * mSampleRate);
        return Math.max(0, Math.min(mNumFrames, frame));
    }

    private void append(short[] samples, int count) {
        int size = mNumFrames * mChannels;
        if (size + count > mSamples.length) {
            mSamples = Arrays.copyOf(mSamples, Math.max(size + count, mSamples.length * 2));
        }
        System.arraycopy(samples, 0, mSamples, size, count);
        mNumFrames = (size + count) / mChannels;
    }

    private static boolean isWav(File file) throws IOException {
        byte[] head = new byte[12];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(head) != head.length) {
                return false;
            }
        }
        return new String(head, 0, 4, "US-ASCII").equals("RIFF") && new String(head, 8, 4, "US-ASCII").equals("WAVE");
    }

    private void readWav(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int read;
            while (off < bytes.length && (read = in.read(bytes, off, bytes.length - off)) > 0) {
                off += read;
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        buffer.position(12);
        int bits = 0;
        while (buffer.remaining() >= 8) {
            String id = new String(bytes, buffer.position(), 4, "US-ASCII");
            buffer.position(buffer.position() + 4);
            int size = buffer.getInt();
            if (id.equals("fmt ")) {
                int start = buffer.position();
                if (buffer.getShort() != 1) {
                    throw new IOException("unsupported wav encoding");
                }
                mChannels = buffer.getShort();
                mSampleRate = buffer.getInt();
                buffer.position(start + 14);
                bits = buffer.getShort();
                buffer.position(start + size);
            } else if (id.equals("data")) {
                if (bits != 16 || mChannels <= 0) {
                    throw new IOException("unsupported wav format");
                }
                int count = Math.min(size, buffer.remaining()) / 2;
                short[] samples = new short[count];
                buffer.asShortBuffer().get(samples);
                append(samples, count - count % mChannels);
                return;
            } else {
                buffer.position(Math.min(buffer.limit(), buffer.position() + size + (size & 1)));
            }
        }
        throw new IOException("no wav data");
    }

    private void decode(File file, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getPath());
            MediaFormat format = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat trackFormat = extractor.getTrackFormat(i);
                String mime = trackFormat.getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = trackFormat;
                    break;
                }
            }
            if (format == null) {
                throw new IOException("no audio track in " + file.getName());
            }
            mChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            mSampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(10000);
                    if (inIndex >= 0) {
                        ByteBuffer input = codec.getInputBuffer(inIndex);
                        int size = extractor.readSampleData(input, 0);
                        if (size < 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(inIndex, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, 10000);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    mChannels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    mSampleRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (outIndex >= 0) {
                    ByteBuffer output = codec.getOutputBuffer(outIndex);
                    output.position(info.offset);
                    output.limit(info.offset + info.size);
                    short[] samples = new short[info.size / 2];
                    output.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                    append(samples, samples.length);
                    codec.releaseOutputBuffer(outIndex, false);
                    if (listener != null && durationUs > 0
                            && !listener.reportProgress(Math.min(1d, info.presentationTimeUs / (double) durationUs))) {
                        break;
                    }
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            if (codec != null) {
                codec.stop();
                codec.release();
            }
            extractor.release();
        }
    }
}

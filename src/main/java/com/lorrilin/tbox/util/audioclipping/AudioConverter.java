/*
 * Runs FFmpegKit commands asynchronously to turn media into WAV files. Each method returns
 * immediately, and the outcome reaches the TaskResult from FFmpegKit's completion callback only
 * after the session ends.
 */
package com.lorrilin.tbox.util.audioclipping;

import android.content.Context;
import android.util.Log;

import com.arthenica.ffmpegkit.ExecuteCallback;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.Session;
import com.pelnorex.thinkride.executor.TaskResult;

import java.io.File;

public class AudioConverter {

    private static final String TAG = "AudioConverter";
    public static final int VOLUME_GAIN = 7;

    /**
     * 视频转音频
     * @param context
     * @param videoFilePath 视频文件路径
     * @param result 转后的文件，为wav格式
     */
    public static void extractAudioFromVideo(Context context, String videoFilePath, final TaskResult<File> result) {
        // Every call writes this same cache file, and -y overwrites it, so each extraction
        // replaces the previous result.
        final File wavFile = new File(context.getCacheDir(), "videotoaudio_temp.wav");
        // -vn drops the video stream and pcm_s16le writes uncompressed 16-bit little-endian PCM;
        // the quotes keep paths with spaces intact.
        FFmpegKit.executeAsync(String.format("-y -i \"%s\" -vn -acodec pcm_s16le \"%s\"", videoFilePath, wavFile.getAbsolutePath()), new ExecuteCallback() {
            @Override
            public void apply(final Session session) {
                if (session.getReturnCode().isSuccess()) {
                    Log.d("FFmpeg", "Audio extraction successful!");
                    result.result(wavFile);
                } else {
                    Log.e("FFmpeg", "Audio extraction failed.");
                    // A failed run yields null instead of the file.
                    result.result(null);
                }
            }
        });
    }

    /**
     * 将输入音频转换为单声道、16kHz采样率的WAV文件
     * @param inputFilePath 输入音频文件路径
     * @param outputWavFilePath 转换后的WAV文件路径
     * @param result 转换结束回调
     */
    public static void convertToMono16kWav(String inputFilePath, String outputWavFilePath, final TaskResult<Boolean> result) {
        // -ac 1 mixes down to one channel, -ar 16000 resamples to 16 kHz, and -y replaces an
        // existing output file.
        FFmpegKit.executeAsync(String.format("-y -i \"%s\" -ac 1 -ar 16000 \"%s\"", inputFilePath, outputWavFilePath), new ExecuteCallback() {
            @Override
            public void apply(Session session) {
                if (session.getReturnCode().isSuccess()) {
                    Log.d("FFmpeg", "Audio conversion to mono 16kHz WAV successful!");
                } else {
                    Log.e("FFmpeg", "Audio conversion failed.");
                }
                result.result(session.getReturnCode().isSuccess());
            }
        });
    }
}

/*
 * Runs FFmpegKit commands asynchronously to extract audio, render a waveform image, trim and
 * convert, and hands each outcome back as an AudioResult. Every public operation builds an ffmpeg
 * argument string with quoted paths and passes it to runCommand. runCommand maps the finished
 * session to OK, CANCEL or FAIL and posts the callback to the main thread through AppExecutors.
 */
package com.ixvera.misc.SmartMusicJuggler;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.ReturnCode;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.utils.AppExecutors;
import com.ixvera.blesdk.utils.LogUtils;

import java.io.File;
import java.util.Locale;

public class AudioHelper {

    public static final String TAG = "AudioHelper";

    /**
     * Holder class: INSTANCE is created when getInstance first touches HOLDER, and the JVM's class
     * initialization makes that creation happen once across threads.
     */
    public static class HOLDER {
        public static final AudioHelper INSTANCE = new AudioHelper();
    }

    public static AudioHelper getInstance() {
        return HOLDER.INSTANCE;
    }

    public interface Callback {
        void invoke(AudioResult result);
    }

    public static void runCommand(String command, Callback callback) {
        LogUtils.d(TAG, "run command:" + command);
        FFmpegKit.executeAsync(command, session -> {
            LogUtils.d(TAG, String.format("state %s, rc %s.%s",
                    session.getState(),
                    session.getReturnCode(),
                    session.getFailStackTrace()));

            CommonResult result;
            // Only a COMPLETED session can give OK or CANCEL, taken from its return code. Every
            // other state, and a completed session whose code is neither success nor cancel,
            // becomes FAIL.
            switch (session.getState()) {
                case COMPLETED:
                    ReturnCode returnCode = session.getReturnCode();
                    result = returnCode.isValueSuccess() ? CommonResult.OK :
                            returnCode.isValueCancel() ? CommonResult.CANCEL :
                                    CommonResult.FAIL;
                    break;
                case CREATED:
                case FAILED:
                case RUNNING:
                default:
                    result = CommonResult.FAIL;
                    break;
            }

            // Posting to the main thread lets callers touch views directly in the callback.
            AppExecutors.getInstance().mainThread().execute(() -> callback.invoke(new AudioResult(result)));
        });
    }

    /**
     * 提取单片机媒体源支持的格式
     */
    public void extractAudio(File inputFile, File outputFile, Callback callback) {

        // -vn drops any video stream, -ab 192k and -ar 48000 set the audio bitrate and sample
        // rate, and -y overwrites an existing output file.
        runCommand("-i \"" + inputFile.getAbsolutePath() + "\" " +
                        "-vn -ab 192k -ar 48000 -y \"" + outputFile.getAbsolutePath() + "\"",
                callback);
    }

    /**
     * 生成音频文件波形图
     */
    public void createAudioWaveformPicture(File inputFile, File outputFile, Callback callback) {
        runCommand("-i \"" + inputFile.getAbsolutePath() + "\" " +
                        "-filter_complex compand,showwavespic=s=400x160:colors=0xc0c0c0 " +
                        "-frames:v 1 " +
                        "-y \"" + outputFile.getAbsolutePath() + "\"",
                callback);
    }

    /**
     * 裁剪音频
     */
    public void trimAudio(File inputFile, File outputFile, int begin, int duration, Callback callback) {

        // Milliseconds become seconds, formatted with Locale.US so the decimal separator is a dot.
        // For example, begin 1500 and duration 30000 give -ss 1.500000 -t 30.000000.
        runCommand(String.format(Locale.US, "-i \"%s\" " +
                        "-ss %f -t %f " +
                        "-y \"%s\"",
                inputFile.getAbsolutePath(),
                begin / 1000f, duration / 1000f,
                outputFile.getAbsolutePath()),
                callback);
    }

    /**
     * 转换音频文件
     */
    public void convertAudio(File inputFile, File outputFile, int supportFormat, Callback callback) {
        // Only format 1 is converted, to mono 16 kHz IMA ADPCM WAV with -block_size 512. Any other
        // value fails at once and invokes the callback synchronously on the caller's thread,
        // without posting it.
        switch (supportFormat) {
            case 1:
                runCommand(String.format("-i \"%s\" " +
                                "-c:a adpcm_ima_wav " +
                                "-ac 1 " +
                                "-ar 16000 " +
                                "-block_size 512 " +
                                "-y \"%s\"",
                        inputFile, outputFile),
                        callback);
                break;
            default:
                callback.invoke(new AudioResult(CommonResult.FAIL));
                break;
        }
    }
}

/*
 * Translates speech engine callback events, identified by name strings such as "asr.partial", into
 * calls on the IRecognizeListener given at construction. Each event is logged first and then
 * matched against a fixed set of names. Names that match none are only logged. Result and finish
 * events parse their JSON params into a RecognizeResult, which decides between the final, partial
 * and semantic callbacks, or between error and success. Volume events read a percent and raw value
 * pair from params.
 */
package com.lorrilin.speech.adapter.baidu.recognizer;

import com.baidu.speech.EventListener;
import com.lorrilin.speech.core.recognizer.RecognizeResult;
import com.lorrilin.speech.core.recognizer.listener.IRecognizeListener;
import com.lorrilin.speech.core.util.MyLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class RecognizeEventAdapter implements EventListener {
    private static final String TAG = "RecognizeEventAdapter";

    private IRecognizeListener listener;

    public RecognizeEventAdapter(IRecognizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        MyLogger.info(TAG, "name:" + name + "; params:" + params);

        // Each branch calls equals on name, so a null name would throw before any listener call.
        if (name.equals("asr.loaded")) {
            listener.onOfflineLoaded(); // 离线资源加载成功。

        } else if (name.equals("asr.unloaded")) {
            listener.onOfflineUnLoaded(); // 离线资源卸载成功。

        } else if (name.equals("asr.ready")) {
            listener.onAsrReady(); // 识别引擎准备就绪，可以开始说话。

        } else if (name.equals("asr.begin")) {
            listener.onAsrBegin(); // 检测到用户的已经开始说话。

        } else if (name.equals("asr.end")) {
            listener.onAsrEnd(); // 检测到用户的已经停止说话。

        } else if (name.equals("asr.partial")) {
            RecognizeResult result = RecognizeResult.parseJson(params);
            String[] recognizedResults = result.getResultsRecognition();
            // Final is tested before partial, so a result flagged as both reaches only
            // onAsrFinalResult. A result that matches none of the three checks produces no
            // callback. The semantic text is built from the data bytes with the platform default
            // charset.
            if (result.isFinalResult()) {
                // 最终识别结果
                listener.onAsrFinalResult(recognizedResults, result);
            } else if (result.isPartialResult()) {
                // 临时识别结果
                listener.onAsrPartialResult(recognizedResults, result);
            } else if (result.isNluResult()) {
                // 返回的是语义结果
                listener.onAsrOnlineNluResult(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            RecognizeResult result = RecognizeResult.parseJson(params);
            // A finish event carrying an error code goes to onAsrFinishError with the code,
            // sub-code and description. Any other finish event goes to onAsrFinish.
            if (result.hasError()) {
                int errorCode = result.getError();
                int subErrorCode = result.getSubError();
                MyLogger.error(TAG, "asr error:" + params);
                listener.onAsrFinishError(errorCode, subErrorCode, result.getDesc(), result);
            } else {
                listener.onAsrFinish(result);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            listener.onAsrLongFinish();
        } else if (name.equals("asr.exit")) {
            listener.onAsrExit();
        } else if (name.equals("asr.volume")) {
            Volume vol = parseVolumeJson(params);
            listener.onAsrVolume(vol.volumePercent, vol.volume);
        } else if (name.equals("asr.audio")) {
            // A length mismatch is only logged, and the listener still receives data, offset and
            // length unchanged.
            if (data.length != length) {
                MyLogger.error(TAG, "internal error: asr.audio callback data length is not equal"
                        + " to length param");
            }
            listener.onAsrAudio(data, offset, length);
        }
    }

    /**
     * On malformed JSON or a missing key, the exception is printed and any field not yet read
     * keeps -1. For example, if "volume-percent" parses but "volume" is absent, only the percent
     * is set.
     */
    private Volume parseVolumeJson(String jsonStr) {
        Volume vol = new Volume();
        vol.originJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vol;
    }

    private class Volume {
        /**
         * -1 marks a value that was not parsed.
         */
        private int volumePercent = -1; //0-100
        private int volume = -1;
        private String originJson;
    }
}

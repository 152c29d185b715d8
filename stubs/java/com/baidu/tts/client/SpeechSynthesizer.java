/*
 * Stand-in for the Baidu TTS SDK (com.baidu.tts.client), a vendor jar that no registry serves.
 * There is no synthesis engine or cloud service here: after initTts with an app id and key set,
 * each text runs through the listener's start, progress and finish callbacks without producing
 * audio; an empty text, or a call before a successful initTts, is reported through onError.
 */
package com.baidu.tts.client;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spd_speaker";
    public static final String PARAM_VOLUME = "spd_volume";
    public static final String PARAM_PITCH = "spd_pitch";
    public static final String PARAM_SPEED = "spd_speed";
    public static final String PARAM_AUDIO_ENCODE = "spd_audio_encode";
    public static final String PARAM_AUDIO_RATE = "spd_audio_rate";
    public static final String AUDIO_ENCODE_PCM = "pcm";
    public static final String AUDIO_BITRATE_PCM = "16000";

    public static final int ERROR_NOT_INITIALIZED = -1;
    public static final int ERROR_TEXT_EMPTY = -2;
    public static final int ERROR_AUTH = -3;

    private static SpeechSynthesizer instance;

    private final Map<String, String> params = new HashMap<>();
    private Context context;
    private String appId;
    private String apiKey;
    private String secretKey;
    private SpeechSynthesizerListener listener;
    private boolean initialized;
    private int nextUtterance;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public int setContext(Context context) {
        this.context = context;
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int initTts(TtsMode mode) {
        initialized = context != null && !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(apiKey)
                && !TextUtils.isEmpty(secretKey);
        return initialized ? 0 : ERROR_AUTH;
    }

    public int speak(String text) {
        return speak(text, String.valueOf(nextUtterance++));
    }

    public int speak(String text, String utteranceId) {
        int ret = synthesize(text, utteranceId);
        if (ret == 0 && listener != null) {
            listener.onSpeechStart(utteranceId);
            listener.onSpeechProgressChanged(utteranceId, text.length());
            listener.onSpeechFinish(utteranceId);
        }
        return ret;
    }

    public int synthesize(String text) {
        return synthesize(text, String.valueOf(nextUtterance++));
    }

    public int synthesize(String text, String utteranceId) {
        int error = !initialized ? ERROR_NOT_INITIALIZED : TextUtils.isEmpty(text) ? ERROR_TEXT_EMPTY : 0;
        if (listener == null) {
            return error;
        }
        if (error != 0) {
            listener.onError(utteranceId, new SpeechError(error,
                    error == ERROR_NOT_INITIALIZED ? "engine not initialized" : "text is empty"));
            return error;
        }
        listener.onSynthesizeStart(utteranceId);
        listener.onSynthesizeFinish(utteranceId);
        return 0;
    }

    public int pause() {
        return initialized ? 0 : ERROR_NOT_INITIALIZED;
    }

    public int resume() {
        return initialized ? 0 : ERROR_NOT_INITIALIZED;
    }

    public int stop() {
        return initialized ? 0 : ERROR_NOT_INITIALIZED;
    }

    public int release() {
        initialized = false;
        listener = null;
        context = null;
        params.clear();
        return 0;
    }
}

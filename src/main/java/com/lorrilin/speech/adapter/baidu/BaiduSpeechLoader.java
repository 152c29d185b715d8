package com.lorrilin.speech.adapter.baidu;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorrilin.speech.adapter.baidu.recognizer.SpeechAsrRecognizerImpl;
import com.lorrilin.speech.adapter.baidu.recognizer.SpeechSynthesizerImpl;
import com.lorrilin.speech.adapter.baidu.recognizer.SpeechWakeupRecognizerImpl;
import com.lorrilin.speech.core.ISQSpeechCallback;
import com.lorrilin.speech.core.ISQSpeechLoader;
import com.lorrilin.speech.core.LanguageMode;
import com.lorrilin.speech.core.SQSpeechConfigure;
import com.lorrilin.speech.core.SQSpeechEngine;
import com.lorrilin.speech.core.SQSpeechEngineConfigure;
import com.lorrilin.speech.core.recognizer.ISpeechAsrRecognizer;
import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;
import com.lorrilin.speech.core.recognizer.ISpeechWakeupRecognizer;

/**
 * 百度语音加载器
 * <p>
 * Fills what the configure leaves unset with the Baidu implementations (recognition in the
 * configured language, wakeup when enabled, synthesis) and starts SQSpeechEngine with them.
 */
public class BaiduSpeechLoader implements ISQSpeechLoader {

    /**
     * 百度普通话、英语识别模型
     */
    private static final int PID_CHINESE = 1537;
    private static final int PID_ENGLISH = 1737;

    @Override
    public void initialize(@NonNull Context context, @NonNull SQSpeechConfigure configure, ISQSpeechCallback callback) {
        ISpeechAsrRecognizer asrRecognizer = configure.getAsrRecognizer();
        if (asrRecognizer == null) {
            int pid = configure.getLanguageMode() == LanguageMode.ENGLISH ? PID_ENGLISH : PID_CHINESE;
            asrRecognizer = new SpeechAsrRecognizerImpl(context, new SpeechAsrRecognizerImpl.Configure().setPid(pid));
        }

        ISpeechWakeupRecognizer wakeupRecognizer = configure.getWakeupRecognizer();
        if (wakeupRecognizer == null && configure.isWakeupEnabled()) {
            wakeupRecognizer = new SpeechWakeupRecognizerImpl(context);
        }

        ISpeechSynthesizer synthesizer = configure.getSpeechSynthesizer();
        if (synthesizer == null) {
            synthesizer = new SpeechSynthesizerImpl(context);
        }

        SQSpeechEngineConfigure engineConfigure = new SQSpeechEngineConfigure.Builder()
                .setAsrRecognizer(asrRecognizer)
                .setWakeupRecognizer(wakeupRecognizer)
                .setSpeechSynthesizer(synthesizer)
                .setWakeupEnabled(configure.isWakeupEnabled())
                .build();
        SQSpeechEngine.initialize(context, engineConfigure, callback);
    }
}

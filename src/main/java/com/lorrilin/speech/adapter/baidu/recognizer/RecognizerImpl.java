package com.lorrilin.speech.adapter.baidu.recognizer;

import android.content.Context;

import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lorrilin.speech.core.recognizer.listener.IRecognizeListener;
import com.lorrilin.speech.core.util.MyLogger;

import org.json.JSONObject;

import java.util.Map;

/**
 * 百度识别引擎的封装：命令通过 EventManager 发送，事件经 RecognizeEventAdapter 转给 IRecognizeListener
 */
public class RecognizerImpl {
    private static final String TAG = "RecognizerImpl";

    private EventManager asr;
    private RecognizeEventAdapter eventListener;
    private boolean isOfflineEngineLoaded = false;

    public RecognizerImpl(Context context, IRecognizeListener listener) {
        asr = EventManagerFactory.create(context, "asr");
        eventListener = new RecognizeEventAdapter(listener);
        asr.registerListener(eventListener);
    }

    /**
     * 加载离线引擎
     */
    public void loadOfflineEngine(Map<String, Object> params) {
        String json = new JSONObject(params).toString();
        MyLogger.info(TAG, "loadOfflineEngine params:" + json);
        asr.send("asr.kws.load", json, null, 0, 0);
        isOfflineEngineLoaded = true;
    }

    public void start(Map<String, Object> params) {
        String json = new JSONObject(params).toString();
        MyLogger.info(TAG, "asr params(反馈请带上此行日志):" + json);
        asr.send("asr.start", json, null, 0, 0);
    }

    /**
     * 停止录音，已说的话仍会给出识别结果
     */
    public void stop() {
        asr.send("asr.stop", "{}", null, 0, 0);
    }

    /**
     * 取消识别，不再回调结果
     */
    public void cancel() {
        if (asr != null) {
            asr.send("asr.cancel", "{}", null, 0, 0);
        }
    }

    public void release() {
        if (asr == null) {
            return;
        }
        cancel();
        if (isOfflineEngineLoaded) {
            asr.send("asr.kws.unload", "{}", null, 0, 0);
            isOfflineEngineLoaded = false;
        }
        asr.unregisterListener(eventListener);
        asr = null;
    }
}

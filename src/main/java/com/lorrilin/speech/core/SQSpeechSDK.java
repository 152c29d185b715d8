/*
 * Static entry point that starts the speech engine once and fans engine events out to application
 * callbacks. initialize registers the callbacks carried by the configuration and hands engine
 * startup to the loader. When the loader reports code 0, it creates one MessageDispatcherImpl and
 * registers it as the ASR, synthesis and wakeup listener on SQSpeechEngine. Three static lists
 * hold the ASR, synthesizer and wakeup callbacks, and the protected on* methods deliver each event
 * to every callback in the matching list. Public controls forward to SQSpeechEngine or the
 * dispatcher; most are guarded by the init flag or by a null dispatcher. release resets the flag,
 * drops the dispatcher, releases the engine and clears the callbacks, so initialize can run again
 * afterwards.
 */
package com.lorrilin.speech.core;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;
import com.lorrilin.speech.core.client.SQSpeechError;
import com.lorrilin.speech.core.util.MyLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音助手主要类，需先调用{@link SQSpeechSDK#initialize(Context, SQSpeechConfigure, ISQSpeechCallback, ISQSpeechLoader)}
 * Main class of the speech assistant; call initialize first.
 */
public class SQSpeechSDK {
    private static final String TAG = "SQSpeechSDK";

    /**
     * Set to true only inside the loader callback when it reports code 0, so it stays false after
     * a failed load and a later initialize call is not rejected.
     */
    private static volatile boolean isSpeechInited;

    /**
     * The add methods keep duplicates out of these lists, but the setters at the end of the class
     * can replace a list wholesale.
     */
    private static List<ISQEventAsrCallback> mEventAsrCallbacks = new ArrayList<>();
    private static List<ISQEventSynthesizerCallback> mEventSynthesizerCallbacks = new ArrayList<>();
    private static List<ISQEventWakeupCallback> mEventWakeupCallbacks = new ArrayList<>();
    /**
     * Null before a successful initialize and after release; the methods that use it check for
     * null first.
     */
    private static MessageDispatcherImpl mMessageDispatcher;

    /**
     * Initialization of voice assistant
     *
     * @param context   context
     * @param configure generate configure
     * @param callback  result callback
     * @param loader    load
     */
    public static void initialize(Context context,
                                  SQSpeechConfigure configure,
                                  ISQSpeechCallback callback,
                                  ISQSpeechLoader loader) {
        // A second call after success is logged and ignored, and its callback is never invoked.
        if (isSpeechInited) {
            Log.e(TAG, "语音助手已经初始化");
            return;
        }

        Log.e(TAG, "语音助手执行初始化");

        configure.getEventCallback();
        // Callbacks the configuration leaves null are skipped by the add methods, so a
        // configuration may supply only some of the three kinds.
        addEventCallback(configure.getEventCallback());
        addSynthesizerCallback(configure.getEventSynthesizerCallback());
        addWakeupCallback(configure.getEventWakeupCallback());
        MyLogger.ENABLE = configure.isLogEnabled();

        // This lambda runs whenever the loader finishes; the caller's callback gets the loader's
        // code and msg on both success and failure.
        loader.initialize(context, configure, (code, msg) -> {
            if (code == 0) {
                isSpeechInited = true;
                // A single dispatcher, built on the application context, serves as listener for
                // all three event kinds, so the ASR, synthesis and wakeup events all pass through
                // the same object.
                SQSpeechEngine.addAsrListener(mMessageDispatcher = new MessageDispatcherImpl((Application) context.getApplicationContext(), configure.getCommandMatcher()));
                SQSpeechEngine.addSynthesizeListener(mMessageDispatcher);
                SQSpeechEngine.addWakeupListener(mMessageDispatcher);
            } else {
                Log.e(TAG, "初始化错误:: " + code + " - " + msg);
            }
            // It runs after the dispatcher is registered, so on success the caller can use speak,
            // startAsr or tryStartAsr from inside this callback.
            callback.onCallback(code, msg);
        });
    }

    /**
     * Add ASR related callbacks
     * 添加ASR相关回调
     */
    public static void addEventCallback(ISQEventAsrCallback eventCallback) {
        // A null is ignored, and contains uses equals, so adding the same callback twice leaves
        // one entry and it receives each event once.
        if (eventCallback == null) {
            return;
        }

        if (mEventAsrCallbacks.contains(eventCallback)) {
            return;
        }

        mEventAsrCallbacks.add(eventCallback);
    }

    /**
     * Remove ASR related callbacks
     * 移除ASR相关回调
     */
    public static void removeEventCallback(ISQEventAsrCallback eventCallback) {
        // Removing null or a callback that was never added does nothing.
        if (eventCallback == null) {
            return;
        }

        if (!mEventAsrCallbacks.contains(eventCallback)) {
            return;
        }

        mEventAsrCallbacks.remove(eventCallback);
    }

    /**
     * Add TTS related callbacks
     * 添加TTS相关回调
     */
    public static void addSynthesizerCallback(ISQEventSynthesizerCallback eventSynthesizerCallback) {
        if (eventSynthesizerCallback == null) {
            return;
        }

        if (mEventSynthesizerCallbacks.contains(eventSynthesizerCallback)) {
            return;
        }

        mEventSynthesizerCallbacks.add(eventSynthesizerCallback);
    }

    /**
     * Remove TTS related callbacks
     * 移除TTS相关回调
     */
    public static void removeSynthesizerCallback(ISQEventSynthesizerCallback eventSynthesizerCallback) {
        if (eventSynthesizerCallback == null) {
            return;
        }

        if (!mEventSynthesizerCallbacks.contains(eventSynthesizerCallback)) {
            return;
        }

        mEventSynthesizerCallbacks.remove(eventSynthesizerCallback);
    }

    /**
     * Add event wake-up related callback
     * 添加事件唤醒相关回调
     */
    public static void addWakeupCallback(ISQEventWakeupCallback eventWakeupCallback) {
        if (eventWakeupCallback == null) {
            return;
        }

        if (mEventWakeupCallbacks.contains(eventWakeupCallback)) {
            return;
        }

        mEventWakeupCallbacks.add(eventWakeupCallback);
    }

    /**
     * Remove event wake-up related callbacks
     * 移除事件唤醒相关回调
     */
    public static void removeWakeupCallback(ISQEventWakeupCallback eventWakeupCallback) {
        if (eventWakeupCallback == null) {
            return;
        }

        if (!mEventWakeupCallbacks.contains(eventWakeupCallback)) {
            return;
        }

        mEventWakeupCallbacks.remove(eventWakeupCallback);
    }

    /**
     * Clear all callbacks
     * 清除全部回调
     */
    public static void removeEventCallback() {
        // This also drops the callbacks that initialize took from the configuration, so they must
        // be added again if events are still wanted.
        mEventAsrCallbacks.clear();
        mEventSynthesizerCallbacks.clear();
        mEventWakeupCallbacks.clear();
    }

    public static void stopBluetoothSco() {
        SQSpeechEngine.stopBluetoothSco();
    }

    /**
     * Listen for speech recognition start event
     * 监听语音识别开始事件
     */
    protected static void onAsrStart() {
        // Returns early on an empty list so that no copy is made.
        if (mEventAsrCallbacks.size() == 0) {
            return;
        }

        // Iterates over a copy, so a callback that removes itself or adds another during delivery
        // does not break the loop. A change made there only takes effect from the next event.
        for (ISQEventAsrCallback callback : new ArrayList<>(mEventAsrCallbacks)) {
            callback.onAsrStart();
        }
    }

    /**
     * Listen for part of the text in the speech recognition process
     * 监听语音识别过程部分文字
     */
    protected static void onAsrPartial(String text) {
        if (mEventAsrCallbacks.size() == 0) {
            return;
        }

        for (ISQEventAsrCallback callback : new ArrayList<>(mEventAsrCallbacks)) {
            callback.onAsrPartial(text);
        }
    }

    /**
     * Final text of listening to speech recognition results
     * 听语音识别结果最终文字
     */
    protected static void onAsrResult(String text) {
        if (mEventAsrCallbacks.size() == 0) {
            return;
        }

        for (ISQEventAsrCallback callback : new ArrayList<>(mEventAsrCallbacks)) {
            callback.onAsrResult(text);
        }
    }

    /**
     * Listen for executable speech commands
     * 监听可执行的语音命令
     */
    protected static void onAsrCommand(ISQSpeechCommandResult commandResult) {
        // The command result is passed through unchanged to every ASR callback, in the order the
        // callbacks were added.
        if (mEventAsrCallbacks.size() == 0) {
            return;
        }

        for (ISQEventAsrCallback callback : new ArrayList<>(mEventAsrCallbacks)) {
            callback.onAsrCommand(commandResult);
        }
    }

    /**
     * Monitor the end of speech recognition
     * 监听语音识别结束
     */
    protected static void onAsrFinish() {
        if (mEventAsrCallbacks.size() == 0) {
            return;
        }

        for (ISQEventAsrCallback callback : new ArrayList<>(mEventAsrCallbacks)) {
            callback.onAsrFinish();
        }
    }

    /**
     * Listen for speech recognition errors
     * 监听语音识别错误
     */
    protected static void onAsrError(SQSpeechError speechError) {
        if (mEventAsrCallbacks.size() == 0) {
            return;
        }

        for (ISQEventAsrCallback callback : new ArrayList<>(mEventAsrCallbacks)) {
            callback.onAsrError(speechError);
        }
    }

    /**
     * Listen for text to speech start
     * 监听文字转语音开始
     */
    protected static void onSpeakStart() {
        if (mEventSynthesizerCallbacks.size() == 0) {
            return;
        }

        // Only callbacks added through addSynthesizerCallback, or set with
        // setEventSynthesizerCallbacks, receive speak events; ASR callbacks are not notified.
        for (ISQEventSynthesizerCallback callback : new ArrayList<>(mEventSynthesizerCallbacks)) {
            callback.onSpeakStart();
        }
    }

    /**
     * Listen for text to speech end
     * 监听文字转语音结束
     */
    protected static void onSpeakFinish() {
        if (mEventSynthesizerCallbacks.size() == 0) {
            return;
        }

        for (ISQEventSynthesizerCallback callback : new ArrayList<>(mEventSynthesizerCallbacks)) {
            callback.onSpeakFinish();
        }
    }

    /**
     * Listening for synthesizer errors
     * 监听合成处理错误
     */
    protected static void onSpeakError(SQSpeechError speechError) {
        if (mEventSynthesizerCallbacks.size() == 0) {
            return;
        }

        for (ISQEventSynthesizerCallback callback : new ArrayList<>(mEventSynthesizerCallbacks)) {
            callback.onSpeakError(speechError);
        }
    }

    /**
     * Listen for the wake-up event
     * 监听模块唤醒的事件
     */
    protected static void onWakeup() {
        if (mEventWakeupCallbacks.size() == 0) {
            return;
        }

        // Wakeup events go to the wakeup list alone, with the same copy-before-loop delivery as
        // the other events.
        for (ISQEventWakeupCallback callback : new ArrayList<>(mEventWakeupCallbacks)) {
            callback.onWakeup();
        }
    }

    /**
     * Monitor module wake-up error
     * 监听模块唤醒错误
     */
    protected static void onWakeupError(SQSpeechError speechError) {
        if (mEventWakeupCallbacks.size() == 0) {
            return;
        }

        for (ISQEventWakeupCallback callback : new ArrayList<>(mEventWakeupCallbacks)) {
            callback.onWakeupError(speechError);
        }
    }

    /**
     * Whether it is recording
     * 是否在录音
     */
    public static boolean isAsring() {
        // Reports false before initialization completes or after release, instead of reaching the
        // engine.
        if (mMessageDispatcher == null) {
            return false;
        }

        return mMessageDispatcher.isAsring();
    }

    /**
     * Restore system music
     * 恢复系统音乐
     */
    public static void resumeAudio() {
        if (mMessageDispatcher == null) {
            return;
        }
        // Does nothing when there is no dispatcher; otherwise the value 2 is passed on to the
        // dispatcher.
        mMessageDispatcher.muteSystemAudio(2);
    }

    /**
     * 说
     */
    public static void speak(String speak) {
        // With a dispatcher, system audio is adjusted and audio focus requested before the text
        // reaches the engine. Without one, the text is still handed to the engine directly.
        if (mMessageDispatcher != null) {
            mMessageDispatcher.muteSystemAudio(3);
            mMessageDispatcher.checkRequestAudioFocus();
        }
        SQSpeechEngine.speak(speak);
    }

    /**
     * Turn on text to voice
     * 打开文字转语音
     */
    public static void startSpeak() {
        SQSpeechEngine.startSpeak();
    }

    /**
     * Turn off text to voice
     * 关闭文字转语音
     */
    public static void stopSpeak() {
        SQSpeechEngine.stopSpeak();
    }

    /**
     * Attempting to start recording
     * 尝试开始录音
     */
    public static void tryStartAsr(ISQAsrCallback callback) {
        // With no dispatcher the callback is dropped and never invoked, so callers get no result
        // before init or after release.
        if (mMessageDispatcher == null) {
            return;
        }

        mMessageDispatcher.tryStartAsr(callback);
    }

    /**
     * Turn on speech recognition
     * 语音识别开启
     */
    public static void startAsr() {
        // The flag and the dispatcher are set together in the success branch and cleared together
        // in release, so this guard matches the null checks used elsewhere.
        if (!isSpeechInited) {
            return;
        }
        SQSpeechEngine.startAsr();
    }

    /**
     * Turn off speech recognition
     * 关闭语音识别
     */
    public static void stopAsr(boolean needRunAnim) {
        if (!isSpeechInited) {
            return;
        }

        SQSpeechEngine.stopAsr(needRunAnim);
    }

    /**
     * Turn off speech recognition
     * 关闭语音识别
     */
    public static void stopAsr(boolean immediately, boolean needWakeup) {
        if (!isSpeechInited) {
            return;
        }

        // Passes both flags straight to the engine; this overload and the single-flag one above
        // share the same init guard.
        SQSpeechEngine.stopAsr(immediately, needWakeup);
    }

    /**
     * 判断蓝牙耳机是否连接
     */
    public static boolean isBlueToothHeadsetConnected() {
        // Has no init guard and goes straight to the shared engine instance.
        return SQSpeechEngine.shared().isBlueToothHeadsetConnected();
    }

    /**
     * 释放资源
     */
    public static void release() {
        // Clearing the flag first makes the guarded methods return early while the engine is being
        // released.
        isSpeechInited = false;
        mMessageDispatcher = null;
        SQSpeechEngine.release();
        removeEventCallback();
    }

    /**
     * Returns the live list, so changes made through it affect which callbacks receive later
     * events.
     */
    public static List<ISQEventAsrCallback> getEventAsrCallbacks() {
        return mEventAsrCallbacks;
    }

    public static List<ISQEventSynthesizerCallback> getEventSynthesizerCallbacks() {
        return mEventSynthesizerCallbacks;
    }

    public static List<ISQEventWakeupCallback> getEventWakeupCallbacks() {
        return mEventWakeupCallbacks;
    }

    /**
     * The supplied list is used as is, so later add and remove calls change it; it must support
     * add, remove and clear for those methods and release to work.
     */
    public static void setEventAsrCallbacks(List<ISQEventAsrCallback> eventAsrCallbacks) {
        mEventAsrCallbacks = eventAsrCallbacks;
    }

    public static void setEventSynthesizerCallbacks(List<ISQEventSynthesizerCallback> eventSynthesizerCallbacks) {
        mEventSynthesizerCallbacks = eventSynthesizerCallbacks;
    }

    public static void setEventWakeupCallbacks(List<ISQEventWakeupCallback> eventWakeupCallbacks) {
        mEventWakeupCallbacks = eventWakeupCallbacks;
    }
}

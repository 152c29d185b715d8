/*
 * Recognition callbacks flip a volatile status that tryStartAsr and isAsring read. Music is muted
 * on start, then unmuted with Bluetooth SCO stopped on a result or error, and only after that is
 * the event forwarded. The final text also goes through the optional command matcher.
 * muteSystemAudio serializes volume changes on the AudioManager and also calls
 * SQSpeechSDK.stopSpeak or startSpeak.
 */
package com.lorrilin.speech.core;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import androidx.core.content.ContextCompat;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandMatcher;
import com.lorrilin.speech.core.client.SQSpeechError;
import com.lorrilin.speech.core.listener.ISQSpeechRecognizeListener;
import com.lorrilin.speech.core.listener.ISQSpeechSynthesizeListener;
import com.lorrilin.speech.core.listener.ISQSpeechWakeupListener;
import com.lorrilin.speech.core.util.MyLogger;

/**
 * Receives recognizer events, tracks whether ASR is running, mutes music during recognition and
 * forwards each event to SQSpeechSDK; synthesizer and wakeup events are forwarded as they come.
 */
public class MessageDispatcherImpl implements ISQSpeechRecognizeListener, ISQSpeechSynthesizeListener,
        ISQSpeechWakeupListener {

    private static final String TAG = "MessageDispatcherImpl";
    private static final boolean MUTE_ENABLED = true;
    /**
     * Volatile so a write from any callback thread is visible to later isAsring reads on other
     * threads.
     */
    private volatile SpeechStatus speechStatus = SpeechStatus.NONE;
    private Application mApplication;
    /**
     * May be null; onAsrResult then forwards the text but no command.
     */
    private ISQSpeechCommandMatcher mCommandMatcher;
    private final AudioManager mAudioManager;

    public MessageDispatcherImpl(Application application, ISQSpeechCommandMatcher commandMatcher) {
        this.mApplication = application;
        this.mCommandMatcher = commandMatcher;
        mAudioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Only when at least one recording is active does this request transient exclusive focus on
     * the voice-call stream; no focus listener is registered and the request result is discarded.
     */
    public void checkRequestAudioFocus() {
        if (mAudioManager.getActiveRecordingConfigurations() != null && mAudioManager.getActiveRecordingConfigurations().size() > 0) {
            // 有录音进行时，请求短暂独占的音频焦点
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
        }
    }

    /**
     * Reports state rather than starting recognition: -1 when ASR is already running, otherwise 1
     * if RECORD_AUDIO is granted and 0 if not. The callback is called unconditionally, so it must
     * be non-null.
     */
    public void tryStartAsr(ISQAsrCallback callback) {
        if (isAsring()) {
            callback.onCallback(-1);
            return;
        }

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // 已有录音权限
            callback.onCallback(1);
        } else {
            callback.onCallback(0);
        }

    }

    /**
     * 静音
     *
     * @param mode 1, start, 2, stop.
     */
    protected void muteSystemAudio(int mode) {
        if (!MUTE_ENABLED)
            return;
        // Locking the shared AudioManager keeps each read-adjust-read sequence and the following
        // SDK call from interleaving with another thread's.
        synchronized (mAudioManager) {
            int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Only mode 1 mutes; modes 2, 3 and any other value unmute. Example: mode 3 unmutes,
            // then stops and restarts speaking.
            int direction = (mode == 1 ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE);
            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);

            int newVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            MyLogger.debug(TAG, "speech muteSystemAudio 音量设置--->>> " + currentVolume + " - " + newVolume);
            // Any mode other than 1, 2 or 3 changes the volume but calls neither SDK method.
            switch (mode) {
                case 1:
                    SQSpeechSDK.stopSpeak();
                    break;
                case 2:
                    SQSpeechSDK.startSpeak();
                    break;
                case 3: {// 结束后重新开始
                    SQSpeechSDK.stopSpeak();
                    SQSpeechSDK.startSpeak();
                    break;
                }
            }
        }
    }

    public boolean isAsring() {
        return speechStatus == SpeechStatus.ASR;
    }

    @Override
    public void onAsrStart() {
        MyLogger.info(TAG, "---->>> onAsrStart ");
        // Status is set before muting, so isAsring already reports true while the SDK handles
        // onAsrStart.
        speechStatus = SpeechStatus.ASR;
        muteSystemAudio(1);
        SQSpeechSDK.onAsrStart();
    }

    @Override
    public void onAsrFinish() {
        MyLogger.info(TAG, "---->>> onAsrFinish ");
        // Only clears the status; unmuting and stopping Bluetooth SCO happen in onAsrResult and
        // onAsrError.
        speechStatus = SpeechStatus.NONE;
        SQSpeechSDK.onAsrFinish();
    }

    @Override
    public void onAsrError(SQSpeechError error) {
        MyLogger.error(TAG, "---->>> onAsrError " + error.getCode() + " - " + error.getDescription());
        // Same cleanup as a final result: clear status, unmute, stop SCO, then notify.
        speechStatus = SpeechStatus.NONE;
        muteSystemAudio(2);
        // 关闭HeadSet
        SQSpeechSDK.stopBluetoothSco();
        SQSpeechSDK.onAsrError(error);
    }

    @Override
    public void onAsrPartial(String partial) {
        MyLogger.info(TAG, "---->>> onAsrPartial " + partial);
        SQSpeechSDK.onAsrPartial(partial);
    }

    @Override
    public void onAsrResult(String word) {
        MyLogger.info(TAG, "---->>> onAsrResult " + word);
        // Cleanup precedes forwarding, so SDK listeners see ASR idle and music unmuted.
        speechStatus = SpeechStatus.NONE;
        muteSystemAudio(2);
        // 关闭HeadSet
        SQSpeechSDK.stopBluetoothSco();

        SQSpeechSDK.onAsrResult(word);
        // The raw text is delivered first; the matcher's result is forwarded after it, exactly as
        // returned.
        if (mCommandMatcher != null) {
            SQSpeechSDK.onAsrCommand(mCommandMatcher.match(getContext(), word));
        }
    }

    /**
     * Synthesis and wakeup events pass straight to SQSpeechSDK without touching speechStatus or
     * the volume.
     */
    @Override
    public void onSpeakStart() {
        SQSpeechSDK.onSpeakStart();
    }

    @Override
    public void onSpeakFinish() {
        SQSpeechSDK.onSpeakFinish();
    }

    @Override
    public void onSpeakError(SQSpeechError error) {
        SQSpeechSDK.onSpeakError(error);
    }

    @Override
    public void onWakeup() {
        SQSpeechSDK.onWakeup();
    }

    @Override
    public void onWakeupError(SQSpeechError error) {
        SQSpeechSDK.onWakeupError(error);
    }

    private Context getContext() {
        return mApplication;
    }

    /**
     * NONE when idle; ASR from onAsrStart until a finish, result or error.
     */
    enum SpeechStatus {
        NONE, ASR;
    }
}

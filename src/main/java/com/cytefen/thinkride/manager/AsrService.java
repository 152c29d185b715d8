/*
 * Runs the speech assistant as a foreground service and is driven by start intents carrying an int
 * "action" and a string "data". sendActionWithData checks microphone permission and starts the
 * service. onStartCommand promotes it to the foreground each time, then handles the action: 0
 * initialises, 1 speaks text, 2 updates navigation state, and 3 releases and re-initialises. The
 * event dispatcher is created lazily and serves as both the recognition and synthesis callback for
 * the speech SDK. The initialized flag becomes true only when the SDK reports code 0. Teardown in
 * action 3 and onDestroy releases the SDK and unregisters the dispatcher.
 */
package com.cytefen.thinkride.manager;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.speech.IEventDispatcher;
import com.lorrilin.permission.SQPermissionUtil;
import com.lorrilin.speech.adapter.baidu.BaiduSpeechLoader;
import com.lorrilin.speech.command.SQSpeechCommandMatcher;
import com.lorrilin.speech.core.SQSpeechConfigure;
import com.lorrilin.speech.core.SQSpeechSDK;
import com.cytefen.thinkride.util.AppUtil;

import unnamed.SpeechSynthesizerImpl;
import unnamed.ThinkRideApp;

/**
 * 语音助手的服务
 */
public class AsrService extends Service {
    /**
     * Volatile because getEventDispatcher uses double-checked locking on it. The field is also
     * read without a lock in onStartCommand.
     */
    public volatile IEventDispatcher eventDispatcher;

    /**
     * Blocks repeated initialisation. It is set to true only by the SDK's initialise callback and
     * reset to false on release.
     */
    public volatile boolean initialized = false;

    /**
     * 启动服务
     *
     * @param context {@link Context}
     */
    public static void sendAction(Context context, int action) {
        // Sends the action with null data. For action 2, null data means navigation is on.
        sendActionWithData(context, action, null);
    }


    public static void stop(Context context) {
        Intent intent = new Intent(context, AsrService.class);
        context.stopService(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogWrapper.e("ArsService", "启动服务::语音助手");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service is promoted to the foreground on every start before anything else, because
        // startForegroundService requires the service to call startForeground promptly.
        startForegroundNotification();
        if (intent != null) {
            // A missing action defaults to 0, which means initialise.
            int action = intent.getIntExtra("action", 0);
            String data = intent.getStringExtra("data");
            if (action == 0) { // 初始化语音识别
                initSpeech();
            } else if (action == 1) { // 播放指定文本(TTS)
                if (eventDispatcher != null) {
                    eventDispatcher.playTextTTS(data);
                }
            } else if (action == 2) { // 更新导航状态
                if (eventDispatcher != null) {
                    // Null data maps to true. For example, sendAction(ctx, 2) sets local
                    // navigating, while sendActionWithData(ctx, 2, "x") clears it.
                    eventDispatcher.setLocalNaving(data == null);
                }
            } else if (action == 3) { // 释放后重新初始化
                // The SDK is released and the flag reset before initSpeech runs, because otherwise
                // initSpeech would return early on the old state.
                SQSpeechSDK.release();
                initialized = false;
                if (eventDispatcher != null) {
                    eventDispatcher.unregisterEventBus();
                }
                eventDispatcher = null;
                initSpeech();
            }
        }
        // When the system restarts a sticky service it may deliver a null intent. The null check
        // above then skips every action.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        AppUtil.cancelNotification(getApplicationContext(), ThinkRideApp.notificationId);
        super.onDestroy();
        initialized = false;
        if (eventDispatcher != null) {
            eventDispatcher.unregisterEventBus();
        }
        eventDispatcher = null;
        SQSpeechSDK.release();
    }

    public IEventDispatcher getEventDispatcher() {
        if (eventDispatcher == null) {
            // The lock is class-wide, so every instance of this service shares it.
            synchronized (IEventDispatcher.class) {
                if (eventDispatcher == null) {
                    eventDispatcher = ThinkRideApp.getGlobalProvider().makeEventDispatcher(getApplication());
                }
            }
        }
        return eventDispatcher;
    }

    public static void sendActionWithData(Context context, int action, String data) {
        // Without RECORD_AUDIO permission the call returns silently, and no service is started.
        if (!SQPermissionUtil.isGranted(context, Manifest.permission.RECORD_AUDIO)) { // 检查是否开启麦克风权限
            return;
        }
        Intent intent = new Intent(context, AsrService.class);
        intent.putExtra("action", action);
        intent.putExtra("data", data);
        // Any exception thrown while starting the service is printed and dropped, so callers never
        // see it.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化语音引擎
     */
    public synchronized void initSpeech() {
        // The flag is set only when the SDK reports success, so a call made before that callback
        // arrives repeats the setup.
        if (initialized) {
            return;
        }
        // The SDK language mode is 1 for an English locale and 0 for any other.
        int languageMode = LocaleUtils.isEnglishLocale(this) ? 1 : 0;
        LogWrapper.e("ArsService", "语言环境::" + languageMode);
        // Makes sure eventDispatcher is non-null before it is passed to the builder as both
        // callbacks.
        getEventDispatcher();
        SQSpeechConfigure.Builder configureBuilder = new SQSpeechConfigure
                .Builder()
                .setEventAsrCallback(eventDispatcher)
                .setEventSynthesizerCallback(eventDispatcher)
                .setCommandMatcher(new SQSpeechCommandMatcher())
                .setSpeechSynthesizer(new SpeechSynthesizerImpl())
                .setLogEnabled(false);
        SQSpeechConfigure configure = configureBuilder
                .setLanguageMode(languageMode)
                .build();
        SQSpeechSDK.initialize(getApplicationContext(), configure, (code, what) -> {
            if (code == 0) {
                initialized = true;
            }
        }, new BaiduSpeechLoader());
    }

    public final void startForegroundNotification() { // 设置为前台服务
        // From Android 11 (R) the foreground service is declared with the microphone type. Older
        // versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground(ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(ThinkRideApp.notificationId, ThinkRideApp.getInstance().buildNotification());
        }
    }
}

/*
 * Manages Bluetooth SCO voice capture: it turns SCO on or off through AudioManager and tracks the
 * SCO link through a broadcast receiver. onPxcConnectChange is the main switch. A connect
 * registers the receiver and hooks this object into activity lifecycle callbacks, a disconnect
 * undoes both, and either way resetBluetoothScoState then does the AudioManager work on a pool
 * thread. runAfterScoState lets recording code wait until SCO is connected, and sets a temporary
 * flag that needCollectByBluetooth reads meanwhile. The pause/resume pairs pause music and take
 * transient audio focus around IM and ASR recording, and callers are expected to call them in
 * matching pairs.
 */
package net.fennora.sytaren.speech.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.PermissionRequestActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.utils.PhoneListenerUtils;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.music.MusicPlayerStatusManager;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.engine.EngineManager;
import net.fennora.sytaren.speech.receiver.ScoStateReceiver;
import net.fennora.sytaren.speech.tts.IFlytekTTS;
import net.fennora.sytaren.utils.BluetoothUtil;
import net.fennora.sytaren.utils.L;

public class ScoStateManager extends ActivityStackManager.OnActivityLifeListener {
    private ScoStateReceiver scoStateReceiver;
    private static volatile ScoStateManager instance;
    /**
     * Set by runAfterScoState while it starts or waits for SCO, and cleared just before the
     * waiting runnable is posted; while it is set, needCollectByBluetooth answers true as long as
     * the setting allows Bluetooth voice.
     */
    private boolean tmpCollectByBluetoothState = false;

    /**
     * Makes sure SCO is not left on when neither an A2DP nor a headset connection exists; a null
     * context or a missing audio service makes this a no-op.
     */
    public void intScoState(Context context) {
        if (context != null) {
            if (!BluetoothUtil.isBlueToothA2DPConnectedOrHeadsetConnected()) {
                AudioManager am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE );
                if (am != null) {
                    if (am.isBluetoothScoOn()) {//监测是否处于连接状态
                        am.stopBluetoothSco();//已连接状态下直接断开
                        L.d("ScoStateManager", "close sco when not connect bluetooth");
                    }
                }
            }
        }
    }

    /**
     * The checks run in priority order. An incoming or outgoing call always gives false, a pending
     * runAfterScoState gives true, and a PXC link that is not connecting gives false. After that,
     * before the app counts as started only the permission request screen uses Bluetooth, and once
     * it has started the settings decide.
     */
    public boolean needCollectByBluetooth() {
        Application application = MainApplication.getInstance();
        if (PhoneListenerUtils.getInstance(application).isIncoming()
                || PhoneListenerUtils.getInstance(application).isOutcoming()) {
            return false;
        }
        if (EngineManager.getSettings().supportBluetoothVoice() && tmpCollectByBluetoothState) {
            return true;
        }
        if (!PXCService.getInstance(application).getPXCForCar().isConnecting()) {
            return false;
        }
        if (!ActivityStackManager.getInstance().isAppStarted()) {
            // app未启动时，仅在权限申请页面时使用蓝牙录音
            return ActivityStackManager.getInstance().getTopActivity() instanceof PermissionRequestActivity;
        } else {
            return EngineManager.getSettings().supportWakeupAndBlueToothIsConnected();
        }
    }

    @Override
    public void onActivityStart(Activity activity) {
        super.onActivityStart(activity);
        // Re-requests SCO on each activity start when Bluetooth voice is configured, a device is
        // connected and the PXC link is connecting; resetBluetoothScoState itself does nothing
        // more than log when SCO is already on in communication mode.
        if (KeyConfig.get().supportBluetoothVoice() && BluetoothUtil.isBlueToothA2DPConnectedOrHeadsetConnected()) {
            if (PXCService.getInstance(activity).getPXCForCar().isConnecting()) {
                resetBluetoothScoState(true);
            }
        }
    }

    @Override
    public void onActivityStop(Activity activity, int totalCount) {
        super.onActivityStop(activity, totalCount);
        Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
        // SCO is switched off when the reported count reaches zero, except while the permission
        // request screen is on top, because needCollectByBluetooth still wants Bluetooth capture
        // there before the app has started.
        if (totalCount == 0 && !(topActivity instanceof PermissionRequestActivity)) {
            resetBluetoothScoState(false);
        }
    }

    public void onPxcConnectChange(boolean connect) {
        L.d("ScoStateManager", "onPxcConnectChange connect = " + connect + ", isAppStart = " + ActivityStackManager.getInstance().isAppStarted());
        if (connect) {
            registerReceiver();
            ActivityStackManager.getInstance().addActivityLifeListener(this);
        } else {
            unRegisterReceiver();
            ActivityStackManager.getInstance().removeActivityLifeListener(this);
        }
        // SCO is requested on only when the link is connected and the app has started; any other
        // combination runs the switch-off path.
        resetBluetoothScoState(connect && ActivityStackManager.getInstance().isAppStarted());
    }

    // IM录音时调用
    public void pauseMusicByScoWhenStartIM(final Context context) {
        // Does nothing unless Bluetooth voice is enabled and a device is connected; otherwise
        // music is paused for IM and transient focus on the music stream is requested under the
        // "IMRecord" tag, which resumeMusicByScoWhenStartIM abandons with the same tag.
        if (!EngineManager.getSettings().supportBluetoothVoice()) {
            return;
        }
        if (!BluetoothUtil.isBlueToothA2DPConnectedOrHeadsetConnected()) {
            // 未连接不操作
            return;
        }
        MusicPlayerStatusManager.getInstance(context).pausePlayByIM();
        MusicPlayerStatusManager.getInstance(context).requestAudioFocusBySelf(AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, "IMRecord");
    }

    // ASR录音时调用
    public void pauseMusicByScoWhenStartVoice(Context context) {
        // Same guards as the IM variant, but pauses for ASR and uses the "ASR" focus tag that
        // resumeMusicByScoWhenStartVoice abandons.
        if (!EngineManager.getSettings().supportBluetoothVoice()) {
            return;
        }
        if (!BluetoothUtil.isBlueToothA2DPConnectedOrHeadsetConnected()) {
            // 未连接不操作
            return;
        }
        MusicPlayerStatusManager.getInstance(context).pausePlayByASR();
        MusicPlayerStatusManager.getInstance(context).requestAudioFocusBySelf(AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, "ASR");
    }

    public void resetBluetoothScoState(final boolean isReady) {
        // All AudioManager work is posted to the shared pool, so this returns at once and callers
        // cannot assume SCO has changed yet; runAfterScoState waits on the receiver's connect
        // callback for that.
        CBThreadPoolExecutor.getThreadPoolExecutor().execute(() -> {
            AudioManager audioManager = (AudioManager) MainApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
            int mode = audioManager.getMode();
            L.d("ScoStateManager", "mode = " + mode + ",volume = " + audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
            if (isReady) {
                // 开启蓝牙sco，已开启则不处理
                if (EngineManager.getSettings().supportBluetoothVoice() && BluetoothUtil.isBlueToothA2DPConnected()) {
                    // If either the mode is not MODE_IN_COMMUNICATION or SCO is off, SCO is
                    // stopped first and restarted after the mode is set, so a half-set state is
                    // rebuilt from scratch; when both already hold, only the state is logged.
                    if (mode != AudioManager.MODE_IN_COMMUNICATION || !audioManager.isBluetoothScoOn()) {
                        audioManager.stopBluetoothSco();
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        audioManager.setBluetoothScoOn(true);
                        audioManager.startBluetoothSco();
                        L.d("ScoStateManager", "collect voice by bluetooth mode = " + audioManager.getMode());
                    } else {
                        int mode1 = audioManager.getMode();
                        L.d("ScoStateManager", "resetBluetoothScoState state isReady mode = " + mode1 + ", volume = " + audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                    }
                }
            } else {
                // 关闭蓝牙sco
                if (EngineManager.getSettings().supportBluetoothVoice() && BluetoothUtil.isBlueToothA2DPConnected()) {
                    // Closing reverses the start sequence: normal mode, SCO off, stop, then
                    // onBreakAll on the receiver if one is registered.
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    audioManager.setBluetoothScoOn(false);
                    audioManager.stopBluetoothSco();
                    ScoStateReceiver receiver = scoStateReceiver;
                    if (receiver != null) {
                        receiver.onBreakAll();
                    }
                    int newMode = audioManager.getMode();
                    // Half a second of silence is then played on the music stream; with
                    // exitWhenClosed false it always runs to the end, and since this runs on the
                    // pool thread it holds that thread, not the caller.
                    acquireMusicPlayEventForBlueTooth(0.5f, false);
                    L.d("ScoStateManager", "stop collect voice by bluetooth mode = " + newMode);
                }
            }
        });
    }

    /**
     * IM录音结束时调用
     */
    public void resumeMusicByScoWhenStartIM(Context context) {
        // Only the Bluetooth voice setting is checked here, not the connection, so music resumes
        // and the "IMRecord" focus is abandoned even if the device disconnected during recording.
        if (!EngineManager.getSettings().supportBluetoothVoice()) {
            return;
        }
        MusicPlayerStatusManager.getInstance(context).resumePlayByIM();
        MusicPlayerStatusManager.getInstance(context).abandonAudioFocusBySelf(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, "IMRecord");
    }

    /**
     * ASR录音结束时调用
     */
    public void resumeMusicByScoWhenStartVoice(Context context) {
        // ASR counterpart of the IM resume, with the same single check and the "ASR" focus tag.
        if (!EngineManager.getSettings().supportBluetoothVoice()) {
            return;
        }
        MusicPlayerStatusManager.getInstance(context).resumePlayByASR();
        MusicPlayerStatusManager.getInstance(context).abandonAudioFocusBySelf(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, "ASR");
    }

    public void runAfterScoState(final Runnable runnable) {
        // Without Bluetooth voice, an A2DP connection and a started app, the runnable runs at once
        // on the calling thread. Otherwise the receiver is registered if needed. If SCO is already
        // up in communication mode, the runnable is posted to the main thread after 400 ms. If
        // not, SCO is started and the runnable waits for the receiver's connect callback.
        AudioManager audioManager = (AudioManager) MainApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        boolean isReady = true;
        if (EngineManager.getSettings().supportBluetoothVoice() && BluetoothUtil.isBlueToothA2DPConnected() && ActivityStackManager.getInstance().isAppStarted()) {
            tmpCollectByBluetoothState = true;
            if (scoStateReceiver == null) {
                registerReceiver();
            }
            int mode = audioManager.getMode();
            L.d("ScoStateManager", "isSpeakerPhoneOn = " + audioManager.isSpeakerphoneOn() + ", isBluetoothScoStateOn = " + audioManager.isBluetoothScoOn());
            if (mode != AudioManager.MODE_IN_COMMUNICATION || !audioManager.isBluetoothScoOn()) {
                isReady = false;
            }
            if (!isReady) {
                resetBluetoothScoState(true);
                // scoStateReceiver is non-null here because registerReceiver ran above when it was
                // null; the listener posts the runnable to the main thread on connect and returns
                // false on disconnect without acting.
                scoStateReceiver.registerScoStateListener(new ScoStateReceiver.OnScoConnectListener() {
                    @Override
                    public boolean onScoConnected() {
                        if (runnable != null) {
                            tmpCollectByBluetoothState = false;
                            L.d("ScoStateManager", "reset tmpCollectByBluetoothState !");
                            CBThreadPoolExecutor.runOnMainThread(runnable);
                        }
                        return true;
                    }

                    @Override
                    public boolean onScoDisconnect() {
                        return false;
                    }
                });
            } else if (runnable != null) {
                tmpCollectByBluetoothState = false;
                L.d("ScoStateManager", "reset tmpCollectByBluetoothState  sco is ready !");
                CBThreadPoolExecutor.runOnMainThread(runnable, 400L);
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Double-checked locking on the volatile field creates one shared instance on first use.
     */
    public static ScoStateManager getInstance() {
        if (instance == null) {
            synchronized (ScoStateManager.class) {
                if (instance == null) {
                    instance = new ScoStateManager();
                }
            }
        }
        return instance;
    }

    // 播放一段静音数据
    public void acquireMusicPlayEventForBlueTooth(final float second, boolean exitWhenClosed) {
        // The two-byte array stays zero-filled, so each write is one silent 16-bit mono sample.
        byte[] data = new byte[2];
        int sampleRateInHz = 16000;
        int channelConfig = AudioFormat.CHANNEL_OUT_MONO; //单通道
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int mode = AudioTrack.MODE_STREAM;
        int stream = AudioManager.STREAM_MUSIC;
        AudioTrack audioTrack = new AudioTrack(stream, sampleRateInHz, channelConfig, audioFormat, 2, mode);
        try {
            if (audioTrack.getState() != AudioRecord.STATE_INITIALIZED) {
                L.e("ScoStateManager", "Error: Cannot init AudioRecord!");
                return;
            }
            audioTrack.play();
            // Number of samples for the requested length: 16000 × 0.5 gives 8000 iterations, each
            // writing one sample and then calling a blocking wait on the track before the next.
            int dataCount = (int) (sampleRateInHz * second);
            for (int i = 0; i < dataCount; i++) {
                // With exitWhenClosed true, playback stops as soon as the SCO state reads
                // disconnected, and getScoState reports disconnected whenever no receiver is
                // registered.
                if (exitWhenClosed && getScoState() == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                    return;
                }
                audioTrack.write(data, 0, data.length);
                IFlytekTTS.blockUntilCompletion(audioTrack, 1, null);
            }
            audioTrack.write(data, 0, data.length);
            L.d("ScoStateManager", "write empty data audioTrack");
        } catch (IllegalStateException e) {
            L.e("ScoStateManager", e);
        } finally {
            // The track is released on every exit path, including the early returns for a failed
            // init or a closed SCO link.
            audioTrack.release();
        }
    }

    public int getScoState() {
        // The field is copied to a local so a concurrent unRegisterReceiver cannot null it between
        // the check and the call; with no receiver the state is reported as
        // SCO_AUDIO_STATE_DISCONNECTED.
        ScoStateReceiver receiver = scoStateReceiver;
        if (receiver != null) {
            return receiver.getScoState();
        }
        L.d("ScoStateManager", "getScoState, but scoStateReceiver = null");
        return AudioManager.SCO_AUDIO_STATE_DISCONNECTED;
    }

    public synchronized void registerReceiver() {
        // Synchronized and idempotent: a receiver for SCO audio state broadcasts is created and
        // registered on the application context only when none exists, and from Android O onward
        // the overload taking an export flag is used.
        if (scoStateReceiver == null) {
            scoStateReceiver = new ScoStateReceiver();
            IntentFilter proFilter = new IntentFilter();
            proFilter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
            Context context = MainApplication.getInstance();
            //noinspection ConstantConditions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.registerReceiver(scoStateReceiver, proFilter, Context.RECEIVER_EXPORTED);
            } else {
                context.registerReceiver(scoStateReceiver, proFilter);
            }
            L.d("ScoStateManager", "registerReceiver ScoReceiver");
        }
    }

    public synchronized void unRegisterReceiver() {
        // Unregisters and drops the receiver so a later registerReceiver creates a fresh one; a
        // second call does nothing.
        if (scoStateReceiver != null) {
            MainApplication.getInstance().unregisterReceiver(scoStateReceiver);
            L.d("ScoStateManager", "unRegisterReceiver ScoReceiver");
            scoStateReceiver = null;
        }
    }
}

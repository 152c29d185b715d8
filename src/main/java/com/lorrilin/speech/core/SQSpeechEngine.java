/*
 * Runs a process-wide speech facade: a lazily created singleton holds a speech recognizer, an
 * optional wakeup recognizer and an optional synthesizer taken from a SQSpeechEngineConfigure, and
 * routes static calls to them. initialize must succeed before the other entry points do anything,
 * because almost every public method returns early until setup has set isInited. Recognizer
 * implementations report back through the static dispatch methods, which fan events out to weakly
 * held listeners in three separate lists. Recognition is wrapped in Bluetooth SCO on and off
 * calls, and a broadcast receiver follows SCO state until release tears everything down and allows
 * a fresh initialize.
 */
package com.lorrilin.speech.core;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.lorrilin.speech.core.client.SQSpeechError;
import com.lorrilin.speech.core.listener.ISQSpeechRecognizeListener;
import com.lorrilin.speech.core.listener.ISQSpeechSynthesizeListener;
import com.lorrilin.speech.core.listener.ISQSpeechWakeupListener;
import com.lorrilin.speech.core.permission.PermissionUtil;
import com.lorrilin.speech.core.recognizer.ISpeechAsrRecognizer;
import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;
import com.lorrilin.speech.core.recognizer.ISpeechWakeupRecognizer;
import com.lorrilin.speech.core.util.MyLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SQSpeechEngine {
    private static final String TAG = "SQSpeechEngine";
    /**
     * Volatile so that the double-checked locking in shared() never hands another thread a partly
     * built instance.
     */
    private static volatile SQSpeechEngine mInstance;

    private SQSpeechEngineConfigure mEngineConfigure;
    private Context mApplicationContext;
    private BluetoothScoBroadcastReceiver mBluetoothReceiver;
    private ISpeechSynthesizer mSpeechSynthesizer;
    private ISpeechAsrRecognizer mAsrRecognizer;
    private ISpeechWakeupRecognizer mWakeupRecognizer;
    /**
     * Becomes true only as the last step of a setup that found a recognizer, and doRelease sets it
     * back to false first, so while it is true mAsrRecognizer is non-null.
     */
    private volatile boolean isInited = false;
    /**
     * Each list holds weak references, so a listener that nobody else keeps alive can be collected
     * without being removed; dead entries are skipped on dispatch and pruned on add or remove.
     */
    private List<WeakReference<ISQSpeechRecognizeListener>> mAsrListeners = new ArrayList<>(1);
    private List<WeakReference<ISQSpeechSynthesizeListener>> mSynthesizerListeners = new ArrayList<>(1);
    private List<WeakReference<ISQSpeechWakeupListener>> mWakeupListeners = new ArrayList<>(1);

    private SQSpeechEngine() {
    }

    /**
     * Double-checked locking: the unsynchronized null check keeps later calls lock-free, and the
     * second check inside the lock stops two racing first callers from each building an instance.
     */
    public static SQSpeechEngine shared() {
        if(mInstance == null) {
            synchronized (SQSpeechEngine.class) {
                if(mInstance == null) {
                    mInstance = new SQSpeechEngine();
                }
            }
        }

        return mInstance;
    }

    /**
     * Checks the record-audio permission before touching the singleton, so a denied permission
     * leaves the engine uninitialized and lets a later call try again.
     */
    public static void initialize(Context ctx, final SQSpeechEngineConfigure configure, ISQSpeechCallback callback) {
        Context appCtx = ctx.getApplicationContext();

        String[] perms = {Manifest.permission.RECORD_AUDIO};
        // Only the first entry of perms is checked; a missing grant reports code 1 to the callback
        // and skips setup.
        boolean granted = PermissionUtil.checkPermissions(appCtx, Collections.singletonList(perms[0]));
        if(!granted) {
            String err = "请在应用中打开相关权限授权:: Manifest.permission.RECORD_AUDIO";
            MyLogger.error(TAG, err);
            if(callback != null) {
                callback.onCallback(1, err);
            }

            return;
        }

        MyLogger.debug(TAG, "正在初始化...");
        // The application context, not the caller's context, is passed on, because setup stores it
        // in the singleton and the receiver registers with it.
        shared().setup(appCtx, configure, callback);
        MyLogger.debug(TAG, "初始化完成...");
    }

    public boolean isWakeupEnabled() {
        // Reads mEngineConfigure directly, so it needs setup to have stored a configure; before
        // initialize and after release that field is null.
        return mEngineConfigure.isWakeupEnabled();
    }

    private void setup(Context ctx, final SQSpeechEngineConfigure configure, ISQSpeechCallback callback) {
        // A second initialize while already set up only reports code 0 and keeps the first
        // configure and recognizers.
        if(isInited) {
            if(callback != null) {
                callback.onCallback(0, "语音识别已经初始化过");
            }
            return;
        }

        mEngineConfigure = configure;
        mAsrRecognizer = mEngineConfigure.getAsrRecognizer();
        // Without a recognizer, setup reports code 2 and returns before isInited is set, so
        // initialize can be called again later; mEngineConfigure stays assigned in that case.
        if(mAsrRecognizer == null) {
            if(callback != null) {
                callback.onCallback(2, "你必须通过SQSpeechEngineConfigure设置接口ISpeechAsrRecognizer的实现类以实现语音识别");
            }
            return;
        }

        mWakeupRecognizer = mEngineConfigure.getWakeupRecognizer();
        // Wakeup listening starts right away only if the configure enables it and supplies a
        // recognizer; either missing just skips it.
        if(mEngineConfigure.isWakeupEnabled() && mWakeupRecognizer != null) {
            mWakeupRecognizer.start();
        }

        // The synthesizer may be null; every speak and synthesize entry point checks for that and
        // returns quietly.
        mSpeechSynthesizer = mEngineConfigure.getSpeechSynthesizer();

        mBluetoothReceiver = new BluetoothScoBroadcastReceiver(ctx);
        mBluetoothReceiver.register();

        mApplicationContext = ctx;
        // Set last so that no public call sees an initialized engine whose recognizer, receiver or
        // context are not yet in place.
        isInited = true;

        if(callback != null) {
            callback.onCallback(0, "语音识别初始化完成");
        }
    }

    /**
     * Every path runs task exactly once, whether or not SCO is toggled, so callers such as
     * startAsr can rely on their work happening. For example, with no headset connected the method
     * returns at the third check and task runs on the normal audio route.
     */
    private void toggleBluetoothSco(boolean start, Runnable task) {
        AudioManager audioManager = getAudioManager();
        if(audioManager == null) {
            if(task != null) {
                task.run();
            }
            return;
        }

        // Devices that cannot route SCO audio outside a call skip the toggle and just run the
        // task.
        if(!audioManager.isBluetoothScoAvailableOffCall()) {
            if(task != null) {
                task.run();
            }
            return;
        }

        MyLogger.error(TAG, "蓝牙耳机连接状态:: " + isBlueToothHeadsetConnected());
        if(!isBlueToothHeadsetConnected()) {
            if(task != null) {
                task.run();
            }
            return;
        }

        MyLogger.error(TAG, "开启/关闭蓝牙:: " + start);
        // Starting SCO and marking it on are paired; stopping undoes both, in the same order.
        if(start) {
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        }
        else {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
        }

        if(task != null) {
            task.run();
        }
    }

    public static void addWakeupListener(ISQSpeechWakeupListener listener) {
        shared().doAddWakeupListener(listener);
    }

    public static void removeWakeupListener(ISQSpeechWakeupListener listener) {
        shared().doRemoveWakeupListener(listener);
    }

    public static void addAsrListener(ISQSpeechRecognizeListener listener) {
        shared().doAddAsrListener(listener);
    }

    public static void removeAsrListener(ISQSpeechRecognizeListener listener) {
        shared().doRemoveAsrListener(listener);
    }

    public static void removeAllAsrListener() {
        shared().doRemoveAllAsrListener();
    }

    public static void removeAllSynthesizerListener() {
        shared().doRemoveAllSynthesizeListener();
    }

    public static void removeAllWakeupListener() {
        shared().doRemoveAllWakeupListener();
    }

    public static void addSynthesizeListener(ISQSpeechSynthesizeListener listener) {
        shared().doAddSynthesizeListener(listener);
    }

    public static void removeSynthesizerListener(ISQSpeechSynthesizeListener listener) {
        shared().doRemoveSynthesizeListener(listener);
    }

    /**
     * Stops any current utterance first, so a new text replaces the one playing instead of queuing
     * behind it.
     */
    public static void speak(String text) {
        if(!shared().isInited) {
            return;
        }
        if(shared().mSpeechSynthesizer == null) {
            return;
        }

        stopSpeak();
        shared().mSpeechSynthesizer.speak(text);
    }

    /**
     * Same flow as speak(text), passing uid on to the synthesizer along with the text.
     */
    public static void speak(String text, String uid) {
        if(!shared().isInited) {
            return;
        }
        if(shared().mSpeechSynthesizer == null) {
            return;
        }

        stopSpeak();
        shared().mSpeechSynthesizer.speak(text, uid);
    }

    /**
     * Same guard and stop-first order as speak, but calls the synthesizer's synthesize method.
     */
    public static void synthesize(String text) {
        if(!shared().isInited) {
            return;
        }
        if(shared().mSpeechSynthesizer == null) {
            return;
        }

        stopSpeak();
        shared().mSpeechSynthesizer.synthesize(text);
    }

    public static void synthesize(String text, String uid) {
        if(!shared().isInited) {
            return;
        }
        if(shared().mSpeechSynthesizer == null) {
            return;
        }

        stopSpeak();
        shared().mSpeechSynthesizer.synthesize(text, uid);
    }

    /**
     * Calls resume on the synthesizer rather than starting new text.
     */
    public static void startSpeak() {
        if(!shared().isInited) {
            return;
        }
        if(shared().mSpeechSynthesizer == null) {
            return;
        }

        shared().mSpeechSynthesizer.resume();
    }

    public static void stopSpeak() {
        if(!shared().isInited) {
            return;
        }
        if(shared().mSpeechSynthesizer == null) {
            return;
        }

        // Both speak and synthesize call this first, so its two guards also cover them.
        shared().mSpeechSynthesizer.stop();
    }

    /**
     * Static wrappers over toggleBluetoothSco; the stop variant passes no task.
     */
    public static void startBluetoothSco(Runnable task) {
        shared().toggleBluetoothSco(true, task);
    }

    public static void stopBluetoothSco() {
        shared().toggleBluetoothSco(false, null);
    }

    /**
     * Returns null without mApplicationContext, which only a completed setup assigns and doRelease clears.
     */
    private AudioManager getAudioManager() {
        Context ctx = mApplicationContext;
        if(ctx == null) {
            return null;
        }
        return (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Any state other than disconnected counts as connected, so a connecting headset also passes.
     * Any exception, such as a null default adapter on a device without Bluetooth, is printed and
     * leads to true, which lets toggleBluetoothSco go on to the SCO calls.
     */
    public boolean isBlueToothHeadsetConnected() {
        try {
            int state = BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.HEADSET);
            return state != BluetoothProfile.STATE_DISCONNECTED;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public static void startWakeup() {
        shared().doStartWakeup();
    }

    private void doStartWakeup() {
        // isInited is checked before mEngineConfigure, which keeps the configure read from running
        // after release has cleared it.
        if(!isInited) {
            return;
        }
        if(!mEngineConfigure.isWakeupEnabled()) {
            return;
        }
        if(mWakeupRecognizer != null) {
            mWakeupRecognizer.start();
        }
    }

    public static void stopWakeup() {
        shared().doStopWakeup();
    }

    private void doStopWakeup() {
        if(!isInited) {
            return;
        }
        if(!mEngineConfigure.isWakeupEnabled()) {
            return;
        }

        if(mWakeupRecognizer != null) {
            // Passes true to the wakeup recognizer's stop.
            mWakeupRecognizer.stop(true);
        }
    }

    /**
     * No null check on mAsrRecognizer is needed here, since isInited true implies setup found one.
     */
    public static void startAsr() {
        if(!shared().isInited) {
            return;
        }

        // Recognition starts inside the task, so it runs after SCO has been requested when a
        // headset is present, or directly otherwise.
        startBluetoothSco(() -> shared().mAsrRecognizer.start());
    }

    public static void stopAsr() {
        stopAsr(true);
    }

    /**
     * Stops the recognizer before turning SCO off; waitProcess is passed through unchanged.
     */
    public static void stopAsr(boolean waitProcess) {
        if(!shared().isInited) {
            return;
        }

        shared().mAsrRecognizer.stop(waitProcess);
        stopBluetoothSco();
    }

    /**
     * With toggleBluetooth false, SCO stays as it is, for example when another capture should keep
     * using the headset.
     */
    public static void stopAsr(boolean waitProcess, boolean toggleBluetooth) {
        if(!shared().isInited) {
            return;
        }

        shared().mAsrRecognizer.stop(waitProcess);
        if(toggleBluetooth) {
            stopBluetoothSco();
        }
    }

    public static void cancelAsr() {
        cancelAsr(true);
    }

    /**
     * Mirrors stopAsr but calls cancel on the recognizer; the one-argument form always turns SCO
     * off.
     */
    public static void cancelAsr(boolean waitCanceled) {
        if(!shared().isInited) {
            return;
        }

        shared().mAsrRecognizer.cancel(waitCanceled);
        stopBluetoothSco();
    }

    public static void cancelAsr(boolean waitCanceled, boolean toggleBluetooth) {
        if(!shared().isInited) {
            return;
        }

        shared().mAsrRecognizer.cancel(waitCanceled);
        if(toggleBluetooth) {
            stopBluetoothSco();
        }
    }

    /**
     * Releases the recognizer and turns SCO off but keeps mAsrRecognizer and isInited as they are;
     * only doRelease clears them.
     */
    public static void releaseAsr() {
        if(!shared().isInited) {
            return;
        }

        shared().mAsrRecognizer.release();
        stopBluetoothSco();
    }

    /**
     * Doubles as a cleanup pass: entries whose referent was collected are removed while scanning,
     * and the scan stops at the first match, leaving later dead entries for another pass.
     */
    private boolean hasContainsSynthesizer(ISQSpeechSynthesizeListener listener) {
        Iterator<WeakReference<ISQSpeechSynthesizeListener>> iterator = mSynthesizerListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<ISQSpeechSynthesizeListener> wr = iterator.next();
            ISQSpeechSynthesizeListener item = wr.get();
            if (item == null) {
                MyLogger.error(TAG, "移除已经被回收的Wakeup监听器");
                iterator.remove();
                continue;
            }

            // Compares by identity, so two equal but distinct listener objects are both kept.
            if(item == listener) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds a listener only if it is not already present, so adding the same object twice leaves
     * one entry and one callback per event.
     */
    private void doAddSynthesizeListener(ISQSpeechSynthesizeListener listener) {
        boolean hasContains = hasContainsSynthesizer(listener);
        if (hasContains) {
            return;
        }

        mSynthesizerListeners.add(new WeakReference<ISQSpeechSynthesizeListener>(listener));
    }

    /**
     * Removes the first entry holding this exact object and prunes dead entries met before it; an
     * unknown or null listener changes nothing except that pruning.
     */
    private void doRemoveSynthesizeListener(ISQSpeechSynthesizeListener listener) {
        Iterator<WeakReference<ISQSpeechSynthesizeListener>> itr = mSynthesizerListeners.iterator();
        while (itr.hasNext()) {
            WeakReference<ISQSpeechSynthesizeListener> wr = itr.next();
            ISQSpeechSynthesizeListener item = wr.get();
            if (item == null) {
                MyLogger.error(TAG, "移除已经被回收的Wakeup监听器");
                itr.remove();
                continue;
            }

            if (item == listener) {
                // The reference is cleared before removal so that no iterator still holding it can
                // reach the listener.
                wr.clear();
                itr.remove();
                break;
            }
        }
    }

    /**
     * Empties the list completely, clearing each live reference; dead entries are dropped as well.
     */
    private void doRemoveAllSynthesizeListener() {
        Iterator<WeakReference<ISQSpeechSynthesizeListener>> iterator = mSynthesizerListeners.iterator();
        while(iterator.hasNext()) {
            WeakReference<ISQSpeechSynthesizeListener> ref = iterator.next();
            ISQSpeechSynthesizeListener it = ref.get();
            if(it != null) {
                ref.clear();
            }
            iterator.remove();
        }
    }

    /**
     * Dispatch only skips collected entries and never prunes. A listener must not add or remove
     * synthesizer listeners from inside the callback, because the list is changed while this
     * iterator walks it.
     */
    public static void dispatchSpeakStart() {
        Iterator<WeakReference<ISQSpeechSynthesizeListener>> it = shared().mSynthesizerListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechSynthesizeListener> listenerWR = it.next();
            ISQSpeechSynthesizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onSpeakStart();
            }
        }
    }

    public static void dispatchSpeakFinish() {
        Iterator<WeakReference<ISQSpeechSynthesizeListener>> it = shared().mSynthesizerListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechSynthesizeListener> listenerWR = it.next();
            ISQSpeechSynthesizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onSpeakFinish();
            }
        }
    }

    /**
     * Builds a new SQSpeechError for each live listener from the same code and message.
     */
    public static void dispatchSpeakError(int errCode, String message) {
        Iterator<WeakReference<ISQSpeechSynthesizeListener>> it = shared().mSynthesizerListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechSynthesizeListener> listenerWR = it.next();
            ISQSpeechSynthesizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onSpeakError(new SQSpeechError(errCode, message));
            }
        }
    }

    /**
     * Same identity check and pruning as hasContainsSynthesizer, over the recognition listener
     * list.
     */
    private boolean hasContainsAsr(ISQSpeechRecognizeListener listener) {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> iterator = mAsrListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> wr = iterator.next();
            ISQSpeechRecognizeListener item = wr.get();
            if (item == null) {
                MyLogger.error(TAG, "移除已经被回收的Wakeup监听器");
                iterator.remove();
                continue;
            }

            if(item == listener) {
                return true;
            }
        }

        return false;
    }

    /**
     * Ignores a listener already registered by identity.
     */
    private void doAddAsrListener(ISQSpeechRecognizeListener listener) {
        boolean hasContains = hasContainsAsr(listener);
        if (hasContains) {
            return;
        }

        mAsrListeners.add(new WeakReference<ISQSpeechRecognizeListener>(listener));
    }

    /**
     * Stops after the first match; dead entries before it are pruned on the way.
     */
    private void doRemoveAsrListener(ISQSpeechRecognizeListener listener) {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> itr = mAsrListeners.iterator();
        while (itr.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> wr = itr.next();
            ISQSpeechRecognizeListener item = wr.get();
            if (item == null) {
                MyLogger.error(TAG, "移除已经被回收的Wakeup监听器");
                itr.remove();
                continue;
            }

            if (item == listener) {
                wr.clear();
                itr.remove();
                break;
            }
        }
    }

    /**
     * Clears and removes every entry, live or dead.
     */
    private void doRemoveAllAsrListener() {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> it = mAsrListeners.iterator();
        while(it.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> ref = it.next();
            ISQSpeechRecognizeListener listener = ref.get();
            if(listener != null) {
                ref.clear();
            }
            it.remove();
        }
    }

    /**
     * Delivers a result to each live listener in registration order; dead entries stay until the
     * next add or remove.
     */
    public static void dispatchAsrResult(String text) {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> it = shared().mAsrListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> listenerWR = it.next();
            ISQSpeechRecognizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onAsrResult(text);
            }
        }
    }

    /**
     * Same fan-out as dispatchAsrResult, calling onAsrPartial.
     */
    public static void dispatchAsrPartial(String text) {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> it = shared().mAsrListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> listenerWR = it.next();
            ISQSpeechRecognizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onAsrPartial(text);
            }
        }
    }

    /**
     * Same fan-out, with no arguments.
     */
    public static void dispatchAsrStart() {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> it = shared().mAsrListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> listenerWR = it.next();
            ISQSpeechRecognizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onAsrStart();
            }
        }
    }

    /**
     * Same fan-out, calling onAsrFinish.
     */
    public static void dispatchAsrFinish() {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> it = shared().mAsrListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> listenerWR = it.next();
            ISQSpeechRecognizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onAsrFinish();
            }
        }
    }

    /**
     * Wraps the code and message in a new SQSpeechError per listener.
     */
    public static void dispatchAsrError(int errCode, String message) {
        Iterator<WeakReference<ISQSpeechRecognizeListener>> it = shared().mAsrListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechRecognizeListener> listenerWR = it.next();
            ISQSpeechRecognizeListener listener = listenerWR.get();
            if(listener != null) {
                listener.onAsrError(new SQSpeechError(errCode, message));
            }
        }
    }

    /**
     * Same identity check and pruning pass, over the wakeup listener list.
     */
    private boolean hasContainsWakeup(ISQSpeechWakeupListener listener) {
        Iterator<WeakReference<ISQSpeechWakeupListener>> iterator = mWakeupListeners.iterator();
        while (iterator.hasNext()) {
            WeakReference<ISQSpeechWakeupListener> wr = iterator.next();
            ISQSpeechWakeupListener item = wr.get();
            if (item == null) {
                MyLogger.error(TAG, "移除已经被回收的Wakeup监听器");
                iterator.remove();
                continue;
            }

            if(item == listener) {
                return true;
            }
        }

        return false;
    }

    /**
     * Keeps one entry per listener object.
     */
    private void doAddWakeupListener(ISQSpeechWakeupListener listener) {
        boolean hasContains = hasContainsWakeup(listener);
        if (hasContains) {
            return;
        }

        mWakeupListeners.add(new WeakReference<ISQSpeechWakeupListener>(listener));
    }

    /**
     * Same removal flow as the other two lists.
     */
    private void doRemoveWakeupListener(ISQSpeechWakeupListener listener) {
        Iterator<WeakReference<ISQSpeechWakeupListener>> itr = mWakeupListeners.iterator();
        while (itr.hasNext()) {
            WeakReference<ISQSpeechWakeupListener> wr = itr.next();
            ISQSpeechWakeupListener item = wr.get();
            if (item == null) {
                MyLogger.error(TAG, "移除已经被回收的Wakeup监听器");
                itr.remove();
                continue;
            }

            if (item == listener) {
                wr.clear();
                itr.remove();
                break;
            }
        }
    }

    /**
     * Clears and removes every wakeup entry.
     */
    private void doRemoveAllWakeupListener() {
        Iterator<WeakReference<ISQSpeechWakeupListener>> it = mWakeupListeners.iterator();
        while(it.hasNext()) {
            WeakReference<ISQSpeechWakeupListener> ref = it.next();
            ISQSpeechWakeupListener listener = ref.get();
            if(listener != null) {
                ref.clear();
            }
            it.remove();
        }
    }

    /**
     * Called by the wakeup recognizer side; notifies each live listener and skips collected ones.
     */
    public static void dispatchWakeupEvent() {
        Iterator<WeakReference<ISQSpeechWakeupListener>> it = shared().mWakeupListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechWakeupListener> listenerWR = it.next();
            ISQSpeechWakeupListener listener = listenerWR.get();
            if(listener != null) {
                listener.onWakeup();
            }
        }
    }

    /**
     * Error variant of dispatchWakeupEvent, one new SQSpeechError per listener.
     */
    public static void dispatchWakeupErrorEvent(int errCode, String message) {
        Iterator<WeakReference<ISQSpeechWakeupListener>> it = shared().mWakeupListeners.iterator();
        while (it.hasNext()) {
            WeakReference<ISQSpeechWakeupListener> listenerWR = it.next();
            ISQSpeechWakeupListener listener = listenerWR.get();
            if(listener != null) {
                listener.onWakeupError(new SQSpeechError(errCode, message));
            }
        }
    }

    /**
     * After this, initialize can run setup again, since isInited goes back to false.
     */
    public static void release() {
        shared().doRelease();
    }

    private void doRelease() {
        // Cleared first so that public calls made during teardown return at their guards instead
        // of reaching fields about to be nulled.
        isInited = false;

        // The receiver reads mApplicationContext, so it must not outlive it
        if(mBluetoothReceiver != null) {
            mBluetoothReceiver.unregister();
            mBluetoothReceiver = null;
        }

        // From here on getAudioManager returns null, so SCO toggling only runs tasks and the
        // receiver ignores broadcasts.
        mApplicationContext = null;
        mEngineConfigure = null;
        if(mAsrRecognizer != null) {
            mAsrRecognizer.release();
            mAsrRecognizer = null;
        }
        // Listener lists are emptied as well, so listeners must be added again after a new
        // initialize.
        removeAllAsrListener();

        if(mWakeupRecognizer != null) {
            mWakeupRecognizer.release();
            mWakeupRecognizer = null;
        }
        removeAllWakeupListener();

        if(mSpeechSynthesizer != null) {
            mSpeechSynthesizer.release();
            mSpeechSynthesizer = null;
        }
        removeAllSynthesizerListener();
    }

    /**
     * An inner class, so it reaches the engine's getAudioManager and its current context rather
     * than caching an AudioManager of its own.
     */
    private class BluetoothScoBroadcastReceiver extends BroadcastReceiver {
        private Context mContext;

        public BluetoothScoBroadcastReceiver(Context context) {
            mContext = context;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null manager means the engine was released or never set up, and the broadcast is
            // ignored.
            AudioManager mAudioManager = getAudioManager();
            if(mAudioManager == null) {
                return;
            }

            // -1 is the default when the extra is missing; it matches no case, so nothing happens.
            int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
            switch (state){
                // Connected marks SCO on; error and disconnected both mark it off; connecting is
                // only logged.
                case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                    MyLogger.error(TAG, "sco 已连接...");
                    mAudioManager.setBluetoothScoOn(true);
                    break;
                case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                    MyLogger.error(TAG, "sco 连接中...");
                    break;
                case AudioManager.SCO_AUDIO_STATE_ERROR:
                    MyLogger.error(TAG, "sco 发生错误...");
                    mAudioManager.setBluetoothScoOn(false);
                    break;
                case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                    MyLogger.error(TAG, "sco 已断开...");
                    mAudioManager.setBluetoothScoOn(false);
                    break;
            }
        }

        public void register() {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.ACTION_SCO_AUDIO_STATE_UPDATED");
            // Listens only for SCO audio state updates, using the application context given by
            // setup.
            mContext.registerReceiver(this, filter);
        }

        public void unregister() {
            // Must follow a register on the same context; doRelease calls it once and then drops
            // the receiver.
            mContext.unregisterReceiver(this);
        }

    }
}

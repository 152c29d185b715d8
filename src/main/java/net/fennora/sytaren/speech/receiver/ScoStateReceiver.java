package net.fennora.sytaren.speech.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Follows the Bluetooth SCO audio link (voice over the car's Bluetooth): listeners hear when it
 * connects or drops; a listener that returns true is done and removed.
 */
public class ScoStateReceiver extends BroadcastReceiver {

    public interface OnScoConnectListener {
        boolean onScoConnected();

        boolean onScoDisconnect();
    }

    private final List<OnScoConnectListener> mListeners = new ArrayList<>();
    private volatile int mScoState = AudioManager.SCO_AUDIO_STATE_DISCONNECTED;

    public synchronized void registerScoStateListener(OnScoConnectListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public int getScoState() {
        return mScoState;
    }

    /**
     * Drops every listener.
     */
    public synchronized void onBreakAll() {
        mListeners.clear();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
            return;
        }
        mScoState = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
        List<OnScoConnectListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(mListeners);
        }
        for (OnScoConnectListener listener : listeners) {
            boolean done = mScoState == AudioManager.SCO_AUDIO_STATE_CONNECTED
                    ? listener.onScoConnected()
                    : mScoState == AudioManager.SCO_AUDIO_STATE_DISCONNECTED && listener.onScoDisconnect();
            if (done) {
                synchronized (this) {
                    mListeners.remove(listener);
                }
            }
        }
    }
}

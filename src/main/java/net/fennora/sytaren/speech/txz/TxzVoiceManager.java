package net.fennora.sytaren.speech.txz;

import android.content.Context;

import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.speech.txz.inter.TxzASRListener;
import net.fennora.sytaren.utils.L;

/**
 * The module's side of the TXZ speech engine: the engine's answers are handled by the module's
 * default business (TxzBizDefault), its texts are spoken.
 */
public class TxzVoiceManager {
    private static final String TAG = "TxzVoiceManager";
    private static TxzVoiceManager sInstance;

    private final Context mContext;
    private TxzASRListener mAsrListener;
    private boolean mShowing;

    private TxzVoiceManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TxzVoiceManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TxzVoiceManager(context);
        }
        return sInstance;
    }

    public void setAsrListener(TxzASRListener listener) {
        mAsrListener = listener;
    }

    public void showSpeech() {
        mShowing = true;
        if (mAsrListener != null) {
            mAsrListener.asrBegin();
        }
    }

    public void closeSpeech(boolean exit) {
        if (!mShowing) {
            return;
        }
        mShowing = false;
        if (mAsrListener != null) {
            if (exit) {
                mAsrListener.asrExit();
            } else {
                mAsrListener.asrEnd();
            }
        }
    }

    public void sendTtsText(String text) {
        sendTtsText(text, false);
    }

    public void sendTtsText(String text, boolean startMvw) {
        L.d(TAG, "tts " + text + " mvw:" + startMvw);
        TTSPresenter.getPresenter(mContext).directionSpeak(text);
    }

    /**
     * True when the module's business took the object.
     */
    public boolean process(boolean topWakeUp, TxzShowingObject showingObject, TxzProcessInterceptor interceptor) {
        return TxzBizDefault.getInstance().processHomePageDomain(showingObject, interceptor);
    }

    public void show(TxzShowingObject showingObject) {
        TxzBizDefault.getInstance().doShowing(showingObject);
    }
}

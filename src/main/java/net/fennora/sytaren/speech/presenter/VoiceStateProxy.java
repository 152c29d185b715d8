package net.fennora.sytaren.speech.presenter;

import android.content.Context;
import android.os.Bundle;

import net.fennora.sytaren.speech.engine.EngineManager;

/**
 * Starts and ends the voice session on behalf of the pages that show it.
 */
public class VoiceStateProxy {
    private static final VoiceStateProxy sInstance = new VoiceStateProxy();

    public static VoiceStateProxy get() {
        return sInstance;
    }

    public void initVoice(Context context, Bundle bundle) {
        VoicePresenter.getPresenter().start(context, bundle);
    }

    /**
     * Ends the session and takes its pages off the car's screen.
     */
    public void destroyVoice() {
        VoicePresenter.getPresenter().destroy();
        EngineManager.dismissAllSpeech();
    }

    public void dismissMyDialog() {
        EngineManager.dismissAllSpeech();
    }

    /**
     * The session waits for nothing more: multi-choice continuing ends.
     */
    public void resetWaitState() {
        VoicePresenter.getPresenter().setMultiContinueListening(false);
        VoicePresenter.getPresenter().setMultiSelect(false);
    }

    /**
     * Says text without changing the session.
     */
    public void onlyReadAction(String text) {
        TTSPresenter.getPresenter(net.fennora.sytaren.common.base.MainApplication.getInstance()).directionSpeak(text);
    }

    public void clearAllCallBackWaitSpeechFinish() {
        VoicePresenter.getPresenter().setMultiContinueListening(false);
    }
}

package net.fennora.sytaren.speech;

import net.fennora.sytaren.speech.presenter.VoiceSlaver;
import net.fennora.sytaren.utils.L;

/**
 * Carries out results that come from wake-up words, outside a voice session.
 */
public class MvWDispatcher {
    private static final MvWDispatcher sInstance = new MvWDispatcher();
    private volatile boolean mSeeCanBeSay;

    public static MvWDispatcher get() {
        return sInstance;
    }

    /**
     * "What you see you can say": page words are wake-up words too.
     */
    public void setSeeCanBeSay(boolean seeCanBeSay) {
        mSeeCanBeSay = seeCanBeSay;
    }

    public void asrTools(VoiceSlaver.ProcessResult result) {
        L.d("MvWDispatcher", "result " + result.getResult());
        if (result.getResult() == VoiceSlaver.ProcessResultCode.Succeed) {
            result.doAction();
        }
    }
}

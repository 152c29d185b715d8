package net.fennora.sytaren.speech.presenter;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.speech.inter.IMVWPresenter;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.utils.L;

/**
 * The wake-up words heard without a voice session: the global wake-up word, and the words of the
 * page shown (its MVWListener's). A heard word goes to the listeners, newest first, until one
 * takes it. The global words pause while something (a talkie message, a game) needs the microphone.
 */
public class MVWPresenter implements IMVWPresenter {
    private static final String TAG = "MVWPresenter";
    private static final MVWPresenter sInstance = new MVWPresenter();

    private final List<MVWListener> mListeners = new ArrayList<>();
    private final EnumSet<PauseType> mPaused = EnumSet.noneOf(PauseType.class);
    private String mGlobalWord;
    private List<String> mPageWords = new ArrayList<>();

    public static MVWPresenter getInstance() {
        return sInstance;
    }

    public synchronized void addMVMCommandListener(MVWListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeMVMCommandListener(MVWListener listener) {
        mListeners.remove(listener);
    }

    /**
     * The page shown changed: its words become the page words.
     */
    public synchronized void updatePageDomain() {
        Layer top = LayerManager.get().getTopExcludeSpeech();
        List<String> words = top instanceof MVWListener ? ((MVWListener) top).getMvwWords() : null;
        mPageWords = words != null ? new ArrayList<>(words) : new ArrayList<>();
        L.d(TAG, "page words " + mPageWords);
    }

    @Override
    public synchronized void pauseGlobalMVW(PauseType type) {
        mPaused.add(type);
    }

    @Override
    public synchronized void resumeGlobalMVW(PauseType type) {
        mPaused.remove(type);
    }

    public synchronized boolean isPauseByGame() {
        return mPaused.contains(PauseType.PAUSE_TYPE_GAME);
    }

    /**
     * Sets the global wake-up word; 0 when taken, -1 for an empty word.
     */
    public synchronized int setGlobalWord(String word) {
        if (word == null || word.trim().isEmpty()) {
            return -1;
        }
        mGlobalWord = word.trim();
        return 0;
    }
}

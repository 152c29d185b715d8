package net.fennora.sytaren.speech.presenter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.Locale;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.speech.tts.TTS_SPEAK_LEVEL;
import net.fennora.sytaren.utils.L;

/**
 * Speaks the module's texts one after another with the phone's text-to-speech: each TTSPlayEntry
 * is queued; its text (ttsContentHead) is spoken, or its MP3 played; its listeners hear Start and
 * End. Real-time (navigation) entries go before the others.
 */
public class TTSPresenter {
    private static final String TAG = "TTSPresenter";

    public enum TTSPlayStatus {
        Start,
        End
    }

    public enum TTS_STATUS {
        /** Nothing is spoken. */
        Normal,
        Speaking,
        /** Listening for a wake-up word after a prompt. */
        MVM
    }

    public interface IOnPlayStatusChange {
        void OnPlayStatusChange(TTSPlayEntry entry, TTSPlayStatus status);
    }

    private static TTSPresenter sPresenter;

    private final Context mContext;
    private final LinkedList<TTSPlayEntry> mQueue = new LinkedList<>();
    private TextToSpeech mTts;
    private boolean mTtsReady;
    private TTSPlayEntry mPlaying;
    private volatile TTS_STATUS mStatus = TTS_STATUS.Normal;

    private TTSPresenter(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TTSPresenter getPresenter(Context context) {
        if (sPresenter == null) {
            sPresenter = new TTSPresenter(context);
        }
        return sPresenter;
    }

    private void ensureTts() {
        if (mTts != null) {
            return;
        }
        mTts = new TextToSpeech(mContext, status -> {
            mTtsReady = status == TextToSpeech.SUCCESS;
            if (mTtsReady) {
                mTts.setLanguage(Locale.CHINA);
            }
            CBThreadPoolExecutor.runOnMainThread(this::playNext);
        });
        mTts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
            }

            @Override
            public void onDone(String utteranceId) {
                finishUtterance(utteranceId);
            }

            @Override
            public void onError(String utteranceId) {
                finishUtterance(utteranceId);
            }
        });
    }

    private void finishUtterance(String utteranceId) {
        TTSPlayEntry playing = mPlaying;
        if (playing != null && utteranceId.equals(String.valueOf(System.identityHashCode(playing)))) {
            callTTSPlayEntryStatusChange(playing, TTSPlayStatus.End);
        }
    }

    private static TTSPlayEntry textEntry(String text, TTS_SPEAK_LEVEL level) {
        return new TTSPlayEntry() {
            @Override
            public String ttsContentHead() {
                return text;
            }

            @Override
            public TTS_SPEAK_LEVEL playLevel() {
                return level;
            }
        };
    }

    /**
     * Queues entry; a real-time entry goes before every other queued one.
     */
    public synchronized void addEntry(TTSPlayEntry entry) {
        if (entry.playLevel() == TTS_SPEAK_LEVEL.REAL_TIME) {
            int index = 0;
            while (index < mQueue.size() && mQueue.get(index).playLevel() == TTS_SPEAK_LEVEL.REAL_TIME) {
                index++;
            }
            mQueue.add(index, entry);
        } else {
            mQueue.add(entry);
        }
        CBThreadPoolExecutor.runOnMainThread(this::playNext);
    }

    /** A navigation prompt. */
    public void naviSpeak(String text) {
        if (!TextUtils.isEmpty(text)) {
            addEntry(textEntry(text, TTS_SPEAK_LEVEL.REAL_TIME));
        }
    }

    /** An answer of the module's, spoken before what waits. */
    public synchronized void directionSpeak(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mQueue.addFirst(textEntry(text, TTS_SPEAK_LEVEL.SELF));
        CBThreadPoolExecutor.runOnMainThread(this::playNext);
    }

    /**
     * Navigation ended: its waiting prompts are dropped; text, when given, is said.
     */
    public synchronized void naviEndSpeak(String text) {
        mQueue.removeIf(e -> e.playLevel() == TTS_SPEAK_LEVEL.REAL_TIME);
        naviSpeak(text);
    }

    /**
     * Stops what is spoken and drops the queue.
     */
    public void stopSpeak() {
        TTSPlayEntry playing;
        synchronized (this) {
            mQueue.clear();
            playing = mPlaying;
            mPlaying = null;
            mStatus = TTS_STATUS.Normal;
        }
        if (mTts != null) {
            mTts.stop();
        }
        if (playing != null) {
            playing.stopPlay();
            notifyStatus(playing, TTSPlayStatus.End);
        }
    }

    public synchronized boolean isSpeaking() {
        return mPlaying != null;
    }

    public synchronized int getTTSEntrySize() {
        return mQueue.size();
    }

    public TTS_STATUS getTtsStatus() {
        return mStatus;
    }

    /**
     * After entry's prompt the user may answer with a wake-up word for its getWaitSecond seconds.
     */
    public void startTTSMVM(TTSPlayEntry entry) {
        synchronized (this) {
            mPlaying = null;
            mStatus = TTS_STATUS.MVM;
        }
        entry.onStartMVMListen();
        CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(() -> {
            synchronized (TTSPresenter.this) {
                if (mStatus == TTS_STATUS.MVM) {
                    mStatus = TTS_STATUS.Normal;
                }
            }
            CBThreadPoolExecutor.runOnMainThread(this::playNext);
        }, Math.max(1, entry.getWaitSecond()) * 1000);
    }

    public void callTTSPlayEntryStatusChange(TTSPlayEntry entry, TTSPlayStatus status) {
        notifyStatus(entry, status);
        if (status == TTSPlayStatus.End) {
            synchronized (this) {
                if (mPlaying == entry) {
                    mPlaying = null;
                    mStatus = TTS_STATUS.Normal;
                }
            }
            CBThreadPoolExecutor.runOnMainThread(this::playNext);
        }
    }

    private void notifyStatus(TTSPlayEntry entry, TTSPlayStatus status) {
        if (entry.isCancelStatusChangeCallBack()) {
            return;
        }
        entry.OnPlayStatusChange(status);
        entry.OnPlayStatusChangeEvent(status);
    }

    private void playNext() {
        TTSPlayEntry next;
        synchronized (this) {
            if (mPlaying != null || mStatus == TTS_STATUS.MVM || mQueue.isEmpty()) {
                return;
            }
            if (mQueue.peek().getMp3File() == null) {
                ensureTts();
                if (!mTtsReady) {
                    return;
                }
            }
            next = mQueue.poll();
            mPlaying = next;
            mStatus = TTS_STATUS.Speaking;
        }
        next.onEntryStartPlay();
        if (next.getMp3File() != null) {
            next.playMp3File();
            return;
        }
        String text = next.ttsContentHead();
        if (TextUtils.isEmpty(text)) {
            callTTSPlayEntryStatusChange(next, TTSPlayStatus.End);
            return;
        }
        L.d(TAG, "speak " + text);
        notifyStatus(next, TTSPlayStatus.Start);
        mTts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(System.identityHashCode(next)));
    }
}

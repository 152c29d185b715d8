package net.fennora.sytaren.speech.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.music.speech.SlaverQQMusic;
import net.fennora.sytaren.music.speech.SlaverXmlySearch;
import net.fennora.sytaren.navi.speech.SlaverNavAction;
import net.fennora.sytaren.navi.speech.SlaverUpdateHomeAddress;
import net.fennora.sytaren.speech.SpeechSource;
import net.fennora.sytaren.speech.controller.VoiceController;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.utils.L;

/**
 * One voice session: started (start) with where it came from ("speechFrom") and why
 * ("speechSource"), it hands each recognised sentence to the module's skills in turn; the first
 * skill that understands it gives the result, whose text is said and whose action runs. A result
 * that exits, or destroy, ends the session; work waiting for that end then runs.
 */
public class VoicePresenter {
    private static final String TAG = "VoicePresenter";

    public enum ASRStatue {
        Idle,
        Listening,
        Processing,
        SpeakingTTS
    }

    private static final VoicePresenter sPresenter = new VoicePresenter();

    private final List<VoiceSlaver> mSlavers = new ArrayList<>();
    private final List<Runnable> mOnResume = new ArrayList<>();
    private final List<Runnable> mOnDestroy = new ArrayList<>();
    private final List<Runnable> mClearTasks = new ArrayList<>();
    private Context mContext;
    private volatile boolean mAlive;
    private int mSpeechFrom;
    private SpeechSource mSpeechSource = SpeechSource.DEFAULT;
    private boolean mMultiContinueListening;
    private boolean mMultiSelect;
    private boolean mCarMicOpen;
    private ASRStatue mState = ASRStatue.Idle;

    public static VoicePresenter getPresenter() {
        return sPresenter;
    }

    public synchronized void start(Context context, Bundle bundle) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mSpeechFrom = bundle != null ? bundle.getInt("speechFrom", 0) : 0;
        mSpeechSource = SpeechSource.fromValue(bundle != null ? bundle.getString("speechSource", "") : "");
        mCarMicOpen = bundle != null && bundle.getBoolean("carMic", false);
        if (mSlavers.isEmpty()) {
            mSlavers.add(new SlaverNavAction());
            mSlavers.add(new SlaverUpdateHomeAddress(mContext));
            mSlavers.add(new SlaverQQMusic(mContext));
            mSlavers.add(new SlaverXmlySearch(mContext));
        }
        mAlive = true;
        changeASRStateForTxz(ASRStatue.Listening);
        List<Runnable> resume = new ArrayList<>(mOnResume);
        mOnResume.clear();
        for (Runnable r : resume) {
            r.run();
        }
        L.d(TAG, "start from:" + mSpeechFrom + " source:" + mSpeechSource);
    }

    public boolean isAlive() {
        return mAlive;
    }

    public int getSpeechFrom() {
        return mSpeechFrom;
    }

    public SpeechSource getSpeechSource() {
        return mSpeechSource;
    }

    public boolean isCarMicOpen() {
        return mCarMicOpen;
    }

    public boolean isMultiSelect() {
        return mMultiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        mMultiSelect = multiSelect;
    }

    public void setMultiContinueListening(boolean continueListening) {
        mMultiContinueListening = continueListening;
    }

    public synchronized void changeASRStateForTxz(ASRStatue state) {
        mState = state;
        VoiceController.getController().setRecording(state == ASRStatue.Listening);
    }

    /**
     * A sentence recognised (or made up by a page's choice): the skills decide.
     */
    public void fakeAsrSuccess(SRData srData) {
        if (!mAlive) {
            L.w(TAG, "no voice session for " + srData.getRawText());
            return;
        }
        changeASRStateForTxz(ASRStatue.Processing);
        for (VoiceSlaver slaver : new ArrayList<>(mSlavers)) {
            VoiceSlaver.ProcessResult result;
            try {
                result = slaver.process(srData, mMultiContinueListening);
            } catch (RuntimeException e) {
                L.e(TAG, e);
                continue;
            }
            if (result != null && result.getResult() != VoiceSlaver.ProcessResultCode.None) {
                asrTools(srData, result);
                return;
            }
        }
        TTSPresenter.getPresenter(mContext).directionSpeak("没听懂，请再说一遍");
        changeASRStateForTxz(ASRStatue.Listening);
    }

    /**
     * Carries out a skill's result: says its text, runs its action and, when it exits, ends the
     * session.
     */
    public void asrTools(SRData srData, VoiceSlaver.ProcessResult result) {
        String tts = result.getTTS();
        if (!TextUtils.isEmpty(tts) && mContext != null) {
            changeASRStateForTxz(ASRStatue.SpeakingTTS);
            TTSPresenter.getPresenter(mContext).directionSpeak(tts);
        }
        result.doAction();
        if (result.isExit() || result.getResult() == VoiceSlaver.ProcessResultCode.Succeed && !mMultiContinueListening) {
            destroy();
        } else {
            changeASRStateForTxz(ASRStatue.Listening);
        }
    }

    public void endASR() {
        changeASRStateForTxz(ASRStatue.Idle);
    }

    public synchronized void addOnResume(Runnable runnable) {
        if (mAlive) {
            runnable.run();
        } else {
            mOnResume.add(runnable);
        }
    }

    /**
     * Work that cleans up after this session (run by destroy).
     */
    public synchronized void addClearTask(Runnable runnable) {
        mClearTasks.add(runnable);
    }

    /**
     * Runs runnable when the session ends, at once when none runs.
     */
    public void runOnDestroy(Runnable runnable) {
        synchronized (this) {
            if (mAlive) {
                mOnDestroy.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    /**
     * Ends the session; with stopSpeak (the user closed it) what is being said stops too.
     */
    public void destroy(boolean stopSpeak) {
        boolean alive = mAlive;
        destroy();
        if (stopSpeak && alive && mContext != null) {
            TTSPresenter.getPresenter(mContext).stopSpeak();
        }
    }

    public void destroy() {
        List<Runnable> tasks;
        synchronized (this) {
            if (!mAlive) {
                return;
            }
            mAlive = false;
            mMultiContinueListening = false;
            mMultiSelect = false;
            mSpeechSource = SpeechSource.DEFAULT;
            tasks = new ArrayList<>(mClearTasks);
            tasks.addAll(mOnDestroy);
            mClearTasks.clear();
            mOnDestroy.clear();
        }
        changeASRStateForTxz(ASRStatue.Idle);
        L.d(TAG, "destroy");
        for (Runnable r : tasks) {
            CBThreadPoolExecutor.runOnMainThread(r);
        }
    }
}

/*
 * Represents one item in the speech playback queue. Subclasses must supply the content head and
 * speak level, and may override hooks whose defaults mean no MP3, no PCM, no wait and volume 100.
 * Listeners registered here receive play status through OnPlayStatusChangeEvent. playMp3File plays
 * the entry's MP3 and reports Start and End through TTSPresenter. The cancel and send-start flags
 * are only stored here, for callers to set and read.
 */
package net.fennora.sytaren.speech.presenter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.tts.IMVoiceFrameCache;
import net.fennora.sytaren.speech.tts.TTS_SPEAK_LEVEL;
import net.fennora.sytaren.utils.L;

public abstract class TTSPlayEntry {
    /**
     * Every access also locks on this list, so adds and removes from other threads cannot change
     * it mid-iteration.
     */
    private final List<TTSPresenter.IOnPlayStatusChange> statusChangeListeners = Collections.synchronizedList(new ArrayList<TTSPresenter.IOnPlayStatusChange>());
    private boolean cancelEntryFlag;

    public int OnPlayStatusChange(TTSPresenter.TTSPlayStatus status) {
        return 0;
    }

    public void OnPlayStatusChangeEvent(TTSPresenter.TTSPlayStatus status) {
        synchronized (statusChangeListeners) {
            for (TTSPresenter.IOnPlayStatusChange listener : statusChangeListeners) {
                listener.OnPlayStatusChange(this, status);
            }
        }
    }

    public void addOnPlayStatusChange(TTSPresenter.IOnPlayStatusChange listener) {
        synchronized (statusChangeListeners) {
            // Duplicates are ignored, so a listener is notified once per event however often it is
            // added.
            if (!statusChangeListeners.contains(listener)) {
                statusChangeListeners.add(listener);
            }
        }
    }

    /**
     * Removal runs on a pool thread that waits for the lock, so a listener can call this from
     * inside OnPlayStatusChangeEvent without altering the list during the loop; it may still get
     * events until the task runs.
     */
    public void removeOnPlayStatusChangeAsync(final TTSPresenter.IOnPlayStatusChange listener) {
        CBThreadPoolExecutor.getThreadPoolExecutor().execute(() -> {
            synchronized (statusChangeListeners) {
                if (statusChangeListeners.contains(listener)) {
                    statusChangeListeners.remove(listener);
                }
            }
        });
    }

    public abstract String ttsContentHead();

    public File getMp3File() {
        return null;
    }

    public PcmData getPCMData() {
        return null;
    }

    /**
     * A value above zero lets the completion handler in playMp3File hand the entry to startTTSMVM
     * instead of ending it outright.
     */
    public int getWaitSecond() {
        return 0;
    }

    public int getMVMType() {
        return 0;
    }

    public String getMVMStartTips() {
        return null;
    }

    public boolean isVoiceStartEntry() {
        return false;
    }

    public IMVoiceFrameCache.VoiceFrame readOneVoiceFrame(int volume) {
        return null;
    }

    public void onStartMVMListen() {

    }

    public void onMVWCommand(String cmd, IProcessInterceptor interceptor) {

    }

    public abstract TTS_SPEAK_LEVEL playLevel();

    public boolean replaceTTSNumber() {
        return false;
    }

    public boolean replaceTTSPinyinMistake() {
        return false;
    }

    public int getVolume() {
        return 100;
    }

    public Object getCustomObject() {
        return null;
    }

    public boolean playEndWav() {
        return false;
    }

    public void onEntryStartPlay() {

    }

    @Override
    public String toString() {
        return super.toString() + ":" + ttsContentHead() + ",level:" + playLevel();
    }

    public void stopPlay() {

    }

    private boolean sendStartFlag = false;

    public boolean isSendStart() {
        return sendStartFlag;
    }

    public void setSendStart(boolean sendStartFlag) {
        this.sendStartFlag = sendStartFlag;
    }

    public final void cancelEntryCallback() {
        cancelEntryFlag = true;
    }

    public final boolean isCancelStatusChangeCallBack() {
        return cancelEntryFlag;
    }

    public final void resetCancelEntryCallback() {
        cancelEntryFlag = false;
    }

    /**
     * With no file, the player is released and End is reported at once. Otherwise playback runs
     * asynchronously, and each of the completion, error and IOException paths releases the player
     * and signals End.
     */
    public void playMp3File() {
        final TTSPresenter presenter = TTSPresenter.getPresenter(MainApplication.getInstance());
        TTSPlayEntry playEntry = this;
        File file = getMp3File();
        MediaPlayer mediaPlayer = new MediaPlayer();
        if (file == null) {
            mediaPlayer.release();
            presenter.callTTSPlayEntryStatusChange(playEntry, TTSPresenter.TTSPlayStatus.End);
        } else {
            try {
                mediaPlayer.reset();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setOnPreparedListener(mp -> {
                    String headEx = ttsContentHead();
                    // Start comes from here only when the content head is empty; entries with a
                    // head get no Start from this method.
                    if (TextUtils.isEmpty(headEx)) {
                        presenter.callTTSPlayEntryStatusChange(playEntry, TTSPresenter.TTSPlayStatus.Start);
                    }
                    mp.start();
                });
                mediaPlayer.setOnCompletionListener((mp) -> {
                    L.d("TTSPlayEntry","mMediaPlayer...onComplete");
                    int waitSecond = playEntry.getWaitSecond();
                    // With waitSecond 3, no queued entries and presenter status Normal, the
                    // presenter starts listening for this entry and only this entry's own
                    // listeners hear End; in every other case the presenter reports End.
                    if (waitSecond > 0 && presenter.getTTSEntrySize() == 0 && presenter.getTtsStatus() == TTSPresenter.TTS_STATUS.Normal) {
                        presenter.startTTSMVM(playEntry);
                        playEntry.OnPlayStatusChangeEvent(TTSPresenter.TTSPlayStatus.End);
                    } else {
                        presenter.callTTSPlayEntryStatusChange(playEntry, TTSPresenter.TTSPlayStatus.End);
                    }
                    mp.release();
                });
                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    mp.release();
                    presenter.callTTSPlayEntryStatusChange(playEntry, TTSPresenter.TTSPlayStatus.End);
                    // Returning true keeps MediaPlayer from also calling the completion listener,
                    // so End is reported only once.
                    return true;
                });
                // The callbacks are already attached, so prepareAsync's result reaches onPrepared
                // or onError.
                mediaPlayer.setDataSource(file.getAbsolutePath());
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                L.e("TTSPlayEntry",e);
                mediaPlayer.release();
                presenter.callTTSPlayEntryStatusChange(playEntry, TTSPresenter.TTSPlayStatus.End);
            }
        }
    }

    /**
     * Holds raw PCM audio with its sample, channel and format values; the array is kept by
     * reference, not copied.
     */
    public static class PcmData {
        public byte[] data;
        public int sample;
        public int channel;
        public int format;

        public PcmData(byte[] data, int sample, int channel, int format) {
            this.data = data;
            this.sample = sample;
            this.channel = channel;
            this.format = format;
        }
    }
}

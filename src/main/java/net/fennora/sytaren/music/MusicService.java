package net.fennora.sytaren.music;

import android.text.TextUtils;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.player.ExoMp3Player;
import net.fennora.sytaren.music.player.PlayerEvents;
import net.fennora.sytaren.music.player.PlayerStates;
import net.fennora.sytaren.sdk_communication.ECP_AUDIO_TYPE;
import net.fennora.sytaren.utils.L;

/**
 * The phone's music player: plays one audio at a time through the ExoPlayer-based player and
 * keeps which audio that is. The volume set is scaled by the audio's own volume rate.
 */
public class MusicService {
    private static final String TAG = "MusicService";

    private final ExoMp3Player mPlayer;
    private PlayerEvents mEvents;
    private AudioInfo mCurrentAudioInfo;
    private float mVolumeChangeRate = 1.0f;

    public MusicService() {
        mPlayer = new ExoMp3Player(MainApplication.getInstance(), ECP_AUDIO_TYPE.ECP_AUDIO_TYPE_MUSIC);
    }

    /**
     * Starts the audio from its address; with canPlay false it is only prepared, and a later
     * resume plays it.
     */
    public void play(AudioInfo audioInfo, String from, boolean canPlay) {
        L.d(TAG, "play from: " + from + " canPlay: " + canPlay + " audio: " + audioInfo);
        mCurrentAudioInfo = audioInfo;
        mPlayer.reset();
        mPlayer.play(audioInfo.play_url, canPlay);
    }

    /**
     * Goes on with the audio where it stopped when it is the one held, else starts it. False when
     * there is nothing to play.
     */
    public boolean resume(AudioInfo audioInfo, String from, String audioType) {
        L.d(TAG, "resume from: " + from + " type: " + audioType);
        if (audioInfo == null) {
            if (mCurrentAudioInfo == null || !TextUtils.equals(mCurrentAudioInfo.type, audioType)) {
                return false;
            }
            audioInfo = mCurrentAudioInfo;
        }
        if (audioInfo.equals(mCurrentAudioInfo) && mPlayer.getStates().get() == PlayerStates.PREPARED) {
            mPlayer.resume();
        } else {
            play(audioInfo, from, true);
        }
        return true;
    }

    public void pause(String from) {
        L.d(TAG, "pause from: " + from);
        mPlayer.pause();
        if (mEvents != null) {
            mEvents.onPause(mCurrentAudioInfo == null ? null : mCurrentAudioInfo.type);
        }
    }

    public void stop(String from) {
        L.d(TAG, "stop from: " + from);
        mPlayer.stop();
    }

    /**
     * The audio held when it is of the given source, else null.
     */
    public AudioInfo getCurrentAudioInfo(String type) {
        AudioInfo info = mCurrentAudioInfo;
        return info != null && TextUtils.equals(info.type, type) ? info : null;
    }

    /**
     * False while a new audio is still being prepared.
     */
    public boolean isReadyChangeItem() {
        return !mPlayer.getStates().isBuffering();
    }

    public void setEventsListener(PlayerEvents events) {
        mEvents = events;
        mPlayer.setEventsListener(events);
    }

    public void onDestroy() {
        mPlayer.release();
        mCurrentAudioInfo = null;
    }

    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public long getDuration() {
        long duration = mPlayer.getDuration();
        if (duration <= 0 && mCurrentAudioInfo != null) {
            return mCurrentAudioInfo.duration;
        }
        return duration;
    }

    /**
     * Moves to a percentage (0-100) of the audio.
     */
    public void seek(int progress) {
        seekTo(getDuration() * progress / 100);
    }

    public void seekTo(long position) {
        mPlayer.seekTo(position);
    }

    public void setVolume(float volume) {
        mPlayer.setVolume(volume * mVolumeChangeRate);
    }

    public float getVolumeChangeRate() {
        return mVolumeChangeRate;
    }

    public void setVolumeChangeRate(float rate) {
        mVolumeChangeRate = rate;
    }

    public PlayerStates getStates() {
        return mPlayer.getStates();
    }
}

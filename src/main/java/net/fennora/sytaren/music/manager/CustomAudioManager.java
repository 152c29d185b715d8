package net.fennora.sytaren.music.manager;

import android.content.Context;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.SystemClock;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.data.model.AudioAlbum;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_MUSIC_INFO;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_MUSIC_STATUS;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.utils.L;

/**
 * Tells the system and the car what the phone's player does: the playback state and position go
 * to the app's media session (PlaybackState.STATE_STOPPED 1, STATE_PAUSED 2, STATE_PLAYING 3),
 * the state and the playing audio go to the car over the PXC link.
 */
public class CustomAudioManager {
    private static final String TAG = "CustomAudioManager";
    private static volatile CustomAudioManager sInstance;

    private final Context mContext;
    private MediaSession mMediaSession;
    private int mPlaybackState = PlaybackState.STATE_NONE;

    private CustomAudioManager(Context context) {
        mContext = context;
    }

    public static CustomAudioManager get() {
        if (sInstance == null) {
            synchronized (CustomAudioManager.class) {
                if (sInstance == null) {
                    sInstance = new CustomAudioManager(MainApplication.getInstance());
                }
            }
        }
        return sInstance;
    }

    private MediaSession session() {
        if (mMediaSession == null) {
            mMediaSession = new MediaSession(mContext, TAG);
            mMediaSession.setActive(true);
        }
        return mMediaSession;
    }

    public void updatePlaybackState(int state, long position) {
        mPlaybackState = state;
        session().setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE
                        | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, position, state == PlaybackState.STATE_PLAYING ? 1f : 0f,
                        SystemClock.elapsedRealtime())
                .build());
    }

    public void updatePlaybackPosition(long position) {
        updatePlaybackState(mPlaybackState == PlaybackState.STATE_NONE ? PlaybackState.STATE_PLAYING : mPlaybackState, position);
    }

    /**
     * The car's music status for a playback state: playing 1, paused 2, stopped 3.
     */
    static int toCarStatus(int state) {
        switch (state) {
            case PlaybackState.STATE_PLAYING:
                return ECP_P2C_MUSIC_STATUS.ECP_MUSIC_STATUS_PLAYING;
            case PlaybackState.STATE_PAUSED:
                return ECP_P2C_MUSIC_STATUS.ECP_MUSIC_STATUS_PAUSED;
            default:
                return ECP_P2C_MUSIC_STATUS.ECP_MUSIC_STATUS_STOPPED;
        }
    }

    public void sendMusicStateByPXC(int state, AudioInfo info, AudioAlbum album, long duration) {
        L.d(TAG, "sendMusicStateByPXC state: " + state + " info: " + info + " duration: " + duration);
        ECP_P2C_MUSIC_STATUS status = new ECP_P2C_MUSIC_STATUS(mContext);
        status.setPlayStats(toCarStatus(state));
        PXCService.getInstance(mContext).getPXCForCar().addSendCmdIfConnected(status);
        if (info != null) {
            sendMusicInfo(info, album, duration, toCarStatus(state));
        }
    }

    public void sendPlayingAudioInfo(AudioInfo info, AudioAlbum album, long duration, boolean playing) {
        sendMusicInfo(info, album, duration, playing ? ECP_P2C_MUSIC_INFO.ECP_MUSIC_STATUS_PLAYING
                : ECP_P2C_MUSIC_INFO.ECP_MUSIC_STATUS_PENDING);
    }

    private void sendMusicInfo(AudioInfo info, AudioAlbum album, long duration, int status) {
        ECP_P2C_MUSIC_INFO cmd = new ECP_P2C_MUSIC_INFO(mContext);
        cmd.setTitle(info.getTitle());
        cmd.setArtist(info.getArtist());
        if (album != null) {
            cmd.setAlbum(album.getName());
        }
        cmd.setLength(duration > 0 ? duration : info.duration);
        cmd.setPlayStats(status);
        PXCService.getInstance(mContext).getPXCForCar().addSendCmdIfConnected(cmd);
    }
}

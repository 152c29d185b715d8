/*
 * Singleton that owns one MusicPlaying instance. It adds and removes source-change listeners in
 * MusicPlaying's companion source list and decides from the mirror container's size whether to
 * show the mini bar. The width and height must be set first; until both are positive, the mini bar
 * stays hidden.
 */
package net.fennora.sytaren.music.manager;

import android.content.Context;

import java.util.List;

import net.fennora.sytaren.music.data.model.AudioInfo;

public class MusicPlayingManager {
    private static volatile MusicPlayingManager mInstance;
    private MusicPlaying playing;
    private int mirrorContainWidth;
    private int mirrorContainHeight;

    public interface MusicSourceListener {
        void sourceChanged(String changedSource);
    }

    private MusicPlayingManager() {
        playing = new MusicPlaying();
    }

    public synchronized void init(Context context) {
        playing.init();
    }

    /**
     * Double-checked locking; the volatile field ensures other threads see a fully built instance.
     */
    public static MusicPlayingManager get() {
        if (mInstance == null) {
            synchronized (MusicPlayingManager.class) {
                if (mInstance == null) {
                    mInstance = new MusicPlayingManager();
                }
            }
        }
        return mInstance;
    }

    public void addMusicChangeListener(MusicSourceListener l) {
        // Locks on the shared list itself so that adds and removes from different threads don't
        // interleave; null listeners are ignored.
        synchronized (MusicPlaying.Companion.getSourceList()) {
            if (l != null) {
                MusicPlaying.Companion.getSourceList().add(l);
            }
        }
    }

    public void removeMusicChangeListener(MusicSourceListener l) {
        synchronized (MusicPlaying.Companion.getSourceList()) {
            if (l != null) {
                MusicPlaying.Companion.getSourceList().remove(l);
            }
        }
    }

    public MusicPlaying getMusicPlaying() {
        return playing;
    }


    public List<AudioInfo> getPlayingAudioInfoList() {
        return playing.getAudioInfoList();
    }

    public boolean isShowMiniBar() {
        // Examples: width 1700 gives true; width 1000 and height 2300 give a ratio of 2.3 > 2.2,
        // so true; width 1000 and height 2000 give 2.0, so false; an unset size of 0 gives false.
        if (mirrorContainHeight > 0 && mirrorContainWidth > 0 && (mirrorContainWidth > 1600 || (float)mirrorContainHeight / (float)mirrorContainWidth > 2.2f)) {
            return true;
        } else {
            return false;
        }
    }

    public void setMirrorContainWidth(int mirrorContainWidth) {
        this.mirrorContainWidth = mirrorContainWidth;
    }

    public void setMirrorContainHeight(int mirrorContainHeight) {
        this.mirrorContainHeight = mirrorContainHeight;
    }
}

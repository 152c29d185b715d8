package net.fennora.sytaren.music.speech;

import java.util.List;

import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.music.R;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlayingManager;

/**
 * What the voice answers about the playing list.
 */
public class MusicTipsForSpeechUtils {

    /**
     * The tip when the playing list holds a single song, so that next and previous can't move;
     * empty otherwise.
     */
    public static String isSingleSong() {
        List<AudioInfo> list = MusicPlayingManager.get().getPlayingAudioInfoList();
        if (list != null && list.size() == 1) {
            return MainApplication.getInstance().getString(R.string.music_single_song_tip);
        }
        return "";
    }
}

package net.fennora.sytaren.music.view;

import com.tencent.qqmusic.third.api.contract.Data;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import java.util.List;

/**
 * A view of what plays: told of the player's state, position, list and errors.
 */
public interface IPlaying {

    boolean isActive();

    void clearAllStatus();

    void initSuccess();

    void loadNoMore(int type);

    void onCurrentTimeGet(int timeInMills);

    void onDisconnect();

    void onError(String speech);

    void onExecuteError(String content, int code);

    void onHlsException();

    void onPlayListChanged();

    void onPlayModeChanged(int mode);

    void onPlayNewSong();

    void onSongChanged(Data.Song song);

    void onStateChanged(int newState);

    void onTimerSchedule();

    void onTotalTimeGet(int totalTimeInMills);

    void onlyRefreshList(List<AudioInfo> sourceList);

    void pause(boolean applySpeech);

    void playingBufferProgress(int bufferProgress);

    void playingInfo(boolean b);

    void playingModel(MusicPlaying.MusicPlayModel musicPlayModel, String position);

    void playingPosition(int position);

    void playingProgress(long totalTime, int percent);

    void playingTotalLength(long totalLength);

    void refreshList(List<AudioInfo> list);

    void resume();

    void serverError();

    void setLoadingMoreList(int type);

    void updateIsFavi(boolean isFavi);

    void updatePlayingListSuccess();
}

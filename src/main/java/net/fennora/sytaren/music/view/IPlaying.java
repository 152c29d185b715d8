package net.fennora.sytaren.music.view;

import com.tencent.qqmusic.third.api.contract.Data;
import java.util.List;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.theme.Theme;

public interface IPlaying {

    void clearAllStatus();

    String[] getBizTypes();

    List<String> getMvwWords();

    String getStatFriendlyName();

    void initSuccess();

    boolean isActive();

    void loadNoMore(int type);

    boolean mvwSuccess(String text, IProcessInterceptor intercept);

    void onAttachedToWindow();

    void onCurrentTimeGet(int timeInMills);

    void onDetachedFromWindow();

    void onDisconnect();

    void onError(String speech);

    void onExecuteError(String content, int code);

    void onHlsException();

    void onPlayListChanged();

    void onPlayModeChanged(int mode);

    void onPlayNewSong();

    void onSongChanged(Data.Song song);

    void onStateChanged(int newState);

    void onThemeChanged(Theme theme);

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

package net.fennora.sytaren.speech.inter;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.tencent.qqmusic.third.api.contract.Data;
import java.util.List;
import net.fennora.sytaren.common.base.mirror.anim.Anim;
import net.fennora.sytaren.im.bean.IResult;
import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.music.data.model.AudioInfo;
import net.fennora.sytaren.music.manager.MusicPlaying;
import net.fennora.sytaren.navi.helper.bean.ImMessage;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.theme.Theme;

public interface IVoiceController {

    void clearAllStatus();

    String[] getBizTypes();

    Location getCurrentLocation();

    Anim getEnterAnim();

    Anim getExitAnim();

    List<String> getMvwWords();

    String getStatFriendlyName();

    void initSuccess();

    boolean isActive();

    void loadNoMore(int type);

    boolean mvwSuccess(String biztype, IProcessInterceptor processInterceptor);

    boolean mvwSuccess(String text, IProcessInterceptor intercept);

    boolean needDrawUserMarker();

    void onAttachedToWindow();

    void onChangeRoomDestinationResp(boolean bySelf);

    View onCreateView(LayoutInflater inflater, ViewGroup parent);

    void onCurrentTimeGet(int timeInMills);

    void onDestroy();

    void onDetachedFromWindow();

    void onDisconnect();

    void onError(IResult result);

    void onError(String speech);

    void onExecuteError(String content, int code);

    void onHlsException();

    void onJoinRoom(IRoom room);

    void onLeaveRoom();

    void onNoJoinRoom();

    void onPlayImEnd();

    void onPlayImPause();

    void onPlayImStart(String imPath);

    void onPlayListChanged();

    void onPlayModeChanged(int mode);

    void onPlayNewSong();

    void onPreSeeAll();

    void onSelfKickedNtf();

    void onSelfOffline(boolean detectExit);

    void onSelfOnline(boolean positiveOnline);

    void onSongChanged(Data.Song song);

    void onStateChanged(int newState);

    void onThemeChanged(Theme newTheme);

    void onThemeChanged(Theme theme);

    void onTimerSchedule();

    void onTotalTimeGet(int totalTimeInMills);

    void onUpdateGMute(boolean newMuteState);

    void onUpdateLocationShareState(boolean on);

    void onUpdateRoomDestination(IRoom room);

    void onUpdateRoomMessage(ImMessage imMessage);

    void onUpdateRoomName(String roomId, String newRoomName);

    void onUserListResp();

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

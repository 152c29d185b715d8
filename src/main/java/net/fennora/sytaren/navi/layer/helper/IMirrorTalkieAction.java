package net.fennora.sytaren.navi.layer.helper;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import net.fennora.sytaren.common.base.mirror.anim.Anim;
import net.fennora.sytaren.im.bean.IResult;
import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.navi.helper.bean.ImMessage;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.theme.Theme;

public interface IMirrorTalkieAction {

    String[] getBizTypes();

    Location getCurrentLocation();

    Anim getEnterAnim();

    Anim getExitAnim();

    List<String> getMvwWords();

    boolean mvwSuccess(String biztype, IProcessInterceptor processInterceptor);

    boolean needDrawUserMarker();

    void onChangeRoomDestinationResp(boolean bySelf);

    View onCreateView(LayoutInflater inflater, ViewGroup parent);

    void onDestroy();

    void onError(IResult result);

    void onJoinRoom(IRoom room);

    void onLeaveRoom();

    void onNoJoinRoom();

    void onPlayImEnd();

    void onPlayImPause();

    void onPlayImStart(String imPath);

    void onPreSeeAll();

    void onSelfKickedNtf();

    void onSelfOffline(boolean detectExit);

    void onSelfOnline(boolean positiveOnline);

    void onThemeChanged(Theme newTheme);

    void onUpdateGMute(boolean newMuteState);

    void onUpdateLocationShareState(boolean on);

    void onUpdateRoomDestination(IRoom room);

    void onUpdateRoomMessage(ImMessage imMessage);

    void onUpdateRoomName(String roomId, String newRoomName);

    void onUserListResp();

}

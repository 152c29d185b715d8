package net.fennora.sytaren.navi.layer.driver;

import net.fennora.sytaren.im.bean.IResult;
import net.fennora.sytaren.im.bean.IRoom;
import net.fennora.sytaren.navi.helper.bean.ImMessage;

/**
 * A map page told of the talkie (IM) room the user is in.
 */
public interface ITalkieAction {

    void onJoinRoom(IRoom room);

    void onLeaveRoom();

    void onNoJoinRoom();

    void onSelfKickedNtf();

    void onSelfOffline(boolean detectExit);

    void onSelfOnline(boolean positiveOnline);

    void onUpdateGMute(boolean newMuteState);

    void onUpdateLocationShareState(boolean on);

    void onUpdateRoomDestination(IRoom room);

    void onChangeRoomDestinationResp(boolean bySelf);

    void onUpdateRoomMessage(ImMessage imMessage);

    void onUpdateRoomName(String roomId, String newRoomName);

    void onUserListResp();

    void onError(IResult result);
}

package net.fennora.sytaren.sdk_communication;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS;
import net.fennora.sytaren.sdk_communication.M2P.MI_M2P_CLIENT_INFO;

/**
 * What the socket pairs and their receive commands hand to the projection service: the link's
 * state, the queue's state, and what the car told.
 */
public interface IPxcCallback {

    void onPxcForCarConnectChanged(boolean connected);

    void onPxcForRvConnectChanged(boolean connected);

    void onClientInfoConnectionDisconnect();

    void onPxcQueueTooBig();

    void onPxcCloseByQueueTooBig();

    void onRVSetMirrorStateOn(int width, int height);

    void onRVSetMirrorStateOff();

    void onReceiveCarInfo(JSONObject carInfo);

    void onReceiveCarSupportCmds(JSONObject cmds);

    void onReceiveEnabledDownloadPhoneAudio(boolean openTTS, boolean openReco, boolean openCarCall, boolean openMusic,
                                            boolean isEnableBt);

    void onReceiveMCUClientInfo(MI_M2P_CLIENT_INFO clientInfo);

    void onReceiveQueryVrTips();

    void onReceiveRoundScreenPos(ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenPos roundScreenPos);

    void onStartMicRecordSucceed();
}

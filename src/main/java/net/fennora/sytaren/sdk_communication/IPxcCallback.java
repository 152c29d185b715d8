package net.fennora.sytaren.sdk_communication;

import org.json.JSONObject;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.sdk_communication.M2P.MI_M2P_CLIENT_INFO;

/**
 * What the socket pairs and their receive commands hand to the projection service: the link's
 * state, the queue's state, and what the car told. Every event is optional to a listener.
 */
public interface IPxcCallback {

    /** A client connected to the service's listener, before its connection type is known. */
    default void onReceiveControlCommand() {
    }

    default void onPxcForCarConnectChanged(boolean connected) {
    }

    default void onPxcForRvConnectChanged(boolean connected) {
    }

    default void onClientInfoConnectionDisconnect() {
    }

    default void onPxcQueueTooBig() {
    }

    default void onPxcCloseByQueueTooBig() {
    }

    /** Whether the phone's screen may be mirrored to the car that joined over Bluetooth. */
    default void setAllowMirror(boolean allow) {
    }

    default void onRVSetMirrorStateOn(int width, int height) {
    }

    default void onRVSetMirrorStateOff() {
    }

    default void onRVMirrorStart(int width, int height) {
    }

    default void onRVMirrorStop() {
    }

    default void onReceiveRVInfo(int version, int controlType) {
    }

    default void onReceiveClientInfo(ECP_C2P_CLIENT_INFO clientInfo) {
    }

    default void onReceiveCarInfo(JSONObject carInfo) {
    }

    default void onReceiveCarSupportCmds(JSONObject cmds) {
    }

    default void onReceiveEnabledDownloadPhoneAudio(boolean openTTS, boolean openReco, boolean openCarCall,
                                                    boolean openMusic, boolean isEnableBt) {
    }

    default void onReceiveDisabledDownloadPhoneAudio() {
    }

    default void onReceiveDownloadPhoneHud(boolean enabled) {
    }

    default void onReceiveAudioPlayEnd(ECP_AUDIO_TYPE audioType) {
    }

    default void onReceiveMCUClientInfo(MI_M2P_CLIENT_INFO clientInfo) {
    }

    default void onReceiveQueryVrTips() {
    }

    default void onReceiveRoundScreenPos(ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenPos roundScreenPos) {
    }

    default void onStartMicRecordSucceed() {
    }

    default void onReceiveSwitchToMainPage() {
    }

    /** page: an ECP_C2P_STANDARD_PAGES code. */
    default void onReceiveSwitchToAppPage(int page) {
    }

    default void onReceiveSwitchFront() {
    }

    default void onReceiveStopNavigation() {
    }

    default void onReceiveStopVr() {
    }

    default void onReceivePlayCarTts(String text) {
    }

    default void onReceiveCarNightMode(boolean nightMode) {
    }

    default void onReceiveGetPageList() {
    }

    default void onReceiveQueryWeather() {
    }

    default void onReceiveRequestStopService() {
    }

    /** A command that only informs the phone, with its JSON. */
    default void onReceiveCarCommand(int cmd, JSONObject data) {
    }
}

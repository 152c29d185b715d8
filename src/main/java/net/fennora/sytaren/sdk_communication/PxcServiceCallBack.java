package net.fennora.sytaren.sdk_communication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CAR_SUPPORT_CMDS;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.sdk_communication.M2P.MI_M2P_CLIENT_INFO;
import net.fennora.sytaren.utils.L;

/**
 * The service's own callback, which every pair gets: it keeps the car and RV pairs' state in step
 * with what the car tells (audio and mirror state, the car's voice commands), then hands each
 * event on to the outer callback the app set.
 */
public abstract class PxcServiceCallBack implements IPxcCallback {
    private static final String TAG = "PxcServiceCallBack";

    private PXCForRV mPxcForRV;
    private PXCForCar mPxcForCar;
    private volatile IPxcCallback mOuter;

    public void setPxcForRV(PXCForRV pxcForRV) {
        mPxcForRV = pxcForRV;
    }

    public void setPxcForCar(PXCForCar pxcForCar) {
        mPxcForCar = pxcForCar;
    }

    public void setOuterPxcCallBack(IPxcCallback outer) {
        mOuter = outer;
    }

    private IPxcCallback outer() {
        IPxcCallback outer = mOuter;
        return outer != null ? outer : NONE;
    }

    private static final IPxcCallback NONE = new IPxcCallback() {
    };

    @Override
    public void onReceiveControlCommand() {
        outer().onReceiveControlCommand();
    }

    @Override
    public void onPxcForCarConnectChanged(boolean connected) {
        outer().onPxcForCarConnectChanged(connected);
    }

    @Override
    public void onPxcForRvConnectChanged(boolean connected) {
        outer().onPxcForRvConnectChanged(connected);
    }

    @Override
    public void onClientInfoConnectionDisconnect() {
        outer().onClientInfoConnectionDisconnect();
    }

    @Override
    public void onPxcQueueTooBig() {
        outer().onPxcQueueTooBig();
    }

    @Override
    public void onPxcCloseByQueueTooBig() {
        outer().onPxcCloseByQueueTooBig();
    }

    @Override
    public void setAllowMirror(boolean allow) {
        outer().setAllowMirror(allow);
    }

    @Override
    public void onRVSetMirrorStateOn(int width, int height) {
        outer().onRVSetMirrorStateOn(width, height);
    }

    @Override
    public void onRVSetMirrorStateOff() {
        outer().onRVSetMirrorStateOff();
    }

    /**
     * Sizes the RV pair's mirror and turns it on, which reports onRVSetMirrorStateOn.
     */
    @Override
    public void onRVMirrorStart(int width, int height) {
        if (mPxcForRV != null) {
            mPxcForRV.setMirrorSize(width, height);
            mPxcForRV.setMirrorState(true);
        }
        outer().onRVMirrorStart(width, height);
    }

    @Override
    public void onRVMirrorStop() {
        if (mPxcForRV != null) {
            mPxcForRV.setMirrorState(false);
        }
        outer().onRVMirrorStop();
    }

    @Override
    public void onReceiveRVInfo(int version, int controlType) {
        if (mPxcForRV != null) {
            mPxcForRV.setVersion(version);
            mPxcForRV.setControlType(controlType);
        }
        outer().onReceiveRVInfo(version, controlType);
    }

    @Override
    public void onReceiveClientInfo(ECP_C2P_CLIENT_INFO clientInfo) {
        outer().onReceiveClientInfo(clientInfo);
    }

    @Override
    public void onReceiveCarInfo(JSONObject carInfo) {
        outer().onReceiveCarInfo(carInfo);
    }

    /**
     * {"type": "global" or "page", "cmds": [{"FunId", "RegCmd", "PauseMusic", "response",
     * "thresholdLevel"}]}: the car's voice commands for every page, or for the page it shows.
     */
    @Override
    public void onReceiveCarSupportCmds(JSONObject cmds) {
        if (mPxcForCar != null) {
            List<ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA> list = new ArrayList<>();
            JSONArray array = cmds.optJSONArray("cmds");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA data = new ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA();
                data.setFunId(item.optString("FunId", null));
                data.setRegCmd(item.optString("RegCmd", null));
                data.setPauseMusic(item.optBoolean("PauseMusic", false));
                data.setResponse(item.optInt("response", ECP_C2P_CAR_SUPPORT_CMDS.RESPONSE_BY_APP));
                data.setThresholdLevel(item.optInt("thresholdLevel", ECP_C2P_CAR_SUPPORT_CMDS.CMDS_DATA.DEFAULT_THRESHOLD_LEVEL));
                list.add(data);
            }
            mPxcForCar.setCmdsDataList(list);
            if ("page".equals(cmds.optString("type"))) {
                mPxcForCar.setCmdsDataListForpage(list);
            } else {
                mPxcForCar.setCmdsDataListForGlobal(list);
            }
            L.d(TAG, "car cmds:" + list.size());
        }
        outer().onReceiveCarSupportCmds(cmds);
    }

    /**
     * Routes the phone's audio as the car asked: each stream plays on the car or on the phone.
     */
    @Override
    public void onReceiveEnabledDownloadPhoneAudio(boolean openTTS, boolean openReco, boolean openCarCall,
                                                   boolean openMusic, boolean isEnableBt) {
        if (mPxcForCar != null) {
            mPxcForCar.setPhoneTTSAudioDownload2Car(openTTS);
            mPxcForCar.setPhoneVRAudioDownload2Car(openReco);
            mPxcForCar.setPhoneIMAudioDownload2Car(openCarCall);
            mPxcForCar.setPhoneMusicAudioDownload2Car(openMusic);
            mPxcForCar.setAutoChangeMusicOverBluetooth(isEnableBt);
        }
        outer().onReceiveEnabledDownloadPhoneAudio(openTTS, openReco, openCarCall, openMusic, isEnableBt);
    }

    @Override
    public void onReceiveDisabledDownloadPhoneAudio() {
        outer().onReceiveDisabledDownloadPhoneAudio();
    }

    @Override
    public void onReceiveDownloadPhoneHud(boolean enabled) {
        outer().onReceiveDownloadPhoneHud(enabled);
    }

    @Override
    public void onReceiveAudioPlayEnd(ECP_AUDIO_TYPE audioType) {
        outer().onReceiveAudioPlayEnd(audioType);
    }

    @Override
    public void onReceiveMCUClientInfo(MI_M2P_CLIENT_INFO clientInfo) {
        outer().onReceiveMCUClientInfo(clientInfo);
    }

    @Override
    public void onReceiveQueryVrTips() {
        outer().onReceiveQueryVrTips();
    }

    @Override
    public void onReceiveRoundScreenPos(ECP_C2P_CAR_ROUND_SCREEN_MIRROR_POS.RoundScreenPos roundScreenPos) {
        if (mPxcForCar != null) {
            mPxcForCar.setRoundScreenPos(roundScreenPos);
        }
        outer().onReceiveRoundScreenPos(roundScreenPos);
    }

    @Override
    public void onStartMicRecordSucceed() {
        outer().onStartMicRecordSucceed();
    }

    @Override
    public void onReceiveSwitchToMainPage() {
        outer().onReceiveSwitchToMainPage();
    }

    @Override
    public void onReceiveSwitchToAppPage(int page) {
        outer().onReceiveSwitchToAppPage(page);
    }

    @Override
    public void onReceiveSwitchFront() {
        outer().onReceiveSwitchFront();
    }

    @Override
    public void onReceiveStopNavigation() {
        outer().onReceiveStopNavigation();
    }

    @Override
    public void onReceiveStopVr() {
        outer().onReceiveStopVr();
    }

    @Override
    public void onReceivePlayCarTts(String text) {
        outer().onReceivePlayCarTts(text);
    }

    @Override
    public void onReceiveCarNightMode(boolean nightMode) {
        outer().onReceiveCarNightMode(nightMode);
    }

    @Override
    public void onReceiveGetPageList() {
        outer().onReceiveGetPageList();
    }

    @Override
    public void onReceiveQueryWeather() {
        outer().onReceiveQueryWeather();
    }

    @Override
    public void onReceiveRequestStopService() {
        outer().onReceiveRequestStopService();
    }

    @Override
    public void onReceiveCarCommand(int cmd, JSONObject data) {
        outer().onReceiveCarCommand(cmd, data);
    }
}

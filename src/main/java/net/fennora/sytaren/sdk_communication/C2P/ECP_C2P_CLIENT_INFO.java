package net.fennora.sytaren.sdk_communication.C2P;

import org.json.JSONException;
import org.json.JSONObject;

import net.fennora.sytaren.common.base.ConnectType;
import net.fennora.sytaren.sdk_communication.IPxcCallback;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.sdk_communication.ReceiveCmdProcessor;
import net.fennora.sytaren.utils.L;

/**
 * The car's description of itself, the first command on a new control connection: its channel,
 * head unit name, PXC version, link and what it supports. Each frame is parsed into a new client
 * info, which becomes the car pair's current one (tied to this control connection), from which the
 * connect and projection types are inferred, and which the callback gets.
 */
public class ECP_C2P_CLIENT_INFO extends ReceiveCmdProcessor {
    public static final String TAG = ECP_C2P_CLIENT_INFO.class.getSimpleName();
    public static final int CMD = 0x10010;

    /** Transport types: USB by default, Wi-Fi, Wi-Fi Direct. */
    public static final int TRANSPORT_WIFI = 2;
    public static final int TRANSPORT_WIFI_DIRECT = 6;

    /** Bits of a QR code's numeric action. */
    public static final int ACTION_AP_MODE_ACCESS_INTERNET = 0x01;
    public static final int ACTION_WIFI_P2P_MODE = 0x02;

    private JSONObject mJson = new JSONObject();

    public ECP_C2P_CLIENT_INFO(IPxcCallback pxcCallback) {
        super(pxcCallback);
    }

    @Override
    protected int process() {
        try {
            ECP_C2P_CLIENT_INFO info = new ECP_C2P_CLIENT_INFO(mPxcCallback);
            info.mJson = getDataJson();
            L.d(TAG, "receive:" + info.mJson);
            PXCForCar pxcForCar = PXCService.getInstance(mContext).getPXCForCar();
            pxcForCar.setClientInfo(info);
            pxcForCar.inferProjectionScreenType();
            mPxcCallback.onReceiveClientInfo(info);
        } catch (JSONException e) {
            L.e(TAG, e);
            mProcessException = e;
            return -2147483647;
        }
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public static boolean supportApModeAccessInternet(int action) {
        return (action & ACTION_AP_MODE_ACCESS_INTERNET) == ACTION_AP_MODE_ACCESS_INTERNET;
    }

    public static boolean supportWifiP2pMode(int action) {
        return (action & ACTION_WIFI_P2P_MODE) == ACTION_WIFI_P2P_MODE;
    }

    public String getChannel() {
        return mJson.optString("channel", "");
    }

    public String getHUName() {
        return mJson.optString("huName", "");
    }

    public String getPxCVersion() {
        return mJson.has("pxcVersion") ? mJson.optString("pxcVersion") : null;
    }

    /**
     * True when version is base or later, comparing the dotted numbers one by one ("1.0.10" is
     * after "1.0.9"); a part that is not a number counts as 0.
     */
    public boolean comparePxcVersion(String version, String base) {
        String[] v = version.split("\\.");
        String[] b = base.split("\\.");
        for (int i = 0; i < Math.max(v.length, b.length); i++) {
            int vi = i < v.length ? toInt(v[i]) : 0;
            int bi = i < b.length ? toInt(b[i]) : 0;
            if (vi != bi) {
                return vi > bi;
            }
        }
        return true;
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getSupportConnect() {
        return mJson.optInt("supportConnect", PXCForCar.getDefaultSupportConnect());
    }

    /**
     * The connect type the car reports; STANDARD when it reports none or an unknown one.
     */
    public ConnectType calculateCarConnectType() {
        return ConnectType.fromValue(mJson.optInt("connectType", ConnectType.STANDARD.value()));
    }

    public int getTransportType() {
        return mJson.optInt("transportType", 0);
    }

    public boolean isWifiTransportType() {
        int type = getTransportType();
        return type == TRANSPORT_WIFI || type == TRANSPORT_WIFI_DIRECT;
    }

    /** 2 is the true mirror. */
    public int getMirrorMode() {
        return mJson.optInt("mirrorMode", 0);
    }

    public int getBluetoothPolicy() {
        return mJson.optInt("bluetoothPolicy", 0);
    }

    public int getDisablePageInRVMap() {
        return mJson.optInt("disablePageInRVMap", 0);
    }

    /**
     * The product type the car asks to be shown as, else the current one.
     */
    public int getDisplayProductType(int currentType) {
        int type = mJson.optInt("displayProductType", 0);
        return type > 0 ? type : currentType;
    }

    public int getSupportSpeechEngine() {
        return mJson.optInt("supportSpeechEngine", 0);
    }

    public boolean isDisableVR() {
        return mJson.optBoolean("disableVR", false);
    }

    public boolean isSupportBTCall() {
        return mJson.optBoolean("supportBTCall", false);
    }

    /** The car screen's density in dpi; 0 when the car didn't tell. */
    public int getDPI() {
        return mJson.optInt("dpi", 0);
    }

    public boolean isSupportMic() {
        return mJson.optBoolean("supportMic", false);
    }

    public boolean isSupportScreenMirroring() {
        return mJson.optBoolean("supportScreenMirroring", true);
    }

    public boolean isSupportFloatingMirror() {
        return mJson.optBoolean("supportFloatingMirror", false);
    }

    public boolean supportBackDesktop() {
        return mJson.optBoolean("supportBackDesktop", false);
    }

    public boolean supportBackDesktopNew() {
        return mJson.optBoolean("supportBackDesktopNew", false);
    }

    public boolean supportBleHid() {
        return mJson.optBoolean("supportBleHid", false);
    }

    public boolean supportDownloadScreenEvt() {
        return mJson.optBoolean("supportDownloadScreenEvt", false);
    }

    public boolean isSupportThirdPartyApp() {
        return mJson.optBoolean("supportThirdPartyApp", false);
    }

    public boolean isSupportScreenTouch() {
        return mJson.optBoolean("supportScreenTouch", false);
    }

    public boolean isSupportLandscapeAdaptive() {
        return mJson.optBoolean("supportLandscapeAdaptive", false);
    }

    public boolean ismSupportBTSetting() {
        return mJson.optBoolean("supportBTSetting", false);
    }

    public boolean isSupportPhoneControlCar() {
        return mJson.optBoolean("supportPhoneControlCar", false);
    }

    public boolean isSupportCarInput() {
        return mJson.optBoolean("supportCarInput", false);
    }

    public boolean isSupportTwinsSpace() {
        return mJson.optBoolean("supportTwinsSpace", true);
    }

    public boolean isSupportSpeechWake() {
        return mJson.optBoolean("supportSpeechWake", false);
    }

    public boolean isSupportSpeechVrShowText() {
        return mJson.optBoolean("supportSpeechVrShowText", false);
    }

    public boolean isSupportBtMusic() {
        return mJson.optBoolean("supportBtMusic", false);
    }

    public boolean isSupportBtAutoPair() {
        return mJson.optBoolean("supportBtAutoPair", false);
    }

    public boolean isSupportEchoCancellation() {
        return mJson.optBoolean("supportEchoCancellation", false);
    }

    public boolean isSupportEchoCancellationViaPhone() {
        return mJson.optBoolean("supportEchoCancellationViaPhone", false);
    }

    public boolean echoCancellationViaPhoneLeftIsMicData() {
        return mJson.optBoolean("echoCancellationLeftIsMic", false);
    }

    public boolean isSupportMediaTransportViaEC() {
        return mJson.optBoolean("supportMediaTransportViaEC", false);
    }

    @Override
    public String toString() {
        return TAG + mJson;
    }
}

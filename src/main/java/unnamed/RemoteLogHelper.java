/*
 * Builds HTTP base URLs from the phone's Wi-Fi IP and the gateway IP, starts log-file downloads
 * from JSON instructions, and sends instructions as JSON through a shared WifiMsgCenter.
 * setLogSender must run before sendInstruction, because sendInstruction reads the static logSender
 * field.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cytefen.thinkride.ft.process.wifi.log.CarLogInstruction;

public class RemoteLogHelper {
    public static WifiMsgCenter logSender;

    public static String getServerUrl() {
        return "http://" + WifiNetworkManager.getIpAddress() + "/";
    }

    public static String getLocalUrl() {
        return "http://" + DeviceWifiNetworkUtils.getGatewayIp(ThinkRideApp.getApplication()) + "/";
    }

    public static void handleInstruction(String json) {
        CarLogInstruction instruction = new Gson().fromJson(json, CarLogInstruction.class);
        // Only act 1 starts a download, from index 0 and stamped with the current time; factory
        // instructions use downloadNextFile, and all others use downloadWithFallback.
        if (instruction.getAct() == 1) {
            //出厂采
            if (instruction.isFactory()) {
                DownloadUtil.downloadNextFile(WifiNetworkManager.getAppContext(), instruction.getVersion(), System.currentTimeMillis(), instruction.getUrls(), 0, instruction.getTuc(), instruction.isFactory());
            } else {
                DownloadUtil.downloadWithFallback(WifiNetworkManager.getAppContext(), instruction.getVersion(), System.currentTimeMillis(), instruction.getUrls(), 0, instruction.getTuc(), instruction.isFactory(), false);
            }
        }
    }

    public static String getUrlWithPort() {
        String ip = DeviceWifiNetworkUtils.getGatewayIp(ThinkRideApp.getApplication());
        if (TextUtils.isEmpty(ip)) {
            return "";
        }
        return "http://" + ip + ":81/";
    }

    public static void sendInstruction(CarLogInstruction instruction) {
        // The serialized instruction is passed to logSender under code 2.
        logSender.notifyCallback(2, new Gson().toJson(instruction));
    }

    public static void setLogSender(WifiMsgCenter wifiMsgCenter) {
        logSender = wifiMsgCenter;
    }
}

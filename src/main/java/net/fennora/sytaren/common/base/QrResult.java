/*
 * Parses a scanned link into nine optional query parameters and decides whether it is an "iOS"
 * style code. parseResult splits the query on '&', URL-decodes each value as UTF-8 and copies the
 * known keys into fields. isIOSQr then reads only action, name, ssid and pwd.
 */
package net.fennora.sytaren.common.base;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CLIENT_INFO;
import net.fennora.sytaren.utils.L;

public class QrResult {
    private String channel;
    private String modelId;
    private String sn;
    private String action;
    private String name;
    private String mac;
    private String ssid;
    private String pwd;
    private String qrTag;

    public static QrResult parseResult(String result) {
        QrResult qrResult = null;
        try {
            String[] querys = new URL(result).getQuery().split("&");
            Map<String, String> pairs = new HashMap<>();
            for (String query : querys) {
                int idx = query.indexOf("=");
                if (idx != -1) {
                    String key = query.substring(0, idx);
                    String val = URLDecoder.decode(query.substring(idx + 1), "UTF-8");
                    if (val != null){
                        pairs.put(key, val);
                    }
                }
            }

            qrResult = new QrResult();
            qrResult.channel = pairs.get("channel");
            qrResult.modelId = pairs.get("modelid");
            qrResult.sn = pairs.get("sn");
            qrResult.action = pairs.get("action");
            qrResult.name = pairs.get("name");
            qrResult.mac = pairs.get("mac");
            qrResult.ssid = pairs.get("ssid");
            qrResult.pwd = pairs.get("pwd");
            qrResult.qrTag = pairs.get("qrtag");
        } catch (Exception e) {
            L.e("QrResult", e);
        }

        return qrResult;
    }

    /**
     * True in two cases. The first is action "wifi" in any letter case, with an empty name and a
     * non-empty ssid and pwd. The second is a positive integer action for which both
     * ECP_C2P_CLIENT_INFO checks return false. Any other action, including a non-numeric one other
     * than wifi, logs and returns false.
     */
    public boolean isIOSQr() {
        if (action != null && action.length() > 0){
            if(action.equalsIgnoreCase("wifi")){
                if ((name == null || name.length() == 0)
                        && (ssid != null && ssid.length() > 0)
                        && (pwd != null && pwd.length() > 0)){
                    return true;
                }
            }else {
                try {
                    int actionValue = Integer.parseInt(action);
                    if (actionValue > 0
                            && !ECP_C2P_CLIENT_INFO.supportApModeAccessInternet(actionValue)
                            && !ECP_C2P_CLIENT_INFO.supportWifiP2pMode(actionValue)) {
                        return true;
                    }
                } catch (NumberFormatException e) {
                    L.e("QrResult", "convert action error action: " + action);
                }
            }
        }
        return false;
    }

    public String getAction() {
        return action;
    }

    public String getChannel() {
        return channel;
    }

    public String getMac() {
        return mac;
    }

    public String getModelId() {
        return modelId;
    }

    public String getName() {
        return name;
    }

    public String getPwd() {
        return pwd;
    }

    public String getQrTag() {
        return qrTag;
    }

    public String getSn() {
        return sn;
    }

    public String getSsid() {
        return ssid;
    }
}

/*
 * Builds endpoint URLs from the thinkride.dvrHost system property, or else from the gateway IP.
 */
package unnamed;

import android.text.TextUtils;

public class UrlBuilder {
    public static String buildUrl(String suffix) {
        String host = getHost();
        if (TextUtils.isEmpty(host)) return "";
        StringBuilder sb = new StringBuilder();
        sb.append("http://").append(host).append("/").append(suffix).append("/");
        return sb.toString();
    }

    public static String getHost() {
        // The gateway IP is looked up even when the property is set, because the default argument
        // is evaluated first.
        return System.getProperty("thinkride.dvrHost", DeviceWifiNetworkUtils.getGatewayIp(ThinkRideApp.getApplication()));
    }

    public static String photoUrl() {
        return buildUrl("photo");
    }

    public static String lockUrl() {
        return buildUrl("lock");
    }

    public static String orderUrl() {
        return buildUrl("ord");
    }
}

/*
 * A static access point for service base URLs. The common, find-car, protocol and car-log getters
 * delegate to urlProvider, so setUrlProvider must be called before any of them. getGatewayUrl lets
 * a JVM system property override the default it picks.
 */
package unnamed;

import com.pelnorex.thinkride.base.IUrls;

/**
 * 提供Url
 */
public class UrlConfig {
    public static IUrls urlProvider;

    private UrlConfig() {
    }

    public static String getCommonUrl() {
        return urlProvider.getUrlCommon();
    }

    public static String getFindCarUrl() {
        return urlProvider.getUrlFindCar();
    }

    /**
     * The gateway host and URL do not use urlProvider; ThinkRideApp.isEnabled() picks them on every
     * call.
     */
    public static String getGatewayHost() {
        return ThinkRideApp.isEnabled() ? "iov.gateway.example" : "test.clwgw.gateway.example";
    }

    public static String getGatewayUrl() {
        return System.getProperty("thinkride.gatewayUrl", ThinkRideApp.isEnabled() ? "https://iov.gateway.example/prod/gw/api/" : "http://api.gw.develop.gateway.example/");
    }

    public static String getProtocolUrl() {
        return urlProvider.getUrlProtocol();
    }

    public static String getCarLogUrl() {
        return urlProvider.getUrlCarLog();
    }

    /**
     * Later getter calls use whichever provider was set last.
     */
    public static void setUrlProvider(IUrls urls) {
        UrlConfig.urlProvider = urls;
    }
}

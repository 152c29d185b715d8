/*
 * Supplies the service base URLs for UrlConfig. The protocol URL depends on whether the
 * application's locale is English, and the common URL can be overridden by a JVM system property.
 * The car-log and find-car URLs are constant strings built by concatenation.
 */
package unnamed;

import com.pelnorex.thinkride.base.IUrls;
import com.pelnorex.thinkride.util.LocaleUtils;

public class UrlProvider implements IUrls {

    @Override
    public String getUrlProtocol() {
        return LocaleUtils.isEnglishLocale(ThinkRideApp.getApplication()) ? "http://ma.global.support.vendor.example/" : "http://www.vendor.example/";
    }

    @Override
    public String getUrlCarLog() {
        return "https://log." + "car" + ".support.vendor.example/";
    }

    @Override
    public String getUrlCommon() {
        return System.getProperty("thinkride.baseUrl", "https://api.support.vendor.example/");
    }

    @Override
    public String getUrlFindCar() {
        return "https://iot." + "car" + ".support.vendor.example/";
    }
}

/*
 * Supplies fixed base URLs for the IUrls interface, picking the protocol host by locale and
 * returning a constant for each other URL.
 */
package unnamed;

import com.pelnorex.thinkride.base.IUrls;
import com.pelnorex.thinkride.util.LocaleUtils;

public class UrlProvider2 implements IUrls {

    public String getUrlProtocol() {
        String lang = "";
        // English locales get the international host; every other locale gets the main host.
        if (LocaleUtils.isEnglishLocale(ThinkRideApp.getApplication())) {
            lang = "https://intl.vendor.example/";
        } else {
            lang = "https://main.vendor.example/";
        }

        return lang;
    }

    public String getUrlCarLog() {
        return "https://records.backend.example/";
    }

    @Override
    public String getUrlCommon() {
        return "https://service.backend.example/";
    }

    @Override
    public String getUrlFindCar() {
        return "https://locate.backend.example/";
    }
}

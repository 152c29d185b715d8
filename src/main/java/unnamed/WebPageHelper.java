package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LocaleUtils;

public class WebPageHelper {
    /**
     * The English copy lives under Policy/, the default one under vendor/, both on the protocol
     * host.
     */
    public static String getTireDisclaimerUrl(Context context) {
        String url;
        if (LocaleUtils.isEnglishLocale(context)) {
            url = "Policy/tireDisclaimer.html";
        } else {
            url = "vendor/tireDisclaimer.html";
        }
        return UrlConfig.getProtocolUrl() + url;
    }
}

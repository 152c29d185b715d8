/*
 * Builds locale-aware addresses for help pages: instruction pages are picked by a page number, and
 * the OTA policy page is picked by locale and tagged with the app's flavor code. The English check
 * comes from LocaleUtils in both methods.
 */
package unnamed;

import android.content.Context;

import com.pelnorex.thinkride.util.LocaleUtils;

public class GuideUrls {
    public static String getInstructionPageUrl(Context context, int num) {
        String url = "";
        boolean isEn = LocaleUtils.isEnglishLocale(context);
        // Numbers 1, 4 and 5 give relative pages that switch to the enInstructions folder for
        // English; 2, 3 and 6 share one absolute URL whatever the locale; any other number returns
        // the empty string.
        switch (num) {
            case 1:
                url = "instructions/bk.html";
                if (isEn) {
                    url = "enInstructions/bk.html";
                }
                break;
            case 2:
            case 3:
            case 6:
                url = "http://www.guide-host.example/guide/twok.html";
                break;
            case 4:
                url = "instructions/dr.html";
                if (isEn) {
                    url = "enInstructions/dr.html";
                }
                break;
            case 5:
                url = "instructions/zh.html";
                if (isEn) {
                    url = "enInstructions/zh.html";
                }
                break;

        }
        return url;
    }

    public static String getOtaPolicyUrl(Context context) {
        // Both locale branches get the same firm query suffix, so the result always carries the
        // firm code.
        String otaPolicy = "?firm=" + ThinkRideApp.getInstance().getFlavorCode();
        String otaUrl;
        if (LocaleUtils.isEnglishLocale(context)) {
            otaUrl = "Policy/otaPolicy.html" + otaPolicy;
        } else {
            otaUrl = "vendor/otaPolicy.html" + otaPolicy;
        }
        // The relative path is appended to the protocol base, e.g. an English locale gives base +
        // "Policy/otaPolicy.html?firm=" + flavor code.
        return UrlConfig.getProtocolUrl() + otaUrl;
    }
}

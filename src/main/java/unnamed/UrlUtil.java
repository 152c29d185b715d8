package unnamed;

import android.text.TextUtils;

public class UrlUtil {

    public static String helpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // These are plain prefix checks: privacy.html and questionnaire both go to the help host,
        // while about.html gets the protocol prefix.
        if (url.startsWith("instructions") || url.startsWith("question") || url.startsWith("privacy")) {
            return "http://helper.support.example/" + url;
        } else if (!url.startsWith("https://") && !url.startsWith("http://")) {
            return UrlConfig.getProtocolUrl() + url;
        }
        return url;
    }

    public static String prefixedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            return UrlConfig.getProtocolUrl() + url;
        }
        return url;
    }

    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int mode = FeatureSwitch.getDefaultMode();
        if (mode == 2) {
            return helpUrl(url);
        }
        return prefixedUrl(url);
    }
}

/*
 * Methods that page JavaScript calls on the bridge object bound by getMyJavascriptInterface,
 * returning the saved login token and a language code.
 */
package com.renlatec.webview;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.renlatec.util.LanguageUtil;
import com.renlatec.util.SPUtil;

import java.util.Locale;

/**
 * js交互类，H5调用的方法
 */
final class MyJavascriptInterface {
    private Context context;

    public MyJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * WEB页面调用Android
     * 此方法合 js 的 定义  一定要一致
     *
     * @return 返回数据给web
     */
    @JavascriptInterface
    public String getAppToken() {
        String token = SPUtil.getToken();
        String appToken = null;
        // A missing or empty token reaches the page as null, not as an empty string.
        if (!TextUtils.isEmpty(token)) {
            return token;
        } else return appToken;
    }


    @JavascriptInterface
    public String getLanguage() {
        Locale locale = LanguageUtil.getLocale(context);
        // Only a locale equal to Locale.CHINESE, language zh with no country, gives zh_CN; a zh
        // locale with a country compares unequal and falls through to en_US.
        if (Locale.CHINESE.equals(locale)) {
            return "zh_CN";
        }

        return "en_US";
    }
}

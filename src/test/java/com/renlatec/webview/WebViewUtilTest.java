package com.renlatec.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * O2: a page opened through WebViewUtil gets the app's JS interface, which hands the page the
 * token the app saved and the app's language.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewUtilTest {

    @Before
    public void freshProcess() {
        // blankj's Utils keeps the Application of the first test; each test here is a new process.
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private MyJavascriptInterface openPage(Activity activity, String url) {
        WebView webView = new WebView(activity);
        WebViewUtil.getInstance(activity, webView, new ABSWebViewSet() {
            @Override
            protected ProgressBar getProgressBar() {
                return new ProgressBar(activity);
            }

            @Override
            protected String getUrl() {
                return url;
            }
        });
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        return (MyJavascriptInterface) shadowOf(webView).getJavascriptInterface("velritraAppJsInterface");
    }

    @Test
    @Config(qualifiers = "zh")
    public void pageReadsTheSavedTokenAndTheLanguage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyJavascriptInterface js = openPage(activity, "http://127.0.0.1/help.html");
        assertNull(js.getAppToken());
        activity.getSharedPreferences("DATA_CACHES", Context.MODE_PRIVATE).edit().putString("Token", "token-1").commit();
        assertEquals("token-1", js.getAppToken());
        assertEquals("zh_CN", js.getLanguage());
    }

    @Test
    @Config(qualifiers = "en")
    public void otherLanguagesAreReportedAsEnglish() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals("en_US", openPage(activity, "http://127.0.0.1/help.html").getLanguage());
    }
}

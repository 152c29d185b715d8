/*
 * Shows a web page in an X5 WebView whose scripts can send light commands to BleHandler, with a
 * back button and a shortcut to LightSetActivity. onCreate reads the title and page source from
 * the launching intent. settingsWebView then configures the view and hands off to initWebView,
 * which wires the clients and the script bridge before the page is loaded. Links on the starting
 * page's host stay in the view, and other links go to external apps.
 */
package com.velritra.run.intelligence.model.evbike_light;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.StringUtils;
import com.renlatec.ble_new.util.BleHandler;
import com.renlatec.util.StatusBarUtil;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.ActivityBrowserLightBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.control_ble.activity.BleScanActivity;
import com.velritra.run.intelligence.model.util.VelritraUtil;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BrowserLightActivity extends AppCompatActivity {

    private static final String TAG = "BrowserLightActivity";

    private ActivityBrowserLightBinding mBinding;

    private IX5WebSettingsExtension mSettingsExtension;
    private WebSettings mWebSettings;
    public WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = ActivityBrowserLightBinding.inflate(getLayoutInflater());

        View view = mBinding.getRoot();
        setContentView(view);

        // Assigned before settingsWebView, which returns early without configuring anything if
        // this is null.
        this.mWebView = mBinding.browserWebview;

        //set listener
        addEventListener();

        // The launching intent must carry an IntentMsg extra under this key; its fields are read
        // with no null check.
        IntentMsg msg = getIntent().getParcelableExtra("IntentMsg");
        String title = msg.pageTitle;
        String url = msg.url;

        mBinding.webTitle.setText(title);

        settingsWebView();

        // For the two agreement page titles, url holds the HTML itself, rendered as UTF-8 data
        // with no base URL; any other title loads url as an address.
        if ("用户协议".equals(title) || "隐私政策".equals(title)) {
            mWebView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(url);
        }
    }

    /**
     * webview settings
     */
    private void settingsWebView() {

        if (mWebView == null) {
            return;
        }

        mWebSettings = mWebView.getSettings();

        mWebSettings.setJavaScriptEnabled(true);

        mWebSettings.setDefaultTextEncodingName("UTF-8");
        // Local file access is on, but pages loaded from file URLs may read neither other files
        // nor other origins.
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 启用数据库
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The application cache lives in a webcache folder under the app's private cache
        // directory.
        String cacheDir = getCacheDir().getAbsolutePath();
        String databasePath = cacheDir + "/webcache/";
        mWebSettings.setAppCachePath(databasePath);

        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLoadsImagesAutomatically(true);

        mSettingsExtension = this.mWebView.getSettingsExtension();
        // The X5 settings extension can be null, so the display cutout option is set only when it
        // exists.
        if (mSettingsExtension != null) {
            mSettingsExtension.setDisplayCutoutEnable(true);
        }

        initWebView();
    }

    // set webView init settings
    private void initWebView() {

        mWebView.setInitialScale(100);
        // Page scripts reach the inner MyJavascriptInterface under this name.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(this), "velritraAppJsInterface");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.setStatusBarColor(BrowserLightActivity.this, R.color.white);
        StatusBarUtil.setStatusFont(BrowserLightActivity.this, false);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWebView.destroy();
    }

    public void addEventListener() {
        mBinding.browserBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserLightActivity.this.finish();
            }
        });

        mBinding.set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(BrowserLightActivity.this, LightSetActivity.class));
            }
        });
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mWebView == null) {
            return super.onKeyDown(keyCode, event);
        }
        // The back key first walks the web history; only when there is no page to return to does
        // the default handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyWebChromeClient extends WebChromeClient {

        public MyWebChromeClient() {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }


    class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
            super();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Re-read on each navigation to get the host of the page the activity was started
            // with.
            IntentMsg msg = getIntent().getParcelableExtra("IntentMsg");
            String host = Uri.parse(url).getHost();
            if (host != null && msg != null && msg.url != null
                    && host.equalsIgnoreCase(Uri.parse(msg.url).getHost())) {
                mWebView.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);

            try {
                URLEncoder.encode("", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not the encoding call fails, so network images are unblocked and
                // automatic image loading is back on after every finished page.
                mWebSettings.setBlockNetworkImage(false);
                if (!mWebSettings.getLoadsImagesAutomatically()) {
                    mWebSettings.setLoadsImagesAutomatically(true);
                }
            }
        }
    }

    public class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void setBleParams(String cmd) {
            Util.showLogDebug("setBleParams cmd:" + cmd);

            // Empty or null commands are dropped before the connection check.
            if (StringUtils.isEmpty(cmd)) {
                return;
            }

            // When bleIsConn reports no connection, a toast is shown, the scan screen opens, and
            // the command is discarded.
            if (!VelritraUtil.bleIsConn()) {
                Util.showToast(BrowserLightActivity.this, "请先连接蓝牙");
                BrowserLightActivity.this.startActivity(new Intent(BrowserLightActivity.this, BleScanActivity.class));
                return;
            }

            // The command must split into exactly two comma-separated parts: a,b is sent as the
            // pair with a success toast, while a,b,c or a is ignored silently. A trailing comma,
            // as in a, also gives one part, since split drops trailing empty strings.
            String[] append = cmd.split(",");
            if (append.length == 2) {
                BleHandler.getInstance().getCmdInstance().exeEVBikeLight(append[0], append[1]);
                Util.showToast(BrowserLightActivity.this, "保存成功");
            }
        }

        @JavascriptInterface
        public void notifyTokenInvalid() {

        }

        @JavascriptInterface
        public void showAppLoading() {

        }
    }
}

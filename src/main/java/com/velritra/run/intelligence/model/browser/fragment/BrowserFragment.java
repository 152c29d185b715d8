/*
 * Shows a web page in the SDK WebView, using the title and URL from the IntentMsg extra of the
 * hosting activity. For the two agreement titles, the URL field is rendered as inline HTML; any
 * other title loads it as an address. Links and finished loads are checked against the host of
 * that starting URL. Same-host pages stay in the view and receive the app token through a
 * JavaScript call, while other links go to an external app. Pages can also call back into the app
 * through a JavaScript bridge, and resume and pause times are recorded on the view model.
 */
package com.velritra.run.intelligence.model.browser.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ThreadUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBrowserBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BrowserFragment extends BaseFragment {
    private static final String TAG = "BrowserFragment";
    private ActivityBrowserBinding mBinding;
    private BrowserViewModel mViewModel;
    public WebView mWebView;
    private WebSettings mWebSettings;
    private IX5WebSettingsExtension mSettingsExtension;

    public static BrowserFragment getInstance() {
        return new BrowserFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBrowserBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(BrowserViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Expects an IntentMsg parcelable under the key "IntentMsg". Without it, intentMsg is null
        // and the next line throws.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.pageTitle.set(intentMsg.pageTitle);
        mViewModel.pageUrl.set(intentMsg.url);
        // insert becomes true only when the title matches the tv_mine_ride string. onPause reads
        // it to decide whether to record.
        if (mViewModel.pageTitle.get() == getString(R.string.tv_mine_ride) || getString(R.string.tv_mine_ride).equals(mViewModel.pageTitle.get())) {
            mViewModel.insert.set(true);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first, because settingsWebView returns early while mWebView is still
        // null.
        initView();
        settingsWebView();
        // For these two titles, pageUrl holds markup rather than an address, so it is rendered
        // with a null base URL.
        if (mViewModel.pageTitle.get() == "用户协议" || "用户协议".equals(mViewModel.pageTitle.get()) || mViewModel.pageTitle.get() == "隐私政策" || "隐私政策".equals(mViewModel.pageTitle.get())) {
            mWebView.loadDataWithBaseURL(null, mViewModel.pageUrl.get(), "text/html", "utf-8", null);
        } else {
            mWebView.loadUrl(mViewModel.pageUrl.get());
        }

    }

    private void initView() {
        mWebView = getView().findViewById(R.id.browser_webview);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // A scale of 100 opens pages at 100 percent.
        mWebView.setInitialScale(100);
        // Exposes MyJavascriptInterface to page scripts as velritraAppJsInterface. Only its
        // @JavascriptInterface methods are callable from JavaScript.
        mWebView.addJavascriptInterface(new MyJavascriptInterface(getContext()), "velritraAppJsInterface");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void settingsWebView() {
        // If this returns here, the JavaScript bridge and both clients are not installed either,
        // since initWebView is called only at the end.
        if (mWebView == null) return;
        mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);//支持js
        mWebSettings.setDefaultTextEncodingName("UTF-8");
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级

        mWebSettings.setAppCacheEnabled(true);//启用应用缓存
        mWebSettings.setDatabaseEnabled(true);//启用数据库
        mWebSettings.setDomStorageEnabled(true);//启用DOM缓存

        //设置 缓存模式
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The app cache lives in a webcache folder under the app's cache directory.
        String appCachePath = getContext().getCacheDir().getAbsolutePath() + "/webcache/";
        mWebSettings.setAppCachePath(appCachePath);
        // A wide viewport combined with overview mode fits the page width to the screen.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Below KitKat, images wait until onPageFinished turns automatic loading back on, so text
        // renders first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebSettings.setLoadsImagesAutomatically(true);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
        }
        // getSettingsExtension can return null, so display-cutout support is set only when the
        // extension exists.
        mSettingsExtension = mWebView.getSettingsExtension();
        if (null != mSettingsExtension) {
            mSettingsExtension.setDisplayCutoutEnable(true);
        }

        initWebView();
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the opened page's host load here; any other link is handed to another app.
            if (isOwnPage(url)) {
                mWebView.loadUrl(url);
            } else {
                try {
                    // A URL that no installed app can handle is logged and dropped, and the page
                    // stays where it is.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true tells the WebView the URL was handled here, whichever branch ran.
            return true;
        }

        private boolean isOwnPage(String url) {
            // Compares hosts only, ignoring letter case, so a link that differs in scheme, port,
            // path or host case still counts as own. A pageUrl without a host makes every URL
            // foreign.
            String host = Uri.parse(String.valueOf(mViewModel.pageUrl.get())).getHost();
            return host != null && host.equalsIgnoreCase(Uri.parse(String.valueOf(url)).getHost());
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (isOwnPage(url)) {
                    // Calls the page's own setAppToken function. URL-encoding keeps quotes and
                    // spaces from breaking the single-quoted JavaScript string: a quote becomes
                    // %27 and a space becomes +.
                    view.loadUrl("javascript:setAppToken('" + URLEncoder.encode(PrefsUtil.getToken(), "UTF-8") + "')");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // 在加载完成网页时将网页设置为非阻塞式网络请求
                mWebSettings.setBlockNetworkImage(false);
                // Turns image loading on once a page finishes. This is the counterpart of the
                // pre-KitKat setting in settingsWebView.
                if (!mWebSettings.getLoadsImagesAutomatically()) {
                    mWebSettings.setLoadsImagesAutomatically(true);
                }
            }
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
        // Wall-clock milliseconds. Together with pauseTime from onPause, the view model holds the
        // bounds of each visible period.
        mViewModel.resumeTime.set(System.currentTimeMillis());

    }

    @Override
    public void onPause() {
        super.onPause();
        mViewModel.pauseTime.set(System.currentTimeMillis());
        // Only the ride page flagged in onCreateView triggers an insert, and it always uses the
        // same fixed label.
        if (mViewModel.insert.get()) {
            mViewModel.insert("骑行统计");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView when the fragment itself is destroyed, not when only its view is
        // torn down.
        mWebView.destroy();
    }

    public class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 重要：js要获得 App 端Token用于接口通讯
         */
        @JavascriptInterface
        public String getAppLoginToken() {
            // Scripts can fetch the token on demand, as well as receive it through setAppToken
            // after a same-host load.
            return PrefsUtil.getToken();
        }

        @JavascriptInterface // 使用javascript调用此方法
        public void notifyTokenInvalid() {
            hintTokenInvalid();
        }

        @JavascriptInterface
        public void showAppLoading() {
            // Bridge calls arrive off the main thread, so the loading indicator is posted to the
            // UI thread.
            ThreadUtils.runOnUiThread(() -> {
                showLoading();
            });
        }

        @JavascriptInterface
        public void hideAppLoading() {
            ThreadUtils.runOnUiThread(() -> {
                hideLoading();
            });
        }
    }

    /**
     * Same event wiring as the other screens. These callbacks are anonymous and are not kept in
     * fields.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }
}

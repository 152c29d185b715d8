/*
 * Hosts a web page in the platform android.webkit.WebView through WebViewUtil. Title, URL and
 * agreeFrom come from an IntentMsg extra and go into BrowserViewModel, which the layout binds to.
 * The page always loads with loadUrl and gets a JavaScript bridge named velritraAppJsInterface.
 * Through it the page can read the login token and language, toggle the loading indicator, show a
 * dialog or close the screen. Besides back navigation, the view model's revokeEvent clears push
 * registration for the device's push brand, and loginOutSuccEvent restarts the app.
 */
package com.velritra.run.intelligence.model.browser.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.renlatec.webview.ABSWebViewSet;
import com.renlatec.webview.LoadType;
import com.renlatec.webview.WebViewUtil;
import com.renlatec.webview.bean.JavascriptInterfaceBean;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityWebviewBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel;
import com.velritra.run.intelligence.model.util.LanguageUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.PushBrandUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.dialog.DialogBindCarTips;

import java.util.Locale;
import java.util.concurrent.FutureTask;

public class WebViewActivity extends BaseActivityNew {

    private final static String TAG = "WebViewActivity";

    private ActivityWebviewBinding mBinding;
    private BrowserViewModel mViewModel;

    /**
     * Null until init assigns it from the binding; onKeyDown guards against that.
     */
    public  WebView mWebView;
    private WebViewUtil webViewTbsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding and view model are set before super.onCreate because init and setEventListener
        // both depend on them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        mViewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        mBinding.setViewModel(mViewModel);

        IntentMsg intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.pageTitle.set(intentMsg.pageTitle);
        mViewModel.pageUrl.set(intentMsg.url);
        // agreeFrom is copied into the view model along with the title and URL; this class does
        // not read it again.
        mViewModel.agreeFrom.set(intentMsg.agreeFrom);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        this.mWebView = mBinding.browserWebview;
        // Both getUrl and getLoadData return the page URL; with loadType fixed at loadUrl, that
        // value is used as the address.
        webViewTbsUtil = WebViewUtil.getInstance(this,this.mWebView,new ABSWebViewSet() {
            @Override
            protected String getUrl() {
                return mViewModel.pageUrl.get();
            }

            @Override
            protected ProgressBar getProgressBar() {
                return mBinding.pb;
            }

            @Override
            protected String getLoadData() {
                return mViewModel.pageUrl.get();
            }

            @Override
            protected LoadType loadType() {
                return LoadType.loadUrl;
            }

            @Override
            protected JavascriptInterfaceBean getMyJavascriptInterface(Context context) {
                return new JavascriptInterfaceBean("velritraAppJsInterface",new WebViewActivity.MyJavascriptInterface(context));
            }
        });
    }

    @Override
    public void setEventListener() {
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Any change to backEvent closes the screen, regardless of its value.
                mActivity.finish();
            }
        });
        mViewModel.revokeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Without a connection only a toast is shown and the push registration stays as it
                // is.
                if(!NetworkUtils.isConnected()){
                    VelritraToast.show(WebViewActivity.this,"网络错误");
                    return;
                }
                // The empty alias goes to whichever push call matches the brand.
                deleteAliasPush("");
            }
        });
        mViewModel.loginOutSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reacts to any change of loginOutSuccEvent.
                restartApp();
            }
        });
    }

    // Vendor push channels update the push config; JPush removes the alias
    private void deleteAliasPush(String alias){
        // A brand not listed here matches no case, so nothing is sent for it.
        switch (PushBrandUtil.getBrand()){
            case "xiaomi":
            case "huawei":
            case "oppo":
            case "vivo":
            case "honor":
                mViewModel.setMessagePushConfig(PrefsUtil.getUid(),PrefsUtil.getPhoneModel(),alias);
                break;
            case "jguang":
                mViewModel.delAlias(alias);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(this.mWebView == null){
            return super.onKeyDown(keyCode, event);
        }
        // Back walks the WebView history first; only with no history left does the default key
        // handling run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && this.mWebView.canGoBack()) {
            this.mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        mViewModel.resumeTime.set(System.currentTimeMillis());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike BrowserActivity, pausing only records the time.
        mViewModel.pauseTime.set(System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mWebView.destroy();
    }

    private class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getAppLoginToken(){
            // The token is given out only while the loaded page shares scheme, host and port with
            // the URL this screen was opened for; any other page receives an empty string.
            if(!isOpenedPage()){
                return "";
            }
            return PrefsUtil.getToken();
        }

        private boolean isOpenedPage() {
            // Bridge methods are called on a background thread, while getUrl is read on the UI
            // thread, so the read is posted there and get waits for it; any failure returns false.
            FutureTask<String> task = new FutureTask<>(() -> mWebView.getUrl());
            ThreadUtils.runOnUiThread(task);
            String current;
            try {
                current = task.get();
            } catch (Exception e) {
                return false;
            }
            // A null URL becomes the text null and parses with no host, so the check fails at
            // once. A URL without a port gives -1, so the same host reached through an explicit
            // port number is treated as a different page.
            Uri expected = Uri.parse(String.valueOf(mViewModel.pageUrl.get()));
            Uri actual = Uri.parse(String.valueOf(current));
            return expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                    && String.valueOf(expected.getScheme()).equalsIgnoreCase(actual.getScheme())
                    && expected.getPort() == actual.getPort();
        }

        @JavascriptInterface
        public void notifyTokenInvalid(){
            hintTokenInvalid();
        }

        @JavascriptInterface
        public void showAppLoading() {
            ThreadUtils.runOnUiThread(() -> showLoading());
        }

        @JavascriptInterface
        public void hideAppLoading(){
            ThreadUtils.runOnUiThread(() -> hideLoading());
        }

        @JavascriptInterface
        public void finishActivity() {
            finish();
        }

        @JavascriptInterface
        public String getLanguage(){
            Locale locale = LanguageUtil.getLocale(mActivity);
            // Locale.equals also compares country and variant, so a zh-CN locale does not match
            // the bare zh of Locale.CHINESE and gets en_US.
            if(Locale.CHINESE.equals(locale)){
                return "zh_CN";
            }
            return "en_US";
        }

        @JavascriptInterface
        public void showDialogBindCarTips(){
            // The dialog is shown through the activity's fragment manager.
            new DialogBindCarTips(mActivity).show(getSupportFragmentManager());
        }
    }
}

/*
 * Shows a full-width dialog that cannot be cancelled. onCreate inflates the data-bound layout,
 * then setupView wires the retry button and loading animation, and settingsWebView configures the
 * WebView, installs the bridge and the client, and starts the first load. MyWebViewClient stores
 * each page's URL in mPageUrl and switches between the loading, content and error views. The
 * bridge checks mPageUrl, so the device id and login token are handed out only while the loaded
 * page has ONE_TAP_URL's scheme, host and port. Page errors switch the dialog to its retry view.
 */
package com.velritra.run.intelligence.model.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.DialogWebBinding;
import com.velritra.run.intelligence.model.login.bean.SliderResBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.MacCodeUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraHost;

/**
 * This is a full-screen dialog that loads ONE_TAP_URL in a WebView. The page reports verification
 * results through the velritraAppJsInterface bridge into WebViewModel.
 */
public class WebDialog extends Dialog {
    /**
     * Kept so it can be handed to MyJavascriptInterface, which needs it to read the device's MAC
     * value.
     */
    private Context context;
    private WebViewModel viewModel;
    private DialogWebBinding mBinding;
    public WebView mWebView;

    private WebSettings mWebSettings;

    /**
     * Written on the UI thread in onPageStarted and read from the bridge methods, which WebView
     * calls on its own background thread. volatile makes the latest URL visible to those reads.
     */
    private volatile String mPageUrl;

    public WebDialog(Context context, WebViewModel viewModel) {
        super(context, R.style.FullScreenDialogStyle);
        // Makes the window background transparent, so only the inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);//内容的位置
        window.setWindowAnimations(R.style.main_menu_animStyle_dialog);//弹出动画
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_web, null, false);
        mBinding.setModel(viewModel);
        setContentView(mBinding.getRoot());//填充布局
        // Set after setContentView so the window keeps full width but only the height of its
        // content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Together with setCancelable(false), neither an outside touch nor the back key dismisses
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        mWebView = mBinding.browserWebview;
        setupView();
        settingsWebView();
    }

    public void setupView() {
        mBinding.tvLoadAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads the same URL. onPageStarted then hides the error views and shows
                // the loading animation again.
                mWebView.loadUrl(VelritraHost.ONE_TAP_URL);
            }
        });
        //加载动画
        mBinding.lavLoad.setImageAssetsFolder("shopload");
        // Loads the animation from the assets folder "shopload", whose image files the previous
        // line points the view to.
        mBinding.lavLoad.setAnimation("shopload" + "/" + "data.json");
        mBinding.lavLoad.setSpeed(1f);
    }


    private void settingsWebView() {
        mWebSettings = mWebView.getSettings();
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setSupportZoom(false);//设置不支持缩放
        mWebSettings.setDisplayZoomControls(false);
        //支持JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //设置默认编码
        mWebSettings.setDefaultTextEncodingName("UTF-8");

        //WebSettings 禁用跨文件访问
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        //WebSettings 启用文件访问
        mWebSettings.setAllowFileAccess(true);
        //WebSettings 禁用从文件URL进行JavaScript跨域
        mWebSettings.setAllowFileAccessFromFileURLs(false);

        // Asks WebView to give its rendering a high priority.
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用数据库
        mWebSettings.setDatabaseEnabled(true);
        //启用DOM存储  可以调用window.localStorage
        mWebSettings.setDomStorageEnabled(true);
        //不使用缓存
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置文本缩放大小
        mWebSettings.setTextZoom(100);
        //设置webview自适应手机屏幕
        mWebSettings.setUseWideViewPort(true);
        // Combined with the wide viewport, this zooms out so the page width fits the screen.
        mWebSettings.setLoadWithOverviewMode(true);
        //加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        //混合内容的意思是 ，一个安全的https站点包含了不安全的http资源(不同类型的资源)
        //WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE:表示HTTPS和HTTP混合时按兼容模式加载，阻止不安全的脚本等资源
        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 硬件加速
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //初始化放缩比
        mWebView.setInitialScale(100);
        //添加js接口
        mWebView.addJavascriptInterface(new MyJavascriptInterface(context), "velritraAppJsInterface");
        //视图加载处理
        mWebView.setWebViewClient(new MyWebViewClient());
        LogUtil.i("velritra_login_getCode", "Loading URL: " + VelritraHost.ONE_TAP_URL);
        // Starts the first load. Every later state change arrives through MyWebViewClient and the
        // bridge.
        mWebView.loadUrl(VelritraHost.ONE_TAP_URL);
    }

    /**
     * Compares only scheme, host and port, so path and query are ignored and any page on that
     * origin passes. Scheme and host are matched without regard to case. getPort returns -1 when
     * no port is written, so an explicit ":443" on one side and none on the other does not match.
     * A null URL, or a ONE_TAP_URL without scheme or host, always gives false.
     */
    private boolean isOneTapPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri expected = Uri.parse(VelritraHost.ONE_TAP_URL);
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(page.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(page.getHost())
                && expected.getPort() == page.getPort();
    }

    private class MyJavascriptInterface {
        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public String getDeviceId() {
            // When the current page is on another origin, or no page has started yet, JavaScript
            // receives null instead of the MAC value.
            if (!isOneTapPage(mPageUrl)) {
                return null;
            }
            String mac = MacCodeUtils.getMac(context);
            LogUtil.i("velritra_login_getCode", "--------------------------------- getDeviceId    mac : " + mac);
            return mac;
        }

        /**
         * Only logs the call. The token passed in is not stored.
         */
        @JavascriptInterface
        public void setToken(String token) {
            LogUtil.i("velritra_login_getCode", "--------------------------------- setToken");

        }

        @JavascriptInterface
        public String getAppLoginToken() {
            if (!isOneTapPage(mPageUrl)) {
                return null;
            }
            // Returns the token kept by PrefsUtil, but only while the page check above passes.
            return PrefsUtil.getToken();
        }

        @JavascriptInterface
        public void setSmsInfo(String sliderRes) {
            LogUtil.i("velritra_login_getCode", "--------------------------------- setSmsInfo    info : " + sliderRes.toString());
            try {
                // 将响应字符串解析成SliderResBean
                SliderResBean sliderResBean = new Gson().fromJson(sliderRes, SliderResBean.class);

                // Gson returns null for empty input, and in that case the view model is left
                // unchanged.
                if (sliderResBean != null) {
                    LogUtil.i("velritra_login_getCode", "ticket: " + sliderResBean.getTicket());
                    LogUtil.i("velritra_login_getCode", "randstr: " + sliderResBean.getRandstr());
                    // ticket and randstr are set before checkEvent, so an observer of checkEvent
                    // can already read both values.
                    viewModel.ticket.set(sliderResBean.getTicket());
                    viewModel.randstr.set(sliderResBean.getRandstr());
                    // A new Event instance each time makes ObservableField notify again, even when
                    // a second result has the same content.
                    viewModel.checkEvent.set(new Event<>(""));
                }
            } catch (Exception e) {
                LogUtil.i("velritra_login_getCode", "解析 setSmsInfo 信息失败: " + e.getMessage());
            }
        }

        @JavascriptInterface
        public void setError(String errorCode) {
            LogUtil.i("velritra_login_getCode", "--------------------------------- setError");
            // Bridge calls arrive off the main thread, so the view changes are posted to the UI
            // thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.browserWebview.setVisibility(View.GONE);
                    mBinding.ivUnload.setVisibility(View.VISIBLE);
                    mBinding.tvUnload.setVisibility(View.VISIBLE);
                    mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
                    // A null or empty code still shows the error views but leaves tvUnload's text
                    // as it was.
                    if (StringUtils.isNotEmptyString(errorCode)) {
                        LogUtil.i("velritra_login_getCode", "--------------------------------- setError    errorCode : " + errorCode);
                        String text = "";
                        switch (errorCode) {
                            case "1001":
                                text = "TCaptcha.js 加载错误";
                                break;
                            case "1002":
                                text = "调用 show 方法超时";
                                break;
                            case "1003":
                                text = "中间 js 加载超时";
                                break;
                            case "1004":
                                text = "中间 is 加载错误";
                                break;
                            case "1005":
                                text = "中间js 运行错误";
                                break;
                            case "1006":
                                text = "拉取验证码配置错误/超时";
                                break;
                            case "1007":
                                text = "iframe 加载超时";
                                break;
                            case "1008":
                                text = "iframe 加载错误";
                                break;
                            case "1009":
                                text = "jQuery 加载错误";
                                break;
                            case "1010":
                                text = "滑块 js 加载错误";
                                break;
                            case "1011":
                                text = "滑块js 运行错误";
                                break;
                            case "1012":
                                text = "刷新连续错误3次";
                                break;
                            case "1013":
                                text = "验证网络连续错误3次";
                                break;
                            case "1085":
                                text = "无感验证超时/失败";
                                break;
                            // An unlisted code such as "2000" is shown as "ErrorCode:2000".
                            default:
                                text = "ErrorCode:" + errorCode;
                                break;
                        }
                        mBinding.tvUnload.setText(text);
                    }
                }
            });
        }
    }

    /**
     * Drives the visible state: loading while a page starts, content once it finishes, and the
     * retry view on a load error.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            LogUtil.i("velritra_login_getCode", "--------------------------------- onLoadResource 1: " + view.getUrl());
            super.onLoadResource(view, url);
        }

        //      当页面开始加载时调用
        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Updated at every page start, so moving to another origin makes getDeviceId and
            // getAppLoginToken return null from then on.
            mPageUrl = url;
            LogUtil.i("velritra_login_getCode", "--------------------------------- onPageStarted : " + url);
            // Clears any error view left by an earlier failure before the new load runs.
            mBinding.browserWebview.setVisibility(View.VISIBLE);
            mBinding.ivUnload.setVisibility(View.GONE);
            mBinding.tvUnload.setVisibility(View.GONE);
            mBinding.tvLoadAgain.setVisibility(View.GONE);

            //加载动画内容
            mBinding.lavLoad.setVisibility(View.VISIBLE);
            mBinding.tvLoad.setVisibility(View.VISIBLE);
            // The animation runs until onPageFinished stops it.
            mBinding.lavLoad.playAnimation();
        }

        //      当页面加载完成时调用
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.i("velritra_login_getCode", "--------------------------------- onPageFinished : " + url);
            LogUtil.i("velritra_login_getCode", "Page title: " + view.getTitle());

            //取消动画内容
            mBinding.lavLoad.setVisibility(View.GONE);
            mBinding.tvLoad.setVisibility(View.GONE);
            // Rewinds to the first frame and stops, so the next page start plays the animation
            // from the beginning.
            mBinding.lavLoad.setProgress(0);
            mBinding.lavLoad.pauseAnimation();
            mBinding.lavLoad.cancelAnimation();
        }

//      加载网页错误时调用
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtil.i("velritra_login_getCode", "--------------------------------- onReceivedError : " + errorCode);

            // Swaps the WebView for the error image, the message and the retry button.
            // onPageFinished can still hide the loading animation afterwards without touching
            // these views.
            mBinding.browserWebview.setVisibility(View.GONE);
            mBinding.ivUnload.setVisibility(View.VISIBLE);
            mBinding.tvUnload.setVisibility(View.VISIBLE);
            mBinding.tvLoadAgain.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the platform's default onStop.
        super.onStop();
    }
}

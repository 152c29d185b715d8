/*
 * Configures a platform android.webkit WebView for an Activity and loads either a URL or an HTML
 * string, as named by an ABSWebViewSet. getInstance runs init, which applies the settings and adds
 * the JavaScript bridge. It also installs a client for link handling and token injection and a
 * chrome client for progress and image upload. An upload request stores the page's callback, shows
 * a camera/album action sheet and starts an activity; the host Activity must pass its results to
 * onActivityResult so that callback gets the chosen Uri. Unlike WebViewTbsUtil, it keeps zoom
 * support on and has no fullscreen video handling.
 */
package com.renlatec.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import com.renlatec.sample.dialog.ActionSheetWithCancel;
import com.renlatec.util.SPUtil;
import com.renlatec.webview.bean.JavascriptInterfaceBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * WebView的辅助类
 */
public final class WebViewUtil {

    private Activity mActivity;
    private WebView mWebView;
    private WebSettings mWebSettings;
    private ABSWebViewSet absWebViewSet;

    /**
     * The single-Uri callback is stored by openFileChooser and answered by onActivityResult, or
     * with null on cancel.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * The Uri[] callback from onShowFileChooser takes precedence over uploadMessage when a result
     * arrives.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The camera output Uri is prepared in choosePicture and returned for TAKE_POHOTO results.
     */
    private Uri mUri;
    private static final int SELECT_PIC = 10001;
    private static final int TAKE_POHOTO = 10002;
    /**
     * tag is 1 after onShowFileChooser and 2 after openFileChooser; onCancel uses it to choose
     * which callback gets null.
     */
    private int tag = 0;


    /**
     * 初始化服务
     * @param activity
     * @param webView
     * @param absWebViewSet
     * @return
     */
    public static WebViewUtil getInstance(Activity activity, WebView webView, ABSWebViewSet absWebViewSet) {
        // init has run before any instance is returned, because the constructor is private.
        WebViewUtil webViewUtil = new WebViewUtil();
        webViewUtil.init(activity, webView, absWebViewSet);
        return webViewUtil;
    }

    private WebViewUtil() {
    }

    private void init(Activity activity, WebView webView, ABSWebViewSet absWebViewSet) {
        this.absWebViewSet = absWebViewSet;
        this.mWebView = webView;
        this.mActivity = activity;

        // The bridge and clients are in place before the first load begins.
        initWebView();
        if(absWebViewSet.loadType() == LoadType.loadUrl){
            webView.loadUrl(absWebViewSet.getUrl());
        }else{
            // With a null base URL the HTML has no start host, so isTrustedUrl accepts only
            // hostless URLs in this mode.
            webView.loadDataWithBaseURL(null, absWebViewSet.getLoadData(), "text/html", "utf-8", null);
        }
    }

    /**
     * 初始化设置
     */
    private void initWebView() {
        // With no WebView, no setting, bridge or client is applied.
        if (mWebView == null) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        mWebSettings = settings;
        mWebSettings.setJavaScriptEnabled(true);
        // Remote debugging follows the app's FLAG_DEBUGGABLE bit.
        mWebView.setWebContentsDebuggingEnabled((mActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        mWebSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        //缩放操作
        mWebSettings.setLoadWithOverviewMode(true);
        // Zoom support stays on, so pinch zoom works while the on-screen zoom buttons stay hidden.
        mWebSettings.setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件

        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        mWebSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        mWebSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        mWebSettings.setDomStorageEnabled(true);

        mWebSettings.setDatabaseEnabled(true);
        //支持离线缓存
        mWebSettings.setAppCacheEnabled(true);
        //支持本地存取
        mWebSettings.setAllowContentAccess(true);
        //不允许文件页面中的脚本读取其他文件
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        //不允许文件页面中的脚本跨域访问
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        // The app cache path is a webcache folder inside the app's cache directory.
        String appCachePath = mActivity.getCacheDir().getAbsolutePath() + "/webcache/";
        mWebSettings.setAppCachePath(appCachePath);

        mWebView.setInitialScale(100);
        // The caller supplies the object page scripts can call and the name they use for it.
        JavascriptInterfaceBean bean = absWebViewSet.getMyJavascriptInterface(mActivity);
        mWebView.addJavascriptInterface(bean.JavascriptInterface,bean.jsName);
        //js接口,第一个为实现类，第二个为确定接口的名字

        // 多页面在同一个WebView中打开，就是不新建activity或者调用系统浏览器打开
        mWebView.setWebViewClient(new MyWebViewClient());
        //用于显示网页的进度，设置进度条
        mWebView.setWebChromeClient(new MyWebChromeClient(mActivity));
    }

    /**
     * 处理文件上传（拍照或选择照片之后）
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or arriving with no pending callback, are ignored.
        if (requestCode == SELECT_PIC || requestCode == TAKE_POHOTO) {
            if (uploadMessage == null && uploadMessageAboveL == null)
                return;
            // The result is null unless OK, then mUri for a photo or the data Intent's Uri for the
            // album, e.g. OK with 10001 and no Intent gives null.
            Uri result = resultCode != Activity.RESULT_OK ? null
                    : requestCode == TAKE_POHOTO ? mUri
                    : data == null ? null : data.getData();
            // The Uri[] callback is answered in preference to the single-Uri one.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
            }
        }
    }

    /**
     * Turns the activity result into the Uri[] form and clears the callback after a non-OK answer.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageAboveL == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
            return;
        }
        if (requestCode == SELECT_PIC) {
            Uri[] results = null;
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // With ClipData present, each selected item contributes one Uri, so the array
                // length equals the item count.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces the ClipData list with a one-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // The page gets null when the Intent is missing or carries no Uri.
            uploadMessageAboveL.onReceiveValue(results);
        } else if (requestCode == TAKE_POHOTO) {
            // The camera Uri is used for one result only and then cleared.
            if (mUri != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{mUri});
                mUri = null;
            }
        }
    }

    /**
     * webViewClient
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // In-app loading needs both an http(s) prefix and a trusted host, so hostless URLs
            // such as mailto go to the system.
            if ((url.startsWith("http://") || url.startsWith("https://")) && isTrustedUrl(url)) {
                mWebView.loadUrl(url); //跳转网页时在应用内部进行跳转
                return true;
            }
            // Untrusted or non-http links open through ACTION_VIEW; if no app handles them, the
            // error is logged and the navigation is still consumed.
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // The token is URL-encoded before it goes into the JavaScript call, so quotes
                // cannot end the string literal.
                if (isTrustedUrl(url)) {
                    view.loadUrl("javascript:setAppToken('" + URLEncoder.encode(SPUtil.getToken(), "UTF-8") +"')");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // This runs after every finished page, even if encoding failed, to restore image
                // loading.
                mWebSettings.setBlockNetworkImage(false);
                if(!mWebSettings.getLoadsImagesAutomatically()){
                    mWebSettings.setLoadsImagesAutomatically(true);
                }
            }
        }

        /**
         * Decides trust from the host alone: no host counts as trusted, otherwise the host must
         * equal the start URL's host, ignoring case.
         */
        private boolean isTrustedUrl(String url) {
            if (url == null) {
                return false;
            }
            // Opaque or hostless URLs such as about:blank parse to a null host.
            String host = Uri.parse(url).getHost();
            // A URL with no host is accepted before the load type is checked.
            if (host == null || host.isEmpty()) {
                return true;
            }
            // With HTML data loaded, or no start URL set, no URL with a host is trusted.
            if (absWebViewSet.loadType() != LoadType.loadUrl || absWebViewSet.getUrl() == null) {
                return false;
            }
            // The match ignores case, so any scheme or path on the start URL's host passes this
            // check.
            return host.equalsIgnoreCase(Uri.parse(absWebViewSet.getUrl()).getHost());
        }
    }

    /**
     * webChromeClient
     */
    private class MyWebChromeClient extends WebChromeClient {
        private Context context;

        public MyWebChromeClient(Context context) {
            this.context = context;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // 100 hides the bar; lower values show it with that progress.
            if (newProgress == 100) {
                absWebViewSet.getProgressBar().setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                absWebViewSet.getProgressBar().setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                absWebViewSet.getProgressBar().setProgress(newProgress);//设置进度值
            }
        }

        //处理上传文件
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true commits to calling filePathCallback, either with the result or with
            // null on cancel.
            tag = 1;
            uploadMessageAboveL = filePathCallback;
            choosePicture();
            return true;
        }

        /**
         * Each overload stores the single-Uri callback and opens the same chooser, ignoring the
         * accept type and capture hint.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            tag = 2;
            uploadMessage = valueCallback;
            choosePicture();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
            tag = 2;
            uploadMessage = valueCallback;
            choosePicture();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            tag = 2;
            uploadMessage = valueCallback;
            choosePicture();
        }

        /**
         * 选择照片
         */
        private void choosePicture() {
            // The camera is item 0 and the album item 1; the chosen activity reports back through
            // onActivityResult.
            ActionSheetWithCancel actionSheetWithCancel = new ActionSheetWithCancel(mActivity);
            actionSheetWithCancel.setItems("拍照", "相册");
            actionSheetWithCancel.showMenu();
            actionSheetWithCancel.setOnItemClickListener(new ActionSheetWithCancel.OnItemClickListener() {
                @Override
                public void onClickItem(int position) {
                    switch (position) {
                        case 0:
                            // Each photo gets its own file in images/ under the files directory,
                            // named by the current millisecond.
                            String filePath = mActivity.getFilesDir() + File.separator + "images" + File.separator;
                            File mFile = new File(filePath, System.currentTimeMillis() + ".jpg");
                            if (!mFile.getParentFile().exists()) {
                                mFile.getParentFile().mkdirs();
                            }
                            // The authority must match a FileProvider declared as packageName plus
                            // .fileProvider, or getUriForFile throws.
                            mUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", mFile);
                            Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            mActivity.startActivityForResult(intentCamera, TAKE_POHOTO);
                            break;
                        case 1:
                            Intent intentAlbum = new Intent(Intent.ACTION_GET_CONTENT);
                            intentAlbum.setType("image/*");
                            mActivity.startActivityForResult(intentAlbum, SELECT_PIC);
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // Dismissing the sheet answers whichever callback tag marks with null, so the
                    // page's pending request ends.
                    if (tag == 1) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    } else if (tag == 2) {
                        uploadMessage.onReceiveValue(null);
                        uploadMessage = null;
                    }
                }
            });
        }

    }

}

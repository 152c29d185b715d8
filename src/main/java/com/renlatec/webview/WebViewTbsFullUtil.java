/*
 * Wires an smtt WebView into an Activity: getInstance configures the settings, binds the page's
 * JavaScript bridge and clients from an ABSWebViewSetTbsFull, then starts the first load.
 * MyWebChromeClient drives the progress bar, moves fullscreen video into the view tree above the
 * WebView, and answers page file pickers with a camera or gallery sheet. A picker stores its
 * pending callback and kind in shared fields and launches an Activity for a result. The host
 * Activity must forward onActivityResult here, which delivers the chosen URIs and clears the
 * callback.
 */
package com.renlatec.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.core.content.FileProvider;

import com.renlatec.sample.dialog.ActionSheetWithCancel;
import com.renlatec.util.SPUtil;
import com.renlatec.webview.bean.JavascriptInterfaceBean;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebSettingsExtension;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class WebViewTbsFullUtil {
    private Activity mActivity;
    private WebView mWebView;
    private WebSettings mWebSettings;
    /**
     * Fullscreen video view and its callback; set by onShowCustomView and cleared again by
     * onHideCustomView.
     */
    private View mCustomView;
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Content URI of the camera photo, set in choosePicture before the camera starts and read when
     * TAKE_POHOTO returns.
     */
    private Uri mUri;

    /**
     * uploadMessage serves the openFileChooser overloads and takes one Uri; uploadMessageAboveL
     * serves onShowFileChooser and takes an array.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Which callback a cancel must answer: 1 for uploadMessageAboveL, 2 for uploadMessage, 0
     * before any picker has opened.
     */
    private int tag = 0;
    /**
     * Request codes that tell gallery and camera results apart in onActivityResult.
     */
    private final static int SELECT_PIC = 10001;
    private final static int TAKE_POHOTO = 10002;


    private ABSWebViewSetTbsFull absWebViewSetTbs;

    /**
     * Private, so instances come only from getInstance, which also runs init.
     */
    private WebViewTbsFullUtil() {

    }


    /**
     * Each call builds a new helper and nothing is shared between calls, so keep the returned
     * object to forward onActivityResult to.
     */
    public static WebViewTbsFullUtil getInstance(Activity activity, WebView mWebView, ABSWebViewSetTbsFull absWebViewSetTbs) {
        WebViewTbsFullUtil mWebViewUtil = new WebViewTbsFullUtil();
        mWebViewUtil.init(activity, mWebView, absWebViewSetTbs);
        return mWebViewUtil;
    }

    private void init(Activity activity, WebView mWebView, ABSWebViewSetTbsFull absWebViewSetTbs) {
        this.absWebViewSetTbs = absWebViewSetTbs;
        this.mWebView = mWebView;
        this.mActivity = activity;
        // Configuration runs before any load so the first page already sees the bridge and both
        // clients.
        this.initWebView();
        if (absWebViewSetTbs.loadType() == LoadType.loadUrl) {
            this.mWebView.loadUrl(absWebViewSetTbs.getUrl());
        } else {
            // Null base and history URLs; the inline string is read as UTF-8 text/html.
            this.mWebView.loadDataWithBaseURL(null, absWebViewSetTbs.getLoadData(), "text/html", "utf-8", null);
        }


    }


    private void initWebView() {
        if (mWebView == null) {
            return;
        }
        mWebSettings = mWebView.getSettings();
        //Enable Javascript
        mWebSettings.setJavaScriptEnabled(true);
        // 是否可以启用网络调试
        WebView.setWebContentsDebuggingEnabled((mActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        //Enable plugins
        mWebSettings.setPluginsEnabled(true);

        //是否使用 viewport
        mWebSettings.setUseWideViewPort(true);
        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        //设置内置的缩放控件
        mWebSettings.setBuiltInZoomControls(true);
        //隐藏缩放控件
        mWebSettings.setDisplayZoomControls(false);

        // Pages always come from the network, never from the HTTP cache.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许访问文件
        mWebSettings.setAllowFileAccess(true);
        // 允许 javascript 自动打开窗口
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 是否自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);

        mWebSettings.setDefaultTextEncodingName("UTF-8");

        // 设置 DOM 存储权限
        mWebSettings.setDomStorageEnabled(true);
        // 设置数据库存储
        mWebSettings.setDatabaseEnabled(true);
        // 设置应用缓存
        mWebSettings.setAppCacheEnabled(true);

        // Content URIs may load, but pages from file URLs may not read other files or other
        // origins.
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);


        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // App cache lives under the app's cache directory in webcache/.
        String appCachePath = mActivity.getCacheDir().getAbsolutePath() + "/webcache/";
        mWebSettings.setAppCachePath(appCachePath);


        IX5WebSettingsExtension settingsExtension = mWebView.getSettingsExtension();//拓展设置，必须在初始化webview后调用
        if (settingsExtension != null) {
            settingsExtension.setDisplayCutoutEnable(true);//支持刘海屏显示
        }
        // Starts the page at 100 percent scale.
        mWebView.setInitialScale(100);
        // Exposes the bridge under its jsName, by default velritraAppJsInterface, so page script
        // calls velritraAppJsInterface.getAppToken().
        JavascriptInterfaceBean fcj = absWebViewSetTbs.getMyJavascriptInterface(mActivity);
        mWebView.addJavascriptInterface(fcj.JavascriptInterface, fcj.jsName);
        // The navigation client comes from the settings object, while the chrome client is always
        // this class's own.
        mWebView.setWebViewClient(absWebViewSetTbs.getWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient(mActivity));
    }

    /**
     * Reports progress, serves file pickers and swaps in fullscreen video, all through the outer
     * helper's fields.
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
            // At 100 the bar hides; any lower value, such as 45, shows it and sets its progress to
            // 45.
            if (newProgress == 100) {
                absWebViewSetTbs.getProgressBar().setVisibility(View.GONE);
            } else {
                absWebViewSetTbs.getProgressBar().setVisibility(View.VISIBLE);
                absWebViewSetTbs.getProgressBar().setProgress(newProgress);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // tag 1 makes a cancel answer the array callback; returning true tells the WebView
            // this client will deliver the result.
            tag = 1;
            uploadMessageAboveL = filePathCallback;

            choosePicture();
            return true;
        }


        /**
         * Older one-URI picker entry points; each overload stores the single callback with tag 2
         * and opens the same sheet.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            tag = 2;
            uploadMessage = uploadMsg;
            choosePicture();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            tag = 2;
            uploadMessage = uploadMsg;
            choosePicture();
        }


        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            tag = 2;
            uploadMessage = uploadMsg;
            choosePicture();
        }


        /**
         * Item 0 starts the camera, item 1 the gallery, and cancelling answers the pending
         * callback with null.
         */
        private void choosePicture() {
            final ActionSheetWithCancel actionSheetWithCancel = new ActionSheetWithCancel(mActivity);
            actionSheetWithCancel.setItems("拍照", "相册");
            actionSheetWithCancel.showMenu();
            actionSheetWithCancel.setOnItemClickListener(new ActionSheetWithCancel.OnItemClickListener() {
                @Override
                public void onClickItem(int which) {
                    switch (which) {
                        case 0:
                            // Each photo gets a new file named by the current millisecond in
                            // filesDir/images/, and the directory is created first if absent.
                            String Path = mActivity.getFilesDir() + File.separator + "images" + File.separator;
                            File file = new File(Path, System.currentTimeMillis() + ".jpg");
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            // The authority must match a FileProvider declared in the manifest
                            // whose paths cover this directory, or getUriForFile throws.
                            mUri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileProvider", file);
                            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes the full image to mUri, which is why
                            // onActivityResult takes the camera result from mUri instead of from
                            // the returned Intent.
                            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                            mActivity.startActivityForResult(openCameraIntent, TAKE_POHOTO);
                            break;
                        case 1:
                            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                            i.setType("image/*");
                            mActivity.startActivityForResult(i, SELECT_PIC);
                            break;
                    }
                }

                @Override
                public void onCancel() {
                    // tag picks the callback that this picker opened, so the page is told no file
                    // was chosen.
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


        /**
         * 播放网络视频时全屏会被调用的方法
         */
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            //如果一个视图已经存在，那么立刻终止
            if (mCustomViewCallback != null) {
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
                return;
            }
            //全屏
            mActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //隐藏Webview
            ViewGroup parent = (ViewGroup) mWebView.getParent().getParent();
            parent.setVisibility(View.GONE);
            //添加自定义View
            ViewGroup parent1 = (ViewGroup) parent.getParent();
            parent1.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Kept so onHideCustomView can remove this view and end playback through the callback.
            mCustomView = view;
            mCustomViewCallback = customViewCallback;
        }

        /**
         * 视频播放退出全屏会被调用的
         */
        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Acts only while a custom view is showing, so a second hide call does nothing.
            if (mCustomView != null) {
                //退出
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                if (mCustomView != null && mCustomView.getParent() != null) {
                    ViewGroup parent = (ViewGroup) mCustomView.getParent();
                    parent.removeView(mCustomView);
                    // Shows the block hidden by onShowCustomView again once the video view is
                    // removed.
                    if (mWebView.getParent().getParent() != null) {
                        ViewGroup parent1 = (ViewGroup) mWebView.getParent().getParent();
                        parent1.setVisibility(View.VISIBLE);
                    }
                }
                mCustomView = null;
            }
        }
    }

    // 结果返回处理
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes belong to the host and pass through untouched.
        if (requestCode == SELECT_PIC || requestCode == TAKE_POHOTO) {
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            // Result is null when not RESULT_OK, mUri for a camera shot, otherwise the Uri in
            // data, or null when data is null.
            Uri result = resultCode != mActivity.RESULT_OK ? null
                    : requestCode == TAKE_POHOTO ? mUri
                    : data == null ? null : data.getData();
            // The array callback wins when both are pending and builds its own result list; the
            // single callback gets result.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
            }
        }
    }


    /**
     * 返回结果处理
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (null == uploadMessageAboveL) return;
        if (resultCode == mActivity.RESULT_OK) {
            Uri[] results = null;
            if (requestCode == SELECT_PIC) {
                if (null != data) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // Multiple selection arrives as ClipData; three picked images give a
                    // three-element array.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    // A data string, when present, replaces the clip list with a one-element array
                    // of that URI.
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
                // results stays null when data is null.
                uploadMessageAboveL.onReceiveValue(results);

            } else if (requestCode == TAKE_POHOTO) {
                // Hands back the photo URI and clears it so the next pick cannot reuse it.
                if (mUri != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{mUri});
                    mUri = null;
                }
            }
        } else {
            uploadMessageAboveL.onReceiveValue(null);
        }
        // Cleared on each path so the next picker starts with no pending array callback.
        uploadMessageAboveL = null;
    }

    /**
     * Keeps navigation inside this WebView and pushes the token to the page after each load.
     */
    private class MyWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //使用WebView加载显示url
            mWebView.loadUrl(url);
            //返回true
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //WebView加载web资源
            try {
                // Calls the page's global setAppToken with the URL-encoded token, so a b arrives
                // as a+b and any quote becomes %27, staying inside the quoted JavaScript string.
                view.loadUrl("javascript:setAppToken('" + URLEncoder.encode(SPUtil.getToken(), "UTF-8") + "')");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                //html加载完成之后，开启图片加载；
                mWebSettings.setBlockNetworkImage(false);
                if (!mWebSettings.getLoadsImagesAutomatically()) {
                    mWebSettings.setLoadsImagesAutomatically(true);
                }
            }

        }
    }

    /**
     * Settings object configured in initWebView, for callers to adjust after setup.
     */
    public WebSettings getWebSettings() {
        return mWebSettings;
    }


    /**
     * The WebView passed to getInstance, already configured and loading.
     */
    public WebView getWebView() {
        return mWebView;
    }
}

/*
 * Abstract settings a host subclasses to describe one WebView page: its progress bar and URL, plus
 * overridable defaults that load by URL, give empty inline markup and bind MyJavascriptInterface
 * under a fixed name.
 */
package com.renlatec.webview;

import android.content.Context;
import android.widget.ProgressBar;

import com.renlatec.webview.bean.JavascriptInterfaceBean;

/**
 * 注意 : 注意webview的进度条
 */
public abstract class ABSWebViewSet {
    protected abstract ProgressBar getProgressBar();

    /**
     * 获取 需要处理的 链接
     */
    protected abstract String getUrl();

    protected LoadType loadType() {
        return LoadType.loadUrl;
    }


    protected String getLoadData() {
        return "";
    }


    protected JavascriptInterfaceBean getMyJavascriptInterface(Context context) {
        return new JavascriptInterfaceBean("velritraAppJsInterface", new MyJavascriptInterface(context));
    }
}

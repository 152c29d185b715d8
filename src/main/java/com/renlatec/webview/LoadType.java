/*
 * Chooses whether WebViewTbsFullUtil.init loads getUrl or the inline HTML from getLoadData.
 */
package com.renlatec.webview;

/**
 * 加载方式
 */
public enum LoadType {
    loadUrl,loadDataWithBaseURL;
}

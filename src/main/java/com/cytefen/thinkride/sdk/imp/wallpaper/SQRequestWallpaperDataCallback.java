/*
 * Receives one page of wallpapers with its page number and page total, or an error status code.
 */
package com.cytefen.thinkride.sdk.imp.wallpaper;

import com.cytefen.thinkride.sdk.data.SQWallpaper;

import java.util.List;

public interface SQRequestWallpaperDataCallback {
    void onResponse(List<SQWallpaper> wallpaperList, int pageNo, int pageTotal);
    void onError(int statusCode);
}

/*
 * Wallpaper operations with two paged queries: all wallpapers for a device model and custom id,
 * and the user's own. Each returns a Disposable and answers through
 * SQRequestWallpaperDataCallback. Get/set pairs plug in handlers for the redefine dialog,
 * authentication and install.
 */
package com.cytefen.thinkride.sdk.imp.wallpaper;

import com.cytefen.thinkride.sdk.data.SQDeviceModel;

import io.reactivex.disposables.Disposable;

public interface ISQWallpaperOperation {
    Disposable getTheDeviceAllWallpapers(SQDeviceModel deviceModel, int pageNo, int pageSize, String customId, SQRequestWallpaperDataCallback callback);

    Disposable getTheDeviceMyWallpapers(SQDeviceModel deviceModel, int pageNo, int pageSize, SQRequestWallpaperDataCallback callback);

    ISQWallpaperRedefineDialog getSQWallpaperRedefineDialog();

    void setSQWallpaperRedefineDialog(ISQWallpaperRedefineDialog dialog);

    ISQWallpaperAuthentication getSQWallpaperAuthentication();

    void setSQWallpaperAuthentication(ISQWallpaperAuthentication libAuthentication);

    ISQWallpaperInstall getSQWallpaperInstall();

    void setSQWallpaperInstall(ISQWallpaperInstall libWallpaperInstall);
}

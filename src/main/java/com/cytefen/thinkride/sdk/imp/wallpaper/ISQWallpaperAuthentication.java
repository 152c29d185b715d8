/*
 * Hook given an Activity and a wallpaper order to request a purchase, reporting the outcome
 * through the passed callback.
 */
package com.cytefen.thinkride.sdk.imp.wallpaper;

import android.app.Activity;

import com.cytefen.thinkride.sdk.data.SQWallpaperOrder;
import com.cytefen.thinkride.sdk.imp.theme.SQRequestPurchaseCallback;

public interface ISQWallpaperAuthentication {
    void onRequestPurchase(Activity activity, SQWallpaperOrder order, SQRequestPurchaseCallback callback);
}

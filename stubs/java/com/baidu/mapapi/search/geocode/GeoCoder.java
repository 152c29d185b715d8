/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * There is no geocoding service here: a reverse geocode of a point is answered on the main thread
 * with that point, no address and RESULT_NOT_FOUND; one without a point with SEARCH_OPTION_ERROR.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        boolean valid = option != null && option.location != null;
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                valid ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.SEARCH_OPTION_ERROR,
                valid ? option.location : null);
        mainHandler.post(() -> {
            OnGetGeoCoderResultListener current = listener;
            if (current != null) {
                current.onGetReverseGeoCodeResult(result);
            }
        });
        return valid;
    }

    public void destroy() {
        listener = null;
    }
}

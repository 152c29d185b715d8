/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * There is no point-of-interest data or search service here: each search with a keyword (and,
 * near a point, a location) is answered on the main thread with RESULT_NOT_FOUND and no points;
 * one without them with SEARCH_OPTION_ERROR. Nothing is answered after destroy().
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answer(option != null && !TextUtils.isEmpty(option.keyword) && !TextUtils.isEmpty(option.city));
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answer(option != null && !TextUtils.isEmpty(option.keyword) && option.location != null);
    }

    private boolean answer(boolean valid) {
        if (destroyed) {
            return false;
        }
        PoiResult result = new PoiResult(valid ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.SEARCH_OPTION_ERROR);
        mainHandler.post(() -> {
            OnGetPoiSearchResultListener current = listener;
            if (!destroyed && current != null) {
                current.onGetPoiResult(result);
            }
        });
        return valid;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}

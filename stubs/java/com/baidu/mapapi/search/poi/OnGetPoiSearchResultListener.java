/*
 * Stand-in for the Baidu search SDK (com.baidu.mapapi.search), a vendor AAR that no registry
 * serves.
 * Where PoiSearch answers.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}

package net.sytaren.baidumap.inter;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import net.sytaren.baidumap.model.StoragePoiInfo;

/**
 * Hears the results of a POI search and what the map shows of them. The marker calls reach a
 * listener only when its type shares a bit with the mask the search manager is called with; a
 * listener that keeps no markers has type 0 and hears only the results and the collection.
 */
public interface PoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    default int getType() {
        return 0;
    }

    default void onClearGroupMarkers() {
    }

    default void addGroupOverlay() {
    }

    default void onAddPoiMarkers(PoiResult poiResult, int groupMarkFirstItem, int groupMarkShowItem, int groupMarkLastItem,
                                 int titleShowCount, int iconResId, int iconRedId, boolean isShowNavIcon) {
    }

    default void onClearPoiMarkers() {
    }

    default void onAddSelectMarker(LatLng latLng) {
    }

    default void onClearSelectMarkers() {
    }

    default void onUpdatePoiChildrenMarker(LatLng latLng) {
    }

    default void onUpDatePoiMarkers(boolean isShowAll, int clickPosition) {
    }

    default void onPoiClick(int index, PoiInfo poiInfo) {
    }

    default void onSeeAllGroupMarkers(int groupMarkFirstItem, int groupMarkShowItem, int groupMarkLastItem, int dateId) {
    }

    default void onBackCarPosition() {
    }

    default void onUpDateGroup() {
    }

    default void onUpDateCollect(StoragePoiInfo info, boolean isAdd) {
    }
}

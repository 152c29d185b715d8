/*
 * Package-private MVP contract for the navigation screen. The presenter hands searching along the
 * route, adding a pass point and parsing NaviInfo to the model. The model reports back through the
 * presenter with onSearchAlongRouteResponse, freshMileAndTime and showReCalculateDriveRouteDialog,
 * and the presenter forwards the results to the view.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.content.Context;

import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.lorrilin.map.gaode.ui.amap.navi.bean.MileAndTime;

import java.util.List;

public class NaviContract {
    /**
     * Model methods do the work and return nothing; their results come back asynchronously through
     * presenter callbacks.
     */
    interface Model {
        void queryAlongRoute(Context context, AMapNavi aMapNavi, RoutePOISearch.RoutePOISearchType type);
        void addPassPoint(RoutePOIItem item);
        int getNaviParam();
        void parseNaviInfo(NaviInfo naviInfo);
        void setItemDistanceAndSortByDistance(List<RoutePOIItem> routePOIItemList,int rCode, RoutePOISearch.RoutePOISearchType type);

    }
    interface View {
        void setViewStatus(int status);
        void initSearchResultRecyclerView();
        /**
         * rCode is the search result code: 1000 on success, the service's code on failure, or -1
         * when the search could not be created.
         */
        void showSearchAlongRouteResult(List<RoutePOIItem> routePOIItemList,int rCode, RoutePOISearch.RoutePOISearchType type);

        void freshMessage();

        void showAddPassPointSucceess();
        void hideAddPassPointSucceess();

        void showReCalculateDriveRouteDialog();
        void hideReCalculateDriveRouteDialog();

        void freshMileAndTime(MileAndTime mileAndTime);

    }
    interface Presenter {
        void queryAlongRoute(Context context, AMapNavi aMapNavi, RoutePOISearch.RoutePOISearchType type);
        void addPassPoint(RoutePOIItem item);
        MarkerOptions createBlueMarkerOptions(Context context, int index);
        MarkerOptions createMarkerOptions(Context context, int index);
        void parseNaviInfo(NaviInfo naviInfo);
        void freshMileAndTime(MileAndTime mileAndTime);
        /**
         * The single return path for queryAlongRoute. The list may be null on failure, and it is
         * unsorted when no current location is known.
         */
        void onSearchAlongRouteResponse(List<RoutePOIItem> routePOIItemList,int rCode, RoutePOISearch.RoutePOISearchType type);
        void showReCalculateDriveRouteDialog();
    }
}

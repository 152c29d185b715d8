/*
 * Connects the navigation screen to its model: calls from the view go on to NaviModel, and results
 * go back to the view through mView. BasePresenter supplies both, and bindModel builds the model
 * around this presenter. Along-route searches, pass points and NaviInfo parsing are handed to the
 * model. Search results, mileage and time updates and the reroute dialog request are passed
 * straight to the view. The two marker builders use neither and only need a Context.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.services.routepoisearch.RoutePOIItem;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.pelnorex.thinkride.base.BasePresenter;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.navi.bean.MileAndTime;

import java.util.List;

public class NaviPresenter extends BasePresenter<NaviNaviActivity, NaviModel> implements NaviContract.Presenter {
    @Override
    protected NaviModel bindModel() {
        // The model is given this presenter, so it holds a reference back to the forwarding
        // methods below.
        return new NaviModel(this);
    }

    @Override
    public void queryAlongRoute(Context context, AMapNavi aMapNavi, RoutePOISearch.RoutePOISearchType poiType) {
        // The view status is changed before the model's search is started.
        mView.setViewStatus(1);
        mModel.queryAlongRoute(context, aMapNavi, poiType);
    }

    @Override
    public void onSearchAlongRouteResponse(List<RoutePOIItem> mapList, int errCode, RoutePOISearch.RoutePOISearchType poiType) {
        mView.showSearchAlongRouteResult(mapList, errCode, poiType);
    }

    @Override
    public MarkerOptions createMarkerOptions(Context context, int currentIndex){
        // The layout is inflated with no parent, and fromView then renders it to a bitmap. The
        // label is the index as text, so index 3 shows "3". Anchor (0.5, 1.0) puts the bottom
        // centre of the icon on the marker position.
        View markerView = LayoutInflater.from(context).inflate(R.layout.layout_search_along_way_marker,null);
        TextView tvMarker = markerView.findViewById(R.id.tv_marker);
        tvMarker.setText(currentIndex+"");
        return new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView)).anchor(0.5f,1.0f);
    }

    @Override
    public MarkerOptions createBlueMarkerOptions(Context context, int currentIndex){
        // Works the same way as createMarkerOptions; only the inflated layout differs.
        View markerView = LayoutInflater.from(context).inflate(R.layout.layout_search_along_way_blue_marker,null);
        TextView tvMarker = markerView.findViewById(R.id.tv_marker);
        tvMarker.setText(currentIndex+"");
        return new MarkerOptions().icon(BitmapDescriptorFactory.fromView(markerView)).anchor(0.5f,1.0f);
    }

    @Override
    public void addPassPoint(RoutePOIItem routePOIItem) {
        mModel.addPassPoint(routePOIItem);
    }

    @Override
    public void parseNaviInfo(NaviInfo naviInfo) {
        mModel.parseNaviInfo(naviInfo);
    }

    @Override
    public void freshMileAndTime(MileAndTime mileAndTime) {
        mView.freshMileAndTime(mileAndTime);
    }

    @Override
    public void showReCalculateDriveRouteDialog() {
        mView.showReCalculateDriveRouteDialog();
    }


    /**
     * Not declared by the contract interface; it reads the value straight from the model.
     */
    public int getNaviParam() {
        return mModel.getNaviParam();
    }


}

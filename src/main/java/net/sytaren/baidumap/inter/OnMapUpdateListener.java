package net.sytaren.baidumap.inter;

import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;

/**
 * What the views floating over the map ask of the map: its bounds and padding, the zoom, the
 * location mode and the point to show.
 */
public interface OnMapUpdateListener {

    void onSetMapBounds(int left, int top, int width, int height);

    void onSetMapPadding(int left, int top, int right, int bottom);

    void onZoomIn();

    void onZoomOut();

    void onSetLocationMode(MyLocationConfiguration.LocationMode locationMode);

    void onUpdateMapScreen(LatLng latLng);
}

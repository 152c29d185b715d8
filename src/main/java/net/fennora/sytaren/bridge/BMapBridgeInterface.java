/*
 * Map operations that BMapBridge forwards to a loaded implementation: full view, road-condition
 * and traffic layers, car visual, zoom, showing or hiding the map view, and whether the map is at
 * its largest or smallest.
 */
package net.fennora.sytaren.bridge;

public interface BMapBridgeInterface {
    void fullView();

    boolean getRoadCondition();

    void hideBaiduMapView();

    boolean isBaiduMapViewShow();

    boolean isMapPhoneOnMax();

    boolean isMapPhoneOnMin();

    boolean isMapVirtualOnMax();

    boolean isMapVirtualOnMin();

    void onTraffic(boolean isSteady);

    void setCarVisual(int type);

    void setRoadCondition(boolean enable);

    void showBaiduMapContainer();

    void showBaiduMapView();

    void showGoneBaiduMapView();

    void zoomIn();

    void zoomOut();
}

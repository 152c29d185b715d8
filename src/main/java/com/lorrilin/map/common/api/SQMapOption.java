/*
 * Holds map display settings with chainable setters and is passed to IMapFragment.setMapOption,
 * whose default does nothing with it. All three flags start false.
 */
package com.lorrilin.map.common.api;

public class SQMapOption {

    private boolean setPointToCenter = false;

    private boolean showLocationInfoWindow = false;

    private boolean zoomGesturesEnabled;



    public boolean isSetPointToCenter() {
        return setPointToCenter;
    }

    public boolean isShowLocationInfoWindow() {
        return showLocationInfoWindow;
    }


    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    /**
     * Returns this so calls chain, for example new
     * SQMapOption().setSetPointToCenter(true).setZoomGesturesEnabled(true).
     */
    public SQMapOption setSetPointToCenter(boolean setPointToCenter) {
        this.setPointToCenter = setPointToCenter;
        return this;
    }

    public SQMapOption setShowLocationInfoWindow(boolean showLocationInfoWindow) {
        this.showLocationInfoWindow = showLocationInfoWindow;
        return this;
    }

    public SQMapOption setZoomGesturesEnabled(boolean zoomGesturesEnabled) {
        this.zoomGesturesEnabled = zoomGesturesEnabled;
        return this;
    }
}

/*
 * Pairs a search Tip with its straight-line distance in meters from the current location. The
 * distance is computed once in the constructor and later formatted as kilometers with one decimal
 * place.
 */
package com.lorrilin.map.gaode.ui.amap.input;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.info.LatLng;

public class TipWrapper {

    /**
     * Fixed at construction; it is -1 when the current location was unknown then.
     */
    private float lineDistance;//单位:米
    private Tip tip;

    public TipWrapper(Tip tip) {
        this.tip = tip;
        this.lineDistance = calDistance(tip.getPoint());
    }

    /**
     * Example: 1234 m becomes 1.234 km, then round(12.34) gives 12, then 1.2, giving "1.2km". The
     * -1 case gives round(-0.01) = 0, so "0.0km".
     */
    public String getLineDistanceText() {
        float lineDistanceByKM = lineDistance / 1000;
        lineDistanceByKM = Math.round(lineDistanceByKM * 10);
        lineDistanceByKM = lineDistanceByKM / 10;
        return String.format("%.1fkm", lineDistanceByKM);
    }

    //计算距离
    private float calDistance(LatLonPoint latLonPoint) {
        // Returns -1 when no current location is available; otherwise it uses the navigation's
        // line-distance calculation between the current location and the tip's point.
        LatLng curLocation = SQNavigationManage.getPageAction().getCurrentLocation();
        if (curLocation == null) return -1;
        double distance = SQNavigationManage.getNavigation().calculateLineDistance(curLocation, new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
        return (float) distance;
    }

    public float getLineDistance() {
        return lineDistance;
    }

    public Tip getTip() {
        return tip;
    }
}

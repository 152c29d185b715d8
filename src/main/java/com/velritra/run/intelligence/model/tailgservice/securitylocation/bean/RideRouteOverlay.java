package com.velritra.run.intelligence.model.tailgservice.securitylocation.bean;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

/**
 * 骑行路线图层
 */
public class RideRouteOverlay extends RouteOverlay {

    public RideRouteOverlay(Context context, AMap aMap, RidePath ridePath, LatLonPoint start, LatLonPoint end) {
        super(context, aMap, start, end);
        if (ridePath != null && ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                addStepPoints(step.getPolyline());
            }
        }
    }

    @Override
    protected int getLineColor() {
        return Color.parseColor("#3C8CF0");
    }
}

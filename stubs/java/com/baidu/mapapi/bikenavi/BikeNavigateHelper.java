/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * The navigation engine (native, with its routing service) can't run here. Starting it succeeds,
 * and a route plan is computed from its two nodes alone: the straight line from the start's point
 * to the end's, the only route there is. Drawing the plan puts that line on the map view's map as
 * a polyline in the chosen route's colour, with its index in the extra info under "routeIndex";
 * with margins, the camera is fitted to it. A plan before the engine starts, or with a node
 * without a point, fails. Listeners are answered on the main thread.
 */
package com.baidu.mapapi.bikenavi;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.model.MultiRouteDisplayOption;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.bikenavi.params.BikeRouteNodeInfo;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BikeNavigateHelper {

    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<List<LatLng>> routes = new ArrayList<>();
    private final List<Polyline> drawn = new ArrayList<>();
    private boolean engineInit;

    private BikeNavigateHelper() {
    }

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    public boolean isInitEngine() {
        return engineInit;
    }

    public void initNaviEngine(Context context, IBEngineInitListener listener) {
        engineInit = context != null;
        mainHandler.post(() -> {
            if (engineInit) {
                listener.engineInitSuccess();
            } else {
                listener.engineInitFail();
            }
        });
    }

    public void unInitNaviEngine() {
        engineInit = false;
        routes.clear();
    }

    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        routes.clear();
        if (!engineInit) {
            mainHandler.post(() -> listener.onRoutePlanFail(BikeRoutePlanError.ENGINE_NOT_INIT));
            return;
        }
        BikeRouteNodeInfo start = param.getStartNodeInfo();
        BikeRouteNodeInfo end = param.getEndNodeInfo();
        if (start == null || end == null || start.getLocation() == null || end.getLocation() == null) {
            mainHandler.post(() -> listener.onRoutePlanFail(BikeRoutePlanError.PARAM_ERROR));
            return;
        }
        routes.add(Arrays.asList(start.getLocation(), end.getLocation()));
        mainHandler.post(() -> {
            listener.onRoutePlanStart();
            listener.onRoutePlanSuccess();
        });
    }

    /** Draws the planned routes, the one at index in the focus colour; empty before a plan. */
    public List<Polyline> displayRoutePlanResult(MapView mapView, int index, MultiRouteDisplayOption option) {
        for (Polyline polyline : drawn) {
            polyline.remove();
        }
        drawn.clear();
        BaiduMap map = mapView.getMap();
        for (int i = 0; i < routes.size(); i++) {
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("routeIndex", i);
            drawn.add((Polyline) map.addOverlay(new PolylineOptions()
                    .points(routes.get(i))
                    .color(i == index ? option.getFocusColor() : option.getNoFocusColor())
                    .zIndex(i == index ? 1 : 0)
                    .extraInfo(extraInfo)));
        }
        return new ArrayList<>(drawn);
    }

    public List<Polyline> displayRoutePlanResult(MapView mapView, int index, Rect margin, MultiRouteDisplayOption option) {
        List<Polyline> polylines = displayRoutePlanResult(mapView, index, option);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Polyline polyline : polylines) {
            for (LatLng point : polyline.getPoints()) {
                builder.include(point);
            }
        }
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(builder.build(),
                margin.left, margin.top, margin.right, margin.bottom));
        return polylines;
    }
}

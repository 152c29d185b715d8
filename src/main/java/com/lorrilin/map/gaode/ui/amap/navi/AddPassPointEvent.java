/*
 * Wraps one route-search POI item in a mutable holder that can be passed along as an event;
 * neither the constructor nor the setter checks the value.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import com.amap.api.services.routepoisearch.RoutePOIItem;

public class AddPassPointEvent {
    private RoutePOIItem routePOIItem;

    public AddPassPointEvent(RoutePOIItem routePOIItem) {
        this.routePOIItem = routePOIItem;
    }

    public RoutePOIItem getRoutePOIItem() {
        return routePOIItem;
    }

    public void setRoutePOIItem(RoutePOIItem routePOIItem) {
        this.routePOIItem = routePOIItem;
    }

}

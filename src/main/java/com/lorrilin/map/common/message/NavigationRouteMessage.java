/*
 * Carries a route request as a Message: start, way and end point lists, an index, a strategy, a
 * destination string and a navigation type, all set once in a constructor and then only read
 * through getters.
 */
package com.lorrilin.map.common.message;

import com.lorrilin.map.common.info.LatLng;

import java.util.List;

public class NavigationRouteMessage extends Message {

    private List<LatLng> startList;
    private List<LatLng> wayList;
    private List<LatLng> endList;
    private int index;
    private int strategy;
    private String dst;

    private int naviType;


    /**
     * Delegates to the full constructor with naviType 1 as the default.
     */
    public NavigationRouteMessage(List<LatLng> startList, List<LatLng> wayList, List<LatLng> endList, int index, int strategy, String dst) {
        this(startList, wayList, endList, index, strategy, dst, 1);
    }

    public NavigationRouteMessage(List<LatLng> startList, List<LatLng> wayList, List<LatLng> endList, int index, int strategy, String dst, int naviType) {
        // The lists are kept as the caller's references, not copied, so later changes the caller
        // makes to them show through the getters.
        this.startList = startList;
        this.wayList = wayList;
        this.endList = endList;
        this.index = index;
        this.strategy = strategy;
        this.dst = dst;
        this.naviType = naviType;
    }

    public String getDst() {
        return dst;
    }

    public List<LatLng> getEndList() {
        return endList;
    }

    public int getIndex() {
        return index;
    }

    public int getNaviType() {
        return naviType;
    }

    public List<LatLng> getStartList() {
        return startList;
    }

    public int getStrategy() {
        return strategy;
    }

    public List<LatLng> getWayList() {
        return wayList;
    }
}

/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * The nodes and vehicle of a route plan.
 */
package com.baidu.mapapi.bikenavi.params;

public class BikeNaviLaunchParam {

    private BikeRouteNodeInfo startNodeInfo;
    private BikeRouteNodeInfo endNodeInfo;
    private int vehicle;
    private int extraNaviMode;

    public BikeNaviLaunchParam startNodeInfo(BikeRouteNodeInfo startNodeInfo) {
        this.startNodeInfo = startNodeInfo;
        return this;
    }

    public BikeNaviLaunchParam endNodeInfo(BikeRouteNodeInfo endNodeInfo) {
        this.endNodeInfo = endNodeInfo;
        return this;
    }

    public BikeNaviLaunchParam vehicle(int vehicle) {
        this.vehicle = vehicle;
        return this;
    }

    public BikeNaviLaunchParam extraNaviMode(int extraNaviMode) {
        this.extraNaviMode = extraNaviMode;
        return this;
    }

    public BikeRouteNodeInfo getStartNodeInfo() {
        return startNodeInfo;
    }

    public BikeRouteNodeInfo getEndNodeInfo() {
        return endNodeInfo;
    }
}

/*
 * Stand-in for the Baidu bike-navigation SDK (com.baidu.mapapi.bikenavi), a vendor AAR that no
 * registry serves.
 * How a route node is given.
 */
package com.baidu.mapapi.bikenavi.params;

public enum BikeRouteNodeType {
    LOCATION, KEYWORD
}

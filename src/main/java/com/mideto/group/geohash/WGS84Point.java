package com.mideto.group.geohash;

/**
 * A point in WGS84 degrees, as the served geohash library keeps it.
 */
public class WGS84Point extends ch.hsr.geohash.WGS84Point {

    public WGS84Point(double latitude, double longitude) {
        super(latitude, longitude);
    }
}

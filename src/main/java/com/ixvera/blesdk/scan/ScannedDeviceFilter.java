/*
 * Predicate deciding whether a scanned device passes a filter.
 */
package com.ixvera.blesdk.scan;

public interface ScannedDeviceFilter {
    boolean match(ScannedDevice dev);
}

/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * Makes an overlay icon from a drawable resource.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}

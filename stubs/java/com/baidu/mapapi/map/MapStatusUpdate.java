/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a vendor AAR that no registry serves.
 * A change of a map's camera: a new camera, or one made from the current camera.
 */
package com.baidu.mapapi.map;

import java.util.function.UnaryOperator;

public final class MapStatusUpdate {

    final MapStatus status;
    final UnaryOperator<MapStatus> change;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
        this.change = null;
    }

    MapStatusUpdate(UnaryOperator<MapStatus> change) {
        this.status = null;
        this.change = change;
    }
}

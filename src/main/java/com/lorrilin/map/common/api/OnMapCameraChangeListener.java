/*
 * Callback that IMapFragment.configMap accepts for the end of a camera change.
 */
package com.lorrilin.map.common.api;

public interface OnMapCameraChangeListener {
    void onCameraChangeFinish();
}

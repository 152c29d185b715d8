package net.fennora.sytaren.navi.layer.helper;

import com.amap.api.maps.TextureMapView;

/**
 * The talkie's part of a mirror map page: the group's users over the map that the page's drivers
 * share.
 */
public class MirrorImHelper {
    private final UserMarkerHelper userMarkerHelper;

    public MirrorImHelper(TextureMapView mapView) {
        userMarkerHelper = new UserMarkerHelper(mapView.getMap());
    }

    public UserMarkerHelper getUserMarkerHelper() {
        return userMarkerHelper;
    }
}

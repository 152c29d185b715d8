package net.fennora.sytaren.navi.layer.helper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;

import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;

/**
 * The group's users on one map: "see all" brings them into view around this car.
 */
public class UserMarkerHelper {
    private final AMap map;

    public UserMarkerHelper(AMap map) {
        this.map = map;
    }

    /**
     * Moves the camera onto this car's last fix; nothing happens without a map or a fix.
     */
    public void onSeeAllClick(boolean animate) {
        LocationInfo location = LocationProviderProxy.get().getCurrentLocation();
        if (map == null || location == null || location.point == null) {
            return;
        }
        CameraUpdate update = CameraUpdateFactory.changeLatLng(location.point);
        if (animate) {
            map.animateCamera(update);
        } else {
            map.moveCamera(update);
        }
    }
}

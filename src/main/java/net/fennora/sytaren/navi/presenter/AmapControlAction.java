package net.fennora.sytaren.navi.presenter;

import android.location.Location;

import com.amap.api.navi.model.AMapNaviLocation;

import net.fennora.sytaren.mapengine.inter.IMapControlAction;

/** The state of the AMap navigation: where the car is, whether it navigates or plans a route. */
public class AmapControlAction implements IMapControlAction {

    @Override
    public Location getCurrentLocation() {
        AMapNaviLocation current = NaviDataManager.get().getCurrentLocation();
        if (current == null || current.getCoord() == null) {
            return null;
        }
        Location location = new Location("amap");
        location.setLatitude(current.getCoord().getLatitude());
        location.setLongitude(current.getCoord().getLongitude());
        location.setSpeed(current.getSpeed());
        location.setBearing(current.getBearing());
        location.setAccuracy(current.getAccuracy());
        Long time = current.getTime();
        if (time != null) location.setTime(time);
        return location;
    }

    @Override
    public boolean isOnNavigation() {
        return NaviDataManager.isOnNavigation();
    }

    @Override
    public boolean isPlaning() {
        return NaviDataManager.get().isPlaning();
    }
}

package net.fennora.sytaren.navi.presenter.inter.listener;

import com.amap.api.navi.model.AMapNaviLocation;

/** Hears the car's position while the map follows it without a route. */
public interface IFollowLocationListener {
    void onGpsLocationProvider(AMapNaviLocation location);

    void onGpsSwitchClose();

    void onUpdateCarUpwards(boolean navigation, boolean hasUpwards);
}

/*
 * Routes the three IMapControlAction queries (current location, navigating, planning) to one of
 * two engine-specific implementations, chosen by the stored mapType. Any other type falls back to
 * an object that reports null and false. MapEngineController creates one instance and registers it
 * as a change listener. Each onCurrentMapChanged call then retargets every later query without
 * recreating the delegates.
 */
package net.fennora.sytaren.mapengine;

import android.location.Location;

import net.fennora.sytaren.baidumap.BaiduMapControlAction;
import net.fennora.sytaren.mapengine.inter.IMapControlAction;
import net.fennora.sytaren.navi.presenter.AmapControlAction;

public class MapControlAction implements IMapControlAction, MapEngineController.OnCurrentMapChangeListener {
    /**
     * Answers for any mapType other than the two engine constants, such as MAP_ENGINE_DEFAULT
     * (-1): no location, not navigating, not planning.
     */
    private final IMapControlAction defaultAction = new IMapControlAction() {
        @Override
        public Location getCurrentLocation() {
            return null;
        }

        @Override
        public boolean isOnNavigation() {
            return false;
        }

        @Override
        public boolean isPlaning() {
            return false;
        }
    };
    private final BaiduMapControlAction baiduAction;
    private final AmapControlAction amapAction;
    private int mapType;

    /**
     * Both engine delegates are built up front regardless of mapType, so switching engines only
     * changes which one selectAction returns.
     */
    public MapControlAction(int mapType) {
        this.mapType = mapType;
        this.baiduAction = new BaiduMapControlAction();
        this.amapAction = new AmapControlAction();
    }

    @Override
    public Location getCurrentLocation() {
        return selectAction().getCurrentLocation();
    }

    @Override
    public boolean isOnNavigation() {
        return selectAction().isOnNavigation();
    }

    @Override
    public boolean isPlaning() {
        return selectAction().isPlaning();
    }

    /**
     * Evaluated on every call rather than cached: mapType 11 goes to baiduAction, 10 to
     * amapAction, and -1 or any other value to defaultAction.
     */
    private IMapControlAction selectAction() {
        if (mapType == MapEngineController.MAP_ENGINE_BD)
            return baiduAction;
        else if (mapType == MapEngineController.MAP_ENGINE_GD)
            return amapAction;
        else
            return defaultAction;
    }

    @Override
    public void onCurrentMapChanged(int type) {
        this.mapType = type;
    }
}

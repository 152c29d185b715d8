package net.fennora.sytaren.navi.speech.helper;

import android.text.TextUtils;

import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.entity.MotoPathStrategy;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.navi.speech.CMDNAVI;

import java.util.Map;

/** What the spoken navigation commands ask of the map: whether one is shown, its state, the route preference. */
public final class MapHelper {
    private MapHelper() {
    }

    /** Whether a map page is on top (checkRoute: one that shows a route or navigation). */
    public static boolean isContainMap(boolean checkRoute) {
        return VoiceBridge.getImpl().isContainMap(checkRoute);
    }

    /** The top map's state: "map" shown, "lock" on the car, "head" up, "navi3DModel". */
    public static Map<String, Boolean> getTopFollowOrNavMap() {
        return VoiceBridge.getImpl().getTopFollowOrNavMap();
    }

    /** Where the phone is, as it can be said: the address, or the city; "" when unknown. */
    public static String getCurrentLocation() {
        LocationInfo info = LocationProviderProxy.get().getCurrentLocation();
        if (info == null) {
            return "";
        }
        if (!TextUtils.isEmpty(info.address)) {
            return info.address;
        }
        return info.city == null ? "" : info.city;
    }

    /** Whether the route preference the command asks for is the one in use already. */
    public static boolean isCurrentStrategy(CMDNAVI cmd) {
        NavigationSetting setting = NaviDataManager.setting();
        if (setting.isMotoType()) {
            MotoPathStrategy moto = setting.getMotoSettings().getPathStrategy();
            switch (cmd) {
                case AGAIN_PLAN_AVOID_HIGH_SPEED:
                    return moto.isAvoidHighSpeed();
                case AGAIN_PLAN_HIGH_SPEED:
                    return moto.isPriorityHighSpeed();
                case AGAIN_PLAN_AVOID_COST:
                    return moto.isAvoidCost();
                case INTE_RECOMM:
                    return moto.isSmartRecommend();
                default:
                    return false;
            }
        }
        PathStrategy strategy = setting.getCarSettings().getPathStrategy();
        switch (cmd) {
            case AGAIN_PLAN_AVOID_JAM:
                return strategy.isAvoidCongestion();
            case AGAIN_PLAN_AVOID_HIGH_SPEED:
                return strategy.isAvoidHighSpeed();
            case AGAIN_PLAN_HIGH_SPEED:
                return strategy.isPriorityHighSpeed();
            case AGAIN_PLAN_AVOID_COST:
                return strategy.isAvoidCost();
            default:
                return false;
        }
    }

    /** Turns on the preference the command asks for (others it excludes are turned off). */
    public static void impPathByStrategy(PathStrategy strategy, CMDNAVI cmd) {
        switch (cmd) {
            case AGAIN_PLAN_AVOID_JAM:
                strategy.setAvoidCongestion(true);
                break;
            case AGAIN_PLAN_AVOID_HIGH_SPEED:
                strategy.setAvoidHighSpeed(true);
                break;
            case AGAIN_PLAN_HIGH_SPEED:
                strategy.setPriorityHighSpeed(true);
                break;
            case AGAIN_PLAN_AVOID_COST:
                strategy.setAvoidCost(true);
                break;
            default:
                break;
        }
    }
}

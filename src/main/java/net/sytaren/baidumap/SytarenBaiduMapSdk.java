package net.sytaren.baidumap;

import android.content.Context;

import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.inter.OnNaviStatusCallback;
import net.sytaren.baidumap.route.BdRoutePlanManager;
import net.sytaren.baidumap.utils.BdMapSettingManager;
import net.sytaren.baidumap.utils.BdNaviDataManager;

/**
 * The Baidu navigation as the rest of the module sees it: whether a navigation runs (from the
 * navigation's start and exit), whether the car's screen is in landscape, the map's direction
 * mode (as last set), the route preference and what remains of the route.
 */
public class SytarenBaiduMapSdk {
    /** 1 north up, 2 car head up, 3 car head up in 3D. */
    private static final int DIRECTION_MODE_CAR_HEAD_UP_2D = 2;

    public static volatile boolean isNavigation;
    public static volatile boolean island;

    private static final SytarenBaiduMapSdk INSTANCE = new SytarenBaiduMapSdk();

    private volatile int mDirectionMode = DIRECTION_MODE_CAR_HEAD_UP_2D;

    static {
        BdNaviDataManager.get().registerNaviStatusCallback(new OnNaviStatusCallback() {
            @Override
            public void onExitRoutePlan() {
            }

            @Override
            public void onHomeClick() {
            }

            @Override
            public void onNaviExit(int status) {
                isNavigation = false;
            }

            @Override
            public void onNaviStart(int type) {
                isNavigation = true;
            }

            @Override
            public void onRefuseProtocol() {
            }
        });
    }

    private SytarenBaiduMapSdk() {
        BdMapSettingManager.getInstance().addListener(new BdMapSettingManager.MapSettingChangeListener() {
            @Override
            public void onMapDirectionModeChange(int mapDirectionMode) {
                mDirectionMode = mapDirectionMode;
            }
        });
    }

    public static SytarenBaiduMapSdk get() {
        return INSTANCE;
    }

    public int getDirectionMode() {
        return mDirectionMode;
    }

    public int getBdRoutePreference(Context context) {
        return BdRoutePlanManager.getInstance().getBdRoutePreference(context);
    }

    /** Metres left to the destination. */
    public int getRemainDistance() {
        return BdNaviDataManager.get().getNavigationInfo().getRemainDistance();
    }

    /** Seconds left to the destination. */
    public int getRemainTime() {
        return BdNaviDataManager.get().getNavigationInfo().getRemainTime();
    }
}

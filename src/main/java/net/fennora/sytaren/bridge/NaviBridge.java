package net.fennora.sytaren.bridge;

import com.amap.api.location.AMapLocation;

import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.navi.location.LocationProviderProxy;

/**
 * The navigation the module offers: AMap's navigation and weather; no Baidu engine.
 */
public class NaviBridge {
    private static final NaviBridge sInstance = new NaviBridge();

    /**
     * The outcome of a one-shot location.
     */
    public interface OnLbsResultListener {
        void onResult(boolean isSuccess);
    }

    public static NaviBridge getImpl() {
        return sInstance;
    }

    public boolean enableNavi() {
        return true;
    }

    public boolean enableBaidu() {
        return false;
    }

    public boolean isSupportBaidu() {
        return false;
    }

    public boolean enableWeather() {
        return true;
    }

    /**
     * The home key of a navigation page: back to the car's home page.
     */
    public void onBackHomeClick() {
        LayerManager.get().popAll();
    }

    /**
     * Locates the phone once; listener hears whether a position came.
     */
    public void startLbsOnce(OnLbsResultListener listener) {
        LocationProviderProxy.get().startLbsOnce((AMapLocation location) ->
                listener.onResult(location != null && location.getErrorCode() == 0));
    }
}

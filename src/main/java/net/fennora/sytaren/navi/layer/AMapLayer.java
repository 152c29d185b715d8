package net.fennora.sytaren.navi.layer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;

import java.util.List;
import java.util.Map;

import net.fennora.sytaren.common.base.mirror.BaseLayer;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.layer.driver.MirrorFollowDriver;
import net.fennora.sytaren.navi.layer.driver.MirrorPoiSelectDriver;
import net.fennora.sytaren.navi.layer.driver.MirrorRouteDriver;
import net.fennora.sytaren.navi.layer.helper.MirrorImHelper;
import net.fennora.sytaren.navi.presenter.FollowOverlayManager;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.mvw.MVWListener;
import net.fennora.sytaren.theme.Theme;

/**
 * The map page of the mirror screen: one map, and over it the stack of drivers (following the
 * car, a route to choose, a POI to pick). The arguments choose the first driver: a route to a
 * destination when KEY_ROUTE_ID is given, the POI choice for "Type" 9, else following the car.
 */
public class AMapLayer extends BaseLayer implements MirrorMapDriverHost, MVWListener {
    public static final String TAG = "AMapLayer";
    public static final String KEY_ROUTE_ID = "KEY_ROUTE_ID";
    public static final String KEY_START_LAT = "KEY_START_LAT";
    public static final String KEY_START_LNG = "KEY_START_LNG";
    public static final String KEY_END_LAT = "KEY_END_LAT";
    public static final String KEY_END_LNG = "KEY_END_LNG";
    public static final String KEY_END_ADDRESS = "KEY_END_ADDRESS";
    public static final String KEY_FROM = "KEY_FROM";

    private MirrorMapView mapView;
    private MirrorMapDriverManager mDriverManager;
    private FollowOverlayManager followOverlayManager;
    private MirrorImHelper imHelper;
    private boolean mapLoaded;
    private MirrorPoiSelectDriver.SpeechPoiSearchListener poiSearchListener;

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int containerId() {
        return R.id.mirror_container;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        FrameLayout root = new FrameLayout(context);
        mapView = new MirrorMapView(context);
        root.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout driverContainer = new FrameLayout(context);
        root.addView(driverContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDriverManager = new MirrorMapDriverManager(this, driverContainer);
        return root;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        mapView.onCreate(null);
        followOverlayManager = new FollowOverlayManager(mapView, getResources());
        imHelper = new MirrorImHelper();
        AMap map = mapView.getMap();
        if (map != null) {
            map.setOnMapLoadedListener(() -> {
                mapLoaded = true;
                followOverlayManager.onMapLoaded();
                mDriverManager.onMapLoaded();
            });
        }
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_ROUTE_ID)) {
            mDriverManager.push(new MirrorFollowDriver(), null);
            mDriverManager.push(new MirrorRouteDriver(), args);
        } else if (args != null && args.getInt("Type", -1) == 9) {
            MirrorPoiSelectDriver driver = new MirrorPoiSelectDriver();
            driver.setPoiSearchListener(poiSearchListener);
            mDriverManager.push(driver, args);
        } else {
            mDriverManager.push(new MirrorFollowDriver(), args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        mDriverManager.onResume();
    }

    @Override
    public void onPause() {
        mDriverManager.onPause();
        mapView.pause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mDriverManager.clear();
        if (followOverlayManager != null) {
            followOverlayManager.release();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        return mDriverManager != null && mDriverManager.onBackPressed();
    }

    @Override
    public void onThemeChanged(Theme theme) {
        MirrorBaseDriver driver = getTopDriver();
        if (driver != null) {
            driver.onThemeChanged(theme);
        }
    }

    public MirrorMapDriverManager getmDriverManager() {
        return mDriverManager;
    }

    public MirrorBaseDriver getTopDriver() {
        MirrorMapDriver top = mDriverManager != null ? mDriverManager.getTop() : null;
        return top instanceof MirrorBaseDriver ? (MirrorBaseDriver) top : null;
    }

    /**
     * Shows the given driver in place of the top one.
     */
    public void replaceDriver(MirrorBaseDriver driver, Bundle bundle) {
        if (mDriverManager != null) {
            mDriverManager.replace(driver, bundle);
        }
    }

    /**
     * Shows the route to the destination in the bundle over the driver that follows the car.
     */
    public void showRouteSelect(Bundle bundle) {
        if (mDriverManager == null) {
            return;
        }
        if (getTopDriver() instanceof MirrorFollowDriver) {
            mDriverManager.push(new MirrorRouteDriver(), bundle);
        } else {
            mDriverManager.replace(new MirrorRouteDriver(), bundle);
        }
    }

    /**
     * The speech results that the POI choice shows once this layer starts it.
     */
    public void setPoiSearchListener(MirrorPoiSelectDriver.SpeechPoiSearchListener listener) {
        this.poiSearchListener = listener;
    }

    public void putHeadUp(Map<String, Boolean> datas) {
        if (followOverlayManager != null) {
            datas.put("lock", followOverlayManager.isCarLock());
            datas.put("head", followOverlayManager.isHeadUp() && !followOverlayManager.is3DMode());
            datas.put("navi3DModel", NaviDataManager.get().isHeadUp_3D());
        }
    }

    /**
     * The camera's zoom, or -1 without a map.
     */
    public float getMapLevel() {
        AMap map = mapView != null ? mapView.getMap() : null;
        if (map != null && map.getCameraPosition() != null) {
            return map.getCameraPosition().zoom;
        }
        return -1;
    }

    public void onSpeechCarModeClick() {
        MirrorBaseDriver driver = getTopDriver();
        if (driver instanceof MirrorFollowDriver) {
            ((MirrorFollowDriver) driver).onSpeechCarModeClick();
        }
    }

    public void onSpeechZoomIn() {
        MirrorBaseDriver driver = getTopDriver();
        if (driver != null) {
            driver.onSpeechZoomIn();
        }
    }

    public void onSpeechZoomOut() {
        MirrorBaseDriver driver = getTopDriver();
        if (driver != null) {
            driver.onSpeechZoomOut();
        }
    }

    @Override
    public List<String> getMvwWords() {
        MirrorBaseDriver driver = getTopDriver();
        return driver != null ? driver.getMvwWords() : null;
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor iProcessInterceptor) {
        MirrorBaseDriver driver = getTopDriver();
        return driver != null && driver.mvwSuccess(text, iProcessInterceptor);
    }

    @Override
    public MirrorMapView getMapView() {
        return mapView;
    }

    @Override
    public FollowOverlayManager getFollowOverLay() {
        return followOverlayManager;
    }

    @Override
    public MirrorImHelper getImHelper() {
        return imHelper;
    }

    @Override
    public boolean isMapLoaded() {
        return mapLoaded;
    }
}

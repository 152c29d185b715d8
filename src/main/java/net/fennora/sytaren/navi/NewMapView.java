package net.fennora.sytaren.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.navi.model.NaviLatLng;

import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.navi.driver.FollowMapDriver;
import net.fennora.sytaren.navi.driver.RouteSelectDriver;
import net.fennora.sytaren.navi.driver.bean.DriverData;
import net.fennora.sytaren.navi.driver.bean.RouteSelectDriverData;
import net.fennora.sytaren.navi.layer.AMapLayer;
import net.fennora.sytaren.navi.layer.MirrorBaseDriver;
import net.fennora.sytaren.navi.layer.MirrorMapDriver;
import net.fennora.sytaren.navi.layer.MirrorMapDriverHost;
import net.fennora.sytaren.navi.layer.MirrorMapDriverManager;
import net.fennora.sytaren.navi.layer.MirrorMapView;
import net.fennora.sytaren.navi.layer.helper.MirrorImHelper;
import net.fennora.sytaren.navi.presenter.FollowOverlayManager;
import net.fennora.sytaren.utils.L;

/**
 * The phone's map page: one map and over it the drivers of the page, by type: 5 the routes to a
 * destination, 9 following the car. The action listener hears the user's first touch.
 */
public class NewMapView extends FrameLayout implements MirrorMapDriverHost {
    private static final String TAG = "NewMapView";
    public static final int DRIVER_NONE = -1;
    public static final int DRIVER_ROUTE_SELECT = 5;
    public static final int DRIVER_FOLLOW = 9;

    public interface ActionListener {
        void onMapAction();
    }

    private final MirrorMapView mapView;
    private final FrameLayout driverContainer;
    private MirrorMapDriverManager driverManager;
    private FollowOverlayManager followOverlayManager;
    private MirrorImHelper imHelper;
    private ActionListener actionListener;
    private boolean mapLoaded;
    private boolean easyConnected;

    public NewMapView(Context context) {
        this(context, null);
    }

    public NewMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MirrorMapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        driverContainer = new FrameLayout(context);
        addView(driverContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && actionListener != null) {
            actionListener.onMapAction();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Makes the driver stack and the car's overlay; drivers are shown only once it ran.
     */
    public void initManager() {
        if (driverManager == null) {
            driverManager = new MirrorMapDriverManager(this, driverContainer);
            followOverlayManager = new FollowOverlayManager(mapView, getResources());
            imHelper = new MirrorImHelper();
        }
    }

    public void create(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        AMap map = mapView.getMap();
        if (map != null) {
            map.setOnMapLoadedListener(() -> {
                mapLoaded = true;
                if (followOverlayManager != null) {
                    followOverlayManager.onMapLoaded();
                }
                if (driverManager != null) {
                    driverManager.onMapLoaded();
                }
            });
        }
    }

    /**
     * Shows the driver of the type in place of the top one; an unknown type follows the car.
     */
    public void replaceDriver(int type, DriverData driverData) {
        if (driverManager == null) {
            L.w(TAG, "replaceDriver " + type + " before initManager");
            return;
        }
        if (type == DRIVER_ROUTE_SELECT && driverData != null && driverData.getRouteSelectDriverData() != null) {
            driverManager.replace(new RouteSelectDriver(), routeArguments(driverData));
        } else {
            driverManager.replace(new FollowMapDriver(), null);
        }
    }

    private static Bundle routeArguments(DriverData driverData) {
        RouteSelectDriverData data = driverData.getRouteSelectDriverData();
        Bundle bundle = new Bundle();
        NaviLatLng start = data.getStart();
        if (start != null) {
            bundle.putDouble(AMapLayer.KEY_START_LAT, start.getLatitude());
            bundle.putDouble(AMapLayer.KEY_START_LNG, start.getLongitude());
        }
        if (data.getEnd() != null) {
            bundle.putDouble(AMapLayer.KEY_END_LAT, data.getEnd().getLatitude());
            bundle.putDouble(AMapLayer.KEY_END_LNG, data.getEnd().getLongitude());
        }
        bundle.putString(AMapLayer.KEY_END_ADDRESS, data.getAddress());
        bundle.putString(AMapLayer.KEY_FROM, driverData.getClassFrom());
        return bundle;
    }

    public MirrorBaseDriver getmCurrentDriver() {
        MirrorMapDriver top = driverManager != null ? driverManager.getTop() : null;
        return top instanceof MirrorBaseDriver ? (MirrorBaseDriver) top : null;
    }

    public int getCurrentDriverType() {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver instanceof RouteSelectDriver) {
            return DRIVER_ROUTE_SELECT;
        } else if (driver instanceof FollowMapDriver) {
            return DRIVER_FOLLOW;
        }
        return DRIVER_NONE;
    }

    /**
     * A changed route preference plans the shown routes again when asked to.
     */
    public void onNaviSettingChanged(PathStrategy pathStrategy, boolean mapDriverCalculatePath, boolean upDateRoutePoint) {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (mapDriverCalculatePath && driver instanceof RouteSelectDriver) {
            ((RouteSelectDriver) driver).planRoutes();
        }
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public boolean onBackPressed() {
        return driverManager != null && driverManager.onBackPressed();
    }

    public void resume() {
        if (!easyConnected) {
            mapView.onResume();
        }
        if (driverManager != null) {
            driverManager.onResume();
        }
    }

    public void pause() {
        if (driverManager != null) {
            driverManager.onPause();
        }
        mapView.pause();
    }

    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public void destroy() {
        if (driverManager != null) {
            driverManager.clear();
        }
        if (followOverlayManager != null) {
            followOverlayManager.release();
        }
        mapView.onDestroy();
    }

    /**
     * While the phone's screen is on the car's, the phone's own map stops drawing.
     */
    public void onEasyConnect(boolean connected) {
        easyConnected = connected;
        if (connected) {
            mapView.pause();
        } else {
            mapView.onResume();
        }
    }

    /**
     * The car connected or went away: the top driver shows itself again for the new state.
     */
    public void onPxcConnectChanged() {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.onResumeAttach();
        }
    }

    public void onPlayImStart(String userId) {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.onPlayImStart(userId);
        }
    }

    public void onPlayImPause() {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.onPlayImPause();
        }
    }

    public void onPlayImEnd() {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.onPlayImEnd();
        }
    }

    public void onSpeechZoomIn() {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.onSpeechZoomIn();
        }
    }

    public void onSpeechZoomOut() {
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.onSpeechZoomOut();
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        AMap map = mapView.getMap();
        if (map != null) {
            map.setTrafficEnabled(enabled);
        }
        MirrorBaseDriver driver = getmCurrentDriver();
        if (driver != null) {
            driver.setTrafficEnabled(enabled);
        }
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

package net.fennora.sytaren.navi.layer.driver;

import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;

import io.reactivex.rxjava3.core.Observable;

import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.layer.MirrorBaseDriver;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.FollowOverlayManager;
import net.fennora.sytaren.utils.L;

/**
 * The map page that follows the car: it finds the car's position when opened and switches the car
 * mode (1 north up, 2 head up, 3 3D) on request.
 */
public class MirrorFollowDriver extends MirrorBaseDriver {
    private static final String TAG = "MirrorFollowDriver";
    private static final float FOLLOW_ZOOM = 16f;

    /** The car mode of the follow overlay, written by FollowOverlayManager. */
    public static int carMode = 1;

    boolean isLocationSearching;

    @Override
    public int getLayoutId() {
        return R.layout.driver_mirror_follow;
    }

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public String getStatFriendlyName() {
        return TAG();
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        LocationInfo location = LocationProviderProxy.get().getCurrentLocation();
        if (location != null) {
            moveToPoint(location.point, FOLLOW_ZOOM);
        } else {
            searchLocation();
        }
    }

    @Override
    protected void onPermissionProvided(LocationInfo info) {
        if (info != null && info.point != null) {
            moveToPoint(info.point, FOLLOW_ZOOM);
        }
    }

    /**
     * Takes one fix; the steps reach MirrorFollowDriver$13: searching, then found or failed.
     */
    public void searchLocation() {
        if (isLocationSearching) {
            return;
        }
        Observable.<LocationInfo>create(emitter -> {
            emitter.onNext(new LocationInfo(1, null));
            LocationProviderProxy.get().startLbsOnce(location -> {
                if (location == null) {
                    emitter.onNext(new LocationInfo(404, "location failed"));
                } else {
                    emitter.onNext(new LocationInfo(location));
                }
                emitter.onComplete();
            });
        }).subscribe(new MirrorFollowDriver$13(this));
    }

    void onSearchLocationStart() {
        L.d(TAG, "searchLocation start");
    }

    void onSearchLocationFailed() {
        L.d(TAG, "searchLocation failed");
    }

    static void access$10900(MirrorFollowDriver driver, LocationInfo info) {
        driver.onPermissionProvided(info);
    }

    /**
     * Switches north up -> head up -> 3D -> north up.
     */
    public void onSpeechCarModeClick() {
        FollowOverlayManager overlay = getFollowOverLay();
        if (overlay == null) {
            return;
        }
        if (carMode == 1) {
            overlay.setHeadUp();
        } else if (carMode == 2) {
            overlay.set3DMode();
        } else {
            overlay.setNorthUp();
        }
    }

    @Override
    public void onSpeechZoomIn() {
        AMap map = getAMap();
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomIn());
        }
    }

    @Override
    public void onSpeechZoomOut() {
        AMap map = getAMap();
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomOut());
        }
    }
}

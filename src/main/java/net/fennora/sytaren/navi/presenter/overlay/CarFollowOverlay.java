package net.fennora.sytaren.navi.presenter.overlay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

/**
 * The car on the map when no route is navigated: a marker turned to the car's bearing, and a
 * camera that follows it while locked. The map turns with the car in head-up mode and is tilted
 * in 3D mode; north stays up otherwise. When the user moves the map the lock is released and
 * taken back after {@link #RELOCK_DELAY} unless the timer is paused.
 */
public class CarFollowOverlay {
    public static final long RELOCK_DELAY = 10_000L;
    private static final float TILT_3D = 45f;
    private static final float DEFAULT_ZOOM = 16f;

    private final TextureMapView mapView;
    private final Resources resources;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Marker carMarker;
    private LatLng carPoint;
    private float bearing;
    private boolean carLock = true;
    private boolean carHeadUp;
    private boolean is3DMode;
    private float zoom = DEFAULT_ZOOM;
    private boolean zoomSet;
    private boolean timerPaused;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private final Runnable relock = () -> setCarLock(true, true);

    public CarFollowOverlay(TextureMapView mapView, Resources resources) {
        this.mapView = mapView;
        this.resources = resources;
    }

    private AMap map() {
        return mapView == null ? null : mapView.getMap();
    }

    public boolean isIs3DMode() {
        return is3DMode;
    }

    public boolean isCarLock() {
        return carLock;
    }

    public boolean isCarHeadUp() {
        return carHeadUp;
    }

    /** Whether a zoom was chosen before the car was first drawn. */
    public boolean preMapZoom() {
        return zoomSet;
    }

    public LatLng getCarPoint() {
        return carPoint;
    }

    public void onMapLoaded() {
        applyCenter();
        if (carPoint != null) {
            moveCamera(false);
        }
    }

    /** A click on the car is taken here; other markers are left to the page. */
    public boolean onMarkerClick(Marker marker) {
        return marker != null && marker.equals(carMarker);
    }

    /** Pauses (true) or resumes (false) the timer that locks the camera back on the car. */
    public void pauseTimer(boolean pause) {
        timerPaused = pause;
        handler.removeCallbacks(relock);
        if (!pause && !carLock) {
            handler.postDelayed(relock, RELOCK_DELAY);
        }
    }

    public void release() {
        handler.removeCallbacks(relock);
        if (carMarker != null) {
            carMarker.remove();
            carMarker = null;
        }
    }

    public void set3DMode() {
        is3DMode = true;
        carHeadUp = true;
        moveCamera(true);
    }

    public void setCarHeadUp(boolean headUp) {
        is3DMode = false;
        carHeadUp = headUp;
        moveCamera(true);
    }

    /** Where the car stands on the map view, as fractions of its width and height. */
    public void setCenterRatio(float x, float y) {
        centerX = x;
        centerY = y;
        applyCenter();
    }

    public void setMapZoom(float zoom) {
        this.zoom = zoom;
        this.zoomSet = true;
        AMap map = map();
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.zoomTo(zoom));
        }
    }

    /**
     * Locks the camera on the car (moving it there when upToCenter) or releases it; a released
     * lock comes back after {@link #RELOCK_DELAY} unless the timer is paused.
     */
    public void setCarLock(boolean lock, boolean upToCenter) {
        carLock = lock;
        handler.removeCallbacks(relock);
        if (lock) {
            if (upToCenter) moveCamera(true);
        } else if (!timerPaused) {
            handler.postDelayed(relock, RELOCK_DELAY);
        }
    }

    /** Puts the car at the point, turned to the bearing, and follows it while locked. */
    public void draw(LatLng point, float bearing) {
        this.carPoint = point;
        this.bearing = bearing;
        AMap map = map();
        if (map == null || point == null) {
            return;
        }
        if (carMarker == null) {
            carMarker = map.addMarker(new MarkerOptions()
                    .position(point)
                    .anchor(0.5f, 0.5f)
                    .setFlat(true)
                    .icon(BitmapDescriptorFactory.fromBitmap(carBitmap())));
        } else {
            carMarker.setPosition(point);
        }
        carMarker.setRotateAngle(360f - bearing);
        if (carLock) {
            moveCamera(false);
        }
    }

    private void applyCenter() {
        AMap map = map();
        if (map != null && mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            map.setPointToCenter((int) (mapView.getWidth() * centerX), (int) (mapView.getHeight() * centerY));
        }
    }

    private void moveCamera(boolean animate) {
        AMap map = map();
        if (map == null || carPoint == null) {
            return;
        }
        CameraPosition current = map.getCameraPosition();
        float z = zoomSet || current == null ? zoom : current.zoom;
        CameraPosition position = new CameraPosition(carPoint, z, is3DMode ? TILT_3D : 0f, carHeadUp ? bearing : 0f);
        if (animate) {
            map.animateCamera(CameraUpdateFactory.newCameraPosition(position));
        } else {
            map.moveCamera(CameraUpdateFactory.newCameraPosition(position));
        }
    }

    /** An arrow pointing up, sized for the screen's density. */
    private Bitmap carBitmap() {
        float density = resources != null ? resources.getDisplayMetrics().density : 2f;
        int size = Math.max(24, (int) (32 * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        Path arrow = new Path();
        arrow.moveTo(size / 2f, 0);
        arrow.lineTo(size, size);
        arrow.lineTo(size / 2f, size * 0.75f);
        arrow.lineTo(0, size);
        arrow.close();
        canvas.drawPath(arrow, paint);
        return bitmap;
    }
}

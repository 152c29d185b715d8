/*
 * Stand-in for com.amap.api.navi.AMapNaviView of the served AMap navigation SDK, whose renderer
 * is an Android Arm native library that can't load here. It holds the served MapView for its map
 * (getMap) and draws the navigation plainly over it: the route of the AMapNavi stand-in fitted to
 * the view, the car where the engine last put it (the options' car picture, else a dot), and the
 * next point with its distance and what is left of the route. Night options give a dark ground.
 * The view options and listener are kept; navi-mode and show-mode changes are reported to the
 * listener, the car can be hidden, and zooming hands on to the map.
 */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.view.NextTurnTipView;

import java.util.List;

public class AMapNaviView extends FrameLayout {

    private final MapView mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener listener;
    private int naviMode;
    private int showMode = 1;
    private boolean carVisible = true;

    public AMapNaviView(Context context) {
        this(context, null);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
    }

    public final void onCreate(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        AMapNavi.addView(this);
    }

    public final void onResume() {
        mapView.onResume();
    }

    public final void onPause() {
        mapView.onPause();
    }

    public final void onDestroy() {
        AMapNavi.removeView(this);
        mapView.onDestroy();
    }

    public final void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }

    public AMap getMap() {
        return mapView.getMap();
    }

    public AMapNaviViewOptions getViewOptions() {
        return viewOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        viewOptions = options;
        invalidate();
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void setOnMapLoadedListener(AMap.OnMapLoadedListener onMapLoadedListener) {
        getMap().setOnMapLoadedListener(onMapLoadedListener);
    }

    public void setLazyNextTurnTipView(NextTurnTipView view) {
    }

    /** Car up (0) or north up (1) is kept; this view draws the route north up, fitted to the view, either way. */
    public int getNaviMode() {
        return naviMode;
    }

    public void setNaviMode(int mode) {
        naviMode = mode;
        if (listener != null) {
            listener.onNaviMapMode(mode);
        }
    }

    /** 1 locks the view on the car, 2 shows the whole route, 3 is free. */
    public void setShowMode(int mode) {
        showMode = mode;
        if (listener != null) {
            listener.onNaviViewShowMode(mode);
            listener.onLockMap(mode == 1);
        }
        invalidate();
    }

    public boolean isRouteOverviewNow() {
        return showMode == 2;
    }

    public void setCarOverlayVisible(boolean visible) {
        carVisible = visible;
        invalidate();
    }

    public void zoomIn() {
        getMap().moveCamera(CameraUpdateFactory.zoomIn());
    }

    public void zoomOut() {
        getMap().moveCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(viewOptions.isNaviNight() ? Color.rgb(0x22, 0x2b, 0x38) : Color.rgb(0xee, 0xee, 0xe8));
        super.dispatchDraw(canvas);
        AMapNavi navi = AMapNavi.current();
        AMapNaviPath route = navi == null ? null : navi.getNaviPath();
        if (route == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        List<NaviLatLng> points = route.getCoordList();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (NaviLatLng p : points) {
            minLat = Math.min(minLat, p.getLatitude());
            maxLat = Math.max(maxLat, p.getLatitude());
            minLng = Math.min(minLng, p.getLongitude());
            maxLng = Math.max(maxLng, p.getLongitude());
        }
        float margin = Math.min(getWidth(), getHeight()) * 0.15f;
        double spanLat = Math.max(maxLat - minLat, 1e-6), spanLng = Math.max(maxLng - minLng, 1e-6);
        double scale = Math.min((getWidth() - 2 * margin) / spanLng, (getHeight() - 2 * margin) / spanLat);
        float left = (float) (getWidth() - spanLng * scale) / 2, top = (float) (getHeight() - spanLat * scale) / 2;
        Path line = new Path();
        for (int i = 0; i < points.size(); i++) {
            float x = left + (float) ((points.get(i).getLongitude() - minLng) * scale);
            float y = top + (float) ((maxLat - points.get(i).getLatitude()) * scale);
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(Math.max(6, getWidth() / 60f));
        paint.setColor(Color.rgb(0x1e, 0x88, 0xe5));
        canvas.drawPath(line, paint);

        if (carVisible) {
            drawCar(canvas, navi.location() == null ? route.getStartPoint() : navi.location().getCoord(), left, top, minLng, maxLat, scale);
        }

        NaviInfo info = navi.naviInfo();
        if (info != null) {
            paint.setColor(viewOptions.isNaviNight() ? Color.WHITE : Color.BLACK);
            paint.setTextSize(Math.max(24, getHeight() / 16f));
            canvas.drawText(metres(info.getCurStepRetainDistance()) + " " + info.getNextRoadName(), margin / 2, paint.getTextSize() * 1.5f, paint);
            canvas.drawText(metres(info.getPathRetainDistance()), margin / 2, paint.getTextSize() * 3f, paint);
        }
    }

    private void drawCar(Canvas canvas, NaviLatLng car, float left, float top, double minLng, double maxLat, double scale) {
        float cx = left + (float) ((car.getLongitude() - minLng) * scale);
        float cy = top + (float) ((maxLat - car.getLatitude()) * scale);
        Bitmap carBitmap = viewOptions.getCarBitmap();
        paint.setStyle(Paint.Style.FILL);
        if (carBitmap != null) {
            canvas.drawBitmap(carBitmap, cx - carBitmap.getWidth() / 2f, cy - carBitmap.getHeight() / 2f, paint);
        } else {
            paint.setColor(Color.rgb(0xe5, 0x39, 0x35));
            canvas.drawCircle(cx, cy, paint.getStrokeWidth() * 1.5f, paint);
        }
    }

    private static String metres(int metres) {
        return metres < 1000 ? metres + "米" : String.format(java.util.Locale.ROOT, "%.1f公里", metres / 1000f);
    }
}

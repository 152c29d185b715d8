/*
 * Builds a map view inside a Presentation and draws a route on it. The route is a green polyline
 * through the given points, a red dot at the last point, and the camera on the start point at the
 * given zoom. The constructor does all the setup: it inflates the layout into the presentation and
 * runs the map view's onCreate. After that, onShow and onDismiss only pass the resume and destroy
 * calls on to the map view. The day or night map type, camera moves and screenshots all act on the
 * one AMap taken during setup.
 */
package com.lorrilin.map.gaode.ui.amap.navi;

import android.app.Presentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.pelnorex.thinkride.executor.TaskResult;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.gaode.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RoadNaviUIWrapper {

    MapView mapView;
    View layout;
    List<ISQLocation> points;
    AMap aMap;
    private LatLng startLatLng;
    private com.lorrilin.map.common.info.LatLng cameraPosition;
    private float zoom;
    public RoadNaviUIWrapper(Context context, Bundle savedInstanceState, Presentation presentation, List<ISQLocation> points,com.lorrilin.map.common.info.LatLng latLng,float zoom) {
        this.points = points;
        // The incoming position is copied into two new objects. moveCamera later changes
        // cameraPosition, and the copies keep that from touching the caller's object or the start
        // point.
        this.startLatLng = new LatLng(latLng.getLatitude(),latLng.getLongitude());
        this.cameraPosition =new com.lorrilin.map.common.info.LatLng(latLng.getLatitude(),latLng.getLongitude());
        this.zoom =zoom;
        onCreate(context,savedInstanceState,presentation);
    }

    private void onCreate(Context context, Bundle savedInstanceState, Presentation presentation) {
        LayoutInflater inflater = LayoutInflater.from(context);
        layout = inflater.inflate(R.layout.layout_map, null);
        presentation.setContentView(layout);

        // The map view is looked up on the presentation after setContentView has put the layout
        // there.
        mapView = presentation.findViewById(R.id.mapview);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        //隐藏地图文字
        aMap.showMapText(false);
        //关闭实时路况
        aMap.setTrafficEnabled(false);
        isDark();
        //设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));

        // setLine also moves the camera to the start point at the same zoom.
        setLine(points);
    }

    //模式 2 为夜间，1 为白天，其他按当前时间判断
    public boolean isDark(){
        boolean isDark = false;
        // The mode is read on every call, so a later change to it takes effect the next time
        // isDark or setNightMode runs.
        if(SQNavigationManage.getPageAction().getDayAndNightMode() == 2){
            isDark=true;
        }else if(SQNavigationManage.getPageAction().getDayAndNightMode() == 1){
            isDark=false;
        }else{
            Date date = new Date();
            // Only hours 19 to 23 and 0 to 5 count as dark. At 18:30 getHours() returns 18, which
            // is not above 18, so the map keeps the day type.
            if(date.getHours()>18 || date.getHours()<6){
                isDark = true;
            }else{
                isDark = false;
            }
        }
        // Map type 3 is set when dark and 1 otherwise; the result is applied to the map as well as
        // returned.
        aMap.setMapType(isDark ? 3 : 1);
        return isDark;
    }

    //按日夜模式设置地图类型
    public void setNightMode(){
         isDark();
    }
    /**
     * The list must hold at least one point, because the end marker reads its last element; an
     * empty list throws IndexOutOfBoundsException.
     */
    public void setLine(List<ISQLocation> points) {
        List<LatLng> gaodePoints = new ArrayList<>();
        for (ISQLocation point : points) {
            gaodePoints.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        // Clearing first removes the earlier line and marker, so repeated calls redraw the route
        // rather than stacking copies.
        aMap.clear();
        //绘制路线
        aMap.addPolyline((new PolylineOptions())
                .addAll(gaodePoints)
                .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound)
                .color(0xFF00FF00)
                .width(25f));
        // The end marker sits on the last point, and anchor (0.5, 0.5) centres the dot on it.
        aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(drawableToBitmap(layout.getContext(), R.drawable.dot_end_red))).position(gaodePoints.get(gaodePoints.size() - 1)).anchor(0.5f,0.5f));
        // The camera goes back to the start point set at construction, not to the last position
        // given to moveCamera.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(startLatLng, zoom));
    }

    public static Bitmap drawableToBitmap(Context context, int drawableResId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable resource not found");
        }
        // Drawables with no intrinsic size, such as plain colours, report -1; they are drawn into
        // a fixed 40 by 40 bitmap instead.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, 40, 40);
            drawable.draw(canvas);
            return bitmap;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The bounds match the bitmap, so the drawable fills it at its natural size.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }
    }

    public void onShow(){
        // Only resumes the map view, since its onCreate already ran in the constructor.
        mapView.onResume();
    }

    public void onDismiss(){
        // Destroys the map view; nothing in this wrapper creates it again.
        mapView.onDestroy();
    }

    public void screenShot(final TaskResult<Bitmap> result) {
        // The bitmap reaches result through the one-argument callback.
        aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                result.result(bitmap);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    public double getScalePerPixel() {
        return aMap.getScalePerPixel();
    }

    /**
     * Stores the new centre in cameraPosition and moves the map, using the zoom passed here rather
     * than the zoom field.
     */
    public void moveCamera(double lat,double lng,float zoom){
        this.cameraPosition.setLatitude(lat);
        this.cameraPosition.setLongitude(lng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat,lng), zoom));
    }

}

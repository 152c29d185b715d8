/*
 * Wraps the current AMapNaviPath and exposes its totals, endpoints, steps and geometry, using the
 * map library's LatLng type. setPath swaps the path. Every accessor checks for a null path first
 * and then returns 0, "" or null, so the object can be queried before any route exists. zoomToSpan
 * fits a map camera to the route's bounds, converting a dp padding to pixels with the context's
 * display metrics. The same context is used to format distance and time text through MapUtil.
 */
package net.fennora.sytaren.navi.presenter;

import android.content.Context;
import android.util.TypedValue;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.utils.L;

public class NavigationPathData {

    private Context context;
    private AMapNaviPath path;

    NavigationPathData(Context context) {
        this.context = context;
    }

    public int getAllLength() {
        if (path != null) {
            return path.getAllLength();
        }
        return 0;
    }

    public int getAllTime() {
        if (path != null) {
            return path.getAllTime();
        }
        return 0;
    }

    public int getCurrentStepEndIndex(int curStep) {
        if (path != null) {
            // curStep must be a valid index into path.getSteps(); only a null path is guarded
            // here.
            return path.getSteps().get(curStep).getEndIndex();
        }
        return 0;
    }

    public LatLng getEndPoint() {
        if (path != null) {
            NaviLatLng endPoint = path.getEndPoint();
            if (endPoint != null) {
                // Converts the navigation SDK's NaviLatLng into the maps LatLng, latitude first; a
                // missing end point gives null.
                return new com.amap.api.maps.model.LatLng(
                        endPoint.getLatitude(), endPoint.getLongitude());
            }
        }
        return null;
    }

    public String getFormatDistance() {
        if (path != null) {
            // Distance formatting is delegated to MapUtil with the stored context. Without a path
            // the result is "", not a zero distance.
            return MapUtil.getFormatDistance(context, path.getAllLength());
        }
        return "";
    }

    public String getFormatTime() {
        if (path != null) {
            // Time formatting is likewise delegated to MapUtil; without a path the result is "".
            return MapUtil.getFormatUseTime(context, path.getAllTime());
        }
        return "";
    }

    public LatLng getStartPoint() {
        if (path != null) {
            NaviLatLng startPoint = path.getStartPoint();
            if (startPoint != null) {
                return new com.amap.api.maps.model.LatLng(
                        startPoint.getLatitude(), startPoint.getLongitude());
            }
        }
        return null;
    }

    public int getStepsCount() {
        if (path != null) {
            return path.getStepsCount();
        }
        return 0;
    }

    public List<AMapTrafficStatus> getTrafficStatuses() {
        if (path != null) {
            // Without a path this gives null rather than an empty list.
            return path.getTrafficStatuses();
        }
        return null;
    }

    public List<LatLng> getWayPoints() {
        if (path != null) {
            List<NaviLatLng> wayPoints = path.getWayPoint();
            // Returns a newly built list, or null when there is no path or no waypoints, so it is
            // never an empty list.
            if (wayPoints != null && wayPoints.size() > 0) {
                List<LatLng> latLngList = new ArrayList<>(wayPoints.size());
                for (NaviLatLng point : wayPoints) {
                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                    latLngList.add(latLng);
                }
                return latLngList;
            }
        }
        return null;
    }

    public List<LatLng> getCoordList() {
        if (path != null) {
            List<NaviLatLng> wayPoints = path.getCoordList();
            // Same conversion as getWayPoints but over the full route geometry, allocating one
            // LatLng per point.
            if (wayPoints != null && wayPoints.size() > 0) {
                List<LatLng> latLngList = new ArrayList<>(wayPoints.size());
                for (NaviLatLng point : wayPoints) {
                    LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                    latLngList.add(latLng);
                }
                return latLngList;
            }
        }
        return null;
    }

    /**
     * 路线所在位置，移动到屏幕中心
     *
     * @param padding 边界距离
     */
    public void zoomToSpan(AMap map, int padding) {
        try {
            if (path != null) {
                // padding is taken in dp and truncated to int pixels. For example, 20 dp at
                // density 3.0 becomes 60 px.
                int paddingDip = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                        context.getResources().getDisplayMetrics());
                LatLngBounds boundsForPath = path.getBoundsForPath();
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsForPath, paddingDip);
                // moveCamera jumps without animation. Any exception in this block is logged and
                // the camera stays where it was.
                map.moveCamera(update);
            }
        } catch (Exception e) {
            L.e("NavigationPathData", e);
        }
    }

    void setPath(AMapNaviPath path) {
        // Accepts null, which returns every accessor to its default.
        this.path = path;
    }

    public AMapNaviPath getPath() {
        return path;
    }
}

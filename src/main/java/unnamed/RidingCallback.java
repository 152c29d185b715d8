/*
 * One listener type that extends TBoxListener and NaviCallback and adds riding callbacks for
 * mileage, location, route, trip time and notices, overall riding state, mute, status and
 * progress.
 */
package unnamed;

import com.lorrilin.map.common.bean.ISQLocation;

public interface RidingCallback extends TBoxListener, NaviCallback {
    void onMileageUpdate(double distance, int line, boolean global);
    void onLocationUpdate(ISQLocation location);
    void onRouteChanged(String routeId, String ti);
    void onTripTimeUpdate(String status, String tripId, long routeId);
    void onTripNotice(String status, String tripId, String state);

    /**
     * Ten positional parameters, several sharing a type, so callers must keep exactly this order.
     */
    void onRidingStateChanged(boolean isTripState, boolean isEnd, //
                              String id, String button, //
                              boolean status, boolean success,//
                              String time, String duration, //
                              boolean isNaviState, String message);

    void setMuted(boolean muted);

    void onStatusChanged(int status);

    void onProgressUpdate(int progress);

    void onDataCurrentRidingUpdate(boolean isTripState, String id, String button);
}

package net.sytaren.baidumap.route;

import com.baidu.mapapi.map.MyLocationData;

import net.fennora.sytaren.bridge.BMapBridge;
import net.sytaren.baidumap.utils.BdLocationManager;

/**
 * Checks the two ends of a route before it is planned: the end must be given; a missing start is
 * the phone's current location, which must be known.
 */
public class RoutePlanHelper {

    /** The outcome of the check: both ends, or why there are none. */
    public interface ResultListener {
        void onStart();

        void onSucceed(BMapBridge.RoutePlanNode sNode, BMapBridge.RoutePlanNode eNode);

        void onFailed(String reason);
    }

    public void isCheckRoutePlanNode(BMapBridge.RoutePlanNode startNode, BMapBridge.RoutePlanNode endNode, ResultListener listener) {
        listener.onStart();
        if (endNode == null) {
            listener.onFailed("end node is null");
            return;
        }
        if (startNode == null) {
            BdLocationManager locationManager = BdLocationManager.get();
            if (locationManager.isEmptyLocationNode()) {
                listener.onFailed("current location is unknown");
                return;
            }
            MyLocationData location = locationManager.getMyLocationData();
            startNode = new BMapBridge.RoutePlanNode(location.latitude, location.longitude,
                    "我的位置", locationManager.getCurrentCity(), "");
        }
        listener.onSucceed(startNode, endNode);
    }
}

package net.fennora.sytaren.common.inter;

import java.util.List;
import java.util.Map;

/** Answers a navigation question the car or a voice asked by uuid: places found, an action to take, or a failure code. */
public interface NaviActionListener {
    /** The places found, each as name, address, lat, lng and distance (metres). */
    void naviSuccess(String uuid, List<Map<String, String>> places);

    /** An action (0 home, 1 company) with its place's name and {lat, lng}. */
    void naviSuccessAction(String uuid, int action, String name, double[] latLng);

    /** -1 nothing found, -2 no position, -4 the place is not set. */
    void naviFail(String uuid, int code);
}

/*
 * Declares control of a movement along a list of map track points: start, stop, pause and resume.
 */
package com.velritra.run.intelligence.model.mine_historical_track.trackUtil;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface IMoveCar {
    void startMove(List<LatLng> trackPoints);

    void stopMove();

    void pauseMove();

    void reStartMove();
}

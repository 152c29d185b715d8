package net.fennora.sytaren.mapengine.inter;

import android.location.Location;

public interface IMapControlAction {

    Location getCurrentLocation();

    boolean isOnNavigation();

    boolean isPlaning();
}

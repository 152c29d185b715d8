package net.fennora.sytaren.navi.layer.helper;

import android.location.Location;

/**
 * What the talkie's map helper asks of the map page: the user's position, whether to draw the
 * members' markers, and the overview before the whole route is shown.
 */
public interface IMirrorTalkieAction {

    Location getCurrentLocation();

    boolean needDrawUserMarker();

    void onPreSeeAll();
}

package net.fennora.sytaren.navi.layer;

import net.fennora.sytaren.navi.layer.helper.MirrorImHelper;
import net.fennora.sytaren.navi.presenter.FollowOverlayManager;

/**
 * What holds the map that the drivers of a MirrorMapDriverManager draw on.
 */
public interface MirrorMapDriverHost {

    MirrorMapView getMapView();

    FollowOverlayManager getFollowOverLay();

    MirrorImHelper getImHelper();

    boolean isMapLoaded();
}

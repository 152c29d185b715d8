package net.fennora.sytaren.navi.driver;

import net.fennora.sytaren.navi.layer.driver.MirrorRouteDriver;

/**
 * The phone map page's driver that shows the routes to a destination.
 */
public class RouteSelectDriver extends MirrorRouteDriver {
    private static final String TAG = "RouteSelectDriver";

    @Override
    public String TAG() {
        return TAG;
    }

    /**
     * Ends the voice session that opened this page, and leaves the page when asked.
     */
    public void cancelRouteSelectSpeech(boolean finishPage) {
        cancelRouteSpeech();
        if (finishPage) {
            finish();
        }
    }
}

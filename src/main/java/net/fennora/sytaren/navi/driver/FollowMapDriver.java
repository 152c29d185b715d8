package net.fennora.sytaren.navi.driver;

import net.fennora.sytaren.navi.layer.driver.MirrorFollowDriver;

/**
 * The phone map page's driver that follows the car.
 */
public class FollowMapDriver extends MirrorFollowDriver {
    private static final String TAG = "FollowMapDriver";

    @Override
    public String TAG() {
        return TAG;
    }
}

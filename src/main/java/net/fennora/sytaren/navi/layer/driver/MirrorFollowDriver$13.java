/*
 * Receives location search updates for a MirrorFollowDriver and maps each status code onto the
 * driver's searching flag and callbacks. Code 1 marks a search as running. Code 404 ends it with a
 * toast of the error text and the failure callback. Code 0 ends it and passes the result on to the
 * driver. Any other code changes nothing.
 */
package net.fennora.sytaren.navi.layer.driver;

import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.utils.DisposedObserver;
import net.fennora.sytaren.utils.L;

class MirrorFollowDriver$13 extends DisposedObserver<LocationInfo> {
    final MirrorFollowDriver driver;

    MirrorFollowDriver$13(final MirrorFollowDriver driver) {
        this.driver = driver;
    }

    @Override
    public void onNext(final LocationInfo info) {
        switch (info.code) {
            case 404: {
                // The flag is cleared before the toast and the failure callback, so the driver
                // already reads as not searching when they run.
                driver.isLocationSearching = false;
                MToast.show(driver.getContext(), info.errorDescription);
                driver.onSearchLocationFailed();
                break;
            }
            case 1: {
                driver.isLocationSearching = true;
                driver.onSearchLocationStart();
                break;
            }
            case 0: {
                driver.isLocationSearching = false;
                L.v(driver.TAG(), "searchLocation() info:" + info);
                MirrorFollowDriver.access$10900(driver, info);
                break;
            }
            default:
                break;
        }
    }
}

/*
 * Listens to a NaviMapSender and turns its map-change, close, start and stop events into close or
 * start requests to the connected device. It then tears down or rebuilds the sender through the
 * shared NaviPageAction, reusing the context, locations and center that roadNaviInit saved there.
 */
package unnamed;

public class RoadNaviCallback implements NaviMapSender.NaviListener {
    public final NaviPageAction pageAction;
    public RoadNaviCallback(NaviPageAction pageAction) {
        this.pageAction = pageAction;
    }

    /**
     * Type 0 is ignored. Any other type closes and destroys the sender, reports start 0, then
     * rebuilds the sender if all three saved values exist.
     */
    @Override
    public void onMapChanged(int toMapType) {
        if (toMapType != 0) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildRequestClose(0));
            pageAction.roadNaviDestroy();

            ConnectHelper.sendToCurrent(TireRideNotifier.buildRequestStart(0));
            if (pageAction.roadNaviContext != null
                    && pageAction.roadNaviLocations != null
                    && pageAction.roadNaviCenter != null) {
                pageAction.roadNaviInit(pageAction.roadNaviContext,
                        pageAction.roadNaviLocations, pageAction.roadNaviCenter);
            }
        }
    }

    @Override
    public void onClose() {
        ConnectHelper.sendToCurrent(TireRideNotifier.buildRequestClose(0));
        pageAction.roadNaviDestroy();
    }

    /**
     * A new sender is built only while navigating with no sender; otherwise the device gets start
     * 1 and nothing changes.
     */
    @Override
    public void onStart() {
        if (!(ThinkRideApp.getRoadNavi() == null && ThinkRideApp.getInstance().isInNavi())) {
            ConnectHelper.sendToCurrent(TireRideNotifier.buildRequestStart(1));
            return;
        }
        ConnectHelper.sendToCurrent(TireRideNotifier.buildRequestStart(0));
        if (pageAction.roadNaviContext != null
                && pageAction.roadNaviLocations != null
                && pageAction.roadNaviCenter != null) {
            pageAction.roadNaviInit(pageAction.roadNaviContext, pageAction.roadNaviLocations, pageAction.roadNaviCenter);
        }
    }


    @Override
    public void onStop() {
        pageAction.roadNaviDestroy();
    }

    @Override
    public void onDecodeCompleted(int req) {

    }

    @Override
    public void onMapRequested() {

    }
}

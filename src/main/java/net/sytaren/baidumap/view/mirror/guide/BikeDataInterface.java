package net.sytaren.baidumap.view.mirror.guide;

import net.fennora.sytaren.bridge.BMapBridge;

public interface BikeDataInterface {

    void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1);

    void onRouteGuideIconInfoUpdate(BMapBridge.IBikeRouteIconInfo iBikeRouteIconInfo);

}

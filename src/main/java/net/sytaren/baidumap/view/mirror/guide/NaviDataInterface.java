package net.sytaren.baidumap.view.mirror.guide;

import net.fennora.sytaren.bridge.BMapBridge;

public interface NaviDataInterface {

    void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo);

    void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo bNaviInfo);

}

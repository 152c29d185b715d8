package net.sytaren.baidumap.communication;

import net.fennora.sytaren.bridge.BMapBridge;

public interface NaviDataInterface {

    void onEnlargeMapUpdate(BMapBridge.EnlargeMapInfo enlargeMapInfo);

    void onGuideInfoUpdate(BMapBridge.BNaviGuideInfo bNaviInfo);

}

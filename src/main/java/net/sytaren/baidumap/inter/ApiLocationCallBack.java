package net.sytaren.baidumap.inter;

import com.baidu.mapapi.map.MyLocationData;

/**
 * Hears each location fix, and whether it came from the phone itself.
 */
public interface ApiLocationCallBack {

    void onReceiveLocation(MyLocationData locationData, boolean isFromLocal);
}

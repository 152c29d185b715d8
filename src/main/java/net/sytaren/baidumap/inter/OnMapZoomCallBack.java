package net.sytaren.baidumap.inter;

import com.baidu.mapapi.map.MyLocationConfiguration;
import net.sytaren.baidumap.model.StoragePoiInfo;

public interface OnMapZoomCallBack {

    void callBackZoomLevel(float curLevel, float maxZoomLevel, float minZoomLevel);

    void goneItemWhenBottom();

    void onLocationModeChanged(MyLocationConfiguration.LocationMode mode);

    void onUpdateHistory(StoragePoiInfo storagePoiInfo);

    void resetLocation();
}

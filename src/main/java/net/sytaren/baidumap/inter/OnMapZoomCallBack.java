package net.sytaren.baidumap.inter;

import android.content.Context;
import android.os.Bundle;
import com.baidu.mapapi.map.MyLocationConfiguration;
import net.sytaren.baidumap.model.StoragePoiInfo;

public interface OnMapZoomCallBack {

    void callBackZoomLevel(float curLevel, float maxZoomLevel, float minZoomLevel);

    int getLayoutId();

    void goneItemWhenBottom();

    void initPresenter();

    void initView(Context context);

    void onAdded(Bundle arguments);

    void onLocationModeChanged(MyLocationConfiguration.LocationMode mode);

    void onPause();

    void onRemoved();

    void onResume();

    void onUpdateHistory(StoragePoiInfo storagePoiInfo);

    void resetLocation();

    String selfTag();
}

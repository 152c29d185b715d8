package net.sytaren.baidumap.inter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import com.baidu.mapapi.map.MyLocationConfiguration;
import net.sytaren.baidumap.model.StoragePoiInfo;

public interface OnMapZoomCallBack {

    void callBackZoomLevel(float curLevel, float maxZoomLevel, float minZoomLevel);

    int getLayoutId();

    void goneItemWhenBottom();

    void initPresenter();

    void initView(Context context);

    void onAdded(Bundle arguments);

    boolean onBackPressed();

    void onChangeLimitSwitch(boolean newState);

    void onChangeTrafficEnabled(boolean newState);

    void onClick(View v);

    void onLocationModeChanged(MyLocationConfiguration.LocationMode mode);

    void onMapDirectionModeChange(int modelId);

    void onPause();

    void onRemoved();

    void onResume();

    void onUpdateHistory(StoragePoiInfo storagePoiInfo);

    void resetLocation();

    String selfTag();

}

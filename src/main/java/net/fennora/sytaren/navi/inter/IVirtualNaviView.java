package net.fennora.sytaren.navi.inter;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.List;

import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.theme.Theme;

/**
 * The guide panel (HUD) over the mirror screen's navigation map: what the navigation tells the
 * driver, beside the map.
 */
public interface IVirtualNaviView {

    /**
     * The HUD's size and margins in pixels, the junction picture's height and the HUD option.
     */
    void setHudParams(int width, int height, int startMargin, int topMargin, int endMargin, int crossEnlarge, int hudOption);

    /**
     * No HUD: the map takes the whole view.
     */
    void setNoneHudParams();

    int getViewWidth();

    float getHudWidth();

    /**
     * Where the junction picture goes, in this view's pixels.
     */
    Rect getCrossArea();

    void onUpdateNaviInfo(NavigationInfo info);

    void onUpdateSpeed(float speed);

    void onUpdateSatellites(int satellites);

    void onGpsClose();

    void onUpdateTraffic(int totalLength, int remainLength, List<AMapTrafficStatus> statuses);

    void updateSpeedCamera(AMapNaviCameraInfo[] cameraInfos);

    void updateIntervalCameraInfo(AMapNaviCameraInfo start, AMapNaviCameraInfo end, int averageSpeed);

    void onServiceAreaUpdate(AMapServiceAreaInfo[] infos);

    void onShowCross(Bitmap bitmap);

    void onHideCross();

    void onShowModelCross();

    void onHideModelCross();

    void onShowLaneInfo(AMapLaneInfo laneInfo);

    void onHideLaneInfo();

    void onThemeChanged(Theme theme);

    void onDestroy();
}

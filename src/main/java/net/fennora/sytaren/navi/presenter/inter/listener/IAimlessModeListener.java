package net.fennora.sytaren.navi.presenter.inter.listener;

import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;

/** Hears cruise (no destination) mode: its statistics, congestion ahead, cameras and facilities. */
public interface IAimlessModeListener {
    void onGpsSwitchClose();

    void updateAimlessModeStatistics(AimLessModeStat stat);

    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info);

    void onUpdateAimlessModeElecCameraInfo(AMapNaviTrafficFacilityInfo[] infos);

    void onUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos);
}

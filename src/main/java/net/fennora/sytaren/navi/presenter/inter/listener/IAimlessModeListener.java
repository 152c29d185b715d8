package net.fennora.sytaren.navi.presenter.inter.listener;

import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;

/** Hears cruise (no destination) mode: the car's position, its statistics, congestion ahead, cameras and facilities. */
public interface IAimlessModeListener extends IFollowLocationListener {

    void updateAimlessModeStatistics(AimLessModeStat stat);

    void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info);

    void onUpdateAimlessModeElecCameraInfo(AMapNaviTrafficFacilityInfo[] infos);

    void onUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos);
}

/*
 * Callback pair that shows one lane-info object and hides it.
 */
package com.lorrilin.map.gaode.listener;

import com.amap.api.navi.model.AMapLaneInfo;

/**
 * 车道信息接口
 */
public interface LaneInfoListener{
    void showLaneInfo(AMapLaneInfo laneInfo);
    void hideLaneInfo();
}

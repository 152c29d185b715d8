package com.lorrilin.map.gaode.listener;

import com.amap.api.navi.model.AMapCalcRouteResult;

/**
 * 路径监听接口
 */
public interface SQCalculateRouteListener {

    /**
     * 路径计算成功回调
     */
    void onCalculateRouteSuccess(AMapCalcRouteResult result);

    /**
     * 路径计算失败回调
     */
    void onCalculateRouteFailure(AMapCalcRouteResult result);
}

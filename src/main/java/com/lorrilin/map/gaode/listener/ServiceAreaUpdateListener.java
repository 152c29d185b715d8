/*
 * Single callback receiving the current service-area info array so a view can refresh.
 */
package com.lorrilin.map.gaode.listener;

import com.amap.api.navi.model.AMapServiceAreaInfo;

public interface ServiceAreaUpdateListener{

        /**
         * 更新服务区界面
         *
         * @param infos AMapServiceAreaInfo[]
         */
        void onServiceAreaUpdate(AMapServiceAreaInfo[] infos);

}

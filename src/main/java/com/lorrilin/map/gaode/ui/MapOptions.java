/*
 * Writes three fixed display settings into the navigation view options object passed in; it
 * changes that object in place and returns nothing.
 */
package com.lorrilin.map.gaode.ui;

import com.amap.api.navi.AMapNaviViewOptions;

public class MapOptions {

    // 自定义导航View设置
    public static void setMapOptions(AMapNaviViewOptions options) {
        options.setCameraBubbleShow(false);// 显示摄像头字牌信息
        options.setLeaderLineEnabled(-1); // 引导线颜色
        options.setAfterRouteAutoGray(true);// 走过路线是否置灰
    }
}

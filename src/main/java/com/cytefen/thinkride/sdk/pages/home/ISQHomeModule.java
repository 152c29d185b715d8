package com.cytefen.thinkride.sdk.pages.home;

import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDeviceList;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDvr;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeMap;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeRideRecord;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeScreenSaver;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeTire;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleDeviceListView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleDvrView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleMapView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleRideView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleScreenSaverView;
import com.cytefen.thinkride.ft.home.function.imp.HomeModuleTireView;

/**
 * 首页功能模块的相关接口
 */
public interface ISQHomeModule {

    /**
     * 获取菜单中tire的实例
     *
     * @param topParent 父组件 布局或者Activity
     * @return 返回实例
     */
    HomeModuleTireView getHomeTireOrganizer(PageBaseView topParent, IAbilityHomeTire iAbilityHomeTire);

    /**
     * 获取菜单中map的实例
     * 
     * @param topParent 父组件 布局或者Activity
     * @return 返回实例
     */
    HomeModuleMapView getHomeModuleMapOrganizer(PageBaseView topParent, IAbilityHomeMap iAbilityHomeMap);

    /**
     * 获取菜单的 record实例
     * 
     * @param topParent 父组件 布局或者Activity
     */
    HomeModuleRideView getHomeRideStartOrganizer(PageBaseView topParent, IAbilityHomeRideRecord iAbilityHomeRideRecord);

    /**
     * 获取菜单的 screenSave实例
     * 
     * @param topParent 父组件 布局或者Activity
     */
    HomeModuleScreenSaverView getHomeScreenSaverOrganizer(PageBaseView topParent, IAbilityHomeScreenSaver iAbilityHomeScreenSaver);

    /**
     * 获取菜单的 device list实例
     *
     * @param topParent 父组件 布局或者Activity
     */
    HomeModuleDeviceListView getHomeDeviceListOrganizer(PageBaseView topParent, IAbilityHomeDeviceList iAbilityHomeDeviceList);

    /**
     * 获取菜单的 dvr实例
     *
     * @param topParent 父组件 布局或者Activity
     */
    HomeModuleDvrView getHomeDvrOrganizer(PageBaseView topParent, IAbilityHomeDvr iAbilityHomeDvr);
}

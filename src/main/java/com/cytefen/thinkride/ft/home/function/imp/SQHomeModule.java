/*
 * Supplies the home page's module organizers, one per card, creating each lazily and caching it in
 * a field. Each getter builds its organizer on the first call with the given page view and
 * ability, then returns that same instance afterwards, so the arguments of later calls are
 * ignored. The cached instances live as long as this object, so each organizer stays tied to the
 * first page view it was given.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDeviceList;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeDvr;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeMap;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeRideRecord;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeScreenSaver;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeTire;
import com.cytefen.thinkride.sdk.pages.home.ISQHomeModule;

public class SQHomeModule implements ISQHomeModule {

    /**
     * Each of these fields stays null until its matching getter is first called; a null field
     * means that card was never requested.
     */
    public HomeModuleMapView mapView;
    public HomeModuleTireView tireView;
    public HomeModuleRideView rideView;
    public HomeModuleScreenSaverView screenSaverView;
    public HomeModuleDvrView dvrView;
    public HomeModuleDeviceListView deviceListView;

    @Override
    public HomeModuleMapView getHomeModuleMapOrganizer(PageBaseView baseView, IAbilityHomeMap ability) {
        // If a later call passes a different PageBaseView or ability, it still returns the
        // organizer built with the first ones.
        if (mapView == null) {
            mapView = new HomeModuleMapView(baseView, ability);
        }
        return mapView;
    }

    @Override
    public HomeModuleTireView getHomeTireOrganizer(PageBaseView baseView, IAbilityHomeTire ability) {
        if (tireView == null) {
            tireView = new HomeModuleTireView(baseView, ability);
        }
        return tireView;
    }

    @Override
    public HomeModuleRideView getHomeRideStartOrganizer(PageBaseView baseView, IAbilityHomeRideRecord ability) {
        if (rideView == null) {
            rideView = new HomeModuleRideView(baseView, ability);
        }
        return rideView;
    }

    @Override
    public HomeModuleScreenSaverView getHomeScreenSaverOrganizer(PageBaseView baseView, IAbilityHomeScreenSaver ability) {
        if (screenSaverView == null) {
            screenSaverView = new HomeModuleScreenSaverView(baseView, ability);
        }
        return screenSaverView;
    }

    @Override
    public HomeModuleDvrView getHomeDvrOrganizer(PageBaseView baseView, IAbilityHomeDvr ability) {
        if (dvrView == null) {
            dvrView = new HomeModuleDvrView(baseView, ability);
        }
        return dvrView;
    }

    @Override
    public HomeModuleDeviceListView getHomeDeviceListOrganizer(PageBaseView baseView, IAbilityHomeDeviceList ability) {
        if (deviceListView == null) {
            deviceListView = new HomeModuleDeviceListView(baseView, ability);
        }
        return deviceListView;
    }
}

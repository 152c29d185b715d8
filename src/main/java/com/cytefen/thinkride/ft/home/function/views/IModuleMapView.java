package com.cytefen.thinkride.ft.home.function.views;

/**
 * Home module with the map, its placeholder and the current address.
 */
public interface IModuleMapView extends IModuleView {
    void showMap();

    void showMapPlaceholder();

    void hideMapPlaceholder();

    void onLocation(String address);
}

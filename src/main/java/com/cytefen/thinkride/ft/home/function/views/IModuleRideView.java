package com.cytefen.thinkride.ft.home.function.views;

/**
 * Home module with the ride start entry and the ride in progress.
 */
public interface IModuleRideView extends IModuleView {
    void onDataCurrentRidingUpdate(boolean isInRiding, String ridingTimeText, String ridingDistanceText);
}

/*
 * Declares one no-argument callback, onMapNaviCreate, which is passed to ISQNavigation.init.
 */
package com.lorrilin.map.common.navigation;

public interface ISQNavigationListener {

    void onMapNaviCreate();
}

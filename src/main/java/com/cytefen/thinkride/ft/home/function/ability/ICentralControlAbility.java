package com.cytefen.thinkride.ft.home.function.ability;

/**
 * What the home central control panel asks its page to do.
 */
public interface ICentralControlAbility {
    void onClickToBleUnlock();

    void onClickToCarStatus();

    void onClickFreshCarData();

    void onClickToFindCar();

    void onClickToSecurityWarning();
}

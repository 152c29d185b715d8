package com.business;

import android.app.Activity;

/**
 * A flavour's business implementation. BusinessUtil asks it first and falls back to its own
 * defaults when none is registered.
 */
public interface BusinessImp {
    Class<? extends Activity> getGuideActivity();

    HomeBusinessImp getHomeBusinessImp();

    double getHomeMapZoomLevel();

    LinkBusinessImp getLinkBusinessImp();

    MineBusinessImp getMineBusinessImp();

    String getPaypalSandbox();

    String getPaypalLive();

    String getPrivacyPolicyUrl();

    String getProviderAuthority();

    String getUserProtocolUrl();

    boolean guideEnabled();

    boolean isAppUpgradeEnable();

    boolean isHomeCloseExit();

    boolean isHomeTopMenuEnable();

    boolean isLoadVideoAnimation();

    boolean isLoginEnable();

    boolean isLoginOutEnable();

    boolean isMapContactViewEnable();

    boolean isMapLimited();

    boolean isMasterApp();

    boolean isOperationInstructionsEnable();

    boolean isPermissionCheckEnable();

    boolean isSupportCarInfoEnable();

    boolean isSupportHomeOil();

    boolean isUserInfoEnable();

    boolean motorNavEnabled();

    boolean rideShareLogoEnabled();

    boolean showHomeMapPop();
}

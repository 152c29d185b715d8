package net.fennora.sytaren.navi.state;

/** The page that stopped the navigation. */
public enum NavigationPage {
    HOME_WIDGET,
    MAIN_NAVIGATION,
    MIRROR_NAVI_MAIN
}

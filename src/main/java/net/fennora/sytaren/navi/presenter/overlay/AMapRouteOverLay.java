package net.fennora.sytaren.navi.presenter.overlay;

/** The drawn line of one planned route, kept with the route's data while the route choice page shows it. */
public class AMapRouteOverLay {
}

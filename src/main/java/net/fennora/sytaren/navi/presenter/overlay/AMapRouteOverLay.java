package net.fennora.sytaren.navi.presenter.overlay;

public class AMapRouteOverLay {
}

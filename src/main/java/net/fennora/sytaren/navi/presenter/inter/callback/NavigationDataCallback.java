package net.fennora.sytaren.navi.presenter.inter.callback;

public class NavigationDataCallback {
}

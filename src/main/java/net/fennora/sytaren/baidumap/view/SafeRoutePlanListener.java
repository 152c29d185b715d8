package net.fennora.sytaren.baidumap.view;

public interface SafeRoutePlanListener {
}

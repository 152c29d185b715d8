package net.sytaren.baidumap.route;

public interface RoutePlanRunnable {
}

package net.sytaren.baidumap.route;

public interface RoutePlanListener {
}

package net.sytaren.baidumap.route;

public class RoutePlanInfo {
}

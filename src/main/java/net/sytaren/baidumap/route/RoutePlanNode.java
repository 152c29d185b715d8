package net.sytaren.baidumap.route;

public class RoutePlanNode {
}

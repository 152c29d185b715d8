package net.sytaren.baidumap.route;

public interface RouteClickedListener {
}

package net.sytaren.baidumap.view.mirror.guide;

public interface IBikeRouteIconInfo {
}

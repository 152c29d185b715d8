package net.sytaren.baidumap.base;

public interface BaseMapView {
}

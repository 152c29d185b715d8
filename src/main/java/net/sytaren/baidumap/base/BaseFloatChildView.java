package net.sytaren.baidumap.base;

public interface BaseFloatChildView {
}

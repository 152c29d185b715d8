package net.sytaren.baidumap.base.adapter;

public interface IViewFinder {
}

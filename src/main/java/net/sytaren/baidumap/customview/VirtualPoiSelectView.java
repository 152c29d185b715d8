package net.sytaren.baidumap.customview;

public class VirtualPoiSelectView {
}

package net.sytaren.baidumap.view.mirror.guide;

public class HighwayPanelInfo {
}

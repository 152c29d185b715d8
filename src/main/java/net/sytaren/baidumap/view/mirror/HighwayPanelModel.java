package net.sytaren.baidumap.view.mirror;

public class HighwayPanelModel {
}

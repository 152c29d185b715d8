package net.sytaren.baidumap.view.mirror.car;

public class GuideStateCarView {
}

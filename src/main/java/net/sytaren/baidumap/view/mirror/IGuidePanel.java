package net.sytaren.baidumap.view.mirror;

public interface IGuidePanel {
}

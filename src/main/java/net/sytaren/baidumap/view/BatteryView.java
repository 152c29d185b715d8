package net.sytaren.baidumap.view;

public class BatteryView {
}

package net.fennora.sytaren.navi.layer.view;

public class TrafficStatusBar {
}

package net.fennora.sytaren.navi;

public class NewMapView {
}

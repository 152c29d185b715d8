package net.fennora.sytaren.navi.driver.view.common;

public class MapZoomControllerView {
}

package net.fennora.sytaren.navi.state;

public class NavigationStopType {
}

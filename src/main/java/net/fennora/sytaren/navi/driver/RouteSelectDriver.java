package net.fennora.sytaren.navi.driver;

public class RouteSelectDriver {
}

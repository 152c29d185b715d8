package net.fennora.sytaren.navi.layer.driver;

public class MirrorRouteDriver {
}

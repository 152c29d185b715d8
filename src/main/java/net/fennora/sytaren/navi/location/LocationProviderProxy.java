package net.fennora.sytaren.navi.location;

public class LocationProviderProxy {
}

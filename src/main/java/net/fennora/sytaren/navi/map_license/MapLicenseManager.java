package net.fennora.sytaren.navi.map_license;

public class MapLicenseManager {
}
